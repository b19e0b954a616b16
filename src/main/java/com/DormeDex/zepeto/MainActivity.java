package com.DormeDex.zepeto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen; its button is wired by name from the layout's onClick attribute.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * The layout's onClick attribute calls this by name, so it must stay public, keep this name
     * and take one View.
     */
    public void gotomenu(View view) {
        startActivity(new Intent(MainActivity.this, Menu.class));
    }
}
