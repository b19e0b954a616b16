/*
 * Builds the tips list at runtime from TheJsonConfig's shared list: each tip becomes a row with a
 * numbered box and a title button, both opening tipcontent for that tip through
 * l2ichharat.showInterstitial. Ad containers are interleaved between rows, and how often depends
 * on the list length. Back returns to the menu the same way.
 */
package com.DormeDex.zepeto;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class tips extends AppCompatActivity {


    private LinearLayout tipRows;
    private List<String[]> Lista;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);

        Lista = TheJsonConfig.getList();

        // Runs before the loop below, so ad initialization comes ahead of the native ad requests
        // the loop makes.
        l2ichharat.initializeAds(tips.this);


        tipRows = findViewById(R.id.babatsn);


        // An empty list builds no rows and no ads.
        for (int i = 0; i < Lista.size(); i++) {
            LinearLayout l = new LinearLayout(tips.this);
            // Sizes are in pixels: rows are 300 tall, the number box is 240 wide and the button
            // fills the rest of the horizontal row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300);
            final TextView txtNum = new TextView(tips.this);
            final Button tipbtn = new Button(tips.this);
            LinearLayout.LayoutParams txtNumParms = new LinearLayout.LayoutParams(240, LinearLayout.LayoutParams.MATCH_PARENT);
            LinearLayout.LayoutParams tipbtnParms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            l.addView(txtNum);
            txtNum.setLayoutParams(txtNumParms);
            tipbtn.setLayoutParams(tipbtnParms);
            // Numbers are shown 1-based, while tipNum keeps the 0-based list index.
            txtNum.setText(String.valueOf(i + 1));
            tipbtn.setText(Lista.get(i)[0]);
            txtNum.setGravity(Gravity.CENTER);
            tipbtn.setPadding(30, 100, 0, 0);
            txtNum.setBackgroundColor(Color.parseColor("#F4BB00"));
            txtNum.setTextColor(Color.parseColor("#FFFFFF"));
            tipbtn.setBackgroundColor(Color.TRANSPARENT);
            l.addView(tipbtn);
            tipbtn.setTextColor(Color.parseColor("#F4BB00"));
            l.setBackground(getResources().getDrawable(R.drawable.tipbtn));
            l.setLayoutParams(layoutParams);
            tipRows.addView(l);
            tipbtn.setGravity(Gravity.LEFT);
            // layoutParams is the same object passed to setLayoutParams, so margins set here still
            // take effect when the row is laid out.
            layoutParams.setMargins(50, 5, 40, 40);

            // Final copy of i for the listeners to capture, so each row opens its own tip.
            final int tipNum = i;


            txtNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {



                    // The index is sent as a string, matching the parseInt in tipcontent.
                    Intent intent = new Intent(tips.this, tipcontent.class).putExtra("index", String.valueOf(tipNum));
                    l2ichharat.showInterstitial(tips.this, intent);


                }
            });


            tipbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {





                    // Same target as the number box, so tapping either part of the row opens that
                    // tip.
                    Intent intent = new Intent(tips.this, tipcontent.class).putExtra("index", String.valueOf(tipNum));
                    l2ichharat.showInterstitial(tips.this, intent);


                }
            });



            // Short lists get a native banner every 2 tips, longer ones a native ad every 3
            LinearLayout adContainer = new LinearLayout(tips.this);
            adContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // With 5 tips, native banners follow tips 2 and 4; with 7 tips, native ads follow tips
            // 3 and 6. A container is created on every pass but added only when an ad is
            // requested.
            if (Lista.size() <= 6) {
                if ((i + 1) % 2 == 0) {
                    l2ichharat.showNativeBannerAd(tips.this, adContainer);

                    tipRows.addView(adContainer);
                }
            } else if ((i + 1) % 3 == 0) {
                l2ichharat.showNativeAd(tips.this, adContainer, null);
                tipRows.addView(adContainer);
            }
        }
    }

    /**
     * Back goes to the menu through the interstitial call and does not call super.
     */
    @Override
    public void onBackPressed() {
        Intent menuIntent = new Intent(tips.this, Menu.class);
        l2ichharat.showInterstitial(tips.this, menuIntent);
    }
}
