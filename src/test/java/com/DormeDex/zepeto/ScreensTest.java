/*
 * Drives the screens from Menu, reached with the served config through App.openMenu: the about
 * pages, the tips list, a tip's page and back navigation. It also builds tips over generated lists
 * to check where ad rows fall between tip rows. The text helper reads each view's first text, so a
 * row of numbers and ad labels can be compared as one string.
 */
package com.DormeDex.zepeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void menuOpensAboutPagesWithTheirTextAndTipsList() throws Exception {
        Menu menu = App.openMenu();
        menu.findViewById(R.id.aboutgm).performClick();
        // The type witness makes next cast the started activity to the class the button is
        // expected to open.
        assertTrue(text(App.<aboutgame>next(menu).findViewById(android.R.id.content)).startsWith("About the game"));
        menu.findViewById(R.id.aboutus).performClick();
        assertTrue(text(App.<AboutUs>next(menu).findViewById(android.R.id.content)).startsWith("About us"));
        menu.findViewById(R.id.gototips).performClick();
        assertTrue(App.next(menu) instanceof tips);
    }

    @Test
    public void tipsListHasANumberedRowPerTipThatOpensItAndBackGoesToMenu() throws Exception {
        tips list = openTips();
        LinearLayout rows = list.findViewById(R.id.babatsn);
        // The two extra rows are ad rows; with the served 7 tips, a native ad follows tips 3 and
        // 6, as in rowsFor(7) below, giving 9 rows.
        assertEquals(TheJsonConfig.getList().size() + 2, rows.getChildCount());
        LinearLayout second = (LinearLayout) rows.getChildAt(1);
        assertEquals("2", text(second.getChildAt(0)));
        assertEquals("Earn coins every day", text(second.getChildAt(1)));

        // Both the number and the title of a row open that tip.
        second.getChildAt(0).performClick();
        assertEquals("Earn coins every day", text(App.<tipcontent>next(list).findViewById(R.id.tiptitle)));
        second.getChildAt(1).performClick();
        assertTrue(App.next(list) instanceof tipcontent);
        // Back from tips starts Menu, not just a finish, so a started Menu is expected.
        list.onBackPressed();
        assertTrue(App.next(list) instanceof Menu);
    }

    @Test
    public void tipContentShowsTheTipWithItsAdSlotsAndBackGoesToTips() throws Exception {
        tips list = openTips();
        ((LinearLayout) ((LinearLayout) list.findViewById(R.id.babatsn)).getChildAt(0)).getChildAt(1).performClick();
        tipcontent tip = App.next(list);
        // Each list entry is an array whose element 0 is the title and element 1 the content.
        assertEquals(TheJsonConfig.getList().get(0)[0], text(tip.findViewById(R.id.tiptitle)));
        assertEquals(TheJsonConfig.getList().get(0)[1], text(tip.findViewById(R.id.content)));
        assertEquals("Facebook Native ad: fb-native-standin", text(tip.findViewById(R.id.NativeAds)));
        assertEquals("Facebook Native banner ad: fb-native-banner-standin", text(tip.findViewById(R.id.NativeBannerAds)));
        assertEquals("Facebook Banner ad: fb-banner-standin", text(tip.findViewById(R.id.bannerads)));
        // Back from a tip starts tips again.
        tip.onBackPressed();
        assertTrue(App.next(tip) instanceof tips);
    }

    @Test
    public void shortListsGetANativeBannerEverySecondTipLongerOnesANativeAdEveryThird() throws Exception {
        // Replaces the fetched config, so the ad texts below name the ids n and nb.
        TheJsonConfig.Configs = new JSONObject("{Network: Facebook, Facebook_Native: n, Facebook_Native_Banner: nb}");
        // With 6 tips a native banner follows tips 2, 4 and 6, so the last tip is followed by an
        // ad too: 6 tip rows plus 3 ad rows.
        assertEquals("[1, 2, Facebook Native banner ad: nb, 3, 4, Facebook Native banner ad: nb, 5, 6,"
                + " Facebook Native banner ad: nb]", rowsFor(6));
        // With 7 tips a native ad follows tips 3 and 6 only, since 7 is not a multiple of 3; 6
        // tips count as short and 7 as long.
        assertEquals("[1, 2, 3, Facebook Native ad: n, 4, 5, 6, Facebook Native ad: n, 7]", rowsFor(7));
    }

    private static tips openTips() throws Exception {
        Menu menu = App.openMenu();
        menu.findViewById(R.id.gototips).performClick();
        return App.next(menu);
    }

    private static String rowsFor(int tipCount) {
        // The list is shared static state, so it is cleared first to leave only the generated
        // tips.
        TheJsonConfig.list.clear();
        for (int i = 0; i < tipCount; i++) {
            TheJsonConfig.list.add(new String[]{"tip", "", ""});
        }
        LinearLayout rows = Robolectric.buildActivity(tips.class).setup().get().findViewById(R.id.babatsn);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Child 0 of a tip row is its number; in an ad row it holds the ad, whose first text
            // is the ad label.
            shown.append(i == 0 ? "[" : ", ").append(text(((LinearLayout) rows.getChildAt(i)).getChildAt(0)));
        }
        return shown.append("]").toString();
    }

    /**
     * The text of a view, or of the first text inside it.
     */
    static String text(View view) {
        // Descends through each first child; an empty group gives null and then a
        // NullPointerException.
        while (!(view instanceof TextView)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return ((TextView) view).getText().toString();
    }
}
