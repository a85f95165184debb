/*
 * Covers submitting and paying orders, and buying a VIP plan. Four submit screens are built with
 * empty intents, and each first sends a logged-out user to login. logIn then registers an account
 * and waits until MemberUtil reports a login. With PayTask.setTestPays(false), each pay dialog
 * records an unpaid order on the server's OrderHandler and shows the UNPAID toast. Setting VIP
 * skips paying: submit goes straight to the success screen, whose buttons finish it and either
 * close the submit screen or move the main pager to the orders tab. The second test checks plan
 * highlighting and a monthly purchase.
 */
package com.peldevik.photoproduction.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.peldevik.photoproduction.AppTestCase;
import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.bean.PayResultData;
import com.peldevik.photoproduction.ui.MainActivity;
import com.peldevik.photoproduction.view.PayDialog;
import com.zalrotia.adcommon.login.UserUtil;
import com.zalrotia.adcommon.util.MemberUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import server.OrderHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Submit and pay, and the VIP plans, against the stand-in server and Alipay stand-in. */
public class PayTest extends AppTestCase {
    /**
     * The toast shown when payment ends unpaid; both tests wait for it.
     */
    private static final String UNPAID = "取消支付";

    private void logIn() throws Exception {
        // The callbacks do nothing: completion is observed by waiting on MemberUtil.isLogin
        // instead.
        UserUtil.register("13800000007", "secret7", "1234", new UserUtil.CallBack() {
            public void onSuccess() {
            }

            public void onFail() {
            }

            public void loginFial() {
            }
        }, null);
        waitUntil(MemberUtil::isLogin);
    }

    private List<OrderHandler.Order> orders() {
        return server.handler(OrderHandler.class).orders();
    }

    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Consumes the next started intent and gives its class name, or null when nothing was
        // started; the unpaid loop relies on that null.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Lets data binding run its pending rebinds. */
    private static void settle() {
        // Advances the main looper by 100 ms, running the tasks posted in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void submitScreensGoToLoginPayUnpaidAndMemberSucceeds() throws Exception {
        PayTask.setTestPays(false);
        @SuppressWarnings("unchecked")
        Class<? extends Activity>[] screens = new Class[]{SubmitCaiJianOrderActivity.class, SubmitChangeSizeOrderActivity.class,
                SubmitKouTuOrderActivity.class, SubmitManHuaOrderActivity.class};
        Activity[] open = new Activity[screens.length];
        for (int i = 0; i < screens.length; i++) {
            open[i] = Robolectric.buildActivity(screens[i], new Intent()).setup().get();
            open[i].findViewById(R.id.submit_order).performClick();
            // Logged out, submit opens login instead of the pay dialog.
            assertEquals(LoginActivity.class.getName(), started(open[i]));
        }

        logIn();
        for (int i = 0; i < screens.length; i++) {
            ShadowToast.reset();
            open[i].findViewById(R.id.submit_order).performClick();
            PayDialog dialog = (PayDialog) ShadowDialog.getLatestDialog();
            assertEquals("￥9.9", ((TextView) dialog.findViewById(R.id.tv_pay_price)).getText().toString());
            dialog.findViewById(R.id.tv_pay).performClick();
            // A final copy of i + 1 for the lambda: each pass adds exactly one order, so pass 3
            // waits for four.
            final int count = i + 1;
            // Waits for both the new order on the server and the toast; the reset at the top of
            // the pass keeps an earlier pass's toast from meeting the wait.
            waitUntil(() -> orders().size() == count && UNPAID.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("证件照制作", orders().get(i).name);
            assertEquals("9.9", orders().get(i).price);
            assertFalse(orders().get(i).paid);
            // An unpaid result starts no screen.
            assertNull(started(open[i]));
        }
        assertFalse(MemberUtil.isVip());

        // Membership is set here by the test only: a member skips paying.
        MemberUtil.setVip(true);
        SubmitCaiJianOrderActivity crop = (SubmitCaiJianOrderActivity) open[0];
        crop.findViewById(R.id.submit_order).performClick();
        Intent success = shadowOf(crop).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("图片裁剪", ((PayResultData) success.getSerializableExtra("data")).getName());
        // The crop screen passes type 5 and its own name in the success intent.
        assertEquals(5, success.getIntExtra("type", 0));

        PaySuccessActivity page = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get();
        page.findViewById(R.id.back_home_tv).performClick();
        assertTrue(page.isFinishing());
        // Back-home finishes the success page at once; the submit screen finishes later, hence the
        // wait.
        waitUntil(crop::isFinishing);

        // A main activity must exist before see-order is tapped so its pager can switch; item 1 is
        // the orders tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        page = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get();
        page.findViewById(R.id.see_order_tv).performClick();
        assertTrue(page.isFinishing());
        ViewPager pager = main.findViewById(R.id.view_pager);
        waitUntil(() -> pager.getCurrentItem() == 1);
    }

    @Test
    public void vipPlanChoiceAndPurchase() throws Exception {
        VipDetailActivity vip = Robolectric.setupActivity(VipDetailActivity.class);
        // Lets data binding apply the text colours before they are read; yearly starts as the
        // chosen plan.
        settle();
        int black = vip.getResources().getColor(R.color.color_000000);
        int grey = vip.getResources().getColor(R.color.color_808080);
        TextView yearly = vip.findViewById(R.id.tv_vip_yearly_title);
        TextView monthly = vip.findViewById(R.id.tv_vip_monthly_title);
        TextView forever = vip.findViewById(R.id.tv_vip_forever_title);
        assertEquals("未登录", ((TextView) vip.findViewById(R.id.tv_vip_hello)).getText().toString());
        assertEquals(black, yearly.getCurrentTextColor());
        assertEquals(grey, monthly.getCurrentTextColor());

        // After choosing monthly, only monthly's title is black.
        vip.findViewById(R.id.ll_vip_monthly).performClick();
        settle();
        assertEquals(black, monthly.getCurrentTextColor());
        assertEquals(grey, yearly.getCurrentTextColor());
        assertEquals(grey, forever.getCurrentTextColor());

        vip.findViewById(R.id.tv_vip_buy).performClick();
        assertEquals(LoginActivity.class.getName(), started(vip));

        logIn();
        vip.findViewById(R.id.tv_vip_buy).performClick();
        waitUntil(() -> orders().size() == 1 && UNPAID.equals(ShadowToast.getTextOfLatestToast()));
        OrderHandler.Order order = orders().get(0);
        assertEquals("月度会员", order.name);
        assertEquals("19.99", order.price);
        // Monthly is vipType 1 at 19.99, and an unpaid purchase leaves the user without VIP.
        assertEquals(1, order.vipType);
        assertFalse(MemberUtil.isVip());
    }
}
