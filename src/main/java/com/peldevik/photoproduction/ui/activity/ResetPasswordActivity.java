/*
 * Lets the user set a new password for a phone number. initData wires every listener onto the
 * shared binding: an eye toggle on the password field, one text watcher per field, and a finish
 * and a close button. passwordVisible is the only state kept between touch events. The finish
 * button is enabled by whichever watcher fired last. A click shows the shared loading dialog and
 * hands phone and password to UserUtil.duiBiMessageCode, and every callback path dismisses that
 * dialog.
 */
package com.peldevik.photoproduction.ui.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import android.text.TextUtils;
import com.zalrotia.adcommon.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.databinding.ResetPasswordBinding;
import com.zalrotia.adcommon.dialog.LoadingDialog;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.base.BaseViewModel;
import com.zalrotia.adcommon.login.UserUtil;

/**
 * 重置密码页面
 */
public class ResetPasswordActivity extends BaseActivity<ResetPasswordBinding, BaseViewModel> {

    /**
     * 密码是否可见
     */
    private boolean passwordVisible;
    /**
     * Uses binding directly, so the base class must have inflated the layout before it calls this
     * method.
     */
    @Override
    public void initData() {
        super.initData();

        // The status bar is transparent with dark icons and fitsSystemWindows is off, so content
        // draws under the bar and the layout must leave its own top space.
        ImmersionBar.with(this)
                .reset()                            //重置之前的所有设置
                .transparentStatusBar() //透明状态栏，不写默认透明
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .fitsSystemWindows(false)
                .init();

        // Only the disabled case is set here. If both fields already hold text, the button keeps
        // the state the layout gave it until a watcher fires.
        if (TextUtils.isEmpty(binding.etPsw.getText().toString()) || TextUtils.isEmpty(binding.etPhone.getText().toString())) {
            binding.tvFinsh.setEnabled(false);
            binding.tvFinsh.setBackground(getResources().getDrawable(R.drawable.bg_shape_corner_color_aaaaaa));
        }

        //设置右边的密码可见按钮
        Drawable[] drawables = binding.etPsw.getCompoundDrawables();
        // The closed-eye icon is the right drawable the layout gave etPsw (index 2 in left, top,
        // right, bottom order). setCompoundDrawables draws with each drawable's own bounds, so the
        // open icon copies those bounds to swap in at the same size.
        Drawable eyeOpen = getResources().getDrawable(R.mipmap.icon_msg_passward_open); //开眼的图标
        eyeOpen.setBounds(drawables[2].getBounds()); // 绑定边界

        binding.etPsw.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Read fresh on each event because the toggle swaps this drawable. With no right
                // icon the touch passes straight through.
                Drawable rightIcon = binding.etPsw.getCompoundDrawables()[2];
                if (rightIcon == null) {
                    return false;
                }

                // Toggles only on finger lift, and only inside the icon strip at the right edge.
                // Example: width 600, right padding 20 and icon width 48 give a hit zone of x >
                // 532.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    float eyeX = event.getX();
                    if (eyeX > binding.etPsw.getWidth() - binding.etPsw.getPaddingRight() - rightIcon.getIntrinsicWidth()) {
                        // Hiding restores the original closed icon and masks the text. Showing
                        // swaps in eyeOpen and HideReturnsTransformationMethod, which leaves the
                        // characters readable.
                        if (passwordVisible) {
                            passwordVisible = false;
                            binding.etPsw.setCompoundDrawables(null, null, drawables[2], null);
                            binding.etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        } else {
                            passwordVisible = true;
                            binding.etPsw.setCompoundDrawables(null, null, eyeOpen, null);
                            binding.etPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        }

                    }
                }

                // Always returns false, so the EditText still handles the same touch itself
                // (focus, cursor and keyboard) after the toggle.
                return false;
            }
        });

        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the new phone text. The button turns on, with the red background, when both
                // fields are non-empty, and goes grey and disabled otherwise.
                if (!TextUtils.isEmpty(binding.etPsw.getText().toString()) && !TextUtils.isEmpty(s.toString())){
                    binding.tvFinsh.setEnabled(true);
                    binding.tvFinsh.setBackground(getResources().getDrawable(R.drawable.bg_shape_corner_red));
                }else{
                    binding.tvFinsh.setEnabled(false);
                    binding.tvFinsh.setBackground(getResources().getDrawable(R.drawable.bg_shape_corner_color_aaaaaa));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.etPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables only with a non-empty phone and a password of at least six characters.
                // Example: five characters keep the button grey and disabled, and six enable it.
                if (!TextUtils.isEmpty(binding.etPhone.getText().toString()) && !TextUtils.isEmpty(s.toString()) &&
                        binding.etPsw.getText().toString().length() >= 6){
                    binding.tvFinsh.setEnabled(true);
                    binding.tvFinsh.setBackground(getResources().getDrawable(R.drawable.bg_shape_corner_red_two));
                }else{
                    binding.tvFinsh.setEnabled(false);
                    binding.tvFinsh.setBackground(getResources().getDrawable(R.drawable.bg_shape_corner_color_aaaaaa));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.tvFinsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens before the request. Each of the three callbacks below dismisses
                // it, so none of them may drop that call.
                LoadingDialog.getInstance().show(ResetPasswordActivity.this);
                UserUtil.duiBiMessageCode(binding.etPhone.getText().toString(),
                        binding.etPsw.getText().toString(),
                        null,
                        new UserUtil.CallBack() {
                            @Override
                            public void loginFial() {
                                LoadingDialog.getInstance().dismiss();
                            }

                            @Override
                            public void onFail() {
                                LoadingDialog.getInstance().dismiss();
                            }

                            @Override
                            public void onSuccess() {
                                LoadingDialog.getInstance().dismiss();
                                ToastUtil.show(getResources().getString(R.string.psw_set_success));
                                // Hides the keyboard before finish so it does not stay over the
                                // previous screen. getSystemService may return null, hence the
                                // check.
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imm != null)
                                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                                finish();
                            }
                        });

            }
        });

        // Closes the page without sending anything.
        binding.imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    public void initParam() {
        super.initParam();
    }



    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.reset_password;
    }

    @Override
    public int initVariableId() {
        return 0;
    }



    /**
     * Ads are off on this page: all three ad flags return false and both stimulate callbacks do
     * nothing.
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
