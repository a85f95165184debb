/*
 * A thin AndroidViewModel with the single Application constructor that the default
 * ViewModelProviders factory needs to build view models by class for BaseActivity and
 * BaseFragment.
 */
package com.zalrotia.adcommon.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.NonNull;

/**
 * The view model every screen binds; screens that need state extend it.
 */
public class BaseViewModel extends AndroidViewModel {
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
