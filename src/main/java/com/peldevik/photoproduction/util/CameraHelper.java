/*
 * Sets the camera preview rotation so it matches how the screen is currently turned, and defines
 * comparators that order Camera.Size objects by width. A single instance is created on the first
 * getInstance call and returned to every later call. Each setCameraDisplayOrientation call reads
 * the camera's fixed sensor orientation, combines it with the display rotation, and applies the
 * result to the given camera.
 */
package com.peldevik.photoproduction.util;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

import java.util.Comparator;

public class CameraHelper {
  private static CameraHelper instance = null;

  public static CameraHelper getInstance() {
    if (instance == null) {
      instance = new CameraHelper();
    }
    return instance;
  }

  private CameraHelper() {
  }

  private DescendingSizeComparator descendingSizeComparator = new DescendingSizeComparator();

  private AscendingSizeComparator ascendingSizeComparator = new AscendingSizeComparator();

  public void setCameraDisplayOrientation(Activity activity,
      int cameraId, Camera camera) {
    // See android.hardware.Camera.setCameraDisplayOrientation for
    // documentation.
    Camera.CameraInfo info =
        new android.hardware.Camera.CameraInfo();
    android.hardware.Camera.getCameraInfo(cameraId, info);
    // If the rotation is none of the four Surface constants, degrees stays 0 and is treated like
    // the natural orientation.
    int degrees = 0;
    switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
      case Surface.ROTATION_0:
        degrees = 0;
        break; // Natural orientation
      case Surface.ROTATION_90:
        degrees = 90;
        break; // Landscape left
      case Surface.ROTATION_180:
        degrees = 180;
        break; // Upside down
      case Surface.ROTATION_270:
        degrees = 270;
        break;// Landscape right
    }
    int result;
    // Worked examples: a back camera with orientation 90 on a ROTATION_90 display gives
    // (90-90+360)%360 = 0; a front camera with orientation 270 at ROTATION_0 gives 270, then
    // (360-270)%360 = 90.
    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
      result = (info.orientation + degrees) % 360;
      result = (360 - result) % 360; // compensate the mirror
    } else { // back-facing
      result = (info.orientation - degrees + 360) % 360;
    }
    camera.setDisplayOrientation(result);
  }

  /**
   * Orders sizes by width alone, smallest first, so two sizes with equal width but different
   * heights compare as equal.
   */
  public class AscendingSizeComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
      return compareSizes((Camera.Size) lhs, (Camera.Size) rhs);
    }

    public int compareSizes(Camera.Size lhs, Camera.Size rhs) {
      if (lhs.width == rhs.width) {
        return 0;
      }

      return lhs.width > rhs.width ? 1 : -1;
    }
  }

  /**
   * Same width-only rule as the ascending comparator with the sign reversed, so the widest size
   * comes first.
   */
  public class DescendingSizeComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
      return compareSizes((Camera.Size) lhs, (Camera.Size) rhs);
    }

    public int compareSizes(Camera.Size lhs, Camera.Size rhs) {
      if (lhs.width == rhs.width) {
        return 0;
      }

      return lhs.width < rhs.width ? 1 : -1;
    }
  }
}
