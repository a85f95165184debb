/*
 * Checks the compress-to-size flow. The screen must refuse a commit without a picture and every
 * bad size range, compress a large JPEG until it fits under the maximum, and upload a picture
 * already inside the range unchanged. Each upload is read back from the server's FileHandler and
 * compared with what the submit screen shows. The image folder is counted before and after to see
 * that the compressed copy is removed.
 */
package com.peldevik.photoproduction.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldevik.photoproduction.AppTestCase;
import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.util.FileUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import javax.imageio.ImageIO;

import server.FileHandler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChangeImgSizeActivityTest extends AppTestCase {

    /**
     * Fills both size fields and commits; a null toast means the caller expects no refusal and
     * checks the result itself.
     */
    private void commit(ChangeImgSizeActivity screen, String min, String max, String toast) {
        ((EditText) screen.findViewById(R.id.et_min_size)).setText(min);
        ((EditText) screen.findViewById(R.id.et_max_size)).setText(max);
        screen.findViewById(R.id.commit).performClick();
        if (toast != null) {
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
    }

    private void pick(ChangeImgSizeActivity screen, File file) {
        screen.findViewById(R.id.select_photo).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The size line shows kilobytes with one decimal; for example, a 256,000-byte file shows
        // 250.0KB.
        assertEquals(String.format("当前图片文件大小 : %.1fKB", file.length() / 1024.0),
                ((TextView) screen.findViewById(R.id.tv_current_size)).getText().toString());
    }

    /** Waits for the submit screen, checks that it shows the uploaded file, and returns its bytes. */
    private byte[] submitted(ChangeImgSizeActivity screen) throws Exception {
        // Compressing and uploading run off the main thread, so the test waits for the next
        // screen's intent.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        String url = next.getStringExtra("photoData");
        byte[] uploaded = server.handler(FileHandler.class).file(url.substring(url.lastIndexOf('/') + 1));
        SubmitChangeSizeOrderActivity submit = Robolectric.buildActivity(SubmitChangeSizeOrderActivity.class, next).setup().get();
        // The submit screen must report the size of the uploaded bytes, which is compared here.
        assertEquals(String.format("当前图片文件大小 : %.1fKB", uploaded.length / 1024.0),
                ((TextView) submit.findViewById(R.id.original_file_size)).getText().toString());
        ImageView shown = submit.findViewById(R.id.result_img);
        waitUntil(() -> shown.getDrawable() != null && shown.getDrawable().getIntrinsicWidth() > 100);
        return uploaded;
    }

    @Test
    public void compressesPictureUnderMaximum() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChangeImgSizeActivity screen = Robolectric.buildActivity(ChangeImgSizeActivity.class).setup().get();
        commit(screen, "50", "100", "请选择需要压缩的图片");

        // A noisy 800 x 600 JPEG of a few hundred KB.
        BufferedImage picture = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        // A fixed seed gives the same noise on every run, and random pixels compress poorly, so
        // the JPEG stays above 200 KB.
        Random random = new Random(7);
        for (int y = 0; y < 600; y++) {
            for (int x = 0; x < 800; x++) {
                picture.setRGB(x, y, random.nextInt(0x1000000));
            }
        }
        File file = new File(screen.getCacheDir(), "big.jpg");
        ImageIO.write(picture, "jpg", file);
        // Whole kilobytes, rounded down, used below to build ranges around the file's size.
        int fileKb = (int) (file.length() / 1024);
        assertTrue(fileKb > 200);
        pick(screen, file);

        commit(screen, "", "100", "请输入文件大小");
        // A maximum beyond the int limit of 2147483647 gets the same toast as an empty field.
        commit(screen, "50", "99999999999", "请输入文件大小");
        commit(screen, "100", "50", "文件最大值必须大于文件最小值");
        // A range whose minimum lies above the file's size is refused with its own toast.
        commit(screen, String.valueOf(fileKb + 10), String.valueOf(fileKb + 50), "图片大小在选择范围内,请重新编辑区间大小");
        // The folder is counted before the commit so it can be compared after the upload.
        int copies = new File(FileUtil.IMAGE_PATH).list().length;
        commit(screen, "50", "120", null);
        // The upload must be under the 120 KB maximum, which means fewer than 122,880 bytes.
        assertTrue(submitted(screen).length < 120 * 1024);
        // The compressed copy is removed after the upload; the picked picture stays.
        assertEquals(copies, new File(FileUtil.IMAGE_PATH).list().length);
        assertTrue(file.exists());

        // A picture already inside the range is uploaded as picked, and stays on the device.
        File inRange = new File(screen.getCacheDir(), "small.jpg");
        ImageIO.write(picture.getSubimage(0, 0, 400, 400), "jpg", inRange);
        pick(screen, inRange);
        // The 400 by 400 crop has a third of the full picture's pixels and falls within 1 to
        // fileKb, so it is not compressed and the uploaded bytes equal the file's.
        commit(screen, "1", String.valueOf(fileKb), null);
        assertArrayEquals(Files.readAllBytes(inRange.toPath()), submitted(screen));
        assertTrue(inRange.exists());
    }
}
