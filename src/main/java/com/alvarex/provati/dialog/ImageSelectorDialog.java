/*
 * Shows a no-title dialog that offers two image sources and reports the user's pick to an
 * ItemClickCallback. Each source has three tappable views: a row layout, an image button and a
 * label. onCreate wires all six views to the dialog's single onClick. That handler maps the camera
 * views to AppConstants.TYPE_ONE and the gallery views to TYPE_TWO. Dismissal is handed to an
 * ImageSelectorDismissListener built around this dialog.
 */
package com.alvarex.provati.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks.ItemClickCallback;
import app.imagedialog.ImageSelectorDismissListener;
import app.util.AppConstants;

import com.alvarex.provati.R;

/**
 * Nothing in this class calls dismiss on a pick, so the dialog stays open after reporting a choice
 * unless the callback or the user closes it.
 */
public class ImageSelectorDialog extends Dialog implements
        View.OnClickListener {

    public Activity activity;
    public int mode;
    public ItemClickCallback listener;

    public ImageSelectorDialog() {
        super(null);
    }

    public ImageSelectorDialog(Activity activity, int mode, ItemClickCallback itemClickCallback) {
        super(activity, R.style.CustomAlertDialog);
        this.activity = activity;
        this.mode = mode;
        listener = itemClickCallback;
    }

    @Override
    public void onClick(View view) {
        // All six views share this handler, so the view id is the only thing that tells the
        // sources apart; an id not listed here does nothing.
        switch (view.getId()) {
            case R.id.ibtnCamera:
                // The camera cases call the listener without a null check, so the callback given
                // to the constructor must be non-null for camera taps.
                listener.onItemClick(view, AppConstants.TYPE_ONE);
                break;
            case R.id.ibtnGallery:
                if (listener != null)
                    listener.onItemClick(view, AppConstants.TYPE_TWO);
                break;
            case R.id.llCamera:
                listener.onItemClick(view, AppConstants.TYPE_ONE);
                break;
            case R.id.llGallery:
                if (listener != null)
                    listener.onItemClick(view, AppConstants.TYPE_TWO);
                break;
            case R.id.tvCamera:
                listener.onItemClick(view, AppConstants.TYPE_ONE);
                break;
            case R.id.tvGallery:
                if (listener != null)
                    listener.onItemClick(view, AppConstants.TYPE_TWO);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.file_selector_dialog);
        // Because the dialog is cancelable, a back press or outside tap closes it, and that also
        // fires the dismiss listener registered below.
        setCancelable(true);

        LinearLayout llGallery = findViewById(R.id.llGallery);
        LinearLayout llCamera = findViewById(R.id.llCamera);

        ImageButton ibCamera = findViewById(R.id.ibtnCamera);
        ImageButton ibGallery = findViewById(R.id.ibtnGallery);

        TextView tvCamera = findViewById(R.id.tvCamera);
        TextView tvGallery = findViewById(R.id.tvGallery);

        llGallery.setOnClickListener(this);
        llCamera.setOnClickListener(this);
        ibCamera.setOnClickListener(this);
        ibGallery.setOnClickListener(this);
        tvCamera.setOnClickListener(this);
        tvGallery.setOnClickListener(this);
        // This is registered after every view is wired, so the listener is in place before the
        // dialog can first be dismissed.
        setOnDismissListener(new ImageSelectorDismissListener(this));
    }
}
