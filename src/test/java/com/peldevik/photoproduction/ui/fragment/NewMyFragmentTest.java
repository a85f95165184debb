/*
 * Tests the mine tab. openMine selects tab 2 of MainActivity and keeps the controller in a field
 * so a test can pause and resume the activity. tap clicks a view and returns the intent it
 * started; text reads a TextView's string. The tests cover the logged-out and logged-in header,
 * logging in through LoginActivity, and scrolling to and using the logout row. They also cover the
 * rows that open help, web pages, system settings and the market, feedback stored by
 * FeedbackHandler, and the update check against UpdateHandler's version.
 */
package com.peldevik.photoproduction.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.peldevik.photoproduction.AppTestCase;
import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.ui.MainActivity;
import com.peldevik.photoproduction.ui.activity.KefuCenterActivity;
import com.peldevik.photoproduction.ui.activity.LoginActivity;
import com.peldevik.photoproduction.ui.activity.QuestionDetailActivity;
import com.peldevik.photoproduction.ui.activity.VipDetailActivity;
import com.zalrotia.adcommon.login.UserUtil;
import com.zalrotia.adcommon.ui.activity.FeedBackActivity;
import com.zalrotia.adcommon.ui.activity.WebViewActivity;
import com.zalrotia.adcommon.util.MemberUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import server.FeedbackHandler;
import server.UpdateHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab (tab 3 of MainActivity), the screens its rows open, the update check. */
public class NewMyFragmentTest extends AppTestCase {
    private static final String PHONE = "13800000011";
    /**
     * Kept so a test can pause and resume MainActivity after logging in elsewhere.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity openMine() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((TabLayout) controller.get().findViewById(R.id.tablayout)).getTabAt(2).select();
        waitUntil(() -> true);
        return controller.get();
    }

    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns the intent the click started, or null when it started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutShowsLoginTextLoggedInThePhoneWithoutBadge() throws Exception {
        // Registering then logging out leaves an account for the later password login while the
        // tab opens logged out.
        UserUtil.register(PHONE, "secret1", "1234", new UserUtil.CallBack() {
            public void onSuccess() {
            }

            public void onFail() {
            }

            public void loginFial() {
            }
        }, null);
        waitUntil(MemberUtil::isLogin);
        UserUtil.exitLogin();
        // Logging out is done once the stored token reads empty.
        waitUntil(() -> "".equals(MemberUtil.get("token", "")));

        MainActivity main = openMine();
        waitUntil(() -> main.findViewById(R.id.login_tv).isShown());
        assertFalse(main.findViewById(R.id.tv_nickname).isShown());
        Intent next = tap(main, R.id.login_tv);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_password)).setText("secret1");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(login::isFinishing);
        // Pausing and resuming makes the tab show the new login state; the nickname is expected
        // visible only after this.
        controller.pause().resume();
        waitUntil(() -> main.findViewById(R.id.tv_nickname).isShown());
        assertEquals(PHONE, text(main, R.id.tv_nickname));
        assertFalse(main.findViewById(R.id.login_tv).isShown());
        assertFalse(main.findViewById(R.id.ll_account).isShown());
        assertEquals(VipDetailActivity.class.getName(), tap(main, R.id.vip_layout).getComponent().getClassName());

        // 退出登录 is below the default screen's fold: the rows scroll until it shows whole, and it logs out.
        View exit = main.findViewById(R.id.tv_exit_login);
        // The ScrollView holding the rows is the exit row's grandparent.
        ScrollView rows = (ScrollView) exit.getParent().getParent();
        // The exit row's bottom lies past the visible height, so at first it is not fully shown.
        assertTrue(exit.getBottom() > rows.getHeight());
        rows.scrollTo(0, exit.getBottom());
        // ScrollView clamps a scroll to its range, so this equality holds only when the exit row
        // ends the content and, scrolled to, sits flush with the view's bottom edge.
        assertEquals(exit.getBottom() - rows.getHeight(), rows.getScrollY());
        exit.performClick();
        waitUntil(() -> !MemberUtil.isLogin());
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        MainActivity main = openMine();
        // Logged out, the VIP row leads to login.
        assertEquals(LoginActivity.class.getName(), tap(main, R.id.vip_layout).getComponent().getClassName());

        KefuCenterActivity center = Robolectric.buildActivity(KefuCenterActivity.class, tap(main, R.id.keufu_center)).setup().get();
        RecyclerView list = center.findViewById(R.id.rv_kefu);
        String[] titles = center.getResources().getStringArray(R.array.kefu_titles);
        // Titles and answers come from two parallel string arrays, so item 1's question and answer
        // are index 1 of each.
        waitUntil(() -> list.getChildCount() == titles.length);
        assertEquals(titles[1], ((TextView) list.getChildAt(1).findViewById(R.id.tv_kefu_title)).getText().toString());
        list.getChildAt(1).performClick();
        QuestionDetailActivity question = Robolectric.buildActivity(QuestionDetailActivity.class,
                shadowOf(center).getNextStartedActivity()).setup().get();
        waitUntil(() -> titles[1].equals(text(question, R.id.tv_question)));
        assertEquals(center.getResources().getStringArray(R.array.kefu_contents)[1], text(question, R.id.tv_answer));

        String[][] pages = {{"隐私政策", "privacy.html"}, {"用户协议", "agreement.html"}};
        int[] rows = {R.id.yisizhence, R.id.user_xieyi};
        for (int i = 0; i < rows.length; i++) {
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, tap(main, rows[i])).setup().get();
            assertEquals(pages[i][0], text(web, R.id.title_tv));
            // The last path segment of the loaded URL tells which page was opened.
            assertTrue(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/" + pages[i][1]));
        }

        Intent settings = tap(main, R.id.system_yisi);
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Opens the system details page for the app's own package.
        assertEquals("package:com.peldevik.photoproduction", settings.getDataString());
        Intent market = tap(main, R.id.good_commtent);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.peldevik.photoproduction", market.getDataString());
    }

    @Test
    public void feedbackIsSentAndStored() throws Exception {
        MainActivity main = openMine();
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, tap(main, R.id.feed_back)).setup().get();
        feedback.findViewById(R.id.btn_submit).performClick();
        // An empty submission only toasts and leaves the page open.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("希望增加更多尺寸");
        feedback.findViewById(R.id.btn_submit).performClick();
        waitUntil(feedback::isFinishing);
        assertEquals(Collections.singletonList("希望增加更多尺寸"), server.handler(FeedbackHandler.class).feedbacks());
    }

    @Test
    public void updateCheckReportsTheServersVersionAndLabelShowsTheManifests() throws Exception {
        // At start a newer version is shown unasked.
        server.handler(UpdateHandler.class).setVersion(2, "1.1.0", "新增证件照尺寸");
        MainActivity main = openMine();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getTitle().toString().contains("1.1.0"));
        assertEquals("新增证件照尺寸", shadowOf(dialog).getMessage().toString());

        // The label shows the installed version name, not the server's.
        assertEquals("1.0.0", text(main, R.id.now_version));
        // Now the server reports code 1 with the same name, so a manual check answers that the app
        // is up to date.
        server.handler(UpdateHandler.class).setVersion(1, "1.0.0", "");
        main.findViewById(R.id.version_update).performClick();
        waitUntil(() -> "已经是最新版本啦~".equals(ShadowToast.getTextOfLatestToast()));
    }
}
