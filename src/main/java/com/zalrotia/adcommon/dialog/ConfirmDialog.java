/*
 * Builds its content from sure_dialog without a window title. The constructor fills the texts and
 * wires both buttons, and the chainable setOnDialogClickListener supplies who hears the choice.
 */
package com.zalrotia.adcommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalrotia.adcommon.R;

/**
 * Asks the user to confirm (an order's cancel or delete): a title, a message, cancel and confirm.
 */
public class ConfirmDialog extends Dialog {

    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Read at click time, so it may be set after the constructor or even after the dialog is
     * shown.
     */
    private OnDialogClickListener listener;

    public ConfirmDialog(Context context, String title, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sure_dialog);
        TextView titleView = findViewById(R.id.tv_dialog_title);
        titleView.setText(title);
        // A null or empty title hides the title view, so only the message shows.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(message);
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, then the listener, if any, is told; with none set,
                // either button only closes the dialog.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public ConfirmDialog setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void showDialog() {
        show();
    }
}
