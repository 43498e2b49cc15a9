/*
 * Shows a user's home page for a user id taken from an intent extra. goToPage refuses to open the
 * page for the logged-in user's id, while refreshInfo, run on first init and on every new intent,
 * picks the personal fragment when the ids match and the other-user fragment otherwise. In both
 * cases, any fragment already in fl_container is removed before the new one is added.
 */
package com.norlarex.chongbao.biz.relation.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.personal.ui.fragment.PersonalFragment;
import com.norlarex.chongbao.biz.relation.ui.fragment.OthersHomePageFragment;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.ActivityUtils;
import com.norlarex.chongbao.tec.utils.EmptyUtils;

/**
 * 他人主页的activity
 */

public class OthersHomePageActivity extends BaseActivity {
    //key
    public static final String INTENT_KEY_USER_ID = "INTENT_KEY_USER_ID";
    //用户id
    private String userId;

    public static void goToPage(Context context, String userId) {
        // userId must not be null, because equalsIgnoreCase is called on it; the match is
        // case-insensitive.
        if (userId.equalsIgnoreCase(EmptyUtils.checkStringNull(UserInfoManager.getInstance().getRespLogin().getsId()))) {
            return;
        }
        Intent intent = new Intent(context, OthersHomePageActivity.class);
        intent.putExtra(INTENT_KEY_USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is passed in directly, because getIntent would still return the one that
        // first started the activity.
        refreshInfo(intent);
    }

    @Override
    protected void init() {
        // On first start, the id is read from the launching intent.
        refreshInfo(getIntent());
    }

    private void refreshInfo(Intent intent) {
        // A missing extra is normalized by checkStringNull before the emptiness check; an empty id
        // leaves the container unchanged.
        userId = EmptyUtils.checkStringNull(intent.getStringExtra(INTENT_KEY_USER_ID));
        String loginUserId = EmptyUtils.checkStringNull(UserInfoManager.getInstance().getRespLogin().getsId());
        if (EmptyUtils.isEmpty(userId)) {

            return;
        }
        // The same case-insensitive match as in goToPage decides which fragment to show.
        if (userId.equalsIgnoreCase(loginUserId)) {
            toPersonalCenter();
        } else {
            toOtherHomePage();
        }
    }


    private void toOtherHomePage() {
        // If a fragment is already in the container, it is removed before the new
        // fragment is added.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            addOtherHomePageFragment();
        } else {
            getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.fl_container)).commit();
            addOtherHomePageFragment();
        }
    }

    private void toPersonalCenter() {

        // Same pattern as toOtherHomePage, but with the personal fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            addPersonalFragment();
        } else {
            getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.fl_container)).commit();
            addPersonalFragment();
        }
    }


    /**
     * 添加fragment
     */
    private void addOtherHomePageFragment() {
        // Uses the userId field, so refreshInfo must set it before this runs.
        OthersHomePageFragment othersHomePageFragment = OthersHomePageFragment.newInstance(userId);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), othersHomePageFragment, R.id.fl_container);
    }

    private void addPersonalFragment() {
        // No id is passed; only the user-id comparison in refreshInfo leads here.
        PersonalFragment personalFragment = PersonalFragment.newInstance();
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), personalFragment, R.id.fl_container);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_others_home_page;
    }

}
