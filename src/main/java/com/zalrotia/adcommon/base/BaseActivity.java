/*
 * Generic base for data-bound screens. onCreate runs a fixed sequence: initParam, then creation of
 * the binding and view model, then initData and initViewObservable, and finally subscription to
 * three LiveDataBus channels. Subclasses may use binding and viewModel in initData and later
 * hooks, but not in initParam. The view model comes from ViewModelProviders, so it survives a
 * rotation while the activity is recreated and its bus observers are registered again.
 */
package com.zalrotia.adcommon.base;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.login.UserModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of every screen: inflates the layout through data binding, creates the view model named
 * by the second type argument, binds it as the variable initVariableId gives, and turns the bus
 * events of the user's state into setUserData, setLoginState and setAlipaySuccess.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout exists, so it can read the intent but must not touch binding or
        // viewModel.
        initParam();
        initViewDataBinding(savedInstanceState);
        initData();
        // These hooks run after the binding is set, so observers can use both the views and the
        // view model.
        initViewObservable();
        observeUserState();
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        Class<? extends BaseViewModel> modelClass = BaseViewModel.class;
        // The generic superclass is parameterised when the concrete class names its type arguments
        // directly, as in FooActivity extends BaseActivity<FooBinding, FooViewModel>, and index 1
        // is the view model class. Otherwise a plain BaseViewModel is created.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            modelClass = (Class<? extends BaseViewModel>) ((ParameterizedType) type).getActualTypeArguments()[1];
        }
        // ViewModelProviders keys the model by class and keeps it across rotation, so the same
        // instance is bound again after the activity is recreated.
        viewModel = (VM) ViewModelProviders.of(this).get(modelClass);
        binding.setVariable(initVariableId(), viewModel);
    }

    private void observeUserState() {
        // Each channel is observed with this activity as owner, so the callbacks stop once the
        // activity is destroyed.
        LiveDataBus.getDefault().with("userData", UserModel.DataBean.class).observe(this, new Observer<UserModel.DataBean>() {
            @Override
            public void onChanged(@Nullable UserModel.DataBean dataBean) {
                setUserData(dataBean);
            }
        });
        LiveDataBus.getDefault().with("loginState", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean login) {
                // Boolean.TRUE.equals turns a null payload into false; the same holds for the
                // payment channel below.
                setLoginState(Boolean.TRUE.equals(login));
            }
        });
        LiveDataBus.getDefault().with("alipaySuccess", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean vip) {
                setAlipaySuccess(Boolean.TRUE.equals(vip));
            }
        });
    }

    /** The layout of the screen. */
    public abstract int initContentView(Bundle savedInstanceState);

    /** The binding variable id the view model is bound to. */
    public abstract int initVariableId();

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    public void setUserData(UserModel.DataBean user) {
    }

    public void setLoginState(boolean isLogin) {
    }

    public void setAlipaySuccess(boolean isHasAlipaySuccess) {
    }

    // No ad is shown in this build: every screen answers false.
    public boolean isShowBannerAd() {
        return false;
    }

    public boolean isShowNativeAd() {
        return false;
    }

    public boolean isShowVerticllAndStimulateAd() {
        return false;
    }

    public void onStimulateSuccessCall() {
    }

    public void onStimulateSuccessDissmissCall() {
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // A null bundle starts the screen with no extras instead of failing.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Asks the user to rate the app in the market. */
    public void showCommentFromFeatureDialog(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("去好评", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A market URI needs an installed store app. resolveActivity covers the
                        // case where there is none: the tap then does nothing instead of throwing
                        // ActivityNotFoundException.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
