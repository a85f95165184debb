/*
 * Exercises the orders tab, where each upload through UploadHelper adds an unpaid row backed by
 * the local IdPhotoBean store. The test clears that store and opens tab 1. It then runs one long
 * scenario over rows, the detail page, cancel confirmations, login-gated payment and paid status.
 * main and page are set at its start and used by the helpers. row() idles the looper and lays out
 * the list before returning a row's binding; upload() writes a blank JPEG of the given size and
 * waits until the list grows by one. PayTask.setTestPays(true) switches payments to succeed
 * partway through.
 */
package com.peldevik.photoproduction.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.peldevik.photoproduction.AppTestCase;
import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.bean.OrderDetailBean;
import com.peldevik.photoproduction.databinding.ItemMyRecyclerBinding;
import com.peldevik.photoproduction.databinding.MyFragmentBinding;
import com.peldevik.photoproduction.ui.MainActivity;
import com.peldevik.photoproduction.ui.activity.LoginActivity;
import com.peldevik.photoproduction.ui.activity.OrderDetailActivity;
import com.peldevik.photoproduction.ui.activity.PaySuccessActivity;
import com.peldevik.photoproduction.ui.activity.SubmitManHuaOrderActivity;
import com.peldevik.photoproduction.util.DatabaseManager;
import com.zalrotia.adcommon.dialog.ConfirmDialog;
import com.zalrotia.adcommon.dialog.LoadingDialog;
import com.zalrotia.adcommon.login.UserUtil;
import com.zalrotia.adcommon.util.MemberUtil;
import com.zalrotia.adcommon.util.UploadHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import server.OrderHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The orders tab, filled by uploads of made photos. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyFragmentTest extends AppTestCase {
    /**
     * Both are assigned at the start of the test, before any helper that reads them runs.
     */
    private MainActivity main;
    private MyFragmentBinding page;

    private ItemMyRecyclerBinding row(int position) {
        // Runs pending rebinds first so the returned row shows current data; the fixed 1080 x 1920
        // layout then creates view holders for the positions that fit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = page.listRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private void upload(int width, int height) throws Exception {
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // The file name is the width, so two uploads of the same width write to the same file.
        File file = new File(main.getCacheDir(), width + ".jpg");
        ImageIO.write(picture, "jpg", file);
        // The expected count is read before uploading, so the wait ends just when this upload's
        // row appears.
        final int count = page.listRecyclerView.getAdapter().getItemCount() + 1;
        UploadHelper.upload(file, new LoadingDialog(main), main);
        waitUntil(() -> page.listRecyclerView.getAdapter().getItemCount() == count);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void ordersListDetailCancelAndPay() throws Exception {
        // The manager gets the context before its DAO session is used; deleteAll removes rows left
        // by earlier tests so the tab starts empty.
        DatabaseManager.getInstance().setContext(RuntimeEnvironment.getApplication());
        DatabaseManager.getInstance().getDaoSession().getIdPhotoBeanDao().deleteAll();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tablayout);
        tabs.getTabAt(1).select();
        MyFragment fragment = null;
        // The orders fragment is found by type among all of the manager's fragments rather than by
        // position.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                fragment = (MyFragment) f;
            }
        }
        page = DataBindingUtil.getBinding(fragment.getView());
        // The empty state shows the empty layout and hides the list.
        waitUntil(() -> page.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.listRecyclerView.getVisibility());

        upload(300, 400);
        upload(390, 567);
        assertEquals(View.GONE, page.emptyLayout.getVisibility());
        ItemMyRecyclerBinding first = row(0);
        ItemMyRecyclerBinding second = row(1);
        assertEquals("证件照制作电子照", text(first.tvElectronic));
        // A row's size is the uploaded picture's width x height; the price column shows 9.9.
        assertEquals("300x400px", text(first.tvSize));
        assertEquals("390x567px", text(second.tvSize));
        assertEquals("9.9", text(second.tvMm));
        assertEquals("未付款", text(first.tvPay));
        assertEquals("未付款", text(second.tvPay));

        // A row opens its detail.
        first.getRoot().performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row passes its order as an OrderDetailBean in the "data" extra.
        OrderDetailBean data = (OrderDetailBean) detail.getSerializableExtra("data");
        assertEquals("300x400px", data.getX_px());
        ActivityController<OrderDetailActivity> detailController = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup();
        OrderDetailActivity detailPage = detailController.get();
        assertEquals("300x400px", ((TextView) detailPage.findViewById(R.id.tv_x_px)).getText().toString());
        assertEquals("未付款", ((TextView) detailPage.findViewById(R.id.tv_pay_status)).getText().toString());

        // Cancel asks first, then removes the order from the list and the store.
        second.tvCancel.performClick();
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定取消订单吗", ((TextView) confirm.findViewById(R.id.tv_dialog_message)).getText().toString());
        confirm.findViewById(R.id.tv_dialog_confirm).performClick();
        // Confirming removes the order from both the adapter and the store: 2 becomes 1 in each.
        assertEquals(1, page.listRecyclerView.getAdapter().getItemCount());
        assertEquals(1, DatabaseManager.getInstance().getDaoSession().getIdPhotoBeanDao().count());

        // Pay: logged out goes to login; logged in (no free uses) reaches the unpaid Alipay answer.
        first = row(0);
        first.tvAction.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        UserUtil.register("13800000010", "secret10", "1234", new UserUtil.CallBack() {
            public void onSuccess() {
            }

            public void onFail() {
            }

            public void loginFial() {
            }
        }, null);
        waitUntil(MemberUtil::isLogin);
        first.tvAction.performClick();
        // With test payments off, paying ends unpaid: the toast shows and the order stays unpaid.
        waitUntil(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        OrderHandler.Order order = server.handler(OrderHandler.class).orders().get(0);
        assertEquals("证件照制作", order.name);
        assertEquals("9.9", order.price);
        assertTrue(!order.paid);
        assertEquals("未付款", text(row(0).tvPay));
        assertNull(shadowOf(main).getNextStartedActivity());

        // Cancel from the detail page removes the order it shows: the list is empty again.
        detailPage.findViewById(R.id.canel_tv).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_dialog_confirm).performClick();
        assertTrue(detailPage.isFinishing());
        detailController.pause().stop().destroy();
        waitUntil(() -> page.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, DatabaseManager.getInstance().getDaoSession().getIdPhotoBeanDao().count());

        // Two photos, the first one's detail looked at and the second one's payment left unpaid;
        // then a cartoon made and paid on its own submit screen: one success screen, and only the
        // cartoon's order is paid.
        upload(300, 400);
        upload(390, 567);
        // Opens the first row's detail and discards the intent, so it cannot be taken for a later
        // screen.
        row(0).getRoot().performClick();
        shadowOf(main).getNextStartedActivity();
        ShadowToast.reset();
        row(1).tvAction.performClick();
        waitUntil(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        // From here on, payments succeed.
        PayTask.setTestPays(true);
        tabs.getTabAt(0).select();
        upload(320, 320);
        // The store keeps upload order, so entry 2 is the third upload; its URL stands in as the
        // cartoon's photo.
        String cartoon = DatabaseManager.getInstance().getDaoSession().getIdPhotoBeanDao().loadAll().get(2).getUrl();
        ActivityController<SubmitManHuaOrderActivity> submit = Robolectric.buildActivity(SubmitManHuaOrderActivity.class,
                new Intent().putExtra("photo", cartoon)).setup();
        submit.get().findViewById(R.id.submit_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay).performClick();
        // The success screen's intent is read from main's started-activity queue.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        ActivityController<PaySuccessActivity> success = Robolectric.buildActivity(PaySuccessActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        success.get().findViewById(R.id.back_home_tv).performClick();
        success.pause().stop().destroy();
        // Back-home on the success screen finishes the submit screen, though not at once.
        waitUntil(submit.get()::isFinishing);
        submit.pause().stop().destroy();
        tabs.getTabAt(1).select();
        // Only the cartoon's row, index 2, turns paid; the two earlier unpaid orders stay unpaid
        // and open no success screen.
        waitUntil(() -> "已付款".equals(text(row(2).tvPay)));
        assertEquals("未付款", text(row(0).tvPay));
        assertEquals("未付款", text(row(1).tvPay));
        assertNull(shadowOf(main).getNextStartedActivity());

        // The second photo paid from its row: that row is paid and its success screen opens once.
        row(1).tvAction.performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Paying a row starts the success screen once; the null check below shows no second start.
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("已付款", text(row(1).tvPay));
        assertEquals("未付款", text(row(0).tvPay));
        assertNull(shadowOf(main).getNextStartedActivity());

        // The first photo paid from its detail page: its success screen marks it paid.
        row(0).getRoot().performClick();
        OrderDetailActivity firstDetail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        firstDetail.findViewById(R.id.pay_tv).performClick();
        // Paying from the detail page finishes it; the row turns paid once the success screen is
        // built from the intent it started.
        waitUntil(firstDetail::isFinishing);
        Robolectric.buildActivity(PaySuccessActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        waitUntil(() -> "已付款".equals(text(row(0).tvPay)));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
