/*
 * Drives the rewards screens as a signed-in driver against the server from AppHost.server(). Each
 * test checks what the screens show and which requests that server recorded. Each test signs in,
 * launches one activity, acts on its views, and then asserts on dialogs, snackbars or the request
 * log. tearDown closes the screens, so the next test starts without them. The driver's wallet
 * starts at $5.00, and the promo tests build on that figure.
 */
package com.callanor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.callanor.model.User;
import com.callanor.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.callanor.AppHost.dialogContaining;
import static com.callanor.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rewards wallet, promo codes, driver groups. */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {
    /**
     * Kept from setUp so assertions can read its request log through requests() and the latest
     * body of a request kind through lastBody.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() {
        server = AppHost.server();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        AppHost.closeScreens();
    }

    @Test
    public void rewardWalletShowsRewardsAndLeadsToPromoCodes() {
        AppHost.signIn("driver@example.com", "Charge123");
        Activity rewards = AppHost.launch(new Intent(app, RewardWalletActivity.class));
        TextView balance = rewards.findViewById(R.id.textViewWalletBalance);
        // The balance arrives after the screen opens, so the text is polled rather than read once.
        // The request check after it shows the figure came from a GET balance call.
        assertTrue(AppHost.waitFor(() -> balance.getText().toString().equals("$5.00")));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET balance")));

        tap(rewards.getWindow().getDecorView(), app.getString(R.string.promocode));
        assertEquals(PromoCodeActivity.class, AppHost.nextScreen(rewards).getClass());
    }

    @Test
    public void redeemPromoCodeAddsRewardAmount() {
        AppHost.signIn("driver@example.com", "Charge123");
        Activity promo = AppHost.launch(new Intent(app, PromoCodeActivity.class));
        ((EditText) promo.findViewById(R.id.editTextCouponCode)).setText(" WELCOME10 ");
        promo.findViewById(R.id.buttonApply).performClick();

        dialogContaining("$10.00 added to your wallet");
        assertTrue(server.lastBody("POST promoCode").contains("\"WELCOME10\""));
        // Worked: the $5.00 starting balance plus the $10.00 from WELCOME10 gives 15.0. The stored
        // balance may change after the dialog appears, so it is polled.
        assertTrue(AppHost.waitFor(() -> User.getRewardWalletBalance() == 15.0));
    }

    @Test
    public void requestToJoinDriverGroupIsSubmitted() {
        AppHost.signIn("newbie@example.com", "Newbie123");
        Activity groups = AppHost.launch(new Intent(app, DriverGroupActivity.class));
        assertTrue(AppHost.waitFor(() -> groups.findViewById(R.id.scrollView).isShown()));
        // a typed name that is no group's is refused on the screen
        ((TextView) groups.findViewById(R.id.textViewDriverGroup)).setText("Nobody");
        groups.findViewById(R.id.buttonApply).performClick();
        AppHost.snackbar(groups, R.string.select_driver_group);
        // The name is refused on the screen alone, so no driverGroup POST may have been recorded.
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("POST driverGroup")));

        ((TextView) groups.findViewById(R.id.textViewDriverGroup)).setText("Campus Staff");
        groups.findViewById(R.id.buttonApply).performClick();

        dialogContaining(app.getString(R.string.driver_group_request_submitted_successfully));
        // Campus Staff must be sent by its id, 2. The body is also the failure message, so a
        // mismatch shows what was actually sent.
        assertTrue(server.lastBody("POST driverGroup"), server.lastBody("POST driverGroup").contains("\"id\":2"));
    }

    @Test
    public void promoCodeRefusedLocallyWhenShortAndByServerWhenUnknown() {
        AppHost.signIn("driver@example.com", "Charge123");
        Activity promo = AppHost.launch(new Intent(app, PromoCodeActivity.class));
        EditText code = promo.findViewById(R.id.editTextCouponCode);

        code.setText("AB1");
        promo.findViewById(R.id.buttonApply).performClick();
        // A three-character code is refused before any request. The message is therefore looked
        // for among the screen's texts, and no promoCode POST may exist.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(promo).contains(app.getString(R.string.invalid_promocode))));
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("POST promoCode")));

        code.setText("NOPE1");
        promo.findViewById(R.id.buttonApply).performClick();
        dialogContaining(app.getString(R.string.invalid_promocode));
        assertTrue(server.lastBody("POST promoCode").contains("\"NOPE1\""));
        // NOPE1 passes the local check and reaches the server. The server's refusal leaves the
        // $5.00 balance unchanged; the 0.001 tolerance allows for double rounding.
        assertEquals(5.0, User.getRewardWalletBalance(), 0.001);
    }
}
