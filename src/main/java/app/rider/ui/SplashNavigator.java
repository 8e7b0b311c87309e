/*
 * Chooses where the splash screen leads when it runs. User type "1" with a logged-in user goes to
 * the home page, and "2" with a logged-in user goes to the merchant dashboard. Anything else,
 * including missing session data, goes to the main activity. Each branch finishes the splash, so
 * Back does not return to it.
 */
package app.rider.ui;

import android.content.Intent;

import com.alvarex.provati.merchant_mvp.merchant_dashboard.ui.MerchantDashboardActivity;
import com.alvarex.provati.rider_ui.HomePageActivity;
import com.alvarex.provati.rider_ui.MainActivity;
import com.alvarex.provati.rider_ui.SplashScreen;

public class SplashNavigator implements Runnable {

    private final SplashScreen screen;
    private final String userType;

    public SplashNavigator(SplashScreen screen, String userType) {

        this.screen = screen;
        this.userType = userType;
    }

    @Override
    public void run() {

                        // A user counts as logged in only when session data exists and the stored
                        // user id parses to a number above zero. userType must be non-null because
                        // equals is called on it.
                        if(userType.equals("1") && (screen.session.getUserData()!=null && Integer.valueOf(screen.session.getUserId())>0)){

                            Intent mainIntent = new Intent(screen,HomePageActivity.class);




                            screen.startActivity(mainIntent);
                            screen.finish();

                        }else if(userType.equals("2") && (screen.session.getUserData()!=null && Integer.valueOf(screen.session.getUserId())>0)){

                            Intent mainIntent = new Intent(screen,MerchantDashboardActivity.class);




                            screen.startActivity(mainIntent);
                            screen.finish();


                        }else {
                            // The fallback also covers type "1" or "2" when the id is zero or the
                            // user data is missing.
                            Intent mainIntent = new Intent(screen, MainActivity.class);




                            screen.startActivity(mainIntent);
                            screen.finish();
                        }
                    }
}
