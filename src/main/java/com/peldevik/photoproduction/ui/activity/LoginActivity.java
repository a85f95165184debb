/*
 * Collects a phone number and password, checks that both are filled in, and hands them to
 * UserUtil.login while a loading dialog is shown. The callback's three outcomes all dismiss that
 * dialog; only success also shows a message and closes the screen. Other taps lead to
 * registration, to reset password, or back out of the screen.
 */
package com.peldevik.photoproduction.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.databinding.ActivityLoginBinding;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.base.BaseViewModel;
import com.zalrotia.adcommon.dialog.LoadingDialog;
import com.zalrotia.adcommon.login.UserUtil;
import com.zalrotia.adcommon.util.ToastUtil;

/**
 * 登录页面: phone and password, logged in through UserUtil (a refusal shows the server's
 * message); links to registration, which takes this screen's place, and to reset password.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is trimmed but the password is taken as typed, so spaces in a password
                // count as characters. A phone of only spaces is empty after trimming and is
                // refused.
                String phone = binding.etAccount.getText().toString().trim();
                String password = binding.etPassword.getText().toString();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
                    ToastUtil.show(getString(R.string.account_login_empty));
                    return;
                }
                // A new dialog is made for each attempt and captured by the callback, so every
                // outcome dismisses the dialog this attempt opened.
                final LoadingDialog loadingDialog = new LoadingDialog(LoginActivity.this);
                loadingDialog.show();
                UserUtil.login(phone, password, new UserUtil.CallBack() {
                    @Override
                    public void onSuccess() {
                        loadingDialog.dismiss();
                        ToastUtil.show(getString(R.string.account_login_success));
                        finish();
                    }

                    @Override
                    public void onFail() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void loginFial() {
                        loadingDialog.dismiss();
                    }
                });
            }
        });
        binding.tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RegisterActivity.class);
                // Finishing here means leaving registration does not come back to this screen. The
                // reset password link, unlike this one, leaves the screen underneath.
                finish();
            }
        });
        binding.tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ResetPasswordActivity.class);
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
