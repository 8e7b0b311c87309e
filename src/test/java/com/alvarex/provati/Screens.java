/*
 * Helpers that run the app under Robolectric the way a user would: startServer must come first,
 * because it replaces the shared server and points the app's URLs at it. launch and follow turn
 * classes or started intents into live screens. waitUntil pumps the main looper in real time so
 * the server's replies can arrive and be handled. signIn chains these steps through the start
 * screens, and visibleTexts reads back what a user would see. Every test shares the static server
 * field, and each startServer call replaces it.
 */
package com.alvarex.provati;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvarex.provati.rider_ui.SplashScreen;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.ApiConstants;
import server.StandInServer;

/**
 * Drives the app under Robolectric as a user does: points it at a fresh stand-in server, opens the
 * screens the app asks for as the system would, and waits for the server's answers.
 */
public final class Screens {

    /**
     * The server from the most recent startServer call; tests read and change its seeded data
     * through this field.
     */
    public static StandInServer server;

    private Screens() {
    }

    /**
     * Starts a freshly seeded stand-in server and points the app's base URLs at it. Also creates the
     * manifest's Picasso provider, as the system does at process start and Robolectric doesn't.
     */
    public static StandInServer startServer() {
        // Stops the previous test's server so only one runs and each test starts from fresh seed
        // data.
        if (server != null) {
            server.stop();
        }
        // Registers the Picasso provider under the authority string given here, before any screen
        // that loads images is launched.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.alvarex.provati.com.squareup.picasso");
        // The URLs below are read from the server itself, so they follow whatever port it actually
        // binds.
        server = StandInServer.start(0);
        // Both the API and the directions requests go to this one server; this must happen before
        // a screen makes its first request.
        ApiConstants.baseUrl = server.baseUrl();
        ApiConstants.directionsUrl = server.baseUrl();
        return server;
    }

    public static <T extends Activity> T launch(Class<T> screen) {
        // The default intent names only the class and carries no extras.
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the app started last, opened as the system would; null when it started none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow() {
        // getNextStartedActivity removes the intent from the application's queue, so each started
        // screen is followed only once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An intent with no component names no class to load, so this returns null instead of
        // failing.
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            // The cast is unchecked, so a caller who expects the wrong type gets a
            // ClassCastException where it assigns the result.
            return launch((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, letting the server answer, until the condition holds (10 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline uses the wall clock rather than looper time, because the replies need real
        // time to arrive.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs every task queued on the main thread, such as callbacks posted when a
            // reply came in; the condition is checked only after that.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // This is checked after the condition, so the final idle still gets its chance before
            // the wait fails.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the screen never reached the expected state");
            }
            try {
                // The short pause between idles gives the server's replies time to arrive without
                // busy-spinning.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the app starts another screen, then opens it. */
    public static <T extends Activity> T waitForNext() {
        // peek leaves the intent in the queue so that follow can take it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return follow();
    }

    /**
     * Signs in as a user does from the start: splash, role pick, phone and password screens.
     * Returns the screen landed on.
     */
    public static <T extends Activity> T signIn(boolean rider, String phone, String password) {
        launch(SplashScreen.class);
        // Advances the simulated clock by two seconds, so any start that the splash screen delays
        // by up to that long runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // follow() returns the role-choice screen; rider == false taps the merchant button.
        follow().findViewById(rider ? R.id.btnRiderId : R.id.btnMarchantId).performClick();
        Activity signIn = follow();
        ((EditText) signIn.findViewById(R.id.etPhoneNumberId)).setText(phone);
        signIn.findViewById(R.id.btnSubmitId1).performClick();
        // The phone number is checked by the server, so the next screen appears only after its
        // answer.
        Activity login = waitForNext();
        ((EditText) login.findViewById(R.id.etPasswordId)).setText(password);
        login.findViewById(R.id.btnLoginId).performClick();
        // The type of the landing screen is set by the caller; the tests expect HomePageActivity
        // for a rider and MerchantDashboardActivity for a merchant.
        return waitForNext();
    }

    /** The texts a user sees on the screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or any of its ancestors is hidden, so a whole hidden
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields count too, since they are TextViews; views with empty text are
        // left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first, with each parent before its children, which yields layout order.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
