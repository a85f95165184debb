/*
 * Walks the crop flow from picking a photo to the upload. The pick screen refuses to go on without
 * a photo, then takes a generated JPEG through a faked picker result and hands it to the size
 * screen. There a preset size and then a custom size are chosen. Each upload is read back from the
 * server's FileHandler and measured, and the order screen is checked for the size and the shown
 * picture. Finally the picked file is deleted before going on, and the size screen closes with a
 * hint.
 */
package com.peldevik.photoproduction.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldevik.photoproduction.AppTestCase;
import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.view.SizeInfoDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;

import javax.imageio.ImageIO;

import server.FileHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaiJianActivityTest extends AppTestCase {

    /** Taps make, checks that the uploaded picture is width x height; the next screen's intent. */
    private Intent make(CaiJianDetailActivity detail, int width, int height) throws Exception {
        detail.findViewById(R.id.tv_create).performClick();
        // Making and uploading run off the main thread, so the test waits for the next start
        // instead of reading it at once.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(SubmitCaiJianOrderActivity.class.getName(), next.getComponent().getClassName());
        // The photo extra is the served address; everything after its last slash is the name
        // FileHandler keeps the bytes under.
        String url = next.getStringExtra("photo");
        BufferedImage uploaded = ImageIO.read(new ByteArrayInputStream(
                server.handler(FileHandler.class).file(url.substring(url.lastIndexOf('/') + 1))));
        assertEquals(width, uploaded.getWidth());
        assertEquals(height, uploaded.getHeight());
        return next;
    }

    @Test
    public void cropsPhotoToSpecAndCustomSize() throws Exception {
        // Mounted external storage and both storage permissions are set up before the pick screen
        // starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CaiJianActivity pick = Robolectric.buildActivity(CaiJianActivity.class).setup().get();
        pick.findViewById(R.id.commit).performClick();
        assertEquals("请先选择所需裁剪的照片", ShadowToast.getTextOfLatestToast());

        // A 600 x 800 JPEG: blue rising from top to bottom.
        BufferedImage picture = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 800; y++) {
            for (int x = 0; x < 600; x++) {
                // Red stays 120 and green stays 80, while blue is y * 255 / 800. That gives 0 on
                // the top row and 254 on the last, since 799 * 255 / 800 is 254.68 and integer
                // division drops the fraction.
                picture.setRGB(x, y, 120 << 16 | 80 << 8 | y * 255 / 800);
            }
        }
        File file = new File(pick.getCacheDir(), "photo.jpg");
        ImageIO.write(picture, "jpg", file);
        pick.findViewById(R.id.select_photo).performClick();
        Intent picker = shadowOf(pick).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Robolectric only records the picker intent, so its result is delivered by hand with the
        // file's URI, as a gallery would return it.
        shadowOf(pick).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(View.VISIBLE, pick.findViewById(R.id.id_photo).getVisibility());
        pick.findViewById(R.id.commit).performClick();

        CaiJianDetailActivity detail = Robolectric.buildActivity(CaiJianDetailActivity.class,
                shadowOf(pick).getNextStartedActivity()).setup().get();
        TextView pxWidth = detail.findViewById(R.id.tv_px_width);
        // Before any spec is chosen, the width shows the picked photo's own 600 pixels.
        assertEquals("600px", pxWidth.getText().toString());
        // Idles once so the size list is bound before its first row is clicked.
        waitUntil(() -> true);
        RecyclerView sizes = detail.findViewById(R.id.chicun_recylerview);
        // Clicking the first row, the one-inch spec, opens its info dialog and sets the size
        // fields to 295 by 413.
        sizes.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info instanceof SizeInfoDialog && info.isShowing());
        assertEquals("一寸", ((TextView) info.findViewById(R.id.tv_spec_name)).getText().toString());
        assertEquals("295px", pxWidth.getText().toString());
        assertEquals("413px", ((TextView) detail.findViewById(R.id.tv_px_height)).getText().toString());
        info.findViewById(R.id.tv_spec_ok).performClick();

        SubmitCaiJianOrderActivity submit = Robolectric.buildActivity(SubmitCaiJianOrderActivity.class,
                make(detail, 295, 413)).setup().get();
        assertEquals("295px", ((TextView) submit.findViewById(R.id.tv_with)).getText().toString());
        assertEquals("413px", ((TextView) submit.findViewById(R.id.tv_height)).getText().toString());
        ImageView shown = submit.findViewById(R.id.result_img);
        // The picture reaches the view later, so the test waits until a drawable taller than 100
        // pixels is set.
        waitUntil(() -> shown.getDrawable() != null && shown.getDrawable().getIntrinsicHeight() > 100);

        // A custom size: 0 is refused, 300 x 300 is made.
        detail.findViewById(R.id.tv_custom_size).performClick();
        Dialog custom = ShadowDialog.getLatestDialog();
        ((EditText) custom.findViewById(R.id.et_custom_width)).setText("0");
        ((EditText) custom.findViewById(R.id.et_custom_height)).setText("300");
        custom.findViewById(R.id.tv_custom_ok).performClick();
        // A width of 0 is outside the 1 to 3000 range named in the toast, so the dialog refuses
        // it.
        assertEquals("请输入1~3000之间的宽高像素", ShadowToast.getTextOfLatestToast());
        ((EditText) custom.findViewById(R.id.et_custom_width)).setText("300");
        // With the width at 300, the same dialog is accepted and the width field takes the new
        // size.
        custom.findViewById(R.id.tv_custom_ok).performClick();
        assertEquals("300px", pxWidth.getText().toString());
        make(detail, 300, 300);

        // The picked photo removed before next: the size screen closes with a hint.
        assertTrue(file.delete());
        pick.findViewById(R.id.commit).performClick();
        CaiJianDetailActivity gone = Robolectric.buildActivity(CaiJianDetailActivity.class,
                shadowOf(pick).getNextStartedActivity()).setup().get();
        assertEquals("图片不符合规格,请重新选择照片", ShadowToast.getTextOfLatestToast());
        // The size screen shows the hint and finishes during its own setup.
        assertTrue(gone.isFinishing());
    }
}
