/*
 * Builds the profile page: it binds NewMineFragmentBinding to MakePhotoViewModel and wires its
 * entries to launch login, membership, support, feedback, web-page, system-settings, market and
 * update actions. Membership state lives in the view model's isVip field. The VIP callback and the
 * page becoming visible both write isVip before calling refreshData, so each refresh sees the
 * current value. The version label is filled in from the refreshCacheSize hook.
 */
package com.peldevik.photoproduction.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.databinding.NewMineFragmentBinding;
import com.peldevik.photoproduction.ui.activity.KefuCenterActivity;
import com.peldevik.photoproduction.ui.activity.LoginActivity;
import com.peldevik.photoproduction.ui.activity.VipDetailActivity;
import com.peldevik.photoproduction.util.AppUtil;
import com.peldevik.photoproduction.view.MakePhotoViewModel;
import com.zalrotia.adcommon.base.BaseFragment;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.login.UserUtil;
import com.zalrotia.adcommon.ui.activity.FeedBackActivity;
import com.zalrotia.adcommon.ui.activity.WebViewActivity;
import com.zalrotia.adcommon.util.CacheUtil;
import com.zalrotia.adcommon.util.MemberUtil;
import com.zalrotia.adcommon.util.UpdateChecker;

public class NewMyFragment extends BaseFragment<NewMineFragmentBinding, MakePhotoViewModel> {
    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_new_mine;
    }

    @Override
    public int initVariableId() {
        // Returns the id of the layout's viewModel data-binding variable, which the base class
        // uses to bind the view model into the layout.
        return com.peldevik.photoproduction.BR.viewModel;
    }

    /**
     * Together with the two overrides below, this returns false to turn off the base class's lazy
     * loading, event bus and status-bar handling for this page.
     */
    @Override
    public boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    public static NewMyFragment newInstance() {
        return new NewMyFragment();
    }

    /**
     * Wires up the click handlers of the mine page entries.
     */
    @Override
    public void initClickListeners() {
        super.initClickListeners();
        binding.loginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(LoginActivity.class);
            }
        });

        binding.vipHintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the hint text logs the user out through UserUtil.exitLogin; it does not
                // open a page.
                UserUtil.exitLogin();
            }
        });
        binding.vipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-in users go to the details page and everyone else goes to login. The flag
                // is whatever the last refresh (on visibility or a status callback) stored.
                if (viewModel.isLogin.get()) {
                    startActivity(VipDetailActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
            }
        });

        binding.serviceCenterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(KefuCenterActivity.class);
            }
        });

        binding.feedBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(FeedBackActivity.class);
            }
        });

        binding.privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // WebViewActivity takes the page title and address from the "title" and "url"
                // extras, so these keys must match what it reads. The title comes from a string
                // resource, so it follows the device language.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", getResources().getString(R.string.privacy_policy));
                intent.putExtra("url", "http://www.app-maker.example/privacy.html");
                startActivity(intent);
            }
        });

        binding.userAgreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", getResources().getString(R.string.user_agreement));
                intent.putExtra("url", "http://www.app-maker.example/agreement.html");
                startActivity(intent);
            }
        });

        binding.systemPrivacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The action string is the platform's application-details settings action. The
                // data must be a package-scheme URI naming this app, so the system opens this
                // app's own details page, where the user can change permissions.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                startActivity(intent);
            }
        });

        binding.goodCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtil.openMarket(getActivity());
            }
        });

        binding.versionUpdateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts true under the "updateApp" bus key before starting the check. postValue
                // delivers on the main thread later, so observers of that key may run after
                // checkUpdate has already begun.
                LiveDataBus.getDefault()
                        .with("updateApp", Boolean.class)
                        .postValue(true);
                UpdateChecker.checkUpdate(getContext(), true);
            }
        });
    }

    @Override
    public void onVipStatusChanged(boolean isVip) {
        super.onVipStatusChanged(isVip);
        // isVip is set before refreshData runs, so the refresh reads the membership value from
        // this callback rather than the old one.
        viewModel.isVip.set(isVip);
        viewModel.refreshData();
    }

    @Override
    protected void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        if (isVisible) {
            // Reads the stored membership state each time the page becomes visible. The page stays
            // current even when no status callback arrived while it was hidden.
            boolean isVip = MemberUtil.isVip();
            viewModel.isVip.set(isVip);
            viewModel.refreshData();
        }
    }

    @Override
    public void onUserVisibleChanged(boolean isVisibleToUser) {
        super.onUserVisibleChanged(isVisibleToUser);
        if (isVisibleToUser) {
            // This path only refreshes and does not reread membership; it relies on isVip already
            // set by the other two paths.
            viewModel.refreshData();
        }
    }

    @Override
    public void refreshCacheSize() {
        super.refreshCacheSize();
        // Writes the app's version name into versionText whenever the base class calls this hook.
        binding.versionText.setText(CacheUtil.getVersionName(getContext()));
    }
}
