/*
 * Robolectric tests for the sign-in paths: a mobile number with a texted code, e-mail with a
 * password or an e-mailed code, Google and Apple sign-in, registration of a new number, password
 * reset, a second-factor code and the server's refusals. setUp starts the app fresh and keeps the
 * StandInServer, from which tests read the codes it issued and the request bodies it received.
 * Helpers chain in order: tab opens PreLoginActivity on a tab and stores it in preLogin, identify
 * types into that tab and taps Next, and otpScreen or loginScreen launch the activity that
 * preLogin started. Tests then type, submit and poll for User.session or a dialog message.
 */
package com.callanor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.callanor.model.User;
import com.callanor.server.StandInServer;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Identify by mobile, e-mail + password, OTP, social sign-in, register, reset password, 2FA step. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * A member's number; the OTP screen names only its last three digits, "101".
     */
    private static final String MOBILE = "9495550101";

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    /**
     * Set only by tab(), so tests that check it must go through tab or a helper built on it first.
     */
    private Activity preLogin;

    @Before
    public void setUp() {
        // Clears the app state and returns the server the screens talk to.
        server = LaunchTest.freshStart();
    }

    @After
    public void tearDown() {
        // Clears the account preset for the provider page, so an Apple sign-in in one test does
        // not carry into another.
        FirebaseAuth.setProviderPageAccount(null, null);
    }

    @Test
    public void mobileNumberOfAMemberAsksForTheTextedCode() {
        Activity otp = otpScreen(MOBILE);
        assertTrue(AppHost.texts(otp).contains(app.getString(R.string.otp_sent_to_mobile_number_ending_with_s, "101")));
        // The country code and the mobile digits are sent as separate, adjacent fields.
        assertTrue(server.lastBody("POST auth/validate").contains("\"countryCode\":\"+1\",\"mobile\":\"" + MOBILE + "\""));
        // A code exists for the number, which the texted-code tests type back in.
        assertNotNull(server.lastOtp(MOBILE));
    }

    @Test
    public void emailAndPasswordSignIn() {
        Activity login = loginScreen("driver@example.com");
        type(login, R.id.editTextPassword, "Charge123");
        login.findViewById(R.id.buttonLogin).performClick();
        assertTrue(AppHost.waitFor(User::session));
        assertEquals("driver@example.com", User.getEmail());
        // A successful sign-in finishes both the password screen and the sign-in screen under it.
        assertTrue(AppHost.waitFor(() -> login.isFinishing() && preLogin.isFinishing()));
    }

    @Test
    public void textedCodeSignIn() {
        Activity otp = otpScreen(MOBILE);
        type(otp, R.id.editTextOTP, server.lastOtp(MOBILE));
        otp.findViewById(R.id.buttonSubmit).performClick();
        assertTrue(AppHost.waitFor(User::session));
        assertEquals("driver@example.com", User.getEmail());
        assertTrue(AppHost.waitFor(otp::isFinishing));
    }

    @Test
    public void emailedCodeSignInFromThePasswordScreen() {
        Activity login = loginScreen("driver@example.com");
        login.findViewById(R.id.buttonUseOTP).performClick();
        // LaunchTest.started returns the intent that login started for the OTP screen.
        Activity otp = AppHost.launch(LaunchTest.started(login, OTPVerificationActivity.class));
        assertTrue(AppHost.texts(otp).contains(app.getString(R.string.otp_sent_to_email_ending_with_s, "ver@example.com")));
        type(otp, R.id.editTextOTP, server.lastOtp("driver@example.com"));
        otp.findViewById(R.id.buttonSubmit).performClick();
        assertTrue(AppHost.waitFor(User::session));
        assertEquals("driver@example.com", User.getEmail());
    }

    @Test
    public void googleStartsItsSignInAndAppleSignsIn() {
        View social = tab(2);
        ((ViewGroup) social.findViewById(R.id.sign_in_button)).getChildAt(0).performClick();
        assertEquals(100, shadowOf(preLogin).getNextStartedActivityForResult().requestCode);

        // Presets the account that the provider page returns, so the Apple button completes
        // without user input.
        FirebaseAuth.setProviderPageAccount("driver@example.com", "Dana Driver");
        social.findViewById(R.id.buttonApple).performClick();
        assertTrue(AppHost.waitFor(User::session));
        assertEquals("driver@example.com", User.getEmail());
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The server is asked to validate the Firebase user's uid as socialId.
        assertTrue(server.lastBody("POST auth/validate").contains("\"socialId\":\"" + uid + "\""));
    }

    @Test
    public void newMobileNumberRegisters() {
        // A number with no account, so a correct code leads to registration instead of a session.
        String mobile = "9495550188";
        Activity otp = otpScreen(mobile);
        type(otp, R.id.editTextOTP, server.lastOtp(mobile));
        otp.findViewById(R.id.buttonSubmit).performClick();
        Activity register = AppHost.launch(LaunchTest.started(otp, RegisterActivity.class));

        type(register, R.id.editTextFirstName, "Robin");
        type(register, R.id.editTextLastName, "Reyes");
        type(register, R.id.editTextEmail, "robin@example.com");
        type(register, R.id.editTextPassword, "Robin123");
        // The privacy box is ticked before submitting.
        register.findViewById(R.id.checkboxPrivacy).performClick();
        register.findViewById(R.id.buttonSubmit).performClick();
        String thanks = app.getString(R.string.thanks_for_registering_with_s, app.getString(R.string.app_name));
        assertTrue(AppHost.waitFor(() -> thanks.equals(LaunchTest.dialogMessage())));
        assertTrue(User.session());
        // The verified mobile is stored with the new user's address.
        assertEquals(mobile, User.getAddress().getMobile());
    }

    @Test
    public void forgottenPasswordSendsAResetLink() {
        Activity login = loginScreen("driver@example.com");
        login.findViewById(R.id.buttonForgotPassword).performClick();
        // Confirms the forgot-password dialog, which sends the reset request.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonPostiive).performClick();
        String sent = app.getString(R.string.password_reset_link_sent_to_email);
        assertTrue(AppHost.waitFor(() -> sent.equals(LaunchTest.dialogMessage())));
        assertTrue(server.lastBody("POST auth/resetPassword").contains("driver@example.com"));
    }

    @Test
    public void secondFactorCodeCompletesThePasswordSignIn() {
        Activity login = loginScreen("twofa@example.com");
        type(login, R.id.editTextPassword, "Secure123");
        login.findViewById(R.id.buttonLogin).performClick();
        Activity otp = AppHost.launch(LaunchTest.started(login, OTPVerificationActivity.class));
        // The password alone gives no session; the second factor is still due.
        assertFalse(User.session());
        // The second-factor code goes to the mobile of this account, named by its last digits
        // "102".
        assertTrue(AppHost.texts(otp).contains(app.getString(R.string.otp_sent_to_mobile_number_ending_with_s, "102")));

        // For this account the server keys the code by e-mail.
        type(otp, R.id.editTextOTP, server.lastOtp("twofa@example.com"));
        otp.findViewById(R.id.buttonSubmit).performClick();
        assertTrue(AppHost.waitFor(User::session));
        assertEquals("twofa@example.com", User.getEmail());
    }

    @Test
    public void wrongCodeIsRefused() {
        Activity otp = otpScreen(MOBILE);
        type(otp, R.id.editTextOTP, wrong(server.lastOtp(MOBILE)));
        otp.findViewById(R.id.buttonSubmit).performClick();
        String invalid = app.getString(R.string.invalid_otp);
        // A wrong code for a member is reported in a dialog and gives no session.
        assertTrue(AppHost.waitFor(() -> invalid.equals(LaunchTest.dialogMessage())));
        assertFalse(User.session());

        // A new number's code is checked on the phone: no registration with a wrong one.
        String mobile = "9495550188";
        otp = otpScreen(mobile);
        type(otp, R.id.editTextOTP, wrong(server.lastOtp(mobile)));
        otp.findViewById(R.id.buttonSubmit).performClick();
        Activity screen = otp;
        // For the new number the error appears as text on the OTP screen itself, and no
        // registration screen is started.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(screen).contains(invalid)));
        assertNull(shadowOf(otp).getNextStartedActivity());
    }

    @Test
    public void serverRefusalsShowTheirMessages() {
        assertEquals(app.getString(R.string.user_account_disabled), refusal("disabled@example.com", "Disabled1"));
        assertEquals(app.getString(R.string.invalid_password), refusal("driver@example.com", "Wrong1234"));
        assertFalse(User.session());

        // An e-mail without an account ("User Not Exist") is sent to sign up with a code, not a password.
        Activity otp = AppHost.launch(LaunchTest.started(identify(1, R.id.editTextEmail, "nobody@example.com"),
                OTPVerificationActivity.class));
        // There is no password option for an address without an account.
        assertEquals(View.GONE, otp.findViewById(R.id.buttonUsePassword).getVisibility());
        assertTrue(AppHost.texts(otp).contains(app.getString(R.string.otp_sent_to_email_ending_with_s, "ody@example.com")));
    }

    @Test
    public void emptyFieldsAreAskedForBeforeAnyRequest() {
        Activity screen = identify(0, R.id.editTextMobileNumber, "");
        // An empty mobile field shows a snackbar and no validate request is sent.
        AppHost.snackbar(screen, R.string.enter_mobile);
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("POST auth/validate")));

        Activity login = loginScreen("driver@example.com");
        login.findViewById(R.id.buttonLogin).performClick();
        AppHost.snackbar(login, R.string.enter_password);
        // An empty password stops the login request from being sent.
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("POST auth/login")));
    }

    /** The sign-in screen opened on a tab (0 mobile, 1 e-mail, 2 social); the tab's page. */
    private View tab(int position) {
        // Each call launches a new PreLoginActivity, replacing any earlier one held in preLogin.
        preLogin = AppHost.launch(new Intent(app, PreLoginActivity.class));
        ((TabLayout) preLogin.findViewById(R.id.tabLayout)).getTabAt(position).select();
        // A one-element array lets the lambda hand back the page view it finds.
        View[] page = new View[1];
        AppHost.waitFor(() -> {
            // The tab's page fragment is looked up by the tag "f" plus its position.
            Fragment fragment = ((PreLoginActivity) preLogin).getSupportFragmentManager().findFragmentByTag("f" + position);
            // Succeeds only once the fragment exists and has a view; its result is not checked, so
            // the method returns null if it never did.
            return fragment != null && (page[0] = fragment.getView()) != null;
        });
        return page[0];
    }

    /** Types into a field of the tab and taps Next; the sign-in screen. */
    private Activity identify(int position, int field, String text) {
        View page = tab(position);
        ((TextView) page.findViewById(field)).setText(text);
        page.findViewById(R.id.buttonNext).performClick();
        // preLogin is the screen that started whatever Next leads to.
        return preLogin;
    }

    private Activity otpScreen(String mobile) {
        return AppHost.launch(LaunchTest.started(identify(0, R.id.editTextMobileNumber, mobile), OTPVerificationActivity.class));
    }

    private Activity loginScreen(String email) {
        return AppHost.launch(LaunchTest.started(identify(1, R.id.editTextEmail, email), LoginActivity.class));
    }

    /** Signs in with the password and returns the message shown. */
    private String refusal(String email, String password) {
        Activity login = loginScreen(email);
        type(login, R.id.editTextPassword, password);
        login.findViewById(R.id.buttonLogin).performClick();
        // Captured before the wait so that only a dialog appearing after the login click counts.
        Dialog shown = ShadowDialog.getLatestDialog();
        // The wait's result is ignored, so on timeout the method returns whatever message is
        // showing, possibly null.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != shown && LaunchTest.dialogMessage() != null);
        return LaunchTest.dialogMessage();
    }

    private static void type(Activity screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    private static String wrong(String code) {
        // Returns a code that always differs from the real one: "111111" when the real one is
        // "000000", otherwise "000000".
        return code.equals("000000") ? "111111" : "000000";
    }
}
