/*
 * Activity that only inflates the activity_item_details layout, with no state, listeners or
 * further setup.
 */
package com.alvarex.provati.merchant_ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alvarex.provati.R;

public class ItemDetails extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_details);
    }
}
