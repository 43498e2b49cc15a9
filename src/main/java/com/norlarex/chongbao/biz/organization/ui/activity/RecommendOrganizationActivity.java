/*
 * Shows a single OrganizationRecommendFragment in fl_container under the title "所有推荐". init only
 * sets the title and then calls showRecommend. showRecommend first reuses a fragment already known
 * to the FragmentManager under the tag "org_recommend", so the screen never stacks a second copy
 * of the fragment.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.support.v4.app.FragmentTransaction;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.organization.ui.fragment.OrganizationRecommendFragment;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.EmptyUtils;

public class RecommendOrganizationActivity extends BaseActivity{

    private OrganizationRecommendFragment organizationRecommendFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_organization;
    }

    @Override
    protected void init() {
        initShow();
    }

    private void initShow() {
        setBarTitle("所有推荐");
        showRecommend();
    }

    /**
     * 显示推荐fragment
     */
    private void showRecommend() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The field is null on a fresh activity instance, for example after recreation, while the
        // FragmentManager may still hold the earlier fragment under its tag. Looking it up here
        // keeps a duplicate from being added.
        if (EmptyUtils.isEmpty(organizationRecommendFragment)) {
            organizationRecommendFragment = (OrganizationRecommendFragment) getSupportFragmentManager()
                    .findFragmentByTag("org_recommend");
        }
        if (EmptyUtils.isEmpty(organizationRecommendFragment)) {
            organizationRecommendFragment = OrganizationRecommendFragment.newInstance();
        }
        // A fragment that is not yet in the manager is added with the tag that the lookup above
        // searches for. One that is already attached is only shown.
        if (!getSupportFragmentManager().getFragments().contains(organizationRecommendFragment)) {
            transaction.add(R.id.fl_container, organizationRecommendFragment, "org_recommend")
                    .commit();
        } else {
            transaction.show(organizationRecommendFragment).commit();
        }
    }

}
