/*
 * Hosts the app's main screen: three fragments in a ViewPager joined to a TabLayout with custom
 * tab views, plus startup work such as an update check, a membership prompt for non-VIP users and
 * applying two settings. initParam builds the tab icons, titles, fragments and pager adapter;
 * initData then uses them, so initParam must have run first. Selecting a tab toggles the selected
 * state and bold style on its custom view, and a LiveDataBus "seeOrder" event moves the pager to a
 * given page. vipDialogShown keeps the membership dialog from being shown twice across initData
 * and setUserData.
 */
package com.peldevik.photoproduction.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.adapter.ViewPagerAdapter;
import com.peldevik.photoproduction.databinding.ActivityMainBinding;
import com.peldevik.photoproduction.ui.activity.VipDetailActivity;
import com.peldevik.photoproduction.ui.fragment.FunctionFragment;
import com.peldevik.photoproduction.ui.fragment.MyFragment;
import com.peldevik.photoproduction.ui.fragment.NewMyFragment;
import com.peldevik.photoproduction.util.AppSettingsUtil;
import com.peldevik.photoproduction.view.VipDialog;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.base.BaseViewModel;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.login.UserModel;
import com.zalrotia.adcommon.util.MemberUtil;
import com.zalrotia.adcommon.util.ToastUtil;
import com.zalrotia.adcommon.util.UpdateChecker;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, BaseViewModel> {

    private ViewPagerAdapter pagerAdapter;
    private List<String> tabTitles;
    private List<Drawable> tabIcons;
    private FunctionFragment functionFragment;
    private MyFragment myFragment;
    private NewMyFragment newMyFragment;

    /**
     * Time of the last back press that showed the exit hint; it stays 0 until the first press.
     */
    private long lastBackPressTime;

    private VipDialog vipDialog;
    /**
     * Set once the dialog has been shown, whether from initData or from setUserData.
     */
    private boolean vipDialogShown;

    @Override
    public void initData() {
        super.initData();
        //升级
        UpdateChecker.checkUpdate(this, false);
        // Non-members see the dialog at once; in this dialog the detail click opens
        // VipDetailActivity.
        if (!MemberUtil.isVip()) {
            vipDialog = new VipDialog(this).setListener(new VipDialog.VipDialogListener() {
                @Override
                public void onVipDetailClick() {
                    startActivity(VipDetailActivity.class);
                }
            });
            vipDialog.show();
            vipDialogShown = true;
        }

        showCommentFromFeatureDialog("觉得App用起来不错的话给个好评鼓励一下吧!");
        AppSettingsUtil.apply(AppSettingsUtil.firstSetting);
        AppSettingsUtil.apply(AppSettingsUtil.secondSetting);

        ImmersionBar.with(this)
                .reset()
                //透明状态栏
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .init();
        // An offscreen limit of 3 covers every other page of a three-page pager, so no fragment's
        // view is torn down when switching tabs.
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(3);
        binding.tablayout.setupWithViewPager(binding.viewPager);
        // Each tab's custom view takes the text and background at the same index in tabTitles and
        // tabIcons, so both lists need at least pagerAdapter.getCount() entries in the fragment
        // order.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tabAt = binding.tablayout.getTabAt(i);
            tabAt.setCustomView(R.layout.layout_tab_item);
            TextView tabText = tabAt.getCustomView().findViewById(R.id.tv_tab_text);
            tabAt.getCustomView().findViewById(R.id.iv_tab_bg).setBackground(tabIcons.get(i));
            // Tab 0 is already selected by setupWithViewPager before the listener below is added,
            // so onTabSelected never runs for it; its selected text look is set here by hand.
            if (i ==  0) {
                tabText.setSelected(true);
                tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//选中后变成粗体
            }
            tabText.setText(tabTitles.get(i));
        }
        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The text and background views both take the selected state, so their selectors
                // can switch to the selected look.
                tab.getCustomView().findViewById(R.id.tv_tab_text).setSelected(true);
                tab.getCustomView().findViewById(R.id.iv_tab_bg).setSelected(true);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_text)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Moves the pager to the tab's position, keeping the two in step.
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tv_tab_text).setSelected(false);
                tab.getCustomView().findViewById(R.id.iv_tab_bg).setSelected(false);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_text)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        LiveDataBus.getDefault().with("updateApp", Boolean.class).postValue(false);
        setupTabs();
        // 支付成功页的“查看订单”: 切到订单页
        LiveDataBus.getDefault().with("seeOrder", Integer.class).observe(this, new android.arch.lifecycle.Observer<Integer>() {
            @Override
            public void onChanged(Integer page) {
                // page is used directly as a pager index: 0 is the function tab, 1 the tab titled
                // R.string.order, 2 the my tab.
                binding.viewPager.setCurrentItem(page);
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initParam() {
        super.initParam();
        tabIcons = new ArrayList<>();
        Drawable homeIcon = getResources().getDrawable(R.drawable.selector_tab_home_iv_bg);

        Drawable vipIcon = getResources().getDrawable(R.drawable.selector_tab_vip_iv_bg);

        Drawable myIcon = getResources().getDrawable(R.drawable.selector_tab_my_iv_bg);


        tabIcons.add(homeIcon);
        tabIcons.add(vipIcon);
        tabIcons.add(myIcon);

        tabTitles = new ArrayList<>();
        tabTitles.add(getResources().getString(R.string.function));
        tabTitles.add(getResources().getString(R.string.order));
        tabTitles.add(getResources().getString(R.string.my));

        // The fragment order matches tabTitles and tabIcons: FunctionFragment under the function
        // tab, MyFragment under the order tab, NewMyFragment under the my tab.
        List<Fragment> fragmentList = new ArrayList<>();
        functionFragment = FunctionFragment.newInstance();
        myFragment = MyFragment.newInstance();
        newMyFragment = NewMyFragment.newInstance();
        fragmentList.add(functionFragment);
        fragmentList.add(myFragment);
        fragmentList.add(newMyFragment);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, tabTitles);
    }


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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check lets destroy run the same way whether or not this activity was
        // registered with EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The home tab's spec rows open the picker from this activity; its answer goes back to them.
        functionFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // For example, presses at t=0 and t=1500 ms exit the app; presses at t=0 and t=2500 ms
        // show the hint again and restart the two-second window.
        if ((System.currentTimeMillis() - lastBackPressTime) < 2000) {
             super.onBackPressed();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtil.show("再按一次返回键退出应用");
        }
    }

    @Override
    public void setUserData(UserModel.DataBean user) {
        super.setUserData(user);
        // Covers users whose data arrives after initData. If they are still not VIP and no dialog
        // has been shown, a dialog is shown, reusing one made earlier if there is one; a dialog
        // made here moves the pager to index 1 on the detail click instead of opening an activity.
        if (!MemberUtil.isVip() && !vipDialogShown) {
            if (vipDialog == null) {
                vipDialog = new VipDialog(this).setListener(new VipDialog.VipDialogListener() {
                    @Override
                    public void onVipDetailClick() {
                        binding.viewPager.setCurrentItem(1);
                    }
                });
            }
            vipDialogShown = true;
            vipDialog.show();
        }
    }

    private void setupTabs() {

    }
}
