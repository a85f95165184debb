/*
 * Final screen after a payment. initData takes the photo URL from the "data" extra. For a
 * PayResultData it also marks the stored photo paid and posts "updateOrder". The buttons then use
 * that URL or the bus: share sends the URL as plain text, back-home posts "backHome" so the
 * screens observing it finish, and see-order also posts "seeOrder" with the orders tab index.
 */
package com.peldevik.photoproduction.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.bean.OrderDetailBean;
import com.peldevik.photoproduction.bean.PayResultData;
import com.peldevik.photoproduction.databinding.ActivityPaySuccessBinding;
import com.peldevik.photoproduction.util.PhotoRepository;
import com.peldevik.photoproduction.view.MakePhotoViewModel;
import com.zalrotia.adcommon.base.BaseActivity;
import com.zalrotia.adcommon.bus.LiveDataBus;

import java.io.Serializable;

/**
 * 支付成功页面: shares the paid photo, goes back home ("backHome" closes the tool screens) or to
 * the orders tab. The "data" extra is a PayResultData (submit screens) or an OrderDetailBean
 * (orders tab).
 */
public class PaySuccessActivity extends BaseActivity<ActivityPaySuccessBinding, MakePhotoViewModel> {
    /** The orders tab of MainActivity. */
    private static final int ORDER_PAGE = 1;

    /**
     * URL taken from either extra type. It stays null when the extra is missing or of another
     * type, and the share intent then carries null text.
     */
    private String photoUrl;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pay_successs;
    }

    @Override
    public int initVariableId() {
        return com.peldevik.photoproduction.BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        Serializable data = getIntent().getSerializableExtra("data");
        if (data instanceof PayResultData) {
            photoUrl = ((PayResultData) data).getUrl();
            // The order the tool recorded for this photo is paid now.
            if (photoUrl != null && new PhotoRepository(getApplicationContext()).markPaid(photoUrl)) {
                LiveDataBus.getDefault().with("updateOrder", Integer.class).postValue(0);
            }
        } else if (data instanceof OrderDetailBean) {
            photoUrl = ((OrderDetailBean) data).getUrl();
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
        binding.shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, photoUrl);
                // The chooser lets the user pick any app that accepts plain text, titled with the
                // success screen's title.
                startActivity(Intent.createChooser(intent, getString(R.string.pay_success_title)));
            }
        });
        //返回首页
        binding.backHomeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveDataBus.getDefault().with("backHome", String.class).postValue("backHome");
                finish();
            }
        });
        //查看订单
        binding.seeOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "backHome" goes first so the screens observing it close. "seeOrder" then carries
                // ORDER_PAGE to whichever screen observes that key.
                LiveDataBus.getDefault().with("backHome", String.class).postValue("backHome");
                LiveDataBus.getDefault().with("seeOrder", Integer.class).postValue(ORDER_PAGE);
                finish();
            }
        });
    }
}
