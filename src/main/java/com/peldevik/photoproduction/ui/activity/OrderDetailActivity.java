/*
 * Shows one order from the "data" extra and, while it is unpaid, lets the user cancel or pay it.
 * initData reads the extra into the data field once, and every later handler reuses that field, so
 * it must run before any click or payment result. Cancelling only posts on the bus and closes the
 * screen. Paying goes through UserUtil. setAlipaySuccess then builds a PayResultData from the same
 * order and hands it to PaySuccessActivity.
 */
package com.peldevik.photoproduction.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.bean.OrderDetailBean;
import com.peldevik.photoproduction.bean.PayResultData;
import com.peldevik.photoproduction.databinding.ActivityOrderDetailBinding;
import com.peldevik.photoproduction.util.DateUtils;
import com.peldevik.photoproduction.view.MakePhotoViewModel;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.dialog.ConfirmDialog;
import com.zalrotia.adcommon.login.UserUtil;
import com.zalrotia.adcommon.util.MemberUtil;

/**
 * 订单详情: the order sent as the "data" extra (an OrderDetailBean). An unpaid order can be
 * cancelled ("canelOrder", which the orders tab carries out) or paid.
 */
public class OrderDetailActivity extends BaseActivity<ActivityOrderDetailBinding, MakePhotoViewModel> {

    /**
     * The order read from the intent. It is null until initData runs, and every handler
     * dereferences it without a check.
     */
    private OrderDetailBean data;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_detail;
    }

    @Override
    public int initVariableId() {
        return com.peldevik.photoproduction.BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The extra must be present and must be an OrderDetailBean. A missing extra leaves data
        // null and the next line throws; any other type fails the cast.
        data = (OrderDetailBean) getIntent().getSerializableExtra("data");
        viewModel.imageUrl.set(data.getUrl());
        // The order time goes through the shared default pattern into the view model's orderText,
        // which the layout shows through data binding.
        viewModel.orderText.set(DateUtils.formatTimestamp(data.getTime(), DateUtils.defaultPattern));
        viewModel.isPaid.set(data.isPay());
        binding.tvTitle.setText(data.getName() + getString(R.string.dianzizhao));
        // Both the status text and the bottom bar follow isPay. A paid order therefore shows no
        // cancel or pay buttons.
        binding.tvPayStatus.setText(data.isPay() ? R.string.has_pay : R.string.no_pay);
        binding.tvPrice.setText(getString(R.string.pay_dialog_price, data.getMoney()));
        binding.tvName.setText(data.getName());
        binding.tvXPx.setText(DateUtils.orNoData(data.getX_px()));
        binding.tvMm.setText(DateUtils.orNoData(data.getMm()));
        binding.tvMoney.setText(getString(R.string.orders_money) + data.getMoney());
        binding.llBottom.setVisibility(data.isPay() ? View.GONE : View.VISIBLE);
    }

    /** This order's payment went through: its success screen marks the photo paid. */
    @Override
    public void setAlipaySuccess(boolean isHasAlipaySuccess) {
        // Only the false branch acts. The success screen gets this order's URL and name, which it
        // uses to mark the photo paid and to share it. This screen finishes so that back does not
        // return to the unpaid view.
        if (!isHasAlipaySuccess) {
            PayResultData paid = new PayResultData();
            paid.setUrl(data.getUrl());
            paid.setName(data.getName());
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", paid);
            startActivity(PaySuccessActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfirmDialog(OrderDetailActivity.this, "", "确定取消订单吗").setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        // Whoever observes "canelOrder" does the actual cancelling. The payload is
                        // just the key string, and no order id is sent with it.
                        LiveDataBus.getDefault().with("canelOrder", String.class).postValue("canelOrder");
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).showDialog();
            }
        });
        binding.payTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment needs a logged-in member. Otherwise the login screen opens and no order
                // is started.
                if (!MemberUtil.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // The success and failure callbacks are empty, so only loginFial reacts here. Any
                // other outcome reaches this screen through setAlipaySuccess.
                UserUtil.alipayOrder(data.getName(), data.getMoney(), 0, OrderDetailActivity.this, new UserUtil.CallBack() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void loginFial() {
                        startActivity(LoginActivity.class);
                    }
                });
            }
        });
    }
}
