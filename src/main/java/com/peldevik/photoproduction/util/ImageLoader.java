package com.peldevik.photoproduction.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ImageLoader {

  private static final ImageLoader instance = new ImageLoader();
  public static ImageLoader getInstance() {
    return instance;
  }


  public void loadImage(SimpleDraweeView simpleDraweeView, String imagePath) {
    loadImageWithResize(simpleDraweeView,imagePath,false);
  }

  private ResizeOptions resizeOptions;
  private void loadImageWithResize(SimpleDraweeView simpleDraweeView, String imagePath, boolean isNeedResize) {
    //本地路径补全 file:// 前缀
    if (!imagePath.startsWith("file://")){
      imagePath="file://"+imagePath;
    }

    if (isNeedResize) {

      // One ResizeOptions of 200x200 is created on first use and shared by all later resized
      // loads.
      if (resizeOptions==null){
        resizeOptions = new ResizeOptions(200, 200);
      }
      ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imagePath))
          .setResizeOptions(resizeOptions)
          .build();
      // Passing the view's current controller lets Fresco reuse it instead of building a new one
      // for each load.
      simpleDraweeView.setController(Fresco.newDraweeControllerBuilder()
          .setImageRequest(request)
          .setOldController(simpleDraweeView.getController())
          .build());
    } else {
      // An IllegalStateException from setImageURI is swallowed, so the view is left showing
      // whatever it had before.
      try {
        simpleDraweeView.setImageURI(Uri.parse(imagePath));
      } catch (IllegalStateException e) {
      }
    }
  }


  public ImagePipelineConfig createImagePipelineConfig(Context mContext) {

    //渐进式 JPEG 加载配置，在 ImagePipelineConfig.Builder 的 setProgressiveJpegConfig() 中设置
    final ProgressiveJpegConfig pjpegConfig = new ProgressiveJpegConfig() {
      //每次解码的扫描数固定增加 2
      @Override
      public int getNextScanNumberToDecode(int scanNumber) {
        // Starting from scan 1, the decoder produces images at scans 3 and then 5, and 5 is the
        // first scan counted as good enough.
        return scanNumber + 2;
      }
      //扫描数达到 5 时视为质量足够
      @Override
      public QualityInfo getQualityInfo(int scanNumber) {
        boolean isGoodEnough = (scanNumber >= 5);
        return ImmutableQualityInfo.of(scanNumber, isGoodEnough, false);
      }
    };



    //磁盘缓存大小：50MB、20MB、8MB
    DiskCacheConfig diskCacheConfig = DiskCacheConfig.a(mContext)
        .a(52428800L)
        .b(20971520L)
        .c(8388608L).a();

    return ImagePipelineConfig.newBuilder(mContext)
        .setProgressiveJpegConfig(pjpegConfig)//PjpegConfig设置
        .setMainDiskCacheConfig(diskCacheConfig)
        //使用 RGB_565，比 ARGB_8888 少用一半内存
        .setBitmapsConfig(Bitmap.Config.RGB_565)
        .setDownsampleEnabled(true) //开启向下采样
        .build();
  }

}
