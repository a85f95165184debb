/*
 * Registration form that turns the register button on and off from text watchers on the account
 * and both password fields. It then checks that the agreement box is ticked and the two passwords
 * match before calling UserUtil.register. Each password field toggles between hidden and plain
 * text when its right-hand icon is tapped, and both fields share one pair of icons captured at
 * start-up. On success it posts true on the "registSuccess" bus, hides the keyboard and closes.
 * The back key and the login link both open LoginActivity and finish this screen.
 */
package com.peldevik.photoproduction.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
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
import com.peldevik.photoproduction.databinding.ActivityRegisterBinding;
import com.zalrotia.adcommon.dialog.LoadingDialog;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.base.BaseViewModel;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.login.UserUtil;
import com.zalrotia.adcommon.ui.activity.WebViewActivity;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding, BaseViewModel> {
    /**
     * Flipped by each tap on ivAgree; the register click refuses to proceed while it is false.
     */
    private boolean privacyAgreed = false;//false代表用户协议和隐私保护   true代表同意
    /**
     * Tracks whether the password field currently shows plain text; kept apart from the confirm
     * field's flag so each toggles on its own.
     */
    private boolean passwordVisible;
    private boolean confirmPasswordVisible;

    @Override
    public boolean isShowBannerAd() {
        return false;
    }

    @Override
    public boolean isShowVerticllAndStimulateAd() {
        return false;
    }

    @Override
    public boolean isShowNativeAd() {
        return false;
    }

    @Override
    public void onStimulateSuccessDissmissCall() {

    }

    @Override
    public void onStimulateSuccessCall() {

    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this).reset().transparentStatusBar().statusBarDarkFont(true).fitsSystemWindows(false).init();

        // Sets the tick icon to match the flag's current value.
        if (privacyAgreed) {
            binding.ivAgree.setImageResource(R.mipmap.icon_gou_sele);
        } else {
            binding.ivAgree.setImageResource(R.mipmap.icon_gou_nomal);
        }
        // The button starts disabled while any of the three fields is empty; later changes come
        // from the watchers below.
        if (TextUtils.isEmpty(binding.etPassword.getText().toString()) || TextUtils.isEmpty(binding.etAccount.getText().toString()) || TextUtils.isEmpty(binding.etConfirmPassword.getText().toString())) {
            binding.btnRegister.setEnabled(false);
            binding.btnRegister.setBackground(getResources().getDrawable(R.drawable.shape_have_circle35_lanseqianse));
        }


        // Index 2 is the right-hand drawable set in the layout; it is kept as the hidden-state
        // icon so either field can restore it.
        final Drawable[] drawables = binding.etPassword.getCompoundDrawables();

        Resources res = getResources();
        final Drawable visibleDrawable = res.getDrawable(R.drawable.icon_zhuce_mima);
        // The layout must give etPassword a right-hand drawable, since its bounds are copied here.
        // setCompoundDrawables does not size drawables itself, so the visible-state icon borrows
        // the same bounds.
        visibleDrawable.setBounds(drawables[2].getBounds());

        binding.etPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Read again on each touch because the icon is swapped between the two drawables.
                Drawable drawableRight = binding.etPassword.getCompoundDrawables()[2];
                if (drawableRight == null) {
                    return false;
                }
                // Acting only on finger lift makes one tap toggle once instead of on both down and
                // up.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }

                // The tap counts as hitting the icon when it lands within the icon's width of the
                // right padding. With a width of 600, padding of 20 and an icon 48 wide, any x
                // above 532 toggles.
                if (event.getX() > binding.etPassword.getWidth() - binding.etPassword.getPaddingRight() - drawableRight.getIntrinsicWidth()) {
                    if (passwordVisible) {
                        passwordVisible = false;
                        binding.etPassword.setCompoundDrawables(null, null, drawables[2], null);
                        binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

                    } else {
                        passwordVisible = true;
                        binding.etPassword.setCompoundDrawables(null, null, visibleDrawable, null);
                        binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }
                }
                // Returning false lets the EditText still handle the touch for focus and cursor
                // placement.
                return false;
            }
        });


        binding.etConfirmPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable drawableRight = binding.etConfirmPassword.getCompoundDrawables()[2];
                if (drawableRight == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }

                if (event.getX() > binding.etConfirmPassword.getWidth() - binding.etConfirmPassword.getPaddingRight() - drawableRight.getIntrinsicWidth()) {
                    if (confirmPasswordVisible) {
                        confirmPasswordVisible = false;
                        // The confirm field reuses the password field's icons, so both show
                        // identical artwork.
                        binding.etConfirmPassword.setCompoundDrawables(null, null, drawables[2], null);
                        binding.etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        confirmPasswordVisible = true;
                        binding.etConfirmPassword.setCompoundDrawables(null, null, visibleDrawable, null);
                        binding.etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }
                }
                return false;
            }
        });

        binding.etAccount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This watcher checks only that all three fields are non-empty; the password
                // watchers also require their own field to hold at least 6 characters.
                if (!TextUtils.isEmpty(binding.etPassword.getText().toString())
                        && !TextUtils.isEmpty(binding.etConfirmPassword.getText().toString()) && !TextUtils.isEmpty(s.toString())) {
                    binding.btnRegister.setEnabled(true);
                    binding.btnRegister.setBackground(getResources().getDrawable(R.drawable.shape_have_circle35));
                } else {
                    binding.btnRegister.setEnabled(false);
                    binding.btnRegister.setBackground(getResources().getDrawable(R.drawable.shape_have_circle35_lanseqianse));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(binding.etAccount.getText().toString())
                        && !TextUtils.isEmpty(binding.etConfirmPassword.getText().toString()) && !TextUtils.isEmpty(s.toString())
                        && binding.etPassword.getText().toString().length() >= 6) {
                    binding.btnRegister.setEnabled(true);
                    binding.btnRegister.setBackground(getResources().getDrawable(R.drawable.shape_have_circle));
                } else {
                    binding.btnRegister.setEnabled(false);
                    binding.btnRegister.setBackground(getResources().getDrawable(R.drawable.shape_have_circle35_lanseqianse));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        binding.etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Like the password watcher, the length rule applies to the field being edited,
                // here the confirm field.
                if (!TextUtils.isEmpty(binding.etAccount.getText().toString())
                        && !TextUtils.isEmpty(binding.etPassword.getText().toString()) && !TextUtils.isEmpty(s.toString())
                        && binding.etConfirmPassword.getText().toString().length() >= 6) {
                    binding.btnRegister.setEnabled(true);
                    binding.btnRegister.setBackground(getResources().getDrawable(R.drawable.shape_have_circle));
                } else {
                    binding.btnRegister.setEnabled(false);
                    binding.btnRegister.setBackground(getResources().getDrawable(R.drawable.shape_have_circle35_lanseqianse));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });




        binding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The agreement check runs before the password comparison, so that toast takes
                // priority.
                if (!privacyAgreed) {
                    ToastUtil.show("请先同意用户协议和隐私政策");
                    return;
                }

                // The comparison is exact, with no trimming, so a trailing space makes the
                // passwords differ.
                if (binding.etPassword.getText().toString().equals(binding.etConfirmPassword.getText().toString())) {

                    // A shared dialog instance is shown here, and each of the three callbacks
                    // dismisses it.
                    LoadingDialog.getInstance().show(RegisterActivity.this);

                    // The account, password and etCode text are sent; the final argument is passed
                    // as null.
                    UserUtil.register(binding.etAccount.getText().toString(),
                            binding.etPassword.getText().toString(), binding.etCode.getText().toString(),
                            new UserUtil.CallBack() {
                                @Override
                                public void onSuccess() {
                                    // Listeners on "registSuccess" learn of the new account before
                                    // this screen closes.
                                    LiveDataBus.getDefault().with("registSuccess", Boolean.class).postValue(true);
                                    LoadingDialog.getInstance().dismiss();
                                    // The keyboard is hidden before finishing so it does not stay
                                    // up over the next screen.
                                    InputMethodManager intm = (InputMethodManager) getSystemService(RegisterActivity.INPUT_METHOD_SERVICE);
                                    if (intm != null) {
                                        intm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                                    }
                                    finish();//注册成功
                                }

                                @Override
                                public void onFail() {
                                    LoadingDialog.getInstance().dismiss();
                                }

                                @Override
                                public void loginFial() {
                                    LoadingDialog.getInstance().dismiss();
                                }
                            }, null);
                } else {
                    ToastUtil.show("两次输入密码不一致");
                }
            }
        });
        // Going to login replaces this screen rather than stacking on top of it.
        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //去登录
                startActivity(LoginActivity.class);
                finish();
            }
        });

        binding.tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the user agreement in WebViewActivity, passing the page title and address
                // as extras.
                Intent intent = new Intent(RegisterActivity.this, WebViewActivity.class);
                intent.putExtra("title", getResources().getString(R.string.user_protocol));
                intent.putExtra("url", "http://www.appsite.example/yonghu_xieyi.html");
                startActivity(intent);
            }
        });
        binding.tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the agreement link, with the privacy policy title and page.
                Intent intent = new Intent(RegisterActivity.this, WebViewActivity.class);
                intent.putExtra("title", getResources().getString(R.string.privacy_protocol));
                intent.putExtra("url", "http://www.appsite.example/yinsimoban_yicunzhao.html");
                startActivity(intent);
            }
        });

        binding.ivAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the flag and its tick icon together so they stay in step.
                if (privacyAgreed) {
                    binding.ivAgree.setImageResource(R.mipmap.icon_gou_nomal);
                    privacyAgreed = false;
                } else {
                    binding.ivAgree.setImageResource(R.mipmap.icon_gou_sele);
                    privacyAgreed = true;
                }
            }
        });


    }

    @Override
    public void onBackPressed() {
        // The back key always goes to the login screen and finishes this one instead of returning
        // to the previous activity.
        startActivity(LoginActivity.class);
        finish();
    }
}
