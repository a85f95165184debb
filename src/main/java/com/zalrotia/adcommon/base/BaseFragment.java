/*
 * Generic base for data-bound tab pages. onCreateView inflates the layout. onViewCreated then
 * resolves the view model from the second type argument and binds it. It runs initDialog,
 * initData, initClickListeners and initViewObservable in that order, then subscribes to the
 * vipStatus bus channel. Visibility reaches subclasses through two hooks: onUserVisibleChanged
 * follows the pager's user-visible hint, and onVisibleChanged follows resume and pause.
 * refreshCacheSize runs on every resume, just before onVisibleChanged.
 */
package com.zalrotia.adcommon.base;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrotia.adcommon.bus.LiveDataBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the tab pages: inflates the layout through data binding, binds the view model named by
 * the second type argument, and reports when the page is shown to the user (the pager's hint),
 * when it becomes visible (resume and pause) and when membership changes.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected V binding;
    protected VM viewModel;
    /** Set by a page once it has loaded its data. */
    protected boolean loaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to container here, because the fragment manager adds the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Class<? extends BaseViewModel> modelClass = BaseViewModel.class;
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            modelClass = (Class<? extends BaseViewModel>) ((ParameterizedType) type).getActualTypeArguments()[1];
        }
        // Scoped to this fragment rather than its activity, so each page gets its own instance.
        viewModel = (VM) ViewModelProviders.of(this).get(modelClass);
        binding.setVariable(initVariableId(), viewModel);
        initDialog();
        initData();
        initClickListeners();
        initViewObservable();
        LiveDataBus.getDefault().with("vipStatus", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean vip) {
                // A null payload counts as not a member.
                onVipStatusChanged(Boolean.TRUE.equals(vip));
            }
        });
        // The pager may set the hint before the view exists, when setUserVisibleHint skips the
        // callback, so it is replayed here once the page is ready.
        if (getUserVisibleHint()) {
            onUserVisibleChanged(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onViewCreated, binding or viewModel is still null, so early hints are dropped
        // here and replayed there.
        if (binding != null && viewModel != null) {
            onUserVisibleChanged(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCacheSize();
        onVisibleChanged(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        onVisibleChanged(false);
    }

    /** The layout of the page. */
    public abstract int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /** The binding variable id the view model is bound to. */
    public abstract int initVariableId();

    public boolean isToolbarEnabled() {
        return true;
    }

    public boolean isLazyLoadEnabled() {
        return true;
    }

    public boolean isEventBusEnabled() {
        return true;
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    public void initDialog() {
    }

    public void initData() {
    }

    public void initClickListeners() {
    }

    public void initViewObservable() {
    }

    public void onVipStatusChanged(boolean isVip) {
    }

    protected void onVisibleChanged(boolean isVisible) {
    }

    public void onUserVisibleChanged(boolean isVisibleToUser) {
    }

    public void refreshCacheSize() {
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(getContext(), clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clz);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
