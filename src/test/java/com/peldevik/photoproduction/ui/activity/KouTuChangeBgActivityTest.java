/*
 * Drives the cut-out-and-change-background flow end to end. It clicks the first spec row on the
 * home tab, answers the photo picker with a PNG drawn here, and builds the change-background
 * screen from the intent that picking starts. The test then checks the spec size labels, the
 * cutout's transparent corner and kept figure, and the default red backdrop. It also checks the
 * colour taps from the grid and the white button, and the JPEG that FileHandler received on save.
 * A last save runs with SDK_INT forced to Lollipop; a finally block restores the real level.
 */
package com.peldevik.photoproduction.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldevik.photoproduction.AppTestCase;
import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.ui.MainActivity;
import com.peldevik.photoproduction.ui.fragment.FunctionFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;

import javax.imageio.ImageIO;

import server.FileHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * NATIVE graphics gives bitmaps real pixels, so getPixel and the compressed upload hold the drawn
 * colours.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KouTuChangeBgActivityTest extends AppTestCase {
    /**
     * Fully opaque, so where the cutout keeps the figure, getPixel can equal it exactly.
     */
    private static final int GREEN = 0xFF1E7B30;

    /**
     * Sums the absolute differences of the blue, green and red bytes (shifts 0, 8 and 16; alpha is
     * never compared) and accepts totals below 40, which allows for JPEG rounding. Example:
     * expected 0xFFFFFFFF against 0xFFF8FAFC gives 3 + 5 + 7 = 15, so it passes.
     */
    private static boolean near(int expected, int actual) {
        int diff = 0;
        for (int shift = 0; shift < 24; shift += 8) {
            diff += Math.abs((expected >> shift & 0xff) - (actual >> shift & 0xff));
        }
        return diff < 40;
    }

    @Test
    public void specRowCutsOutPhotoAndSavesItOnChosenBackground() throws Exception {
        // Storage must read as mounted before the host starts, so storage checks during the flow
        // see it available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = FunctionFragmentTest.home(host);
        // Laying the list out makes its rows exist; without this, getChildAt(0) would have no row
        // to click.
        FunctionFragmentTest.rows(home);
        ((RecyclerView) home.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // A 420 x 540 photo: a green figure on a white backdrop. Cut to the 358 x 441 spec, its
        // centre rows 11..528 are kept and scaled by about 0.853, so (210, 400) lands at (179, 332).
        BufferedImage photo = new BufferedImage(420, 540, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 540; y++) {
            for (int x = 0; x < 420; x++) {
                // The figure covers x 121..299 and y 151..539; everything else, including the
                // top-left area, is white and should come out transparent in the cutout.
                photo.setRGB(x, y, x > 120 && x < 300 && y > 150 ? GREEN : 0xFFFFFF);
            }
        }
        File file = new File(host.getCacheDir(), "me.png");
        ImageIO.write(photo, "png", file);
        // Takes the picker the row click started and answers it with the file's Uri, as if a user
        // had chosen it.
        Intent picker = shadowOf(host).getNextStartedActivity();
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Processing the picked photo finishes asynchronously; only then is the change-background
        // screen started.
        waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);

        KouTuChangeBgActivity screen = Robolectric.buildActivity(KouTuChangeBgActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("441px", ((TextView) screen.findViewById(R.id.height_text)).getText().toString());
        assertEquals("358px", ((TextView) screen.findViewById(R.id.width_text)).getText().toString());
        ImageView photoView = screen.findViewById(R.id.photo_view);
        Bitmap cutout = ((BitmapDrawable) photoView.getDrawable()).getBitmap();
        // The alpha byte at (10, 10) must be zero: the white backdrop was removed, not painted
        // over.
        assertEquals(0, cutout.getPixel(10, 10) >>> 24);
        assertEquals(GREEN, cutout.getPixel(179, 332));
        // Before any tap the photo view's background is a plain ColorDrawable in red.
        assertEquals(screen.getResources().getColor(R.color.red), ((ColorDrawable) photoView.getBackground()).getColor());

        RecyclerView grid = screen.findViewById(R.id.color_recycler_view);
        // The grid needs a size before it creates item views; child 2, the third colour, is
        // expected to be blue.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 400);
        grid.getChildAt(2).performClick();
        int blue = screen.getResources().getColor(R.color.blue);
        assertEquals(blue, ((ColorDrawable) photoView.getBackground()).getColor());
        screen.findViewById(R.id.white_bg).performClick();
        int white = screen.getResources().getColor(R.color.white);
        assertEquals(white, ((ColorDrawable) photoView.getBackground()).getColor());
        // Saving uploads the composite and starts the order screen with the uploaded file's URL in
        // the "photo" extra.
        screen.findViewById(R.id.save_view).performClick();
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = shadowOf(screen).getNextStartedActivity();
        String url = next.getStringExtra("photo");
        // The key FileHandler stores the upload under is the part of the URL after its last slash.
        byte[] uploaded = server.handler(FileHandler.class).file(url.substring(url.lastIndexOf('/') + 1));
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the upload was encoded as JPEG, not PNG.
        assertTrue("compressed to JPEG", (uploaded[0] & 0xff) == 0xFF && (uploaded[1] & 0xff) == 0xD8);
        BufferedImage made = ImageIO.read(new ByteArrayInputStream(uploaded));
        assertEquals(358, made.getWidth());
        assertEquals(441, made.getHeight());
        // The last background choice, white, is the one merged under the cutout; the earlier red
        // and blue are gone.
        assertTrue(near(white, made.getRGB(20, 20)));
        assertTrue(near(GREEN, made.getRGB(179, 332)));

        // The order screen, built from the intent the save started, repeats the spec size.
        SubmitKouTuOrderActivity submit = Robolectric.buildActivity(SubmitKouTuOrderActivity.class, next).setup().get();
        assertEquals("441px", ((TextView) submit.findViewById(R.id.tv_height)).getText().toString());
        assertEquals("358px", ((TextView) submit.findViewById(R.id.tv_with)).getText().toString());
        ImageView shown = submit.findViewById(R.id.result_img);
        // The result image loads asynchronously; an intrinsic width over 100 tells the loaded
        // photo apart from anything smaller shown before it.
        waitUntil(() -> shown.getDrawable() != null && shown.getDrawable().getIntrinsicWidth() > 100);

        // On Lollipop too the background is drawn at the photo's size.
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set by reflection, and the finally block puts it back even if the wait fails,
        // so later tests run at the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP);
        try {
            screen.findViewById(R.id.save_view).performClick();
            waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The second save yields a new URL. The same 358 x 441 size and white corner show the
        // background was drawn at the photo's size at this level too.
        url = shadowOf(screen).getNextStartedActivity().getStringExtra("photo");
        made = ImageIO.read(new ByteArrayInputStream(server.handler(FileHandler.class).file(url.substring(url.lastIndexOf('/') + 1))));
        assertEquals(358, made.getWidth());
        assertEquals(441, made.getHeight());
        assertTrue(near(white, made.getRGB(20, 20)));
    }
}
