/*
 * Routes a choice from the profile image selector dialog. Position TYPE_ONE starts the camera
 * permission check and TYPE_TWO the gallery permission check, each with its own int argument.
 */
package app.rider.ui;

import android.view.View;

import app.callbacks.ItemClickCallback;
import app.util.AppConstants;

import com.alvarex.provati.rider_ui.ProfileActivity;

public class DialogButtonListener implements ItemClickCallback {
    private final ProfileActivity activity;

    public DialogButtonListener(final ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        // The dialog is closed before branching, so any other position only dismisses it and does
        // nothing else.
        activity.imageSelectorDialog.dismiss();
        if (position == AppConstants.TYPE_ONE) {
            activity.checkCameraPermission(1);
        } else if (position == AppConstants.TYPE_TWO) {
            activity.imageSelectorDialog.dismiss();
            activity.checkGalleryPermission(0);
        }
    }
}
