/*
 * Lets the user pick a photo, shows its file size and takes a size range in KB. On commit it
 * JPEG-compresses the photo toward the upper bound on an IO thread, then hands the result to
 * UploadHelper while a loading dialog shows. When the "idPhotoModel" event delivers a URL, it
 * opens SubmitChangeSizeOrderActivity with that URL and the compressed file's size. photoPath, set
 * by the picker, and compressedPath, set after compression, are the shared state. The
 * "idPhotoModel" and "makeFail" handlers compare the two so that only a newly written copy is
 * deleted. Permission checks and picker handling follow the same steps as CaiJianActivity.
 */
package com.peldevik.photoproduction.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.gyf.immersionbar.ImmersionBar;
import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.databinding.ChangeImgSizeActivityBinding;
import com.peldevik.photoproduction.util.FileUtil;
import com.peldevik.photoproduction.util.PhotoPicker;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.base.BaseViewModel;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.dialog.LoadingDialog;
import com.zalrotia.adcommon.util.LogUtils;
import com.zalrotia.adcommon.util.ToastUtil;
import com.zalrotia.adcommon.util.UploadHelper;
import com.zhihu.matisse.Matisse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class ChangeImgSizeActivity extends BaseActivity<ChangeImgSizeActivityBinding,BaseViewModel> {


    /**
     * Holds "" before any pick, the chosen file after a pick that decodes, and null after one that
     * does not. Commit checks both empty forms.
     */
    private String photoPath="";
    /**
     * Decoded only to prove the picked file is a readable image. Glide displays the preview from
     * the path.
     */
    private Bitmap bitmap;
    /**
     * Shown in compressAndSubmit and dismissed by the compression error consumer or by the
     * LiveDataBus handlers, so it must exist before any commit.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set from compressImageByPath's result for the latest commit. It is either photoPath itself
     * or a new file under FileUtil.IMAGE_PATH.
     */
    private String compressedPath;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_changeimgsize;
    }

    @Override
    public int initVariableId() {
        return com.peldevik.photoproduction.BR.viewModel;
    }

    @Override
    public boolean isShowVerticllAndStimulateAd() {
        return false;
    }

    @Override
    public boolean isShowBannerAd() {
        return false;
    }

    @Override
    public boolean isShowNativeAd() {
        return false;
    }

    @Override
    public void onStimulateSuccessCall() {

    }

    @Override
    public void onStimulateSuccessDissmissCall() {

    }

    @TargetApi(23)
    private void requestStoragePermission() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            final String[] permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };

            if (checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(permissions[1]) == PackageManager.PERMISSION_GRANTED) {
                PhotoPicker.openPicker(ChangeImgSizeActivity.this, 1, false);
            } else {
                requestPermissions(permissions, 1024);
            }
        } else {
            PhotoPicker.openPicker(ChangeImgSizeActivity.this, 1, false);
        }
    }

    private boolean allPermissionsGranted(int[] grantResults) {
        // Starts true, so the result is false only when some entry is PERMISSION_DENIED.
        boolean isAllGranted = true;
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                isAllGranted = false;
                break;
            }
        }
        return isAllGranted;
    }

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this)
                .reset()
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .init();
        loadingDialog =new LoadingDialog(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Reads the uploaded file's size before deleting a compressed copy, since that size is
        // passed to the next screen.
        LiveDataBus.getDefault().with("idPhotoModel",String.class).observe(ChangeImgSizeActivity.this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String url) {
                loadingDialog.dismiss();

                // Expects compressedPath to have been set by compressAndSubmit's success consumer
                // before this event arrives.
                File file = new File(compressedPath);
                // Example: a 204800-byte file is reported as "200.0KB".
                String fileSize = showFileSize(file.length());
                Bundle bundle=new Bundle();
                bundle.putString("photoData",url);
                bundle.putString("fileSize",fileSize);
                startActivity(SubmitChangeSizeOrderActivity.class,bundle);
                //删除压缩的缓存图片
                if (!TextUtils.equals(compressedPath, photoPath)) {
                    FileUtil.deleteFile(compressedPath);
                }
            }
        });
        // "backHome" closes this screen so that a later screen can return straight to the start.
        LiveDataBus.getDefault().with("backHome",String.class).observe(ChangeImgSizeActivity.this,new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                finish();
            }
        });
        // On upload failure, dismisses the dialog opened in compressAndSubmit and removes the
        // compressed copy, if one was written.
        LiveDataBus.getDefault().with("makeFail",String.class).observe(ChangeImgSizeActivity.this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                loadingDialog.dismiss();
                if (!TextUtils.equals(compressedPath, photoPath)) {
                    FileUtil.deleteFile(compressedPath);
                }
                ToastUtil.show("裁剪失败,请检查网络是否正常");
            }
        });
        LiveDataBus.getDefault().with("backHome",String.class).observe(ChangeImgSizeActivity.this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String str) {
                finish();
            }
        });
        binding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.selectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检查权限,打开相册...
                requestStoragePermission();
            }
        });

        binding.idPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检查权限,打开相册...
                requestStoragePermission();
            }
        });

        binding.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Raw text from both fields. An empty field stops the commit below before any
                // parsing.
                String maxSize = binding.etMaxSize.getText().toString();
                String minSize = binding.etMinSize.getText().toString();

                if (photoPath==null){
                    ToastUtil.show("请选择需要压缩的图片");
                    return;
                }
                if (photoPath.equals("")) {
                    ToastUtil.show("请选择需要压缩的图片");
                }else {
                    if (maxSize.equals("")||minSize.equals("")){
                        ToastUtil.show("请输入文件大小");
                        return;
                    }
                    // A number outside the int range is asked for again, like an empty field.
                    int maxKb;
                    int minKb;
                    try {
                        maxKb = Integer.parseInt(maxSize);
                        minKb = Integer.parseInt(minSize);
                    } catch (NumberFormatException e) {
                        ToastUtil.show("请输入文件大小");
                        return;
                    }
                    // Example: max 100 and min 200 is rejected. Equal bounds are allowed.
                    if (maxKb<minKb){
                        ToastUtil.show("文件最大值必须大于文件最小值");
                        return;
                    }
                    long photoSize = new File(photoPath).length();
                    // Whole KB by integer division. Example: 153600 bytes is 150 KB and 1500 bytes
                    // is 1 KB.
                    int photoKb= (int) (photoSize / 1024);
                    // Only the lower bound is checked against the original. Example with min 100
                    // and max 200: a 50 KB file is refused, a 150 KB file is uploaded unchanged
                    // because compressImageByPath returns its path, and a 500 KB file is
                    // compressed.
                    if (photoKb<minKb){
                        ToastUtil.show("图片大小在选择范围内,请重新编辑区间大小");
                        return;
                    } else {
                        Log.e("lllp",minSize);
                        // Only maxKb reaches compression. minKb has no use after the check above.
                        compressAndSubmit(photoPath, maxKb);
                    }

                }
            }
        });
    }

    /**
     * Shows the loading dialog, runs compressImageByPath on an IO thread and delivers its path on
     * the main thread. The success consumer then starts the upload with the same dialog, and the
     * error consumer closes the dialog.
     */
    private void compressAndSubmit(String photoPath, int size) {
        //在子线程执行压缩图片,否则会阻塞
        loadingDialog.show();
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) {
                // Single.create routes an exception thrown by compressImageByPath, such as a file
                // that no longer decodes, to the error consumer. In RxJava 2, a null passed to
                // onSuccess also becomes a NullPointerException error.
                emitter.onSuccess(compressImageByPath(photoPath,size));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // Stored before the upload so that the LiveDataBus handlers can size the
                        // file and decide whether to delete it.
                        compressedPath=s;
                        //压缩成功,上传图片获取链接
                        UploadHelper.upload(new File(s),loadingDialog,ChangeImgSizeActivity.this);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable){
                        // Dismissed here because no upload was started to do it.
                        loadingDialog.dismiss();
                        ToastUtil.show("制作失败,请联系客服");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 23 is read as the Matisse picker result, and only the first selected path
        // is used.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            List<String> photoList = Matisse.obtainPathResult(data);
            if (photoList!=null&&photoList.size()>0&&!TextUtils.isEmpty(photoList.get(0))){
                photoPath=photoList.get(0);
                // A full decode rejects files BitmapFactory cannot read before they can reach
                // commit.
                bitmap= BitmapFactory.decodeFile(photoPath);
                if (bitmap==null){
                    // Setting null makes commit ask for a new photo.
                    photoPath=null;
                    ToastUtil.show("图片不符合规格,请重新选择照片");
                    return;
                }
                binding.llTips.setVisibility(View.GONE);
                binding.idPhoto.setVisibility(View.VISIBLE);

                // Shows the original file's size and reveals the range inputs only after a valid
                // pick.
                String photoSize = showFileSize(new File(photoPath).length());
                binding.tvCurrentSize.setVisibility(View.VISIBLE);
                binding.tvCurrentSize.setText("当前图片文件大小 : "+photoSize);
                binding.llsize.setVisibility(View.VISIBLE);
                // error_image serves both as the placeholder while loading and as the image shown
                // on failure.
                RequestBuilder<?> request = Glide.with(ChangeImgSizeActivity.this).load(photoPath);
                request.placeholder(R.mipmap.error_image);
                request.error(R.mipmap.error_image);
                request.into(binding.idPhoto);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers screens where no pick succeeded, and the recycled check avoids
        // recycling twice.
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denial or an unmatched request code shows the no-permission toast.
        if (requestCode == 1024 && allPermissionsGranted(grantResults)) {
            PhotoPicker.openPicker(ChangeImgSizeActivity.this, 1, false);
        }else {
            ToastUtil.show("没有权限无法进行此操作");
        }
    }

    //计算图片大小(kb,M,G)
    public String showFileSize(long size) {
        // Each unit starts at 1024 of the one below. Examples: 512 gives "512B", 1536 gives
        // "1.5KB" and 3145728 gives "3.0MB". String.format uses the default locale, so the decimal
        // separator can be a comma.
        LogUtils.log("size--->", size);
        if (size < 1024) {
            return "" + size + "B";
        } else if (size < 1024 * 1024) {
            double v = size / 1024.0;
            return String.format("%.1f", v) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            double v = size / (1024.0 * 1024);
            return String.format("%.1f", v) + "MB";
        } else {
            double v = size / (1024.0 * 1024 * 1024);
            return String.format("%.1f", v) + "GB";
        }
    }


    //压缩图片
    public String compressImageByPath(String filePath, int maxSizeKb) {
        // Returns filePath unchanged when the file is already below maxSizeKb. Otherwise it writes
        // a new JPEG under FileUtil.IMAGE_PATH, named by the current time, and returns that path,
        // or null when the write fails.
        String compressedPath = null;
        int percent = 100;
        File temp = new File(filePath);
        // Truncated to whole KB, so a file of 199.9 KB counts as 199 and is returned as is when
        // maxSizeKb is 200.
        int imgSize = (int) (temp.length() / 1024);// 1 KB = 1024 Byte 文件大小KB
        if (imgSize < maxSizeKb) {
            return filePath;
        }
        compressedPath = FileUtil.IMAGE_PATH + System.currentTimeMillis() + ".jpg";
        // decodeFile returns null for an unreadable file, and the compress call below then throws.
        // That exception reaches compressAndSubmit's error consumer.
        Bitmap srcBitmap = BitmapFactory.decodeFile(filePath);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The first encode at quality 100 gives the starting size that the loop compares.
        srcBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        LogUtils.log("size-->",output.toByteArray().length+"");
        // Keeps a 3 KB margin below the requested bound. Example: maxSizeKb 200 gives a target of
        // 197.
        int maxSize = maxSizeKb - 3;
        //如果缓存Size大约设定值,循环降质量开始压缩
        while (output.toByteArray().length / 1024 > maxSize) {
            output.reset();// 重置输出流,清空缓存
            srcBitmap.compress(Bitmap.CompressFormat.JPEG, percent, output);//调用质量压缩方法
            percent -= 10;
            LogUtils.log("percent--->",percent+"--->"+(output.toByteArray().length/1024));
            if (percent <= 0) {
                break;
            }
        }

        // Writes the last encoding held in output, and try-with-resources closes the file stream.
        try (FileOutputStream fileOutput = new FileOutputStream(compressedPath)) {
            output.writeTo(fileOutput);
        } catch (Exception e) {
            e.printStackTrace();
            // Nothing usable was written: null ends compressAndSubmit in its error handler.
            compressedPath = null;
        } finally {
            try {
                output.flush();
                output.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The decoded bitmap is needed only for encoding, so it is released before the path is
        // returned.
        if (!srcBitmap.isRecycled()){
            srcBitmap.recycle();  //释放Bitmap
            System.gc();   //触发gc
        }


        return compressedPath;
    }
}
