/*
 * Hosts a PersonRelationFragment built from a relation type and a user id passed as intent extras
 * by goToPage. init creates and adds the fragment only when fl_container is empty.
 */
package com.norlarex.chongbao.biz.relation.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.relation.ui.fragment.PersonRelationFragment;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.ActivityUtils;

/**
 * 关注页面
 */

public class PersonRelationActivity extends BaseActivity {

    /**
     * The key is private, so intents for this page should be built through goToPage; the type key
     * is the literal "relation_type", and it is written and read in two places.
     */
    private static final String INTENT_KEY_USER_ID = "intent_key_user_id";
    //关系类型
    private int type;
    private String userId;

    public static void goToPage(Context context,  int type, String userId) {
        Intent intent = new Intent(context, PersonRelationActivity.class);
        intent.putExtra("relation_type", type);
        intent.putExtra(INTENT_KEY_USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected void init() {

        // A missing type becomes 0.
        type = getIntent().getIntExtra("relation_type", 0);
        userId = getIntent().getStringExtra(INTENT_KEY_USER_ID);

        PersonRelationFragment fragment = (PersonRelationFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // When a fragment is already in the container, it is kept as is, and the type and id read
        // above are not passed to it.
        if (fragment == null) {
            fragment = PersonRelationFragment.newInstance(type, userId);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fl_container);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_relation;
    }
}
