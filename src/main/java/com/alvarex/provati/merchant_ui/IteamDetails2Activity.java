/*
 * Activity that only shows the activity_iteam_details2 layout; it has no state, listeners or logic
 * of its own.
 */
package com.alvarex.provati.merchant_ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alvarex.provati.R;

public class IteamDetails2Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iteam_details2);
    }
}
