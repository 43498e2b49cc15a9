/*
 * Hosts a single LocationHomeFragment inside fl_container under the tag "home_location". After a
 * recreation the fragment manager may already hold one, so initFragment looks it up by tag before
 * building a new instance. It then either adds the fragment or only shows it.
 */
package com.norlarex.chongbao.biz.location.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.location.ui.fragment.LocationHomeFragment;
import com.norlarex.chongbao.tec.utils.EmptyUtils;

public class LocationEmptyActivity extends AppCompatActivity{
    private LocationHomeFragment locationHomeFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_empty);
        initFragment();

    }

    private void initFragment() {

        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();

        // A fragment restored by the manager is reused; if none is held, a new one is created here.
        if (EmptyUtils.isEmpty(locationHomeFragment)){
            locationHomeFragment = (LocationHomeFragment) getSupportFragmentManager()
                    .findFragmentByTag("home_location");
        }
        if (EmptyUtils.isEmpty(locationHomeFragment)){
            locationHomeFragment = LocationHomeFragment.newInstance();
        }

        // The fragment is added only when the manager does not already list it, which keeps a
        // second copy out of the container; a restored fragment is just shown.
        if (!getSupportFragmentManager().getFragments().contains(locationHomeFragment)){
            transaction.add(R.id.fl_container,locationHomeFragment,"home_location")
                    .commit();
        }else {
            transaction.show(locationHomeFragment).commit();
        }
    }
}
