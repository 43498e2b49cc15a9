/*
 * Hosts the app's main tabbed screen: four fragments in a ViewPager, kept in step with a bottom
 * RadioGroup. The radio listener moves the pager, and the page listener moves the radio. The last
 * three tabs, the photo-post button and deep-link routing all depend on a login check. When the
 * check fails, it broadcasts an auth-error action and the UI falls back to page 0. Deep-link and
 * extra handling runs from init when the launching intent has data, and again from onNewIntent. A
 * one-time version check starts after the window first gains focus, and presenter results come
 * back through onUpdateVersion.
 */
package com.norlarex.chongbao.biz.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RadioGroup;

import cn.jpush.android.api.JPushInterface;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.data.resp.VersionCheckResp;
import com.norlarex.chongbao.biz.home.adapter.CommonFragmentAdapter;
import com.norlarex.chongbao.biz.home.presenter.HomeActPresenter;
import com.norlarex.chongbao.biz.home.ui.fragment.NewHomeFragment;
import com.norlarex.chongbao.biz.home.view.IHomeActView;
import com.norlarex.chongbao.biz.login.data.resp.RespLogin;
import com.norlarex.chongbao.biz.login.ui.LoginActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.EventDetailActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.WelfareOrgDetailActivity;
import com.norlarex.chongbao.biz.organization.ui.fragment.WelfareOrganizationFragment;
import com.norlarex.chongbao.biz.personal.ui.activity.MineBadgeActivity;
import com.norlarex.chongbao.biz.personal.ui.fragment.PersonalFragment;
import com.norlarex.chongbao.biz.relation.ui.fragment.MessageFragment;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.camera.CameraActivity;
import com.norlarex.chongbao.tec.constant.CommonEbrActions;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.PermissionUtil;
import com.norlarex.chongbao.tec.utils.StringHelper;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.norlarex.chongbao.tec.utils.VersionUpdateUtil;
import com.norlarex.chongbao.tec.widget.PetRadioButton;
import com.lordavo.baseui.fragment.imp.AlertDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity<IHomeActView, HomeActPresenter> implements IHomeActView {
    /**
     * checkNewIntent reads this extra as a page index. When it is absent, the current page is
     * kept, and negative values are ignored.
     */
    public static final String CURRENT_POSITION = "CURRENT_POSITION";
    /**
     * Names of the query parameters read from a deep-link URI in checkNewIntent.
     */
    private static final String ACTION_ID = "actionId";
    private static final String TYPE = "type";
    /**
     * Boolean extra written by goToPage. When true, checkNewIntent resets to the home tab and
     * opens the login screen.
     */
    private static final String INTENT_KEY_LOGOUT = "intent_key_logout";
    /**
     * These view fields are package-private so HomeActivity_ViewBinding can assign them; they are
     * null again after unbind.
     */
    ViewPager vpHome;
    ImageView iv_photo_post;
    public RadioGroup rgHomeBottom;
    PetRadioButton rbHome;
    PetRadioButton rbOrg;
    PetRadioButton rbMessage;
    PetRadioButton rbMine;
    /**
     * The list order fixes the page indexes (0 home, 1 org, 2 message, 3 mine) that both listeners
     * rely on.
     */
    private List<Fragment> fragmentList;
    private CommonFragmentAdapter fragmentAdapter;
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show the toast.
     */
    private long mExitTime = 0;
    /**
     * Guards initUpdateVersionData so the update request is sent once per activity instance,
     * however often focus returns.
     */
    private boolean hadCheckUpdateVersion = false;

    public static void goToPage(Context context, boolean logout) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(INTENT_KEY_LOGOUT, logout);
        // NEW_TASK lets callers that are not activities start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void init() {
        // fragmentList must exist before the adapter is built from it.
        initData();
        fragmentAdapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragmentList);
        vpHome.setAdapter(fragmentAdapter);
        // A limit of 3 with four pages keeps every fragment alive while switching tabs.
        vpHome.setOffscreenPageLimit(3);
        // 初始化监听器
        initListener();
        initShow();
        // The listener is installed first, so this check also drives the pager to page 0.
        rgHomeBottom.check(R.id.rb_home);
        // On first launch, extras such as the logout flag are only processed when the intent
        // carries a URI.
        if (getIntent().getData() != null) {
            setIntent(getIntent());
            checkNewIntent(getIntent());
        }
        // Shown only when notifications are off and UserDataUtils reports the prompt is not yet
        // due. The current time is stored before showing.
        if (!PermissionUtil.checkNotificationPermission(this) && !UserDataUtils.isShowRequestNotiPermission(this)) {
            UserDataUtils.setShowRequestNotiPermission(this, System.currentTimeMillis());
            new AlertDialogFragment().setActivity(this).setTitle("提示")
                    .setMessage("打开通知可以避免消息接收不及时！")
                    .setNegativeBtn("残忍拒绝", 0, view -> {
                    })
                    .setPositiveBtn("前往打开", R.color.color_3b8ff6, view -> PermissionUtil.requestNotify(this)).show();
        }
    }

    private void initShow() {
        rbHome.setCompoundDrawables(null, getRbSource(R.drawable.selector_home_rb_bg_home),
                null, null);
        rbOrg.setCompoundDrawables(null, getRbSource(R.drawable.selector_home_rb_bg_welfare),
                null, null);
        rbMessage.setCompoundDrawables(null,
                getRbSource(R.drawable.selector_home_rb_bg_message), null, null);
        rbMine.setCompoundDrawables(null, getRbSource(R.drawable.selector_home_rb_bg_personal),
                null, null);
    }

    private Drawable getRbSource(int id) {
        Drawable drawable = getResources().getDrawable(id);
        // setCompoundDrawables uses the drawable's own bounds, so they are set here to the ws20dp
        // × ws19dp dimensions; without them the icon would not be sized.
        drawable.setBounds(0, 0, (int) this.getResources().getDimension(R.dimen.ws20dp),
                (int) this.getResources().getDimension(R.dimen.ws19dp));
        return drawable;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // checkNewIntent reads the URI through getIntent(), so the new intent must be stored first
        // or the old URI would be used.
        setIntent(intent);
        checkNewIntent(intent);
    }

    private void checkNewIntent(Intent intent) {
        boolean logout = intent.getBooleanExtra(INTENT_KEY_LOGOUT, false);
        if (logout) {
            rgHomeBottom.check(R.id.rb_home);
            LoginActivity.goToPage(mActivity);
        } else if (UserInfoManager.getInstance().getRespLogin() != null) {
            Uri openUri = getIntent().getData();
            if (openUri != null) {
                String type = openUri.getQueryParameter(TYPE);
                String actionId = openUri.getQueryParameter(ACTION_ID);
                // 按链接中的类型跳转到对应页面
                switch (type == null ? "" : type) {
                    case "1":
                        FindOrLostActivity.goToPage(this, actionId, 4);
                        break;
                    case "2":
                        ToastUtil.showToast("宠宠:欢迎欢迎！");
                        break;
                    case "3":
                        EventDetailActivity.goToPage(this, actionId);
                        break;
                    case "4":
                        WelfareOrgDetailActivity.goToPage(this, actionId);
                        break;
                    case "5":
                        FindOrLostActivity.goToPage(this, actionId, 1);
                        break;
                    case "6":
                        // Not null here, since the branch above already checked getRespLogin().
                        RespLogin mRespLogin = UserInfoManager.getInstance().getRespLogin();
                        startActivity(new Intent(this, MineBadgeActivity.class)
                                .putExtra("welfareValue", mRespLogin.getWelfareValue()));
                        break;
                    default:
                        break;
                }
            }
        } else {
            checkLoginStatus();
        }
        // Runs after every branch, logout included. Example: an intent without CURRENT_POSITION
        // passes the current item back, so the page does not change.
        int index = intent.getIntExtra(CURRENT_POSITION, vpHome.getCurrentItem());
        if (index <= fragmentAdapter.getCount() && index >= 0) {
            vpHome.setCurrentItem(index);
        }
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        // 底部导航切换
        rgHomeBottom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab maps to one page index. For org, message and mine, a failed login check
                // puts the radio and pager back on home and returns before changing page.
                switch (checkedId) {
                    case R.id.rb_home:
                        vpHome.setCurrentItem(0);
                        break;
                    case R.id.rb_org:
                        if (!checkLoginStatus()) {
                            rgHomeBottom.check(R.id.rb_home);
                            vpHome.setCurrentItem(0);
                            return;
                        }
                        vpHome.setCurrentItem(1);
                        break;
                    case R.id.rb_message:
                        if (!checkLoginStatus()) {
                            rgHomeBottom.check(R.id.rb_home);
                            vpHome.setCurrentItem(0);
                            return;
                        }
                        vpHome.setCurrentItem(2);
                        break;
                    case R.id.rb_mine:
                        if (!checkLoginStatus()) {
                            rgHomeBottom.check(R.id.rb_home);
                            vpHome.setCurrentItem(0);
                            return;
                        }
                        vpHome.setCurrentItem(3);
                        break;
                    default:
                        break;
                }
            }
        });
        // Selecting a page checks the matching radio. RadioGroup.check ignores an id that is
        // already checked, so the two listeners do not loop. Swiping to a gated page while logged
        // out is bounced back to home by the radio listener.
        vpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        rgHomeBottom.check(R.id.rb_home);
                        break;
                    case 1:
                        rgHomeBottom.check(R.id.rb_org);
                        break;
                    case 2:
                        rgHomeBottom.check(R.id.rb_message);
                        break;
                    case 3:
                        rgHomeBottom.check(R.id.rb_mine);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Fragments are created once per init and handed to CommonFragmentAdapter in this order.
        fragmentList = new ArrayList<>();
        fragmentList.add(NewHomeFragment.newInstance());
        fragmentList.add(WelfareOrganizationFragment.newInstance());
        fragmentList.add(MessageFragment.newInstance());
        fragmentList.add(PersonalFragment.newInstance());
    }

    private void getRid() {
        // Logs the push registration id, or an empty string when there is none.
        String rid = JPushInterface.getRegistrationID(mActivity);
        LogUtils.e("regId:" + (rid == null ? "" : rid));
    }

    /**
     * Every failing call also sends the auth-error broadcast, so callers should not call it
     * speculatively.
     */
    private boolean checkLoginStatus() {
        if (!UserDataUtils.isLogin(mActivity)) {
            mActivity.sendBroadcast(new Intent(CommonEbrActions.getActionAuthorError()));
            return false;
        } else {
            return true;
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can be gained many times; initUpdateVersionData's flag limits the request to the
        // first time.
        if (hasFocus) {//界面加载完毕再显示更新提示
            initUpdateVersionData();
        }
    }

    void initUpdateVersionData() {
        if (hadCheckUpdateVersion) {
            return;
        }
        hadCheckUpdateVersion = true;
        String versionCode = StringHelper.getVerName(this);
        // Sends the version name from StringHelper.getVerName; the presenter answers through
        // onUpdateVersion.
        mPresenter.getUpdate("宠宠", 0, versionCode);
    }

    public void setCurrentItem(int item) {
        vpHome.setCurrentItem(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                return true;
            case KeyEvent.KEYCODE_BACK:
                // Example: a press at t=10000 shows the toast and stores 10000. A press at 11500
                // (1500 ms later) finishes; one at 12500 (2500 ms) shows the toast again.
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    ToastUtil.showToast(this, "再按一次退出程序");
                    mExitTime = System.currentTimeMillis();
                } else {
                    finish();
                }

                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected HomeActPresenter createPresenter() {
        return new HomeActPresenter();
    }

    @Override
    public void onUpdateVersion(VersionCheckResp resp) {
        VersionUpdateUtil versionUpdateUtil = new VersionUpdateUtil(this);
        // Acts only when isNew is 1 and isUpdate is non-empty. "1" selects the forced update; any
        // other non-empty value selects the normal update.
        if (resp.getIsNew() == 1 && !StringHelper.isEmpty(resp.getIsUpdate())) {
            if (resp.getIsUpdate().equals("1")) {
                versionUpdateUtil.updateAppForce(resp);
            } else {
                versionUpdateUtil.updateAppNormal(resp);
            }
        }

    }

    /**
     * Wired to the photo-post image by HomeActivity_ViewBinding; logged-out users only get the
     * auth-error broadcast.
     */
    public void onViewClicked() {
        if (!checkLoginStatus()) {
            return;
        }
        CameraActivity.goToPage(this, true, 224, true);
    }

}
