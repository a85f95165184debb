/*
 * Lets the user choose one photo from the gallery, previews it and forwards its path to
 * CaiJianDetailActivity. Tapping the empty tip area or the preview checks storage permissions and
 * then opens PhotoPicker, asking for the permissions first when needed. The picker result arrives
 * in onActivityResult, which keeps the path only if BitmapFactory can decode the file and then
 * shows it with Glide. Commit refuses to continue until a path is kept. The "backHome" and
 * "finishCaiJian" LiveDataBus events close the screen, and onDestroy recycles the decoded bitmap.
 * The ad-related hooks are switched off or left empty.
 */
package com.peldevik.photoproduction.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.gyf.immersionbar.ImmersionBar;
import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.databinding.CaiJianActivityBinding;
import com.peldevik.photoproduction.util.PhotoPicker;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.base.BaseViewModel;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.util.LogUtils;
import com.zalrotia.adcommon.util.ToastUtil;
import com.zhihu.matisse.Matisse;

import java.util.List;

public class CaiJianActivity extends BaseActivity<CaiJianActivityBinding,BaseViewModel> {


    /**
     * Holds "" before any pick, the chosen file after a pick that decodes, and null after one that
     * does not. Commit treats "" and null alike as nothing chosen.
     */
    private String photoPath="";
    /**
     * Decoded only to prove the file is a readable image. The preview is loaded by Glide from the
     * path.
     */
    private Bitmap bitmap;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.caijian_activity;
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
        // Below API 23, storage permissions are granted at install, so the picker opens directly.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            final String[] permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };

            // Both permissions must already be granted. Otherwise both are requested together
            // under code 1024, which onRequestPermissionsResult matches.
            if (checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(permissions[1]) == PackageManager.PERMISSION_GRANTED) {
                PhotoPicker.openPicker(CaiJianActivity.this, 1, false);
            } else {
                requestPermissions(permissions, 1024);
            }
        } else {
            PhotoPicker.openPicker(CaiJianActivity.this, 1, false);
        }
    }

    /**
     * An empty array (an interrupted request) counts as denied.
     */
    private boolean allPermissionsGranted(int[] grantResults) {
        boolean isAllGranted = grantResults.length > 0;
        // One denial decides the result, so the loop stops at the first one.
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
        // Tips are shown and the preview is hidden until onActivityResult swaps them after a valid
        // pick.
        binding.llTips.setVisibility(View.VISIBLE);
        binding.idPhoto.setVisibility(View.GONE);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Another screen can post "backHome" to close this one while it is still in the back
        // stack.
        LiveDataBus.getDefault().with("backHome",String.class).observe(CaiJianActivity.this,new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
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
                // The chosen path is passed to the next screen under the "photoData" key.
                if (photoPath!=null&&!photoPath.equals("")){
                    Bundle bundle=new Bundle();
                    bundle.putString("photoData",photoPath);
                    startActivity(CaiJianDetailActivity.class,bundle);
                }else {
                    ToastUtil.show("请先选择所需裁剪的照片");
                }
            }
        });
        // Posting "finishCaiJian" closes this picker screen as well.
        LiveDataBus.getDefault().with("finishCaiJian",String.class).observe(CaiJianActivity.this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String  str) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 23 is read as the Matisse picker result. Any other result, or a cancelled
        // pick, only logs the current path.
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            List<String> photoList = Matisse.obtainPathResult(data);
            // Only the first selected path is used, and an empty or missing list leaves the
            // earlier choice in place.
            if (photoList!=null&&photoList.size()>0&&!TextUtils.isEmpty(photoList.get(0))){
                photoPath=photoList.get(0);
                // A full decode rejects files BitmapFactory cannot read before they can reach
                // commit.
                bitmap= BitmapFactory.decodeFile(photoPath);
                if (bitmap==null){
                    // Setting null makes commit ask for a new photo instead of forwarding an
                    // unreadable file.
                    photoPath=null;
                    ToastUtil.show("图片不符合规格,请重新选择照片");
                    return;
                }
                LogUtils.log("LP---", photoPath+"1111111");
                binding.llTips.setVisibility(View.GONE);
                binding.idPhoto.setVisibility(View.VISIBLE);
                // error_image serves both as the placeholder while loading and as the image shown
                // on failure.
                RequestBuilder<?> request = Glide.with(CaiJianActivity.this).load(photoPath);
                request.placeholder(R.mipmap.error_image);
                request.error(R.mipmap.error_image);
                request.into(binding.idPhoto);
            }
        }else {
            LogUtils.log("LP---", photoPath+"2222222");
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
        // A result with any denial, an empty result or another request code all end in the
        // no-permission toast.
        if (requestCode == 1024 && allPermissionsGranted(grantResults)) {
            PhotoPicker.openPicker(CaiJianActivity.this, 1, false);
        }else {
            ToastUtil.show("没有权限无法进行此操作");
        }
    }


}
