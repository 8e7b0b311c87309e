/*
 * Handles the result of a password change request for the password screen. On success it shows the
 * server message in a toast and closes the screen. On failure it keeps the screen open and shows
 * an info dialog, and stream errors go to the screen's own error handler.
 */
package app.rider.ui;

import android.widget.Toast;

import api.model.dto.CommonResponse;

import com.alvarex.provati.R;
import com.alvarex.provati.rider_ui.ChangePasswrodActivity;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

public class ChangePasswordObserver implements Observer<CommonResponse> {
    /**
     * Screen whose inner context is used for the toast and dialog, and which is finished on
     * success.
     */
    private final ChangePasswrodActivity activity;

    public ChangePasswordObserver(final ChangePasswrodActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(CommonResponse commonResponse) {
        if (commonResponse.getSuccess())
        {
            Toasty.success(this.activity.activity,commonResponse.getMessage(),Toast.LENGTH_SHORT).show();
            this.activity.finish();
        }
        else {
            // The failure path ignores the response message and shows the same fixed title and
            // text every time.
            final PrettyDialog dialog = new PrettyDialog(this.activity.activity);
            dialog
                    .setTitle("Change Password!")
                    .setMessage("All the field required!")
                    .addButton("Ok",
                            R.color.pdlg_color_white,
                            R.color.light_blue,
                            new PrettyDialogCallback() {
                                @Override
                                public void onClick() {

                                    // The dialog is captured from the enclosing scope, so the
                                    // button closes only this dialog.
                                    dialog.dismiss();
                                }
                            }
                    )


                    .setIcon(R.drawable.ic_info_black_24dp)
                    .show();
        }
    }

    @Override
    public void onError(Throwable e) {

        activity.handleError(e);
    }

    @Override
    public void onComplete() {

    }
}
