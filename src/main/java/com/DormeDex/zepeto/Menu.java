/*
 * Menu screen that shows a banner ad at start and offers three handlers taking a View, which open
 * the about-game screen, the about-us screen and the tips screen.
 */
package com.DormeDex.zepeto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class Menu extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        LinearLayout adContainer = findViewById(R.id.banner_ads);
        l2ichharat.showBannerAd(this, adContainer);
    }

    public void aboutgm(View view) {
        startActivity(new Intent(Menu.this, aboutgame.class));
    }

    public void aboutus(View view) {
        startActivity(new Intent(Menu.this, AboutUs.class));
    }

    /**
     * Tips and back navigation pass their intent to l2ichharat.showInterstitial instead of
     * starting it directly, unlike the two about screens.
     */
    public void gototips(View view) {
        Intent tipsIntent = new Intent(Menu.this, tips.class);
        l2ichharat.showInterstitial(Menu.this, tipsIntent);

    }

    /**
     * super.onBackPressed is not called, so the activity is not finished here; the main-screen
     * intent goes through the same interstitial call.
     */
    @Override
    public void onBackPressed() {
        Intent mainIntent = new Intent(Menu.this, MainActivity.class);
        l2ichharat.showInterstitial(Menu.this, mainIntent);
    }
}
