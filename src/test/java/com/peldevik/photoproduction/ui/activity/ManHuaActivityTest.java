/*
 * Tests the cartoon tool. open() grants storage permissions, starts the home screen, clicks its
 * tv_4 entry and builds the cartoon screen from the intent that started. pick() writes a gradient
 * PNG to the cache and returns it through the chooser result. The first test checks making with
 * nothing picked, then makes a cartoon, checks the uploaded file and opens the order screen. The
 * second checks that both a refusal from the service and no answer at all give the failure toast
 * and close the progress dialog.
 */
package com.peldevik.photoproduction.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.peldevik.photoproduction.AppTestCase;
import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.ui.MainActivity;
import com.peldevik.photoproduction.ui.fragment.FunctionFragmentTest;
import com.peldevik.photoproduction.util.FileUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;

import javax.imageio.ImageIO;

import server.FileHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ManHuaActivityTest extends AppTestCase {

    /** Opens the cartoon screen from the home tab's entry. */
    private ManHuaActivity open() {
        // Both storage permissions are granted on the application before any screen starts, so the
        // screens' permission checks find them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        FunctionFragmentTest.home(home).findViewById(R.id.tv_4).performClick();
        return Robolectric.buildActivity(ManHuaActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Picks a width x height picture through the picker: red rises from left to right. */
    private void pick(ManHuaActivity activity, int width, int height) throws Exception {
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Red is x * 256 / width, rising from 0 at the left edge to 255 at the right;
                // green 90 and blue 200 stay fixed. At x = 10 of 320, red is 8.
                picture.setRGB(x, y, (x * 256 / width) << 16 | 90 << 8 | 200);
            }
        }
        File file = new File(activity.getCacheDir(), "photo.png");
        ImageIO.write(picture, "png", file);
        activity.findViewById(R.id.btn_choose).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // Delivers the file's Uri as the picker's result, which the screen takes as the chosen
        // photo.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void makesCartoonUploadsItAndOpensOrder() throws Exception {
        ManHuaActivity screen = open();
        screen.findViewById(R.id.btn_make).performClick();
        // With nothing picked, making only toasts and starts no screen.
        assertEquals("请先选取照片", ShadowToast.getTextOfLatestToast());

        pick(screen, 320, 320);
        screen.findViewById(R.id.btn_make).performClick();
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SubmitManHuaOrderActivity.class.getName(), next.getComponent().getClassName());
        // After the flow, the directory at FileUtil.SAVE_PATH holds no files.
        assertEquals(0, new File(FileUtil.SAVE_PATH).list().length);

        // The uploaded file is the stand-in's cartoon: colours cut to bands (red 8 -> 32, blue 200 -> 224).
        String url = next.getStringExtra("photo");
        byte[] uploaded = server.handler(FileHandler.class).file(url.substring(url.lastIndexOf('/') + 1));
        BufferedImage cartoon = ImageIO.read(new ByteArrayInputStream(uploaded));
        assertEquals(320, cartoon.getWidth());
        // At (10, 160) the source had red 8 and blue 200; the bands raise them to about 32 and
        // 224, and the tolerance of 10 allows for encoding.
        int rgb = cartoon.getRGB(10, 160);
        assertEquals(32, rgb >> 16 & 0xff, 10);
        assertEquals(224, rgb & 0xff, 10);

        SubmitManHuaOrderActivity submit = Robolectric.buildActivity(SubmitManHuaOrderActivity.class, next).setup().get();
        ImageView shown = submit.findViewById(R.id.result_img);
        // The shown image arrives asynchronously; a width over 100 means the cartoon itself is
        // displayed.
        waitUntil(() -> shown.getDrawable() != null && shown.getDrawable().getIntrinsicWidth() > 100);
    }

    @Test
    public void serviceErrorShowsToastAndClosesDialog() throws Exception {
        // Longer side more than three times the shorter: the service refuses it.
        ManHuaActivity activity = open();
        // 1000 x 320 gives a side ratio of about 3.1, above the limit of 3, so the service refuses
        // it.
        pick(activity, 1000, 320);
        activity.findViewById(R.id.btn_make).performClick();
        // The progress dialog is already showing before the failing answer arrives.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitUntil(() -> "制作失败,请联系在线客服".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // No answer at all (the service is down): the same.
        server.stop();
        ShadowToast.reset();
        activity.findViewById(R.id.btn_make).performClick();
        waitUntil(() -> "制作失败,请联系在线客服".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
