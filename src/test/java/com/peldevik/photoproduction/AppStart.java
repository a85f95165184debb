/*
 * Renders the launcher screen under Robolectric and saves it as a PNG. The activity goes through
 * its full setup, queued main-thread work runs once, and the window's decor view is drawn into a
 * bitmap that is written under target.
 */
package com.peldevik.photoproduction;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.peldevik.photoproduction.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start: boots the application and its launcher screen the way Android does, against
 * the stand-in server on this machine, and writes what the screen shows to target/app-start.png.
 * Left out of the test run; `mvn test -Dtest=AppStart` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestCase {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A condition that is already true still idles the main looper once, so work posted during
        // setup runs before the drawing.
        waitUntil(() -> true);
        View root = activity.getWindow().getDecorView();
        // Sized to the laid-out decor view; the native graphics mode makes the draw produce real
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, so the file lands under target in the directory the test runs from.
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }
}
