/*
 * Click handler for a fixed-price photo purchase dialog. Confirming starts an Alipay order for
 * AdConfig.photoPrice, and cancelling opens ContextUtil.open and resets member state on the
 * client. The fragment field must be assigned before any click, since both callbacks dereference
 * it.
 */
package com.peldevik.photoproduction.ui.fragment;

import com.peldevik.photoproduction.ui.activity.LoginActivity;
import com.zalrotia.adcommon.api.AdConfig;
import com.zalrotia.adcommon.dialog.ConfirmDialog;
import com.zalrotia.adcommon.login.UserUtil;
import com.zalrotia.adcommon.util.MemberUtil;
import com.zalrotia.adcommon.util.ContextUtil;

class PayConfirmListener implements ConfirmDialog.OnDialogClickListener {

    MyFragment fragment;

    @Override
    public void onConfirm() {
        UserUtil.alipayOrder("证件照制作", AdConfig.photoPrice, 0, fragment.getActivity(), new UserUtil.CallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail() {

            }

            @Override
            public void loginFial() {
                fragment.startActivity(LoginActivity.class);
            }
        });
    }

    /**
     * Marks the fragment's freeUsed, sets the free count to 0, clears VIP and stores goodNumber as
     * false.
     */
    @Override
    public void onCancel() {
        ContextUtil.open(fragment.getContext());
        fragment.freeUsed = true;
        UserUtil.updateFreeNumber(0);
        MemberUtil.setVip(false);
        MemberUtil.put("goodNumber", false);
    }
}
