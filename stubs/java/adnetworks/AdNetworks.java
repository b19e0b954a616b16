/*
 * Stand-in for the ad networks' SDKs and servers (Facebook, Admob, Unity, Appodeal), which are
 * not rebuilt here. A banner or native request adds a plain view naming the network and unit id;
 * an interstitial reports itself closed at once.
 */
package adnetworks;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdNetworks {

    public static void initialize(Context context, String network, String appKey) {
        Log.d("AdNetworks", network + " initialized with " + appKey);
    }

    public static void load(Context context, LinearLayout container, String network, String format, String unitId) {
        TextView ad = new TextView(context);
        ad.setText(network + " " + format + " ad: " + unitId);
        ad.setBackgroundColor(Color.parseColor("#DDE6F0"));
        ad.setTextColor(Color.BLACK);
        ad.setPadding(24, 24, 24, 24);
        container.addView(ad);
    }

    public static void showInterstitial(Context context, String network, String unitId, Runnable onClosed) {
        Log.d("AdNetworks", network + " interstitial " + unitId + " shown and closed");
        onClosed.run();
    }
}
