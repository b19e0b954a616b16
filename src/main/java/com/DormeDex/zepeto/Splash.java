package com.DormeDex.zepeto;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launch activity: fetches the remote config once per start, then hands on to MainActivity.
 */
public class Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // adsRequest is given the screen to open next, MainActivity, instead of this activity
        // starting it.
        new TheJsonConfig().adsRequest(this, MainActivity.class);
    }
}
