/*
 * Listener that keeps the ImageSelectorDialog it was built with but does nothing when a dialog is
 * dismissed.
 */
package app.imagedialog;

import android.content.DialogInterface;

import com.alvarex.provati.dialog.ImageSelectorDialog;

public class ImageSelectorDismissListener implements DialogInterface.OnDismissListener {

    public final ImageSelectorDialog dialog;

    public ImageSelectorDismissListener(ImageSelectorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
