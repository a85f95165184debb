/*
 * Drives UserUtil's free-use, order and membership calls against the ApiServer and reads each
 * outcome from a callback that writes success, fail or login into a shared list. Each step waits
 * for the next new entry in that list, so callbacks must arrive one per call and in call order.
 * Between steps the server is changed to grant free uses, and PayTask's test payments decide
 * whether an order ends up paid.
 */
package com.peldevik.photoproduction.login;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.peldevik.photoproduction.AppTestCase;
import com.peldevik.photoproduction.ui.activity.LoginActivity;
import com.zalrotia.adcommon.dialog.LoadingDialog;
import com.zalrotia.adcommon.login.UserUtil;
import com.zalrotia.adcommon.util.MemberUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.OrderHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The purchase checks behind UserUtil: free uses, orders and membership. */
public class UserUtilTest extends AppTestCase {
    private static final String PHONE = "13900000002";
    private final List<String> answers = new ArrayList<>();

    /**
     * Each callback appends one word to answers: success, fail, or login from loginFial.
     */
    private UserUtil.CallBack record() {
        return new UserUtil.CallBack() {
            @Override
            public void onSuccess() {
                answers.add("success");
            }

            @Override
            public void onFail() {
                answers.add("fail");
            }

            @Override
            public void loginFial() {
                answers.add("login");
            }
        };
    }

    /**
     * Takes the size before waiting, so it returns exactly the entry added after the call; for
     * example, with two answers stored it waits for a third and returns answers.get(2).
     */
    private String next() throws Exception {
        int size = answers.size();
        waitUntil(() -> answers.size() > size);
        return answers.get(size);
    }

    @After
    public void noPayments() {
        PayTask.setTestPays(false);
    }

    @Test
    public void freeUsesOnlyWhenGranted() throws Exception {
        Activity activity = Robolectric.setupActivity(LoginActivity.class);
        UserUtil.getUserFreeNumber(new LoadingDialog(activity), record());
        // No account exists yet, so the check reports through loginFial.
        assertEquals("login", next());

        UserUtil.register(PHONE, "secret1", null, record(), null);
        assertEquals("success", next());
        UserUtil.getUserFreeNumber(new LoadingDialog(activity), record());
        // A new account has no free uses, so both the check and the decrement fail.
        assertEquals("fail", next());
        UserUtil.updateFreeNumber(0, record());
        assertEquals("fail", next());

        // With one free use granted, the check passes, the first decrement uses it up, and the
        // second decrement fails.
        server.setFreeCount(PHONE, 1);
        UserUtil.getUserFreeNumber(new LoadingDialog(activity), record());
        assertEquals("success", next());
        UserUtil.updateFreeNumber(0, record());
        assertEquals("success", next());
        UserUtil.updateFreeNumber(0, record());
        assertEquals("fail", next());
    }

    @Test
    public void orderStaysUnpaidUnlessTheTestPays() throws Exception {
        Activity activity = Robolectric.setupActivity(LoginActivity.class);
        UserUtil.register(PHONE, "secret1", null, record(), null);
        assertEquals("success", next());

        ShadowToast.reset();
        // The order is created, so the callback succeeds, but with test payments off the payment
        // is cancelled and the cancel toast appears.
        UserUtil.alipayOrder(1, "证件照制作", "goods1", 0, activity, record());
        assertEquals("success", next());
        waitUntil(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        List<OrderHandler.Order> orders = server.handler(OrderHandler.class).orders();
        assertEquals(1, orders.size());
        assertEquals(PHONE, orders.get(0).phone);
        assertFalse(orders.get(0).paid);
        assertFalse(MemberUtil.isVip());

        PayTask.setTestPays(true);
        // With test payments on, the membership order from the second overload is paid and
        // MemberUtil turns vip on; it is the second order the server holds.
        UserUtil.alipayOrder("月度会员", "19.9", 1, activity, record());
        assertEquals("success", next());
        waitUntil(MemberUtil::isVip);
        assertTrue(server.handler(OrderHandler.class).orders().get(1).paid);
        // Vip is cleared locally, and fetching the user info must set it again from the server.
        MemberUtil.setVip(false);
        UserUtil.getUserInfo();
        waitUntil(MemberUtil::isVip);
    }
}
