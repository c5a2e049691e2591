/*
 * Shows the crash screen layout and reads a config from the launching intent through a
 * crash-library call; with no config the screen closes at once, otherwise its single button hands
 * that config to one of two library calls.
 */
package com.dordevex.dhakdhak.SimpleClasses;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.dordevex.dhakdhak.R;

import e.a.a.h.a;

public class CustomCrashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_layout_crash);
        Button btn_crash = (Button) findViewById(R.id.btn_crash);
        final a config = e.a.a.a.a(getIntent());
        if (config == null) {
            finish();
        } else {
            // The first listener is chosen only when flag l is true and r is non-null; otherwise
            // the button passes the same config to e.a.a.a.a instead of e.a.a.a.b.
            btn_crash.setOnClickListener(config.l && (config.r != null)?new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    e.a.a.a.b(CustomCrashActivity.this, config);
                }
            }:new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    e.a.a.a.a(CustomCrashActivity.this, config);
                }
            });
        }
    }
}
