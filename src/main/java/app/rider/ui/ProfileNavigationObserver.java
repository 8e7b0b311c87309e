/*
 * Opens the profile screen from the delivery dashboard when the profile data request succeeds,
 * passing the profile payload in the intent under the key "response". A null or unsuccessful
 * response does nothing, and stream errors go to the dashboard's HTTP error handler.
 */
package app.rider.ui;

import android.content.Intent;

import app.user.profile.update.UpdateUserProfileResponse;

import com.alvarex.provati.rider_ui.DeliveryDashboardActivity;
import com.alvarex.provati.rider_ui.ProfileActivity;
import com.alvarex.provati.webapi.rider_model.authentication.user_profile.user_profile.update_user_profile.Response;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ProfileNavigationObserver implements Observer<UpdateUserProfileResponse> {
    private final DeliveryDashboardActivity activity;

    public ProfileNavigationObserver(final DeliveryDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(UpdateUserProfileResponse updateUserProfileResponse) {
        if (updateUserProfileResponse != null && updateUserProfileResponse.getSuccess()) {
            // This runs only when the wrapper is non-null and reports success.
            Response response = updateUserProfileResponse.getResponse();
            Intent intent = new Intent(this.activity.activity, ProfileActivity.class);

            // set paramiter
            intent.putExtra("response", response);
            // The dashboard is not finished here, so it stays open beneath the profile screen.
            this.activity.startActivity(intent);
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.handleHttpError(e);
    }

    @Override
    public void onComplete() {

    }
}
