package com.callanor;

import android.app.Activity;
import android.content.Intent;

import com.callanor.model.User;
import com.callanor.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J01: launch and routing. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
    }

    @Test
    public void splashLoadsConfigAndOpensTheMap() {
        Activity splash = AppHost.launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lorrerix"));
        Activity main = AppHost.next(splash);
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET info/config")));
    }

    @Test
    public void signInGivesASession() {
        AppHost.signIn("driver@example.com", "Charge123");
        assertTrue(User.session());
        assertEquals("driver@example.com", User.getEmail());
    }
}
