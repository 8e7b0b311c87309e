/*
 * Opens the profile screen once the merchant profile loads. On a successful response it stores the
 * profile picture URL in the session, then starts ProfileActivity with the merchant data as the
 * "merchant" extra. Errors are passed to the activity's handleError.
 */
package app.ui.dashboard.listener;

import android.content.Intent;

import app.merchant.model3.MerchantResponse;

import com.alvarex.provati.merchant_mvp.merchant_dashboard.ui.MerchantDashboardActivity;
import com.alvarex.provati.merchant_mvp.merchant_model.merchant_profile.MerchantData;
import com.alvarex.provati.rider_ui.ProfileActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ProfileObserver implements Observer<MerchantResponse> {

    public final MerchantDashboardActivity activity;

    public ProfileObserver(MerchantDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(MerchantResponse response) {
        // A null response, or one whose success flag is false, does nothing here, and the user
        // stays on the dashboard.
        if (response != null) {
            if (response.getSuccess()) {
                // The URL is saved before ProfileActivity is started, so the session already holds
                // it when that screen opens.
                activity.session.setProfilePicUrl(response.getResponse().getProfilePicUrl());
                MerchantData merchant = response.getResponse();

                Intent intent = new Intent(activity.activity, ProfileActivity.class);
                intent.putExtra("merchant", merchant);
                activity.startActivity(intent);
            }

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
