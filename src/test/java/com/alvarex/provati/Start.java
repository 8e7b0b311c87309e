/*
 * A command-line entry point that runs the app under Robolectric without a test suite. main runs
 * the single Session.start method through JUnit, so the Robolectric runner supplies the Android
 * environment, and turns the result into an exit code. start lists the server's seeded users and
 * prints the screen the app lands on. When a role is given, it signs in step by step, printing
 * each screen, and then lands again.
 */
package com.alvarex.provati;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.alvarex.provati.rider_ui.SplashScreen;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.StandInServer;

/**
 * The start command (not a test): launches the app under Robolectric, its host, from SplashScreen
 * as the manifest declares it, against the stand-in server, and prints the screen it lands on with
 * its visible texts. With -Dstart.role=rider|merchant, -Dstart.phone and -Dstart.password it signs
 * in through the screens, then starts again to show where a signed-in start lands.
 */
public final class Start {

    public static void main(String[] args) {
        // Set before JUnit creates the Robolectric runner, which reads this property.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Request.method runs just this one method of Session.
        Result result = new JUnitCore().run(Request.method(Session.class, "start"));
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Exits with 0 only when the run had no failures, so a calling script can tell whether it
        // succeeded.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Session {

        @Test
        public void start() {
            StandInServer server = Screens.startServer();
            System.out.println("Stand-in backend at " + server.baseUrl());
            // The credentials are read from the server's "users" array so the person running this
            // knows what to pass as start.phone and start.password.
            for (JsonElement user : server.data().getAsJsonArray("users")) {
                JsonObject u = user.getAsJsonObject();
                System.out.println("  user type " + u.get("user_type").getAsString() + "  phone "
                        + u.get("mobile_no").getAsString() + "  password " + u.get("password").getAsString());
            }
            Activity screen = land();
            String role = System.getProperty("start.role");
            // Without start.role, only the landing screen is printed.
            if (role == null) {
                return;
            }
            // Any role other than "merchant" taps the rider button.
            screen.findViewById("merchant".equals(role) ? R.id.btnMarchantId : R.id.btnRiderId).performClick();
            Activity signIn = print(Screens.follow());
            ((EditText) signIn.findViewById(R.id.etPhoneNumberId)).setText(System.getProperty("start.phone"));
            signIn.findViewById(R.id.btnSubmitId1).performClick();
            Activity login = print(Screens.waitForNext());
            ((EditText) login.findViewById(R.id.etPasswordId)).setText(System.getProperty("start.password"));
            login.findViewById(R.id.btnLoginId).performClick();
            print(Screens.waitForNext());
            // Landing again after signing in shows where a start with a stored sign-in goes.
            System.out.println("-- started again --");
            land();
        }

        private static Activity land() {
            Screens.launch(SplashScreen.class);
            // Two seconds of simulated time let the splash screen's delayed start run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Activity next = Screens.follow();
            // When the splash screen starts nothing, a new SplashScreen is printed instead, so
            // print is never given null.
            return print(next == null ? Screens.launch(SplashScreen.class) : next);
        }

        private static Activity print(Activity screen) {
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            // Each visible text is indented two spaces under its screen's name.
            Screens.visibleTexts(screen).forEach(text -> System.out.println("  " + text));
            return screen;
        }
    }
}
