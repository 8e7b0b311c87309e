/*
 * Drives the rider and merchant account screens under Robolectric against a server started afresh
 * for each test, then checks the results on screen, in the server's JSON data and in
 * SessionManager. Each test signs in through Screens.signIn and then reaches a screen either with
 * a home-page mode button (riderDashboard) or by clicking a drawer row (drawer). It reads the
 * outcome through the text, profileTexts, showsPhoto and splashLanding helpers. The session lives
 * in the application, so tests that sign in a second time clear it first. The picture test also
 * registers a local ContentProvider under the media authority to play the gallery.
 */
package com.alvarex.provati.rider_ui;

import static android.provider.MediaStore.ACTION_IMAGE_CAPTURE;
import static android.provider.MediaStore.EXTRA_OUTPUT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.alvarex.provati.Screens.signIn;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore.Images.Media;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alvarex.provati.R;
import com.alvarex.provati.Screens;
import com.alvarex.provati.merchant_mvp.merchant_dashboard.ui.MerchantDashboardActivity;
import com.alvarex.provati.webapi.rider_model.authentication.user_profile.user_profile.update_user_profile.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.api.SessionManager;
import server.StandInServer;

/** The account through the screens: rider home, change password, profile, picture, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Started anew in setUp; tests read its data() JSON (users, tokens) to check what the screens
     * stored, and edit it to force what they see next.
     */
    private StandInServer server;
    /**
     * Built on the same application the screens use, so the role, token and user data that the
     * screens write can be read here.
     */
    private SessionManager session;

    @Before
    public void setUp() {
        server = Screens.startServer();
        session = new SessionManager(RuntimeEnvironment.getApplication());
    }

    /**
     * Sets an EditText found by id; a view of another type throws ClassCastException, and an id
     * missing from the screen gives a null that throws on setText.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Works for EditText as well, since it extends TextView, and returns the content as a plain
     * String.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }


    /** The rider's dashboard for the mode button pressed on HomePageActivity. */
    private static <T extends Activity> T riderDashboard(int modeButton) {
        // true picks the rider side; the merchant sign-ins pass false and land directly on
        // MerchantDashboardActivity.
        HomePageActivity home = signIn(true, "01711000001", "rider123");
        home.findViewById(modeButton).performClick();
        // T is inferred from the caller, so a different screen fails with ClassCastException where
        // the result is assigned, not here.
        return Screens.follow();
    }

    /**
     * Clicks through the ListView shadow, which also fires the item click listener. On rider
     * dashboards row 3 opens the profile, row 4 the password change and row 5 logout; on the
     * merchant dashboard row 6 opens the profile and row 8 logs out.
     */
    private static <T extends Activity> T drawer(Activity dashboard, int position) {
        shadowOf((ListView) dashboard.findViewById(R.id.left_drawer)).performItemClick(position);
        return Screens.waitForNext();
    }

    /**
     * Asserts the screen is the splash, runs the main looper two seconds ahead so whatever it
     * posted within that time runs, and returns the class of the screen it opened.
     */
    static Class<?> splashLanding(Activity splash) {
        assertTrue(splash instanceof SplashScreen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return Screens.follow().getClass();
    }

    /**
     * Order is first name, last name, email, phone and etNidId2, the same order the expected lists
     * use.
     */
    private static List<String> profileTexts(Activity profile) {
        return Arrays.asList(text(profile, R.id.etFristName), text(profile, R.id.etLastName),
                text(profile, R.id.etEmailId2), text(profile, R.id.etPhoneId2), text(profile, R.id.etNidId2));
    }

    @Test
    public void riderHomeOpensEachDashboardInItsMode() {
        assertTrue(riderDashboard(R.id.btnDeliveryId) instanceof DeliveryDashboardActivity);
        // Choosing Delivery stores delivery role "1" and leaves the pickup role null.
        assertEquals(Arrays.asList("1", null), Arrays.asList(session.getDeliveryRole(), session.getPickupRole()));
        // HomePageActivity is launched again on the stored session; choosing Pickup swaps the
        // roles, so delivery becomes null and pickup "2".
        Screens.launch(HomePageActivity.class).findViewById(R.id.btnPickUpId).performClick();
        assertTrue(Screens.follow() instanceof PickDashboardActivity);
        assertEquals(Arrays.asList(null, "2"), Arrays.asList(session.getDeliveryRole(), session.getPickupRole()));
    }

    @Test
    public void changePasswordChecksTheConfirmationAndTheNewOneSignsIn() {
        ChangePasswrodActivity change = drawer(riderDashboard(R.id.btnDeliveryId), 4);
        type(change, R.id.oldPasswordId, "rider123");
        type(change, R.id.new_password_Id, "better789");
        // The confirmation differs by one character, so submit must stop and show the hint without
        // finishing the screen.
        type(change, R.id.confirm_Password_Id, "better788");
        change.findViewById(R.id.submitButton).performClick();
        assertEquals(View.VISIBLE, change.findViewById(R.id.newPasswordHint).getVisibility());

        type(change, R.id.confirm_Password_Id, "better789");
        change.findViewById(R.id.submitButton).performClick();
        // The screen finishes only after the change went through, and only then does the toast
        // appear.
        Screens.waitUntil(change::isFinishing);
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());

        // Clearing the session forces a real sign-in, which succeeds only if the server now holds
        // the new password.
        session.clearSession();
        assertTrue(signIn(true, "01711000001", "better789") instanceof HomePageActivity);
    }

    @Test
    public void profileShowsTheUserAsTheServerHoldsIt() {
        List<String> rider = Arrays.asList("Karim", "Uddin", "rider@example.com", "01711000001", "19921234");
        // The Delivery and Pickup dashboards both open the profile at row 3 and must show the same
        // stored user.
        assertEquals(rider, profileTexts(drawer(riderDashboard(R.id.btnDeliveryId), 3)));
        session.clearSession();
        assertEquals(rider, profileTexts(drawer(riderDashboard(R.id.btnPickUpId), 3)));

        session.clearSession();
        // The merchant's profile sits at row 6 and has its own data.
        MerchantDashboardActivity merchant = signIn(false, "01811000002", "merchant123");
        assertEquals(Arrays.asList("Nadia", "Rahman", "merchant@example.com", "01811000002", "19881234567"),
                profileTexts(drawer(merchant, 6)));
    }

    @Test
    public void riderEditsTheProfileAndSeesItNextTime() {
        DeliveryDashboardActivity dashboard = riderDashboard(R.id.btnDeliveryId);
        ProfileActivity profile = drawer(dashboard, 3);
        profile.findViewById(R.id.etDateOfBirthId2).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so 0 is January; the field later reads 1990-1-5, with no zero
        // padding.
        picker.updateDate(1990, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted date callback before the remaining fields are filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioButton) profile.findViewById(R.id.rbFemale)).setChecked(true);
        type(profile, R.id.etFristName, "Karima");
        type(profile, R.id.etLastName, "Uddin Khan");
        type(profile, R.id.etEmailId2, "karima@example.com");
        // The edit carries the rider's current sign-in password.
        type(profile, R.id.currentpassword, "rider123");
        profile.findViewById(R.id.profileEdit).performClick();
        Screens.waitUntil(profile::isFinishing);

        // Reopening from the same dashboard must show the edited values, so they came back from
        // the server rather than lingering in the old screen.
        profile = drawer(dashboard, 3);
        assertEquals(Arrays.asList("Karima", "Uddin Khan", "karima@example.com", "01711000001", "19921234"),
                profileTexts(profile));
        assertEquals("1990-1-5", text(profile, R.id.etDateOfBirthId2));
        assertEquals("Karima Uddin Khan", text(profile, R.id.tvParsonDetailsUserName));
        // Checking Female stores 2 in the first user record on the server.
        assertEquals(2, server.data().getAsJsonArray("users").get(0).getAsJsonObject().get("gender").getAsInt());
    }

    /** Picks the camera or gallery row, lets the system grant the permission; returns the intent sent. */
    private static Intent choose(ProfileActivity profile, int row, String permission) {
        // Opens the picture chooser and clicks the camera or gallery row. Then it checks that
        // exactly the given permission is requested, grants it and replays the result callback as
        // the system would. It returns the intent started for a result and clears the started
        // queue, so later getNextStartedActivity checks don't see it.
        profile.findViewById(R.id.tvAddImageId).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(profile).getLastRequestedPermission();
        assertEquals(permission, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        profile.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent sent = shadowOf(profile).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return sent;
    }

    private static File photo(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 64 by 48 JPEG; the 64 px width is what showsPhoto looks for.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Whether the profile picture shows the 64 px wide photo. */
    private static boolean showsPhoto(Activity profile) {
        Drawable picture = ((ImageView) profile.findViewById(R.id.cimgvProfilePic)).getDrawable();
        // A drawable that is not a BitmapDrawable, or is not 64 px wide, counts as not showing the
        // photo.
        return picture instanceof BitmapDrawable && ((BitmapDrawable) picture).getBitmap().getWidth() == 64;
    }

    /** Waits for the upload; the profile opened again must name and show a picture other than oldPic. */
    private ProfileActivity assertUploaded(ProfileActivity profile, String oldPic) {
        // Waits for the success toast, then resets it so the next assertUploaded waits for a fresh
        // one.
        Screens.waitUntil(() -> "Profile picture changed".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        assertTrue(showsPhoto(profile));
        // Opens a new delivery dashboard and its profile, which receives the user data as the
        // parcelable "response" extra.
        ProfileActivity again = drawer(Screens.launch(DeliveryDashboardActivity.class), 3);
        String pic = ((Response) again.getIntent().getParcelableExtra("response")).getProfilePic();
        // The stored URL must lie under the server's uploads path with the u101- prefix and differ
        // from oldPic, so each upload is saved under a new name.
        assertTrue(pic, pic.startsWith(server.baseUrl() + "uploads/u101-") && !pic.equals(oldPic));
        Screens.waitUntil(() -> { // Picasso hands its results over in batches, 200 ms apart
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return showsPhoto(again);
        });
        return again;
    }

    /** The system's media store, holding the picture the gallery hands back. */
    private static class MediaStore extends ContentProvider {
        /**
         * A single-column cursor under Media.DATA, read as the file path of the picked picture;
         * MediaStore(null) gives a row whose path is null.
         */
        private final MatrixCursor row = new MatrixCursor(new String[]{Media.DATA});

        MediaStore(String path) {
            row.addRow(new Object[]{path});
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets the same cursor, whatever the uri, projection or selection.
            return row;
        }

        /**
         * The other provider calls aren't reached in this test and answer with true, null or 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void profilePictureComesFromTheGalleryOrTheCameraAndIsUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProfileActivity profile = drawer(riderDashboard(R.id.btnDeliveryId), 3);
        Intent pick = choose(profile, R.id.tvGallery, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Registered under the "media" authority, so the gallery's content uri resolves here; this
        // first provider holds a null path.
        ShadowContentResolver.registerProviderInternal("media", new MediaStore(null));
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Media.EXTERNAL_CONTENT_URI));
        // A null path must be dropped quietly: no toast and, since no success toast follows, no
        // upload.
        assertNull(ShadowToast.getTextOfLatestToast());
        pick = choose(profile, R.id.tvGallery, Manifest.permission.READ_EXTERNAL_STORAGE);
        String path = photo(new File(app.getCacheDir(), "gallery.jpg")).getPath();
        // Replaces the provider with one that points at a real photo file.
        ShadowContentResolver.registerProviderInternal("media", new MediaStore(path));
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Media.EXTERNAL_CONTENT_URI));
        // oldPic is null because the user had no uploaded picture yet.
        profile = assertUploaded(profile, null);

        // A camera activity with an IMAGE_CAPTURE filter in the default category is needed for an
        // implicit capture intent to resolve to an app.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capturing = new IntentFilter(ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capturing);
        Intent capture = choose(profile, R.id.tvCamera, Manifest.permission.CAMERA);
        // The capture intent names its output uri; the photo is written under the app's Pictures
        // dir with that uri's last segment as its name, and the screen reads it from there.
        Uri output = capture.getParcelableExtra(EXTRA_OUTPUT);
        photo(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()));
        Bundle state = new Bundle(); // the system recreates the screen while the camera is in front
        // Saves the old instance's state and builds a new one from it, so the pending output file
        // must survive recreation; the result then arrives at the new instance with null data.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(profile, state);
        ProfileActivity recreated = Robolectric.buildActivity(ProfileActivity.class, profile.getIntent()).setup(state).get();
        recreated.onActivityResult(ProfileActivity.CAMERA_REQUEST_CODE, Activity.RESULT_OK, null);
        // The first upload's URL travels in the profile's intent, so the camera upload must be
        // stored under yet another name.
        assertUploaded(recreated, ((Response) profile.getIntent().getParcelableExtra("response")).getProfilePic());
    }

    @Test
    public void logoutFromEachDashboardEndsTheTokenAndLeadsOut() {
        // i is 0 for the Delivery dashboard, 1 for Pickup and 2 for the merchant; logout is row 5
        // on the rider dashboards and row 8 on the merchant one.
        for (int i = 0; i < 3; i++) {
            Activity dashboard = i == 2 ? signIn(false, "01811000002", "merchant123")
                    : riderDashboard(i == 0 ? R.id.btnDeliveryId : R.id.btnPickUpId);
            // Read before logout, since logout clears the stored user data.
            String token = session.getToken();
            Activity splash = drawer(dashboard, i == 2 ? 8 : 5);
            assertNull(session.getUserData());
            // The server must drop the token too, not just the app.
            assertFalse(server.data().getAsJsonObject("tokens").has(token));
            assertEquals(MainActivity.class, splashLanding(splash));
        }
    }

    @Test
    public void aRejectedTokenLeadsOutWithoutLooping() {
        ChangePasswrodActivity change = drawer(riderDashboard(R.id.btnPickUpId), 4);
        // The app still holds a token that the server no longer knows, so the next call is
        // refused.
        server.data().getAsJsonObject("tokens").remove(session.getToken());
        type(change, R.id.oldPasswordId, "rider123");
        type(change, R.id.new_password_Id, "better789");
        type(change, R.id.confirm_Password_Id, "better789");
        change.findViewById(R.id.submitButton).performClick();
        // The refused submit clears the session and goes through the splash to MainActivity.
        assertEquals(MainActivity.class, splashLanding(Screens.waitForNext()));

        MerchantDashboardActivity merchant = signIn(false, "01811000002", "merchant123");
        server.data().getAsJsonObject("tokens").remove(session.getToken());
        // Opening the merchant profile calls the server with the dead token and ends the same way.
        assertEquals(MainActivity.class, splashLanding(drawer(merchant, 6)));
        // Three more seconds with nothing started shows the refusal doesn't trigger the sign-out
        // again in a loop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
