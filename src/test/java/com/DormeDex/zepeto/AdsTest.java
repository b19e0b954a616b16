/*
 * Checks the ad path from Menu through l2ichharat to AdNetworks. With the served Facebook config,
 * the banner slot holds the text view that AdNetworks.load adds, and the tips button reaches tips
 * through a logged interstitial. With a network adId does not serve, or empty Admob ids, the slots
 * stay empty, tips still opens and AdNetworks logs nothing.
 */
package com.DormeDex.zepeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void menuShowsTheServedBannerAndOpensTipsThroughTheInterstitial() throws Exception {
        Menu menu = App.openMenu();
        // The text has the form "network format ad: id", so this shows adId took its Facebook
        // branch and used the Facebook banner id.
        assertEquals("Facebook Banner ad: fb-banner-standin", ScreensTest.text(menu.findViewById(R.id.banner_ads)));
        menu.findViewById(R.id.gototips).performClick();
        // showInterstitial starts the intent only from onClosed, which AdNetworks runs at once, so
        // the tips start is already recorded here.
        assertTrue(App.next(menu) instanceof tips);
        assertEquals("Facebook interstitial fb-interstitial-standin shown and closed",
                ShadowLog.getLogsForTag("AdNetworks").get(0).msg);
    }

    @Test
    public void withoutAnAdToShowSlotsStayEmptyAndNavigationGoesOnAtOnce() throws Exception {
        // "Other" falls to adId's default and gives null, and the empty Admob ids fail
        // TextUtils.isEmpty, so both configs skip AdNetworks.
        for (String config : new String[]{"{Network: Other}", "{Network: Admob, Admob_Banner: '', Admob_Interstitial: ''}"}) {
            TheJsonConfig.Configs = new JSONObject(config);
            // Menu is built directly, without the launcher, so the config set on the line above is
            // the one in force.
            Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
            assertEquals(0, ((LinearLayout) menu.findViewById(R.id.banner_ads)).getChildCount());
            menu.findViewById(R.id.gototips).performClick();
            assertTrue(App.next(menu) instanceof tips);
        }
        assertTrue(ShadowLog.getLogsForTag("AdNetworks").isEmpty());
    }
}
