/*
 * Lets the user pick one photo, sends it to the anime-style endpoint, and turns the image that
 * comes back into an uploaded file. The work runs as a chain of RxJava singles, and each one does
 * its work on the io scheduler and delivers its result on the main thread. requestAnimeStyle posts
 * the encoded photo, saveBase64Image writes the decoded reply to disk, and compressAndUpload
 * shrinks that file and hands it to UploadHelper. The loading dialog is shown when the chain
 * starts. A failure handler, or the "idPhotoModel" or "makeFail" bus event, dismisses it. The make
 * button does nothing until onActivityResult has filled imagePath.
 */
package com.peldevik.photoproduction.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.nanchen.compresshelper.CompressHelper;
import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.databinding.ActivityManHuaBinding;
import com.peldevik.photoproduction.util.Base64Codec;
import com.peldevik.photoproduction.util.FileUtil;
import com.peldevik.photoproduction.util.ImageFileWriter;
import com.peldevik.photoproduction.util.PhotoPicker;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.base.BaseViewModel;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.config.AppConstants;
import com.zalrotia.adcommon.dialog.LoadingDialog;
import com.zalrotia.adcommon.login.BaiDuManHuaImgModel;
import com.zalrotia.adcommon.login.HttpUtil;
import com.zalrotia.adcommon.util.LogUtils;
import com.zalrotia.adcommon.util.UploadHelper;
import com.zalrotia.adcommon.util.MemberUtil;
import com.zalrotia.adcommon.util.Settings;
import com.zalrotia.adcommon.util.ToastUtil;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;

//制作漫画头像
public class ManHuaActivity extends BaseActivity<ActivityManHuaBinding, BaseViewModel> {
    /**
     * Both requestAnimeStyle and saveBase64Image store their chain here, so it holds only the most
     * recently started one when onDestroy disposes it.
     */
    private Disposable subscription;
    private Disposable pendingSubscription;
    private LoadingDialog loadingDialog;
    /**
     * Read once in initData and sent with every anime-style request; it is not re-read later in
     * this screen.
     */
    private String accessToken;
    /**
     * Empty until a photo is picked, and set to null when the picked file cannot be decoded, which
     * is why the make button checks for both.
     */
    private String imagePath = "";
    /**
     * Decoded only to confirm the picked file is a readable image; recycled in onDestroy.
     */
    private Bitmap selectedBitmap;
    /**
     * Path of the compressed copy handed to UploadHelper; deleted when either the "idPhotoModel"
     * or the "makeFail" event arrives.
     */
    private String compressedPath;
    private Disposable compressSubscription;

    @Override
    public boolean isShowBannerAd() {
        return false;
    }

    @Override
    public boolean isShowVerticllAndStimulateAd() {
        return false;
    }

    @Override
    public void onStimulateSuccessCall() {

    }

    @Override
    public boolean isShowNativeAd() {
        return false;
    }

    @Override
    public void onStimulateSuccessDissmissCall() {

    }

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this).reset().transparentStatusBar().statusBarDarkFont(true).fitsSystemWindows(false).init();
        loadingDialog = new LoadingDialog(this);
        accessToken = (String) MemberUtil.get(AppConstants.BAIDU_TOKEN, "");
    }

    @Override
    public int initVariableId() {
        return com.peldevik.photoproduction.BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_man_hua;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        binding.btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From M upward the storage permissions are checked at runtime before the picker
                // opens; below M they are granted at install, so the picker opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestStoragePermission();
                } else {
                    //选择照片
                    PhotoPicker.openPicker(ManHuaActivity.this, 1, false);
                }
            }
        });

        // Tapping the preview image re-runs the same pick flow, so a chosen photo can be replaced.
        binding.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestStoragePermission();
                } else {
                    //选择照片
                    PhotoPicker.openPicker(ManHuaActivity.this, 1, false);
                }
            }
        });

        // Observing with this activity as lifecycle owner removes the observer on destroy, so a
        // later "backHome" event cannot reach a finished screen.
        LiveDataBus.getDefault().with("backHome", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                finish();
            }
        });

        binding.btnMake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null case comes from onActivityResult, which clears imagePath when the
                // picked file fails to decode.
                if (imagePath == null || imagePath.equals("")) {
                    ToastUtil.show("请先选取照片");
                    return;
                }
                try {
                    // The Base64 text is URL-encoded because '+', '/' and '=' have meaning in a
                    // form body; for example "ab+/=" becomes "ab%2B%2F%3D".
                    String encodedImage = URLEncoder.encode(Base64Codec.encode(ImageFileWriter.readBytes(imagePath)), "UTF-8");
                    String data = "image=" + encodedImage;
                    requestAnimeStyle(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show("制作失败,请联系在线客服");
                }
            }
        });

        //查看照片
        LiveDataBus.getDefault().with("idPhotoModel", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String photo) {
                // Marks the end of a successful upload. The compressed copy is removed, and the
                // event's string is passed to the order screen as the "photo" extra.
                loadingDialog.dismiss();
                FileUtil.deleteFile(compressedPath);
                //跳转提交订单页面
                Bundle bundle = new Bundle();
                bundle.putString("photo", photo);
                startActivity(SubmitManHuaOrderActivity.class, bundle);
            }
        });

        // Upload failure path: the dialog closes and the compressed copy is removed, just as on
        // success, but no screen is opened.
        LiveDataBus.getDefault().with("makeFail", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String photo) {
                loadingDialog.dismiss();
                FileUtil.deleteFile(compressedPath);
                ToastUtil.show("制作失败,请联系在线客服");
            }
        });

        //关闭漫画页面
        LiveDataBus.getDefault().with("finishManHua", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                finish();
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestStoragePermission() {
        // Both permissions are requested in one call, and the outcome arrives in
        // onRequestPermissionsResult under the same request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            // Both permissions are requested if either one is missing.
            boolean needRequest = checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_DENIED || checkSelfPermission(permissions[1]) == PackageManager.PERMISSION_DENIED;
            if (needRequest) {
                requestPermissions(permissions, 1024);
                return;
            } else {
                //选择照片
                PhotoPicker.openPicker(ManHuaActivity.this, 1, false);
            }
        } else {
            //选择照片
            PhotoPicker.openPicker(ManHuaActivity.this, 1, false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The picker opens only when the request code matches and no entry in grantResults is
        // denied; every other result shows the no-permission toast.
        if (requestCode == 1024 && allPermissionsGranted(grantResults)) {
            //选择照片
            PhotoPicker.openPicker(ManHuaActivity.this, 1, false);
        } else {
            ToastUtil.show("没有权限无法进行此操作");
        }
    }

    // 权限判断
    private boolean allPermissionsGranted(@NonNull int[] grantResults) {
        // Returns true for an empty array, since no entry in it is denied.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }


    /**
     * 匹配动漫风格
     */
    private void requestAnimeStyle(final String body) {
        // The dialog stays up across the whole chain, so every failure branch below must dismiss
        // it.
        loadingDialog.show();
        subscription = Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) {
                try {
                    // The URL lookup and the blocking post both run on the io thread; any
                    // exception becomes an error and reaches the throwable consumer.
                    String url = Settings.getAnimeUrl();
                    String res = HttpUtil.post(url, accessToken, body);
                    emitter.onSuccess(res);
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                    }
                }).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String res) {
                        LogUtils.log("BaiDuManHuaImgModel", res);
                        // Gson returns null for empty input, which is handled by the outer else
                        // branch.
                        BaiDuManHuaImgModel baiDuManHuaImgModel = new Gson().fromJson(res, BaiDuManHuaImgModel.class);
                        if (baiDuManHuaImgModel != null) {
                            // The dialog is deliberately left showing on success, because saving,
                            // compressing and uploading continue under it.
                            if (baiDuManHuaImgModel.getImage() != null) {
                                //保存该图片
                                saveBase64Image(baiDuManHuaImgModel.getImage());
                            } else {
                                ToastUtil.show("制作失败,请联系在线客服");
                                loadingDialog.dismiss();
                            }
                        } else {
                            ToastUtil.show("制作失败,请联系在线客服");
                            loadingDialog.dismiss();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtil.show("制作失败,请联系在线客服");
                        loadingDialog.dismiss();
                    }
                });
    }

    //压缩图片并上传
    private void compressAndUpload(final String path) {
        compressSubscription = Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) {
                // An exception thrown by compressImage inside this Single.create callback is
                // routed to the error consumer below.
                emitter.onSuccess(compressImage(path));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                    }
                }).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String compressPath) {
                        //删除没有压缩的照片路径
                        compressedPath = compressPath;
                        // The uncompressed file written by saveBase64Image is no longer needed
                        // once the compressed copy exists.
                        FileUtil.deleteFile(path);
                        UploadHelper.upload(new File(compressPath), loadingDialog, ManHuaActivity.this);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                        ToastUtil.show("制作漫画头像失败,请联系客服");
                    }
                });
    }

    // 保存图片
    private void saveBase64Image(final String base64) {
        subscription = Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) {
                // Decoding and writing happen off the main thread; a decode or write exception is
                // delivered to the error consumer by Single.create.
                byte[] imgByte = Base64Codec.decode(base64);
                // The file is named by the current clock value, so a value of 12345 gives
                // FileUtil.SAVE_PATH + "12345.jpg".
                String filePath = FileUtil.SAVE_PATH + System.currentTimeMillis() + ".jpg";
                ImageFileWriter.writeBytes(filePath, imgByte);
                emitter.onSuccess(filePath);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                    }
                }).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String filePath) {
                        //压缩上传
                        compressAndUpload(filePath);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                        ToastUtil.show("制作失败,请联系在线客服");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with another request code, and cancelled picks, are ignored and leave any
        // earlier selection in place.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            //选择照片路径
            List<String> paths = Matisse.obtainPathResult(data);
            if (paths != null && paths.size() > 0) {
                // An empty first path is skipped without touching the previous selection.
                if (TextUtils.isEmpty(paths.get(0))) {
                    return;
                }
                //选择照片路径
                imagePath = paths.get(0);
                // BitmapFactory.decodeFile returns null when the file is not a decodable image, so
                // this full decode doubles as a validity check.
                selectedBitmap = BitmapFactory.decodeFile(imagePath);
                if (selectedBitmap == null) {
                    imagePath = null;
                    ToastUtil.show("图片不符合规格,请重新选择照片");
                    return;
                }
                // Swaps the empty placeholder layout for the preview only after the file has
                // passed the decode check.
                binding.layoutPlaceholder.setVisibility(View.GONE);
                binding.ivPhoto.setVisibility(View.VISIBLE);

                // Glide shows the same drawable while loading and if loading fails.
                RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(imagePath);
                requestBuilder.placeholder(R.drawable.bg_shebei_kongxin);
                requestBuilder.error(R.drawable.bg_shebei_kongxin);
                requestBuilder.into(binding.ivPhoto);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending callbacks from touching the dialog or views after the activity
        // is gone.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        if (pendingSubscription != null && !pendingSubscription.isDisposed()) {
            pendingSubscription.dispose();
        }
        if (compressSubscription != null && !compressSubscription.isDisposed()) {
            compressSubscription.dispose();
        }
        // Frees the validation bitmap's pixel memory and clears the reference so it is not
        // recycled twice.
        if (selectedBitmap != null && !selectedBitmap.isRecycled()) {
            selectedBitmap.recycle();
            selectedBitmap = null;
        }
    }

    // 压缩图片
    private String compressImage(String path) {
        // The output is capped at 3000×3000 as JPEG quality 80, named from the current clock value
        // plus "huanbeijing" and placed in FileUtil.SAVE_PATH.
        CompressHelper.Builder builder = new CompressHelper.Builder(this);
        builder.setMaxWidth(3000);
        builder.setMaxHeight(3000);
        builder.setQuality(80);
        builder.setFileName(System.currentTimeMillis() + "huanbeijing");
        builder.setCompressFormat(Bitmap.CompressFormat.JPEG);
        builder.setDestinationDirectoryPath(FileUtil.SAVE_PATH);
        // The source file is left in place; compressAndUpload deletes it after this returns.
        File img = builder.build().compressToFile(new File(path));
        return img.getAbsolutePath();
    }

}
