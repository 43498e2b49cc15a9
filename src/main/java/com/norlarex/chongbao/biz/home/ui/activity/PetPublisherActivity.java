/*
 * Shows the pet publishing screen: onCreate only inflates activity_pet_publisher as its content
 * view and does nothing else.
 */
package com.norlarex.chongbao.biz.home.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.norlarex.chongbao.R;

public class PetPublisherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_publisher);
    }
}
