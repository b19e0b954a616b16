/*
 * Static screen that only inflates the about-game layout; it holds no state or logic.
 */
package com.DormeDex.zepeto;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class aboutgame extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutgame);
    }
}
