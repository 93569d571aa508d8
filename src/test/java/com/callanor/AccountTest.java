/*
 * Robolectric tests that drive the account screens end to end: sign-in, two-factor authentication,
 * the account hub, profile editing, address picking, password change, account deletion, logout and
 * notification settings. Each test signs in through AppHost and launches an activity by Intent. It
 * clicks and types into views, then checks the dialogs and snackbars shown, the static User state
 * and the requests recorded by the server object AppHost returns. setUp resets the shared account
 * statics before every test and tearDown closes screens after it, so no session or open activity
 * carries from one test into the next. The passwords and fill helpers overwrite whole sets of form
 * fields, so repeated calls in one test replace earlier entries.
 */
package com.callanor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.callanor.api.UserRquest;
import com.callanor.model.User;
import com.callanor.server.StandInServer;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.UserViewModel;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.callanor.AppHost.dialogWith;
import static com.callanor.AppHost.launch;
import static com.callanor.AppHost.next;
import static com.callanor.AppHost.snackbar;
import static com.callanor.AppHost.tapRow;
import static com.callanor.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Two-factor authentication, account hub, edit profile, pick an address, change password, delete account, log out, notification settings, settings hub. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AccountTest {
    /**
     * Assigned anew in setUp; tests read the OTP codes it issued, the last body sent to an
     * endpoint and the list of request lines.
     */
    private StandInServer server;
    private Context context;

    /**
     * Runs before each test: fetches the server first, then the application context used to build
     * every Intent, then clears account statics so each test starts signed out.
     */
    @Before
    public void setUp() {
        server = AppHost.server();
        context = RuntimeEnvironment.getApplication();
        // The app keeps the user and its screen signals in statics, which outlive a test.
        AppHost.resetAccountState();
    }

    /**
     * Closes the activities a test left open, so later tests do not see stale screens or pending
     * dialogs.
     */
    @After
    public void tearDown() {
        AppHost.closeScreens();
    }

    /**
     * Turning two-factor on after an email and password sign-in routes through the OTP screen, and
     * the code typed must be the very one the server issued for that email.
     */
    @Test
    public void twoFactorIsEnabledWithTheOtpTheServerSent() {
        AppHost.signIn("driver@example.com", "Charge123");
        Activity screen = launch(new Intent(context, TwoFactorAuthenticationActivity.class));
        CompoundButton toggle = screen.findViewById(R.id.switchTwoFatorAuthentication);
        // The switch must start unchecked, so the click below means turning the feature on.
        assertFalse(toggle.isChecked());

        toggle.performClick();
        Activity otp = next(screen);
        assertEquals(OTPVerificationActivity.class, otp.getClass());
        // The code is looked up by the sign-in email, because that is the identity the server sent
        // it to.
        String code = server.lastOtp("driver@example.com");
        ((TextView) otp.findViewById(R.id.editTextOTP)).setText(code);
        otp.findViewById(R.id.buttonSubmit).performClick();

        dialogWith(context.getString(R.string.two_factor_authentication_enabled));
        assertTrue(User.getTwoFactorAuthentication());
        // Checks the exact JSON fragment built from the code; a code of "123456" must appear as
        // "otp":"123456" in the PUT body.
        assertTrue(server.lastBody("PUT twoFactorAuthentication").contains("\"otp\":\"" + code + "\""));
    }

    /**
     * After a sign-in by texted code, turning two-factor on asks for the password on LoginActivity
     * instead of an OTP, and turning it off needs the confirm dialog.
     */
    @Test
    public void twoFactorSwitchesOnAndOffAfterACodeSignIn() {
        // Signs in with the code texted to the mobile, as the code screen does; the code is kept.
        UserRquest.PreLogin preLogin = new UserRquest.PreLogin();
        preLogin.countryCode = "+1";
        preLogin.mobile = "9495550101";
        // validateUser asks the server to send a code; waitFor polls until a code for this mobile
        // number has been recorded.
        new UserViewModel().validateUser(context, preLogin, new CommonViewModel(), false);
        assertTrue(AppHost.waitFor(() -> server.lastOtp(preLogin.mobile) != null));
        // The code is stored on the same PreLogin, so otpVerification sends the number and code
        // together.
        preLogin.otp = server.lastOtp(preLogin.mobile);
        new UserViewModel().otpVerification(context, preLogin, false, new CommonViewModel(), false);
        // Waits until User reports a session, since the verification answer arrives
        // asynchronously.
        assertTrue(AppHost.waitFor(User::session));

        Activity screen = launch(new Intent(context, TwoFactorAuthenticationActivity.class));
        ((CompoundButton) screen.findViewById(R.id.switchTwoFatorAuthentication)).performClick();
        Activity password = next(screen);
        // With a code sign-in, the screen opened by the switch is LoginActivity, where the
        // password is confirmed.
        assertEquals(LoginActivity.class, password.getClass());
        ((TextView) password.findViewById(R.id.editTextPassword)).setText("Charge123");
        password.findViewById(R.id.buttonLogin).performClick();
        dialogWith(context.getString(R.string.two_factor_authentication_enabled));
        assertTrue(User.getTwoFactorAuthentication());

        // A fresh launch reads the saved state, so the switch now starts checked.
        CompoundButton toggle = launch(new Intent(context, TwoFactorAuthenticationActivity.class)).findViewById(R.id.switchTwoFatorAuthentication);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        // Turning off is only carried out after the positive button of the confirm dialog.
        dialogWith(context.getString(R.string.turn_off_two_factor_authentication)).findViewById(R.id.buttonPostiive).performClick();
        dialogWith(context.getString(R.string.two_factor_authentication_disabled));
        assertFalse(User.getTwoFactorAuthentication());
    }

    /**
     * The hub fills its labels from the GET user answer, shows the user's name, email and digital
     * ID, and its profile row opens EditProfileActivity.
     */
    @Test
    public void accountHubShowsTheUserAndOpensTheProfile() {
        AppHost.signIn("driver@example.com", "Charge123");
        Activity account = launch(new Intent(context, AccountActivity.class));
        // Waits for the GET user request before reading the labels, because they are filled from
        // that answer.
        assertTrue(AppHost.waitFor(() -> server.requests().stream().anyMatch(r -> r.startsWith("GET user"))));

        List<String> texts = AppHost.texts(account);
        assertTrue(texts.contains("Dana Driver"));
        assertTrue(texts.contains("driver@example.com"));
        // The digital ID is compared with the value stored on User, not with a literal.
        assertTrue(texts.contains(User.getDigitalId()));
        account.findViewById(R.id.constraintLayoutProfile).performClick();
        assertEquals(EditProfileActivity.class, next(account).getClass());
    }

    /**
     * Names are trimmed before saving: "  Dina " is sent and stored as "Dina".
     */
    @Test
    public void editedNamesAreSavedOnTheServer() {
        AppHost.signIn("driver@example.com", "Charge123");
        Activity profile = launch(new Intent(context, EditProfileActivity.class));
        assertEquals("Dana", text(profile, R.id.editTextFirstName));

        ((TextView) profile.findViewById(R.id.editTextFirstName)).setText("  Dina ");
        profile.findViewById(R.id.buttonSubmit).performClick();

        dialogWith(context.getString(R.string.profile_updated_successfully));
        assertTrue(server.lastBody("PUT user").contains("\"firstName\":\"Dina\""));
        // The saved name is written back to the static User as well as to the server.
        assertEquals("Dina", User.getFirstName());

        // a pending update of the user's details reaches the screen that looks for it, once
        CommonViewModel common = new CommonViewModel();
        common.setUpdateUserDetails(true);
        // The list records every value the observer receives, in order.
        List<Boolean> seen = new ArrayList<>();
        Observer<Boolean> observer = seen::add;
        common.getUpdateUserDetails().observeForever(observer);
        // Idling the main looper dispatches the values posted to the LiveData before the observer
        // is removed.
        shadowOf(Looper.getMainLooper()).idle();
        common.getUpdateUserDetails().removeObserver(observer);
        // True then false means the pending update is delivered once and then cleared, so a screen
        // observing it does not act on it twice.
        assertEquals(Arrays.asList(true, false), seen);
    }

    /**
     * The address flow goes from profile to search, then the Places Autocomplete result, then the
     * map picker sheet, and back to the profile; the picked address is kept in a history that
     * survives a new database instance.
     */
    @Test
    public void searchedPlaceIsPickedIntoTheProfileAndKeptInHistory() {
        AppHost.signIn("driver@example.com", "Charge123");
        Activity profile = launch(new Intent(context, EditProfileActivity.class));
        profile.findViewById(R.id.editTextAddress).performClick();
        Activity search = next(profile);
        assertEquals(LocationSearchActivity.class, search.getClass());

        search.findViewById(R.id.textViewSearch).performClick();
        // The Autocomplete intent is captured rather than run; receiveResult hands the built Place
        // back as the chosen result.
        ShadowActivity.IntentForResult asked = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(Autocomplete.ACTION_AUTOCOMPLETE, asked.intent.getAction());
        Place place = Place.builder().setName("Irvine Spectrum").setLatLng(new LatLng(33.6502, -117.7434)).build();
        shadowOf(search).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, place));
        Activity picker = next(search);
        assertEquals(MapLocationPickerActivity.class, picker.getClass());

        // The latest dialog is the address sheet the picker opened for the chosen place.
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView line1 = sheet.findViewById(R.id.editTextAddressLine1);
        assertEquals("Irvine Spectrum, ", line1.getText().toString());
        line1.append("71 Fortune Drive");
        fill(sheet, "Suite 100", "Irvine", "CA", "United States", "92618");
        // the pin is moved on the map before the address is confirmed
        new CommonViewModel().setMapPickerLatLng(new LatLng(33.6510, -117.7440));
        sheet.findViewById(R.id.buttonConfirm).performClick();

        assertTrue(picker.isFinishing());
        // The stored address joins its parts with ", " and puts the zip after " - ".
        String address = "Irvine Spectrum, 71 Fortune Drive, Suite 100, Irvine, CA, United States - 92618";
        assertTrue(AppHost.waitFor(() -> text(profile, R.id.editTextAddress).equals(address)));
        // A later visit (the app restarted: a new database instance) lists the picked address.
        Activity again = launch(new Intent(context, LocationSearchActivity.class)
                .putExtra("page", EditProfileActivity.class.getName()));
        // The search screen, opened again for the profile page, lists the saved address from
        // history.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(again).contains(address)));
        CommonViewModel history = new CommonViewModel();
        // getLocationHistory(context) loads the history; the no-argument getter then returns the
        // loaded list, newest entry read at index 0.
        history.getLocationHistory(context);
        // The saved longitude is the moved pin's, not the searched place's, so the confirm takes
        // the map position last set on CommonViewModel.
        assertEquals(-117.7440, history.getLocationHistory().getValue().get(0).getLongitude(), 1e-9);
    }

    /**
     * A successful password change ends the session, closes both the change and settings screens,
     * and the new password then signs in.
     */
    @Test
    public void changedPasswordEndsTheSessionAndSignsInAfterwards() {
        AppHost.signIn("driver@example.com", "Charge123");
        Activity settings = launch(new Intent(context, SettingsActivity.class));
        // tapRow finds the settings row by its visible label.
        tapRow(settings, context.getString(R.string.change_password));
        Activity change = next(settings);
        assertEquals(ChangePasswordActivity.class, change.getClass());

        passwords(change, "Charge123", "Charge456", "Charge456");
        change.findViewById(R.id.buttonSubmit).performClick();
        dialogWith(context.getString(R.string.password_updated_successfully)).findViewById(R.id.buttonDone).performClick();

        // The session is gone as soon as Done is pressed on the success dialog.
        assertFalse(User.session());
        assertTrue(AppHost.waitFor(() -> change.isFinishing() && settings.isFinishing()));
        // The sign-in with the new password succeeds against the server.
        AppHost.signIn("driver@example.com", "Charge456");
    }

    /**
     * Deleting the account needs the confirm dialog and then the success dialog; it sends a DELETE
     * user request with a query string and ends the session.
     */
    @Test
    public void deletedAccountEndsTheSession() {
        AppHost.signIn("driver@example.com", "Charge123");
        Activity settings = launch(new Intent(context, SettingsActivity.class));
        settings.findViewById(R.id.constraintLayoutDeleteAccount).performClick();
        dialogWith(context.getString(R.string.do_you_want_to_delete_account)).findViewById(R.id.buttonPostiive).performClick();
        dialogWith(context.getString(R.string.delete_account_request_success)).findViewById(R.id.buttonDone).performClick();

        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("DELETE user?")));
        assertFalse(User.session());
        assertTrue(AppHost.waitFor(settings::isFinishing));
    }

    /**
     * Logout from the account menu needs confirmation, sends DELETE logout, ends the session and
     * finishes the hub.
     */
    @Test
    public void logoutFromTheAccountMenuEndsTheSession() {
        AppHost.signIn("driver@example.com", "Charge123");
        Activity account = launch(new Intent(context, AccountActivity.class));
        tapRow(account, context.getString(R.string.logout));
        dialogWith(context.getString(R.string.do_you_want_to_logout)).findViewById(R.id.buttonPostiive).performClick();

        assertTrue(AppHost.waitFor(account::isFinishing));
        assertFalse(User.session());
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("DELETE logout")));
    }

    /**
     * The settings load before the scroll view shows; email starts on and SMS off, and after
     * flipping SMS the POST carries both flags, including the unchanged one.
     */
    @Test
    public void notificationSettingsLoadAndSave() {
        AppHost.signIn("driver@example.com", "Charge123");
        Activity screen = launch(new Intent(context, NotificationSettingsActivity.class));
        // Waits for the scroll view to become visible, which marks the settings as loaded.
        assertTrue(AppHost.waitFor(() -> screen.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE));
        CompoundButton sms = screen.findViewById(R.id.switchSMS);
        assertTrue(((CompoundButton) screen.findViewById(R.id.switchEmail)).isChecked());
        assertFalse(sms.isChecked());

        sms.performClick();
        screen.findViewById(R.id.buttonSubmit).performClick();

        dialogWith(context.getString(R.string.settings_updated_successfully));
        String body = server.lastBody("POST settings");
        assertTrue(body.contains("\"sms\":true"));
        assertTrue(body.contains("\"email\":true"));
    }

    /**
     * The settings row in the account menu opens SettingsActivity, whose two-factor row opens
     * TwoFactorAuthenticationActivity.
     */
    @Test
    public void settingsHubOpensTwoFactorFromTheAccountMenu() {
        AppHost.signIn("driver@example.com", "Charge123");
        Activity account = launch(new Intent(context, AccountActivity.class));
        tapRow(account, context.getString(R.string.settings));
        Activity settings = next(account);
        assertEquals(SettingsActivity.class, settings.getClass());

        tapRow(settings, context.getString(R.string.two_factor_authentication));
        assertEquals(TwoFactorAuthenticationActivity.class, next(settings).getClass());
    }

    /**
     * An account that starts with two-factor on: cancelling the confirm leaves it on with no
     * request sent, confirming turns it off, and re-enabling with a wrong OTP keeps it off.
     */
    @Test
    public void twoFactorOffNeedsConfirmingAndAWrongOtpLeavesItOff() {
        AppHost.signIn("twofa@example.com", "Secure123");
        Activity screen = launch(new Intent(context, TwoFactorAuthenticationActivity.class));
        CompoundButton toggle = screen.findViewById(R.id.switchTwoFatorAuthentication);
        assertTrue(toggle.isChecked());

        toggle.performClick();
        dialogWith(context.getString(R.string.turn_off_two_factor_authentication)).findViewById(R.id.buttonNegative).performClick();
        assertTrue(toggle.isChecked());
        // The negative button must not reach the server at all.
        assertNull(server.lastBody("PUT twoFactorAuthentication"));

        toggle.performClick();
        dialogWith(context.getString(R.string.turn_off_two_factor_authentication)).findViewById(R.id.buttonPostiive).performClick();
        dialogWith(context.getString(R.string.two_factor_authentication_disabled)).findViewById(R.id.buttonDone).performClick();
        assertFalse(User.getTwoFactorAuthentication());

        toggle.performClick();
        Activity otp = next(screen);
        String code = server.lastOtp("twofa@example.com");
        // The wrong code differs only in its first digit, a '9' turned to '0' and any other to
        // '9': "4821" becomes "9821" and "9821" becomes "0821", so its length stays valid and only
        // the value check rejects it.
        String wrong = (code.charAt(0) == '9' ? "0" : "9") + code.substring(1);
        ((TextView) otp.findViewById(R.id.editTextOTP)).setText(wrong);
        otp.findViewById(R.id.buttonSubmit).performClick();
        dialogWith(context.getString(R.string.invalid_otp));
        assertFalse(User.getTwoFactorAuthentication());
    }

    /**
     * Local checks run in order (empty current password, mismatched confirmation, new equal to
     * current), and none reaches the server; a wrong current password is refused by the server,
     * yet the session is kept.
     */
    @Test
    public void changePasswordChecksFieldsAndShowsTheServersAnswer() {
        AppHost.signIn("driver@example.com", "Charge123");
        Activity change = launch(new Intent(context, ChangePasswordActivity.class));
        View submit = change.findViewById(R.id.buttonSubmit);

        passwords(change, "", "Charge456", "Charge456");
        submit.performClick();
        snackbar(change, R.string.enter_current_password);
        passwords(change, "Charge123", "Charge456", "Charge457");
        submit.performClick();
        snackbar(change, R.string.passwords_do_not_match);
        passwords(change, "Charge123", "Charge123", "Charge123");
        submit.performClick();
        snackbar(change, R.string.current_new_password_should_not_be_same);
        // None of the three local refusals sent a changePassword request.
        assertNull(server.lastBody("POST changePassword"));

        passwords(change, "Wrong1234", "Charge456", "Charge456");
        submit.performClick();
        dialogWith(context.getString(R.string.current_password_does_not_match));
        assertTrue(User.session());
    }

    /**
     * A first name of only spaces counts as empty, and one containing a digit is invalid; neither
     * sends a PUT user request.
     */
    @Test
    public void editProfileRefusesEmptyOrInvalidNames() {
        AppHost.signIn("driver@example.com", "Charge123");
        Activity profile = launch(new Intent(context, EditProfileActivity.class));
        TextView first = profile.findViewById(R.id.editTextFirstName);

        first.setText("   ");
        profile.findViewById(R.id.buttonSubmit).performClick();
        snackbar(profile, R.string.enter_first_name);
        first.setText("D4na");
        profile.findViewById(R.id.buttonSubmit).performClick();
        snackbar(profile, R.string.invalid_first_name);
        assertNull(server.lastBody("PUT user"));
    }

    @Test
    public void addressPickerRefusesMissingOrShortFields() {
        AppHost.signIn("driver@example.com", "Charge123");
        Activity picker = launch(new Intent(context, MapLocationPickerActivity.class)
                .putExtra("page", EditProfileActivity.class.getName()).putExtra("place", "")
                .putExtra("latitude", 33.65).putExtra("longitude", -117.74));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.editTextAddressLine1)).setText("71 Fortune Dr");

        fill(sheet, "", "Irvine", "CA", "United States", "92618");
        sheet.findViewById(R.id.buttonConfirm).performClick();
        // Done closes the error dialog so the sheet can be edited and confirmed again.
        dialogWith(context.getString(R.string.enter_address_line_2)).findViewById(R.id.buttonDone).performClick();
        fill(sheet, "Suite 5", "Irvine", "CA", "United States", "926");
        sheet.findViewById(R.id.buttonConfirm).performClick();
        dialogWith(context.getString(R.string.invalid_zip_code));

        assertFalse(picker.isFinishing());
        // Read through a new UserViewModel, the location address still has an empty first line, so
        // neither refused confirm stored anything.
        assertEquals("", new UserViewModel().getLocationAddress().getValue().getAddressLine1());
    }

    /**
     * After server.reset() the next account call is answered with the session-expired dialog, and
     * Done ends the session and closes the screen.
     */
    @Test
    public void expiredSessionOnAnAccountCallEndsIt() {
        AppHost.signIn("driver@example.com", "Charge123");
        Activity profile = launch(new Intent(context, EditProfileActivity.class));
        server.reset();

        profile.findViewById(R.id.buttonSubmit).performClick();
        dialogWith(context.getString(R.string.session_expired)).findViewById(R.id.buttonDone).performClick();

        assertFalse(User.session());
        assertTrue(AppHost.waitFor(profile::isFinishing));
    }

    @Test
    public void accountScreensCloseWithoutASession() {
        // Without any sign-in, each of these account screens finishes itself as soon as it is
        // launched.
        for (Class<?> type : new Class<?>[]{AccountActivity.class, SettingsActivity.class,
                TwoFactorAuthenticationActivity.class, ChangePasswordActivity.class, EditProfileActivity.class}) {
            // The class's simple name is the assertion message, so a failure names the screen that
            // stayed open.
            assertTrue(type.getSimpleName(), launch(new Intent(context, type)).isFinishing());
        }
    }

    /**
     * Sets all three password fields on each call, so every call fully replaces the previous
     * entries.
     */
    private static void passwords(Activity change, String current, String fresh, String confirm) {
        ((TextView) change.findViewById(R.id.editTextCurrentPassword)).setText(current);
        ((TextView) change.findViewById(R.id.editTextNewPassword)).setText(fresh);
        ((TextView) change.findViewById(R.id.editTextConfirmPassword)).setText(confirm);
    }

    private static void fill(Dialog sheet, String line2, String city, String state, String country, String zip) {
        ((TextView) sheet.findViewById(R.id.editTextAddressLine2)).setText(line2);
        ((TextView) sheet.findViewById(R.id.editTextCity)).setText(city);
        ((TextView) sheet.findViewById(R.id.editTextState)).setText(state);
        ((TextView) sheet.findViewById(R.id.textViewCountry)).setText(country);
        ((TextView) sheet.findViewById(R.id.editTextZipCode)).setText(zip);
    }
}
