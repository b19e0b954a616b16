/*
 * Shows one tip from the shared list that TheJsonConfig fills, chosen by the index extra that tips
 * sends, together with native, native banner and banner ads.
 */
package com.DormeDex.zepeto;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class tipcontent extends AppCompatActivity {

    TextView title, content;
    ImageView img;
    List<String[]> Lista;
    int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tipcontent);

        Lista=TheJsonConfig.getList();
        // The index arrives as a decimal string, e.g. "2" for the third tip; a missing extra makes
        // parseInt throw, and an index past the end makes get throw.
        index = Integer.parseInt(getIntent().getStringExtra("index"));
        img=findViewById(R.id.image);
        title = findViewById(R.id.tiptitle);
        content = findViewById(R.id.content);


        // Element 0 is the title and element 1 the description, in the order TheJsonConfig stores
        // them.
        title.setText(Lista.get(index)[0]);
        content.setText(Lista.get(index)[1]);
        LinearLayout nativeAdContainer = findViewById(R.id.NativeAds);
        LinearLayout nativeBannerAdContainer = findViewById(R.id.NativeBannerAds);
        l2ichharat.showNativeAd(this, nativeAdContainer, null);
        l2ichharat.showNativeBannerAd(this, nativeBannerAdContainer);
        LinearLayout bannerAdContainer = findViewById(R.id.bannerads);

        l2ichharat.showBannerAd(tipcontent.this, bannerAdContainer);
    }

    /**
     * Back returns to the tips list through the interstitial call, without calling super.
     */
    @Override
    public void onBackPressed() {
        Intent tipsIntent = new Intent(tipcontent.this, tips.class);
        l2ichharat.showInterstitial(tipcontent.this, tipsIntent);
    }
}
