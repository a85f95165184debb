/*
 * Shows a VIP purchase screen: on start it fills three struck-through price labels and a greeting
 * title. When the view model's L value changes, it either places an Alipay order or opens the
 * login screen. The greeting in viewModel.titleText is written by initData from stored member
 * state, by setUserData from the user profile, and by setLoginState on logout, so the last of
 * these calls wins.
 */
package com.peldevik.photoproduction.ui.activity;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;

import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.databinding.ActivityVipDetailBinding;
import com.peldevik.photoproduction.view.MakePhotoViewModel;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.login.UserModel;
import com.zalrotia.adcommon.login.UserUtil;
import com.zalrotia.adcommon.util.MemberUtil;
import com.zalrotia.adcommon.util.ToastUtil;

public class VipDetailActivity extends BaseActivity<ActivityVipDetailBinding, MakePhotoViewModel> {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_vip_detail;
    }

    @Override
    public int initVariableId() {
        return com.peldevik.photoproduction.BR.viewModel;
    }

    /**
     * Returning false from each of the three ad hooks keeps ads off this screen.
     */
    @Override
    public boolean isShowVerticllAndStimulateAd() {
        return false;
    }

    @Override
    public boolean isShowNativeAd() {
        return false;
    }

    @Override
    public boolean isShowBannerAd() {
        return false;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The emitted value is cast to MakePhotoViewModel and used as the order source, so
        // anything posted to L must be that type; the parameter of startVipPurchase shadows the
        // activity's own viewModel field.
        viewModel.L.observe(this, new Observer() {

            @Override
            public void onChanged(@Nullable Object s) {
                startVipPurchase((MakePhotoViewModel) s);
            }

            // 已登录则发起支付宝订单，否则跳转登录
            public void startVipPurchase(@Nullable MakePhotoViewModel viewModel) {
                if (MemberUtil.isLogin()) {
                    // The order takes G and H as they are and F as an int; a loginFial callback,
                    // like not being logged in, sends the user to LoginActivity.
                    UserUtil.alipayOrder(viewModel.G.get(), viewModel.H.get(), viewModel.F.get().intValue(), VipDetailActivity.this, new UserUtil.CallBack() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFail() {

                        }

                        @Override
                        public void loginFial() {
                            VipDetailActivity.this.startActivity(LoginActivity.class);
                        }
                    });
                } else {
                    VipDetailActivity.this.startActivity(LoginActivity.class);
                }
            }
        });
    }

    /**
     * 设置用户信息
     */
    @Override
    public void setUserData(UserModel.DataBean dataBean) {
        super.setUserData(dataBean);
        if (dataBean != null) {
            viewModel.titleText.set("HI!" + dataBean.getMobile());
        }
    }

    @Override
    public void setAlipaySuccess(boolean isHasAlipaySuccess) {
        super.setAlipaySuccess(isHasAlipaySuccess);
        // Only a true result shows the welcome toast; false does nothing beyond the base class.
        if (isHasAlipaySuccess) {
            ToastUtil.show("欢迎尊贵的会员,赶快去制作心仪的证件照吧");
        }
    }

    @Override
    public void initData() {
        super.initData();
        SpannableString ssVipMonthlyPrice = new SpannableString("￥300.99");
        SpannableString ssVipLifetimePrice = new SpannableString("￥83.99");
        SpannableString ssLifetimeTitlePrice = new SpannableString("￥32.99");
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        // Each price is struck through over its whole length, for example 0 to 7 for the
        // seven-character monthly string; INCLUSIVE_EXCLUSIVE extends the span to text inserted at
        // its start but not at its end.
        ssVipMonthlyPrice.setSpan(strikethroughSpan, 0, ssVipMonthlyPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssVipLifetimePrice.setSpan(strikethroughSpan, 0, ssVipLifetimePrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssLifetimeTitlePrice.setSpan(strikethroughSpan, 0, ssLifetimeTitlePrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvBuyButton.setText(ssVipMonthlyPrice);
        binding.tvRestore.setText(ssVipLifetimePrice);
        binding.tvLifetimeTitle.setText(ssLifetimeTitlePrice);

        if (MemberUtil.isLogin()) {
            // The stored phone falls back to the logged-out placeholder text when nothing is
            // saved, which gives a title of HI! followed by that placeholder.
            String num = (String) MemberUtil.get("phone", "未登录");
            viewModel.titleText.set("HI!" + num);
        } else {
            viewModel.titleText.set("未登录");
        }
    }


    /**
     * 设置登录状态
     */
    @Override
    public void setLoginState(boolean isLogin) {
        super.setLoginState(isLogin);
        // A true value leaves the title unchanged; only false resets it to the logged-out text.
        if (!isLogin) {
            viewModel.titleText.set("未登录");
        }
    }

    @Override
    public void onStimulateSuccessCall() {

    }

    @Override
    public void onStimulateSuccessDissmissCall() {

    }
}
