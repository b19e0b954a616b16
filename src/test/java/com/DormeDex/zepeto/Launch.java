package com.DormeDex.zepeto;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start, not a test (its name keeps it out of the normal run): launches the launcher
 * activity in Robolectric, lets the config fetch run, and prints the screen the app lands on.
 * Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Activity launcher = App.launch();
        // A dialog here means the config fetch failed, so there is no next screen to build.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            System.out.println(launcher.getClass().getSimpleName() + " shows a dialog:");
            print(dialog.getWindow().getDecorView());
        } else {
            Activity screen = App.next(launcher);
            System.out.println(screen.getClass().getSimpleName() + ":");
            print(screen.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // Only visible, non-empty texts are printed. Hidden views and empty labels are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            // Depth-first in child order, so lines follow the layout's order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
