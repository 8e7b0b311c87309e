/*
 * Walks sign-in through the screens against a StandInServer, reading SessionManager directly to
 * check what each screen saved. toLogin() chains the role pick and the phone check, login() adds
 * the password step, and each returns the activity that opens next through Screens.waitForNext().
 * alertMessage() waits out the progress spinner before reading the server's answer. The typing,
 * text and splash helpers come from AccountJobsTest.
 */
package com.alvarex.provati.rider_ui;

import static com.alvarex.provati.Screens.signIn;
import static com.alvarex.provati.rider_ui.AccountJobsTest.splashLanding;
import static com.alvarex.provati.rider_ui.AccountJobsTest.text;
import static com.alvarex.provati.rider_ui.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.TextView;

import com.alvarex.provati.R;
import com.alvarex.provati.Screens;
import com.alvarex.provati.merchant_mvp.merchant_dashboard.ui.MerchantDashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.SessionManager;
import server.StandInServer;

/** Sign-in through the screens: role pick, phone check, password sign-in, forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    private StandInServer server;
    /**
     * Built on the same application the screens use, so it reads the session values they store.
     */
    private SessionManager session;

    @Before
    public void setUp() {
        server = Screens.startServer();
        session = new SessionManager(RuntimeEnvironment.getApplication());
    }

    /** Role pick and phone check through the screens; returns the LoginActivity. */
    private static LoginActivity toLogin(int roleButton, String phone) {
        Screens.launch(MainActivity.class).findViewById(roleButton).performClick();
        SignInActivity signIn = Screens.follow();
        type(signIn, R.id.etPhoneNumberId, phone);
        signIn.findViewById(R.id.btnSubmitId1).performClick();
        return Screens.waitForNext();
    }

    private static Activity login(LoginActivity login, String password) {
        type(login, R.id.etPasswordId, password);
        login.findViewById(R.id.btnLoginId).performClick();
        return Screens.waitForNext();
    }

    /** The message of the alert the screen shows once the server has answered. */
    private static String alertMessage() {
        // ProgressDialog is an AlertDialog, so the latest alert is the spinner until the server
        // answers; waiting until it is something else gives the answer alert.
        Screens.waitUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void pickingARoleOpensSignInWithTheUserType() {
        Screens.launch(MainActivity.class).findViewById(R.id.btnMarchantId).performClick();
        assertTrue(Screens.follow() instanceof SignInActivity);
        // The merchant button stores user type "2" and the rider button stores "1".
        assertEquals("2", session.getUserType());

        Screens.launch(MainActivity.class).findViewById(R.id.btnRiderId).performClick();
        assertTrue(Screens.follow() instanceof SignInActivity);
        assertEquals("1", session.getUserType());
    }

    @Test
    public void phoneCheckSendsOnOnlyANumberKnownForTheRole() {
        Screens.launch(MainActivity.class).findViewById(R.id.btnRiderId).performClick();
        SignInActivity signIn = Screens.follow();
        // Submitting with no number shows the phone error and stores no mobile number.
        signIn.findViewById(R.id.btnSubmitId1).performClick();
        assertTrue(signIn.findViewById(R.id.tv_phone_error).isShown());
        assertNull(session.getMobileNumber());

        // The merchant's number is rejected on the rider role, and the error appears only once the
        // server has answered, hence the wait.
        type(signIn, R.id.etPhoneNumberId, "01811000002");
        signIn.findViewById(R.id.btnSubmitId1).performClick();
        TextView error = signIn.findViewById(R.id.tv_phone_error);
        Screens.waitUntil(() -> "You are not a valid user".contentEquals(error.getText()) && error.isShown());

        assertTrue(toLogin(R.id.btnRiderId, "01711000001") instanceof LoginActivity);
    }

    @Test
    public void passwordSignInOpensTheRolesHomeAndKeepsTheSession() {
        LoginActivity login = toLogin(R.id.btnRiderId, "01711000001");
        login.findViewById(R.id.btnLoginId).performClick();
        assertTrue(login.findViewById(R.id.tv_password_error).isShown());

        type(login, R.id.etPasswordId, "wrong");
        login.findViewById(R.id.btnLoginId).performClick();
        // A wrong password shows the server's alert and keeps the login screen open.
        assertEquals("Invalid mobile number or password", alertMessage());
        assertFalse(login.isFinishing());

        assertTrue(login(login, "rider123") instanceof HomePageActivity);
        assertEquals("101", session.getUserId());
        // Launching the splash screen again lands on the rider's home, which shows that the
        // session was kept.
        assertEquals(HomePageActivity.class, splashLanding(Screens.launch(SplashScreen.class)));

        // The session is cleared first so the merchant sign-in starts without the rider's session.
        session.clearSession();
        assertTrue(signIn(false, "01811000002", "merchant123") instanceof MerchantDashboardActivity);
        assertEquals(MerchantDashboardActivity.class, splashLanding(Screens.launch(SplashScreen.class)));
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeAndSignsIn() {
        LoginActivity login = toLogin(R.id.btnRiderId, "01711000001");
        login.findViewById(R.id.forgetPasswordId).performClick();
        VerificationCode verify = Screens.waitForNext();
        // The login screen's progress dialog is closed once the verification screen is open.
        assertFalse(LoginActivity.getProgressDialog(login).isShowing());
        assertEquals("01711000001", text(verify, R.id.tv_NumberText));

        // The code the server last sent to this number; a first attempt with other digits must
        // give the invalid-code toast.
        String code = server.lastCode("01711000001");
        int[] boxes = {R.id.et_code_1, R.id.et_code_2, R.id.et_code_3, R.id.et_code_4, R.id.et_code_5};
        for (int box : boxes) type(verify, box, "0");
        type(verify, R.id.etSetPassoword, "fresh456");
        verify.findViewById(R.id.btnSubmitId2).performClick();
        Screens.waitUntil(() -> "Acme Parcel Invalid verification code".equals(ShadowToast.getTextOfLatestToast()));
        verify.findViewById(boxes[0]).requestFocus();
        for (int i = 0; i < 5; i++) {
            // Focus must already be on each box before its digit is typed, so typing one digit
            // moves focus to the next box.
            assertTrue(verify.findViewById(boxes[i]).isFocused());
            type(verify, boxes[i], code.substring(i, i + 1));
        }
        type(verify, R.id.etSetPassoword, "fresh456");
        verify.findViewById(R.id.btnSubmitId2).performClick();
        assertTrue(Screens.waitForNext() instanceof HomePageActivity);

        session.clearSession();
        LoginActivity again = toLogin(R.id.btnRiderId, "01711000001");
        type(again, R.id.etPasswordId, "rider123");
        again.findViewById(R.id.btnLoginId).performClick();
        // After the reset, the old password is rejected and only the new one signs in.
        assertEquals("Invalid mobile number or password", alertMessage());
        assertTrue(login(again, "fresh456") instanceof HomePageActivity);
    }

    @Test
    public void aFailedResetRequestIsReported() {
        LoginActivity login = toLogin(R.id.btnRiderId, "01711000001");
        // Stopping the server before the reset request makes it fail, and the failure toast is
        // awaited.
        server.stop();
        login.findViewById(R.id.forgetPasswordId).performClick();
        Screens.waitUntil(() -> "Acme Parcel Network problem".equals(ShadowToast.getTextOfLatestToast()));
    }
}
