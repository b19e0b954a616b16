/*
 * Checks the start of the app against a local HTTP server from App.serve. A served config fills
 * TheJsonConfig, and going back later does not add to its list. With no server, the fetch fails
 * with a connection dialog whose positive button relaunches Splash. With a server lacking the
 * config file, it fails with a server dialog whose negative button finishes the activity.
 */
package com.DormeDex.zepeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startFetchesConfigOnceAndMenuBackReachesMainActivity() throws Exception {
        HttpServer server = App.serve(App.CONFIG_ROOT);
        try {
            // launch clears the list and waits until Splash starts its next activity or shows a
            // dialog.
            MainActivity main = App.next(App.launch());
            assertEquals("Facebook", TheJsonConfig.getAdNetwork());
            assertEquals("fb-banner-standin", TheJsonConfig.getFacebookBanner_id());
            assertEquals("Make your first avatar", TheJsonConfig.getList().get(0)[0]);
            assertEquals("http://localhost:8642/config/", TheJsonConfig.getUrlUser());

            main.findViewById(R.id.start).performClick();
            Menu menu = App.next(main);
            menu.onBackPressed();
            assertTrue(App.next(menu) instanceof MainActivity);
            // The wait and idle give any further fetch time to answer before the list is counted.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            // The list still holds the 7 served tips, so nothing after the first fetch added to
            // it.
            assertEquals(7, TheJsonConfig.getList().size());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void failedFetchOffersRelaunchThatFetchesAgainOrClose() throws Exception {
        // No server is listening yet, so the fetch fails and the connection dialog appears.
        Activity launcher = App.launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Cannot connect to Internet...Please check your connection!", message(dialog));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent relaunch = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Splash.class.getName(), relaunch.getComponent().getClassName());

        // Without the reset, App.start would see the old dialog and stop waiting at once.
        ShadowDialog.reset();
        // An empty folder makes the server answer 404 "Not found", which brings a different
        // message.
        HttpServer withoutFile = App.serve(Files.createTempDirectory("empty").toString());
        try {
            // start, unlike launch, leaves the list as it is.
            Activity again = App.start(relaunch);
            dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("The server could not be found. Please try again after some time!!", message(dialog));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(again.isFinishing());
        } finally {
            withoutFile.stop(0);
        }
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
