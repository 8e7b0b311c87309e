/*
 * Checks, under Robolectric, where the splash screen sends the user after its wait. Each check
 * launches a fresh SplashScreen, lets two seconds of main-looper time pass, and then reads the
 * next activity the application was asked to start. One test changes the signed-in user type
 * between launches and expects a different landing screen each time. The other removes every
 * network and expects no navigation, with the no-connection view shown and the progress bar
 * hidden.
 */
package com.alvarex.provati.rider_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.alvarex.provati.R;
import com.alvarex.provati.Screens;
import com.alvarex.provati.merchant_mvp.merchant_dashboard.ui.MerchantDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.api.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private SplashScreen splash;

    private Intent landing() {
        splash = Screens.launch(SplashScreen.class);
        // Advances fake time on the main looper, so posts the splash delays by up to two seconds
        // run before the check reads what was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Pops the oldest recorded start, so each call in one test reads only its own launch, and
        // it returns null when nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void signIn(String userType) {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.setUserType(userType);
        session.saveLoginSession("token", "7", "7", "secret", "Test User", "01700000000", "t@example.com", null);
    }

    @Test
    public void landsOnTheScreenForWhoIsSignedIn() {
        // Robolectric gives each test a fresh application, so this first launch runs with no saved
        // session.
        assertEquals(MainActivity.class.getName(), landing().getComponent().getClassName());

        signIn("1");
        assertEquals(HomePageActivity.class.getName(), landing().getComponent().getClassName());

        signIn("2");
        assertEquals(MerchantDashboardActivity.class.getName(), landing().getComponent().getClassName());
    }

    @Test
    public void withoutNetworkTheSplashStaysAndSaysSo() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With every network removed, the splash is expected to start nothing, which is why
        // landing() returns null here.
        shadowOf(manager).clearAllNetworks();

        assertNull(landing());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.internetConnection).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.progressBarSplash).getVisibility());
    }
}
