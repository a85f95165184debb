/*
 * Order page for a cropped photo. initData reads a PhotoSizeInfo and two url extras from the
 * launching Intent, shows the image and its pixel size, and fixes goodsId to
 * AppConstants.cropGoodsId. initViewObservable wires the buttons and two LiveDataBus channels. A
 * submit click sends logged-out users to LoginActivity, sends VIP members straight to
 * goToPaySuccess, and takes everyone else through PayDialog into UserUtil.alipayOrder. For a paid
 * order the result page opens on an alipaySuccess event, and a backHome event closes this page.
 */
package com.peldevik.photoproduction.ui.activity;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.gyf.immersionbar.ImmersionBar;
import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.bean.PhotoSizeInfo;
import com.peldevik.photoproduction.bean.PayResultData;
import com.peldevik.photoproduction.databinding.SubmitCaiJianOrderBinding;
import com.peldevik.photoproduction.view.MakePhotoViewModel;
import com.peldevik.photoproduction.view.PayDialog;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.config.AppConstants;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.login.UserUtil;
import com.zalrotia.adcommon.util.MemberUtil;

/**
 * 裁剪提交订单页面
 */
public class SubmitCaiJianOrderActivity extends BaseActivity<SubmitCaiJianOrderBinding, MakePhotoViewModel> {

    /**
     * getStringExtra returns null for a missing key, so after initData this can be null despite
     * the empty default. Every later check and goToPaySuccess see that value.
     */
    private String photoUrl = "";
    private PhotoSizeInfo photoSize = null;
    private String oldPhotoUrl;
    /**
     * Set in initData and read when a submit click builds the dialog and the order, so initData
     * must have run before the first click.
     */
    private String goodsId;


    @Override
    public void initData() {
        super.initData();

        ImmersionBar.with(this)
                .reset()                            //重置之前的所有设置
                .transparentStatusBar() //透明状态栏，不写默认透明
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .fitsSystemWindows(false)
                .init();


        // Expected extras: "data" holds a serialized PhotoSizeInfo, and "photo" and "oldPhoto"
        // hold url strings. Any missing key leaves its field null.
        if (getIntent() != null) {
            photoSize = (PhotoSizeInfo) getIntent().getSerializableExtra("data");
            photoUrl = getIntent().getStringExtra("photo");
            oldPhotoUrl = getIntent().getStringExtra("oldPhoto");
        }

        if (photoUrl != null && !photoUrl.equals("")){
            RequestBuilder<?> request = Glide.with(this).load(oldPhotoUrl);
            // The same drawable is shown while loading and when loading fails.
            request.placeholder(R.drawable.error_placeholder);
            request.error(R.drawable.error_placeholder);
            request.into(binding.resultImg);
        }


        // Without a size object both labels keep their layout text. Otherwise each value gets a px
        // suffix, e.g. 295 becomes "295px".
        if (photoSize != null) {
            binding.tvWith.setText(photoSize.getX_px() + "px");
            binding.tvHeight.setText(photoSize.getY_px() + "px");
        }

        goodsId = AppConstants.cropGoodsId;

    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.submit_caijian_order;
    }

    @Override
    public int initVariableId() {
        return com.peldevik.photoproduction.BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();


        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.submitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Login is checked before VIP status, and a VIP member skips payment entirely.
                if (!MemberUtil.isLogin()) {
                    startActivity(LoginActivity.class);
                } else {

                    if (MemberUtil.isVip()) {
                        goToPaySuccess();
                    } else {
                        // A new dialog is built on every click with this page's goodsId. Its
                        // listener starts the order with the chosen priceType.
                        PayDialog payDialog = new PayDialog(SubmitCaiJianOrderActivity.this, goodsId);
                        payDialog.setOnPaySelectedListener(new PayDialog.OnPaySelectedListener() {
                            @Override
                            public void onPaySelected(int priceType) {
                                // The title string, goodsId and 0 are fixed; only priceType
                                // varies. onSuccess and onFail do nothing here, so a paid order
                                // reaches the result page through the alipaySuccess observer
                                // below.
                                UserUtil.alipayOrder(priceType, "证件照制作", goodsId, 0,
                                        SubmitCaiJianOrderActivity.this, new UserUtil.CallBack() {
                                            @Override
                                            public void loginFial() {
                                                // loginFial sends the user to log in again instead
                                                // of showing an error.
                                                startActivity(LoginActivity.class);
                                            }

                                            @Override
                                            public void onFail() {

                                            }

                                            @Override
                                            public void onSuccess() {

                                            }
                                        });
                            }
                        });
                        payDialog.show();
                    }
                }
            }
        });

        //返回首页
        LiveDataBus.getDefault().with("backHome", String.class).observe(this, new Observer<String>() {
            // Any value on the backHome channel closes this page; the value itself is ignored.
            @Override
            public void onChanged(@Nullable String s) {
                finish();
            }
        });

        LiveDataBus.getDefault().with("alipaySuccess", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // The Boolean is not read: any post on alipaySuccess, even false or null, opens
                // the result page.
                goToPaySuccess();
            }
        });
    }


    /**
     * Puts photoUrl and the crop name into a PayResultData under "data", with type 5 as all three
     * order pages use, and starts PaySuccessActivity. This page is not finished here; it closes on
     * back or a backHome event.
     */
    private void goToPaySuccess() {
        PayResultData payResultData = new PayResultData();
        payResultData.setUrl(photoUrl);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 5);
        payResultData.setName("图片裁剪");
        bundle.putSerializable("data", payResultData);
        startActivity(PaySuccessActivity.class, bundle);
    }

    /**
     * Ads are off: all three ad flags return false and both stimulate callbacks do nothing.
     */
    @Override
    public boolean isShowBannerAd() {
        return false;
    }

    @Override
    public boolean isShowNativeAd() {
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
    public void onStimulateSuccessDissmissCall() {

    }

}
