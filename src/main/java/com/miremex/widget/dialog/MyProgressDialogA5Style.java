/*
 * Shows a title-less dialog with the dialog_progress_a5 layout and the given title, and forwards
 * its cancel event to an optional listener.
 */
package com.miremex.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.TextView;

import com.miremex.R;

/**
 * 进度对话框：转圈加一行标题；按返回键取消时通知 OnDialogChangeListener。
 */
public class MyProgressDialogA5Style extends Dialog {
    private OnDialogChangeListener onDialogChangeListener;

    public MyProgressDialogA5Style(Context context, String title) {
        super(context);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress_a5);
        ((TextView) findViewById(R.id.title_progressdialog)).setText(title);
        // Outside taps do not cancel the dialog; the back key still does.
        setCanceledOnTouchOutside(false);
        // Dialog cancel listeners fire on cancel() and the back key, not on dismiss(), so closing
        // the dialog from code does not call onCancel.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (onDialogChangeListener != null) {
                    onDialogChangeListener.onCancel();
                }
            }
        });
    }

    public void setOnDialogChangeListener(OnDialogChangeListener onDialogChangeListener) {
        this.onDialogChangeListener = onDialogChangeListener;
    }

    public interface OnDialogChangeListener {
        void onCancel();
    }
}
