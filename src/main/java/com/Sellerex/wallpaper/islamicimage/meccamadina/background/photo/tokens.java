/*
 * Wait screen that shows the "dade" text. After "courts" milliseconds (0 if absent) on the main
 * looper, it reports RESULT_OK and finishes, which lets the caller go on to show its ad.
 */
package com.Sellerex.wallpaper.islamicimage.meccamadina.background.photo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

public class tokens extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView dadeView = new TextView(this);
        dadeView.setText(getIntent().getStringExtra("dade"));
        setContentView(dadeView);
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        }, getIntent().getLongExtra("courts", 0L));
    }
}
