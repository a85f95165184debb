/*
 * Applies skin smoothing on a new background thread for each call, using a single AmniXSkinSmooth
 * instance shared by both smoothing methods. The smoothed bitmap is drawn into a new ARGB_8888
 * bitmap that is the same size as the input. That bitmap is sent to the caller's Handler as a
 * Message with what = 0 and the bitmap in obj. Because the instance is shared, calls that overlap
 * run their steps on the same object at the same time. release is meant to be called once the
 * processor is no longer needed.
 */
package com.peldevik.photoproduction.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

import com.amnix.skinsmoothness.AmniXSkinSmooth;
import com.zalrotia.adcommon.util.LogUtil;

public class SkinSmoothProcessor {
  private final AmniXSkinSmooth skinSmooth;

  public SkinSmoothProcessor() {
    skinSmooth = AmniXSkinSmooth.a();
  }

  /**
   * 根据级别磨皮
   * @param bitmap
   * @param handler
   * @param nativeLevel
   */
  public void smoothImageWithLevel(Bitmap bitmap, Handler handler, int nativeLevel){
    new Thread(new Runnable() {
      @Override
      public void run() {
        // Both smoothing methods run the same fixed sequence: a(bitmap, false), then b(), then the
        // level or ratio setter, then f() for the result, then c(). Only the third step differs
        // between them.
        skinSmooth.a(bitmap, false);
        skinSmooth.b();
        skinSmooth.a(nativeLevel);
        Bitmap result = skinSmooth.f();
        skinSmooth.c();
        //处理通知消息
        Message message = Message.obtain();
        // A new ARGB_8888 bitmap starts fully transparent, so it stays blank if the smoothing
        // result is null.
        Bitmap bt = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bt);
        // 左边磨皮结果，右边原图
        Rect leftRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect rightRect = new Rect(bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight());
        if (result!=null)
        canvas.drawBitmap(result, leftRect, leftRect, null);
        if (bitmap!=null)
        canvas.drawBitmap(bitmap, rightRect, rightRect, null);
        message.obj = bt;
        message.what = 0;
        // The message goes to the handler's own Looper, so the caller handles the bitmap on that
        // thread rather than on this worker thread.
        handler.sendMessage(message);

      }
    }).start();
  }

  /**
   * 根据百分比磨皮
   * @param bitmap
   * @param handler
   * @param ratio
   */
  public void smoothImageWithRatio(Bitmap bitmap, Handler handler, float ratio){
    new Thread(new Runnable() {
      @Override
      public void run() {
        skinSmooth.a(bitmap, false);
        skinSmooth.b();
        skinSmooth.b(ratio);
        Bitmap result = skinSmooth.f();
        skinSmooth.c();
        //处理通知消息
        Message message = Message.obtain();
        Bitmap bt = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bt);
        // 左边磨皮结果，右边原图
        Rect leftRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect rightRect = new Rect(bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight());
        LogUtil.log("result--->",result);
        if (result!=null)
        canvas.drawBitmap(result, leftRect, leftRect, null);
        if (bitmap!=null)
        canvas.drawBitmap(bitmap, rightRect, rightRect, null);
        message.obj = bt;
        message.what = 0;
        handler.sendMessage(message);

      }
    }).start();

  }

  /**
   * skinSmooth is final and assigned in the constructor, so this check matters only if
   * AmniXSkinSmooth.a() returned null.
   */
  public void release(){
    if (skinSmooth != null) {
      skinSmooth.g();
    }
  }


}
