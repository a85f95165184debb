/*
 * Order screen for a cartoon avatar. It shows the photo from the "photo" extra and leads to
 * PaySuccessActivity. A user who is not logged in goes to login, VIP members skip payment, and
 * everyone else picks a price in PayDialog and pays through UserUtil. Payment success arrives on
 * the "alipaySuccess" bus key rather than in the call's callbacks. "backHome" closes this screen
 * once the success screen asks for it.
 */
package com.peldevik.photoproduction.ui.activity;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.bean.PayResultData;
import com.peldevik.photoproduction.databinding.ActivitySubmitManhuaOrderBinding;
import com.peldevik.photoproduction.view.PayDialog;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.base.BaseViewModel;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.config.AppConstants;
import com.zalrotia.adcommon.login.UserUtil;
import com.zalrotia.adcommon.util.MemberUtil;

/**
 * 漫画头像提交订单页面
 */
public class SubmitManHuaOrderActivity extends BaseActivity<ActivitySubmitManhuaOrderBinding, BaseViewModel> {

    /**
     * Starts empty. The extra replaces it, which makes it null when the extra is absent, so the
     * load check tests for both null and empty.
     */
    private String photoUrl = "";
    private String goodsId;

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this).reset().transparentStatusBar().statusBarDarkFont(true).fitsSystemWindows(false).init();

        // The same goods id is given to PayDialog and to the payment call.
        goodsId = AppConstants.cartoonGoodsId;

        if (getIntent() != null) {
            photoUrl = getIntent().getStringExtra("photo");
        }

        // Glide loads only a non-empty URL. The placeholder image shows while loading and also on
        // error.
        if (photoUrl != null && !photoUrl.equals("")) {
            Glide.with(this).load(photoUrl)
                    .placeholder(R.drawable.error_placeholder)
                    .error(R.drawable.error_placeholder)
                    .into(binding.resultImg);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_submit_manhua_order;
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
                if (!MemberUtil.isLogin()) {
                    startActivity(LoginActivity.class);
                } else if (MemberUtil.isVip()) {
                    goToPaySuccess();
                } else {
                    PayDialog payDialog = new PayDialog(SubmitManHuaOrderActivity.this, goodsId);
                    payDialog.setOnPaySelectedListener(new PayDialog.OnPaySelectedListener() {
                        @Override
                        public void onPaySelected(int priceType) {
                            // priceType is the dialog's choice. Only loginFial acts among the
                            // callbacks; a completed payment is picked up by the "alipaySuccess"
                            // observer below.
                            UserUtil.alipayOrder(priceType, "证件照制作", goodsId, 0,
                                    SubmitManHuaOrderActivity.this, new UserUtil.CallBack() {
                                        @Override
                                        public void loginFial() {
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
        });

        // Any value posted on "alipaySuccess", true or false, opens the success screen, because
        // the value is not read. The observer lives only as long as this activity's lifecycle.
        LiveDataBus.getDefault().with("alipaySuccess", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                goToPaySuccess();
            }
        });

        //返回首页
        LiveDataBus.getDefault().with("backHome", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // Closing here when the success screen posts "backHome" keeps the order form from
                // reappearing when the user goes back.
                finish();
            }
        });
    }

    /**
     * This method does not finish the screen. The form stays under the success screen until
     * "backHome" closes it. The URL may be null or empty if the extra was missing.
     */
    private void goToPaySuccess() {
        PayResultData payResultData = new PayResultData();
        payResultData.setUrl(photoUrl);
        payResultData.setName("漫画头像");
        Bundle bundle = new Bundle();
        bundle.putInt("type", 5);
        bundle.putSerializable("data", payResultData);
        startActivity(PaySuccessActivity.class, bundle);
    }
}
