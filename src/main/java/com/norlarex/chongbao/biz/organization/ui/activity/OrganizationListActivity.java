/*
 * Hosts one of two organization list fragments in R.id.fl_container, chosen by the KEY_TYPE extra
 * that the two static starters set. init reads the type, sets the matching title and calls
 * showRecommend or showCity; any value other than the two known types falls back to the
 * recommended list. Each show method first reuses a fragment already held under the tag
 * "org_recommend" if it has the right class, otherwise creates a new one. It then adds or shows
 * that fragment in one committed transaction.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.organization.ui.fragment.OrganizationRecommendFragment;
import com.norlarex.chongbao.biz.organization.ui.fragment.WelfareOrganizationCityFragment;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.EmptyUtils;

public class OrganizationListActivity extends BaseActivity{

    /**
     * The keys and type values are private, so only goToPageAllOrg and goToPageCityOrg build the
     * intents this screen reads.
     */
    private static final String KEY_TYPE = "KEY_TYPE";
    private static final String TYPE_ALL = "TYPE_ALL";
    private static final String TYPE_CITY = "TYPE_CITY";
    TextView barTitle;
    ImageView ivBarBack;
    FrameLayout barBack;
    Toolbar toolbar;
    private OrganizationRecommendFragment organizationRecommendFragment;
    private WelfareOrganizationCityFragment welfareOrganizationCityFragment;

    public static void goToPageAllOrg(Context context) {
        Intent intent = new Intent(context, OrganizationListActivity.class);
        intent.putExtra(KEY_TYPE, TYPE_ALL);
        context.startActivity(intent);
    }

    public static void goToPageCityOrg(Context context) {
        Intent intent = new Intent(context, OrganizationListActivity.class);
        intent.putExtra(KEY_TYPE, TYPE_CITY);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_list;
    }

    @Override
    protected void init() {
        initShow();
    }

    private void initShow() {
        String type = getIntent().getStringExtra(KEY_TYPE);
        switch (type) {
            case TYPE_ALL://全部爱心组织
                setBarTitle(R.string.org_list_recommend_bar_title);
                showRecommend();
                break;
            case TYPE_CITY://同城爱心组织
                setBarTitle(R.string.org_list_city_bar_title);
                showCity();
                break;
            default://其它情况
                setBarTitle(R.string.org_list_recommend_bar_title);
                showRecommend();
                break;
        }
    }

    private void showRecommend() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A fragment the manager already holds under this tag is reused, so a second copy is not
        // added on top of it.
        if (EmptyUtils.isEmpty(organizationRecommendFragment)
                && fragmentManager.findFragmentByTag("org_recommend") instanceof OrganizationRecommendFragment) {
            organizationRecommendFragment = (OrganizationRecommendFragment) fragmentManager.findFragmentByTag("org_recommend");
        }
        if (EmptyUtils.isEmpty(organizationRecommendFragment)) {
            organizationRecommendFragment = OrganizationRecommendFragment.newInstance();
        }
        // add registers the fragment under the tag used by the lookup above; one already in the
        // manager is only shown.
        if (!fragmentManager.getFragments().contains(organizationRecommendFragment)) {
            transaction.add(R.id.fl_container, organizationRecommendFragment, "org_recommend").commit();
        } else {
            transaction.show(organizationRecommendFragment).commit();
        }
    }

    private void showCity() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // This uses the same tag as showRecommend, so the instanceof check decides whether the
        // tagged fragment can be reused here.
        if (EmptyUtils.isEmpty(welfareOrganizationCityFragment)
                && fragmentManager.findFragmentByTag("org_recommend") instanceof WelfareOrganizationCityFragment) {
            welfareOrganizationCityFragment = (WelfareOrganizationCityFragment) fragmentManager.findFragmentByTag("org_recommend");
        }
        if (EmptyUtils.isEmpty(welfareOrganizationCityFragment)) {
            welfareOrganizationCityFragment = WelfareOrganizationCityFragment.newInstance();
        }
        if (!fragmentManager.getFragments().contains(welfareOrganizationCityFragment)) {
            transaction.add(R.id.fl_container, welfareOrganizationCityFragment, "org_recommend").commit();
        } else {
            transaction.show(welfareOrganizationCityFragment).commit();
        }
    }
}
