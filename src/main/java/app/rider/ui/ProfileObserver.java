/*
 * Opens ProfileActivity from PickDashboardActivity after a profile reply arrives, passing the
 * reply's Response object as the "response" intent extra. A null reply, or one whose success is
 * false, is ignored. Errors go to the activity's handleError.
 */
package app.rider.ui;

import android.content.Intent;

import app.user.profile.update.UpdateUserProfileResponse;

import com.alvarex.provati.rider_ui.PickDashboardActivity;
import com.alvarex.provati.rider_ui.ProfileActivity;
import com.alvarex.provati.webapi.rider_model.authentication.user_profile.user_profile.update_user_profile.Response;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ProfileObserver implements Observer<UpdateUserProfileResponse> {
    public final PickDashboardActivity activity;

    public ProfileObserver(PickDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(UpdateUserProfileResponse value) {

        // The null check comes first, so a null reply short-circuits before getSuccess is called.
        if (value != null && value.getSuccess()) {
            Response response = value.getResponse();
            Intent i = new Intent(activity.context, ProfileActivity.class);
            // This putExtra overload only compiles if Response is Serializable or Parcelable.
            i.putExtra("response",response);
            activity.startActivity(i);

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
