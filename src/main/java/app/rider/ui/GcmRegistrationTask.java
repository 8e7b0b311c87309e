/*
 * Reads the registration id saved in the login screen's session on a background thread. Then, on
 * the main thread, it stores the id back into the session and passes it to LoginActivity.setToken.
 */
package app.rider.ui;

import android.os.AsyncTask;
import android.util.Log;

import com.alvarex.provati.rider_ui.LoginActivity;

public class GcmRegistrationTask extends AsyncTask<Void, Void, String> {

    public final LoginActivity activity;

    public GcmRegistrationTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public String doInBackground(Void... params) {

        try {

            String registrationId;

            // A missing id becomes the empty string, so onPostExecute still stores and forwards a
            // value. Only an exception yields null, and null skips both steps.
            if (activity.session.getRegistrationId() != null) {
                registrationId = activity.session.getRegistrationId();
            } else {
                registrationId = "";
            }

            return registrationId;
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("GCM", " GCM GET Registration ID problem!");
        }
        return null;
    }

    @Override
    public void onPostExecute(String result) {
        Log.e("GCM Reg ID", "" + result);

        if (result != null) {
            activity.session.setRegistrationId(result);
            LoginActivity.setToken(activity, result);
        }
    }
}
