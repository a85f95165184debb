/*
 * Inflates vip_dialog through data binding and wires two buttons. The detail button dismisses and
 * then calls the listener, while the close button only dismisses. setListener returns the dialog
 * so it can be chained before show. With no listener, the detail button just closes the dialog.
 */
package com.peldevik.photoproduction.view;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.databinding.VipDialogBinding;

/**
 * Invites a non-member to become a member; its button hands over to the listener.
 */
public class VipDialog extends Dialog {
    private VipDialogListener listener;

    public interface VipDialogListener {
        void onVipDetailClick();
    }

    public VipDialog(Context context) {
        super(context);
        // Inflated with no parent and not attached, since setContentView then attaches the root to
        // the dialog's window.
        VipDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.vip_dialog, null, false);
        setContentView(binding.getRoot());
        binding.tvVipDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first lets the listener open another screen without this dialog still
                // showing.
                dismiss();
                if (listener != null) {
                    listener.onVipDetailClick();
                }
            }
        });
        binding.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public VipDialog setListener(VipDialogListener listener) {
        this.listener = listener;
        return this;
    }
}
