/*
 * Shows a centred, non-cancelable dialog with an order-number field and OK/Cancel buttons, and
 * reports actions to an ActionCallback. OK passes the entered text to onSearch only when it is
 * non-empty, and the dialog stays open. Cancel dismisses the dialog and then calls onRefresh.
 */
package com.alvarex.provati.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.ActionCallback;

import com.alvarex.provati.R;

public class SMSDialog extends Dialog implements
        android.view.View.OnClickListener {
    public Button okButton, cancelButton;
    public RelativeLayout rootLayout;
    public int state;
    public ActionCallback listener;
    public TextView titleText;
    public TextView messageText;
    public ImageView icon;
    public EditText orderEdit, notesEdit;
    public Context context;

    public SMSDialog(Context context, ActionCallback listener) {
        super(context, R.style.DialogSlideAnimCommon);
        this.context = context;
        this.listener = listener;
    }

    public SMSDialog() {
        super(null);
    }

    public ConstraintLayout constraintLayout;
    public int retryCount;

    @Override
    public void onClick(View v) {

        // onCreate wires only the two button ids, so these are the only cases that can arrive
        // here.
        switch (v.getId()) {
            case R.id.btnCancel:
                // Dismiss runs before onRefresh, so the callback runs with the dialog already
                // closed.
                dismiss();
                listener.onRefresh();
                break;
            case R.id.btnOk:
                // An empty field is ignored with no callback and no message, and the dialog stays
                // up so the user can type again.
                if (orderEdit.getText().toString().length() > 0) {
                    listener.onSearch(orderEdit.getText().toString());
                }
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().setGravity(Gravity.CENTER);
        // The transparent window background means only the layout's own drawing shows, not the
        // default dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.add_sms_layout);
        // With cancel disabled, back presses and outside taps do not close the dialog; within this
        // class only Cancel calls dismiss.
        setCancelable(false);
        orderEdit = findViewById(R.id.etOrder);

        //cancel button
        cancelButton = findViewById(R.id.btnCancel);
        okButton = findViewById(R.id.btnOk);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }
}
