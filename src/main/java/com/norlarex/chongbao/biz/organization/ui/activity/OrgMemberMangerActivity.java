/*
 * Shows an organization's members and lets the viewer remove a member by swiping or, in edit mode,
 * change a selected member's level. init reads the org id and the viewer's level from the
 * launching intent, builds the list with its swipe menu and selection callback, wires the clicks,
 * then asks the presenter for the member list. Every change goes through
 * mPresenter.updateMemberLevel with a numeric level (0 remove, 1 member, 2 manager, 3 hand over
 * the super-manager role) and an adapter position. The presenter answers in
 * getOrgMemberListSuccess or updateMemberLevelSuccess. selectedMember and selectedPosition are
 * shared by the selection callback, the three level buttons and the success handler, which keeps
 * the position aligned after a removal.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.organization.adapter.SwipeManagerAdapter;
import com.norlarex.chongbao.biz.organization.data.event.ChangeSuperManagerEvent;
import com.norlarex.chongbao.biz.organization.data.resp.OrgMemberBean;
import com.norlarex.chongbao.biz.organization.presenter.OrgMemberMangerPresenter;
import com.norlarex.chongbao.biz.organization.view.IOrgMemberMangerView;
import com.lordavo.baseui.adapter.DefaultItemDecoration;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.constant.MemberManagerShowPosition;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.veltatix.swipe_recyclerview.SwipeMenu;
import com.veltatix.swipe_recyclerview.SwipeMenuBridge;
import com.veltatix.swipe_recyclerview.SwipeMenuCreator;
import com.veltatix.swipe_recyclerview.SwipeMenuItem;
import com.veltatix.swipe_recyclerview.SwipeMenuItemClickListener;
import com.veltatix.swipe_recyclerview.SwipeMenuRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class OrgMemberMangerActivity extends BaseActivity<IOrgMemberMangerView, OrgMemberMangerPresenter> implements IOrgMemberMangerView, View.OnClickListener {
    /**
     * Extra key for the organization id; goToPage writes it and initData reads it.
     */
    public static final String INTENT_KEY_ORG_ID = "INTENT_KEY_ORG_ID";
    /**
     * Extra key for the viewer's level; initData reads it with default 0 and it is handed to the
     * adapter.
     */
    public static final String INTENT_KEY_USER_LEVEL = "INTENT_KEY_USER_LEVEL";
    TextView barTitle;
    ImageView ivBarBack;
    FrameLayout barBack;
    Toolbar toolbar;
    TextView tvRight;
    SwipeMenuRecyclerView rvGoodsList;
    RelativeLayout rlBottomContainer;
    TextView tvSetSuperManager;
    TextView tvSetManager;
    FrameLayout flBtnSetSuperManager;
    FrameLayout flBtnSetManager;
    FrameLayout flBtnSetMember;
    TextView tvSetMember;
    LinearLayout llEditModeButtons;
    /**
     * Swipe Adapter
     */
    private SwipeManagerAdapter swipeManagerAdapter;
    /**
     * 组织ID
     */
    private String orgId;
    /**
     * 侧滑按钮创建器
     */
    private SwipeMenuCreator swipeMenuCreator; // 创建器。
    /**
     * 侧滑按钮点击监听
     */
    private SwipeMenuItemClickListener mMenuItemClickListener;// Item的菜单的Item点击监听
    /**
     * 用户等级。
     */
    private int userLevel;
    /**
     * 是否是编辑模式
     */
    private boolean isEditMode = false;
    /**
     * 选中的用户
     */
    private OrgMemberBean selectedMember;
    /**
     * 选中的Position
     */
    private int selectedPosition;

    /**
     * Builds the intent this screen expects, with orgId and userLevel under the two keys above
     * that initData reads.
     */
    public static void goToPage(Context context, String orgId, int userLevel) {
        Intent intent = new Intent(context, OrgMemberMangerActivity.class);
        intent.putExtra(INTENT_KEY_ORG_ID, orgId);
        intent.putExtra(INTENT_KEY_USER_LEVEL, userLevel);
        context.startActivity(intent);
    }

    @Override
    protected OrgMemberMangerPresenter createPresenter() {
        return new OrgMemberMangerPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_org_member_manger;
    }

    @Override
    protected void init() {
        // Order matters: initData must fill orgId and userLevel before initRecycler passes
        // userLevel to the adapter and initShow fetches the list by orgId.
        initData();
        initRecycler();
        initListener();
        initShow();
    }

    private void initListener() {
        tvRight.setOnClickListener(this);
        barTitle.setOnClickListener(this);
        tvSetSuperManager.setOnClickListener(this);
        tvSetManager.setOnClickListener(this);
        tvSetMember.setOnClickListener(this);
    }

    private void initData() {
        orgId = getIntent().getStringExtra(INTENT_KEY_ORG_ID);
        userLevel = getIntent().getIntExtra(INTENT_KEY_USER_LEVEL, 0);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycler() {
        // The list starts empty; rows arrive later through getOrgMemberListSuccess.
        swipeManagerAdapter = new SwipeManagerAdapter(new ArrayList<>());
        rvGoodsList.setLayoutManager(new LinearLayoutManager(this));
        //添加分隔线
        rvGoodsList.addItemDecoration(new DefaultItemDecoration(mActivity,
                DividerItemDecoration.VERTICAL));

        //设置侧滑按钮创建器
        swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Rows whose view type is 273 or 819 get no right menu and cannot be swiped open;
                // every other row gets a single delete button sized by R.dimen.ws100dp.
                if (viewType != 273 && viewType != 819) {
                    int width = getResources().getDimensionPixelSize(R.dimen.ws100dp);
                    //添加删除按钮
                    rightMenu.addMenuItem(new SwipeMenuItem(mActivity)
                            .setBackground(R.color.theme_color)
                            .setText("删除")// 文字。
                            .setTextColor(Color.WHITE) // 文字颜色。
                            .setWidth(width) // 宽度。
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
                }
                //此处不添加按钮，即默认不显示侧滑菜单
            }
        };
        //设置侧滑按钮点击监听
        mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                menuBridge.closeMenu();// 关闭被点击的菜单。
                int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
                menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
                // -1 为右侧菜单
                if (direction == -1) {
                    // The swiped row's user id is found by adapter position; level 0 asks for
                    // removal, and the same position comes back to updateMemberLevelSuccess so
                    // that row can be dropped there.
                    String userId = swipeManagerAdapter.getItem(adapterPosition).getSuserId();
                    //网络:移除该成员
                    mPresenter.updateMemberLevel(orgId, userId, 0, adapterPosition);
                }
            }
        };
        rvGoodsList.setSwipeMenuCreator(swipeMenuCreator);
        rvGoodsList.setSwipeMenuItemClickListener(mMenuItemClickListener);

        rvGoodsList.setAdapter(swipeManagerAdapter);
        //选中回调
        swipeManagerAdapter.setMemberManagerSelectListener(new SwipeManagerAdapter.MemberManagerSelectListener() {
            @Override
            public void itemSelected(int position, OrgMemberBean member, String supportEditLevel) {
                // Remembered so the three level buttons later act on this member and row.
                selectedPosition = position;
                selectedMember = member;
                // Hide all first, then show only the buttons whose codes appear in
                // supportEditLevel, so a button from an earlier selection never stays visible;
                // several codes may be present at once.
                hideAllButtons();
                if (supportEditLevel.contains(MemberManagerShowPosition.TRANSLATE_OWNER)) {
                    flBtnSetSuperManager.setVisibility(View.VISIBLE);
                }
                if (supportEditLevel.contains(MemberManagerShowPosition.SET_MANAGER)) {
                    flBtnSetManager.setVisibility(View.VISIBLE);
                }
                if (supportEditLevel.contains(MemberManagerShowPosition.SET_MEMBER)) {
                    flBtnSetMember.setVisibility(View.VISIBLE);
                }
            }
        });
        // The adapter starts with the level from the intent; a transfer of the super-manager role
        // later lowers it to 1.
        swipeManagerAdapter.setUserLevel(userLevel);
    }

    /**
     * Used on selection, after a level change and when the selected row is removed.
     */
    private void hideAllButtons() {
        flBtnSetSuperManager.setVisibility(View.GONE);
        flBtnSetManager.setVisibility(View.GONE);
        flBtnSetMember.setVisibility(View.GONE);
    }

    private void initShow() {
        setBarTitle("成员管理");
        tvRight.setText("编辑");
        // Asynchronous; the rows arrive in getOrgMemberListSuccess.
        mPresenter.fetchOrgMemberList(orgId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.barTitle:
                // Tapping the title toggles the bottom container between visible and gone.
                rlBottomContainer.setVisibility(rlBottomContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_right:
                switchEditMode();
                break;
            case R.id.tv_set_super_manager:
                setSuperManager();
                break;
            case R.id.tv_set_manager:
                setManager();
                break;
            case R.id.tv_set_member:
                setMember();
                break;
        }
    }

    /**
     * Each of the three level handlers requires selectedMember to have been set by the adapter's
     * selection callback; level 1 makes the member ordinary.
     */
    private void setMember() {
        mPresenter.updateMemberLevel(orgId, selectedMember.getSuserId(), 1, selectedPosition);
    }

    private void setSuperManager() {
        // Level 3 hands the super-manager role to the selected member.
        mPresenter.updateMemberLevel(orgId, selectedMember.getSuserId(), 3, selectedPosition);
    }

    private void setManager() {
        mPresenter.updateMemberLevel(orgId, selectedMember.getSuserId(), 2, selectedPosition);
    }

    private void switchEditMode() {
        // Any open swipe menu is closed before the adapter switches mode.
        rvGoodsList.smoothCloseMenu();
        //切换模式
        isEditMode = !isEditMode;
        swipeManagerAdapter.setEditMode(isEditMode);
        if (isEditMode) {
            tvRight.setText("完成");
            // While llEditModeButtons is visible the list gets a bottom margin from
            // R.dimen.ws80dp; leaving edit mode sets it back to 0.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rvGoodsList.getLayoutParams();
            params.bottomMargin = (int) getResources().getDimension(R.dimen.ws80dp);
            rvGoodsList.setLayoutParams(params);
            llEditModeButtons.setVisibility(View.VISIBLE);
        } else {
            tvRight.setText("编辑");
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rvGoodsList.getLayoutParams();
            params.bottomMargin = 0;
            rvGoodsList.setLayoutParams(params);
            llEditModeButtons.setVisibility(View.GONE);
        }
    }


    @Override
    public void getOrgMemberListSuccess(ArrayList<OrgMemberBean> userList) {
        // Appends to the adapter's current rows; it does not clear them first.
        swipeManagerAdapter.addData(userList);
    }

    @Override
    public void updateMemberLevelSuccess(int level, int position) {
        // The row is read before the switch; for level 0 it is removed instead, so bean is used
        // only by the other cases.
        OrgMemberBean bean = swipeManagerAdapter.getItem(position);
        switch (level) {
            case 2://管理员
                ToastUtil.showToast("升级管理员成功!");
                bean.setLevel(2);
                // The buttons are reset to fit the new level directly rather than from
                // supportEditLevel: a new manager can get the transfer or demote button.
                hideAllButtons();
                flBtnSetSuperManager.setVisibility(View.VISIBLE);
                flBtnSetMember.setVisibility(View.VISIBLE);
                break;
            case 1://普通成员
                ToastUtil.showToast("降级成员成功!");
                bean.setLevel(1);
                hideAllButtons();
                flBtnSetSuperManager.setVisibility(View.VISIBLE);
                flBtnSetManager.setVisibility(View.VISIBLE);
                break;
            case 0://踢出成员
                swipeManagerAdapter.remove(position);
                // Example: with selectedPosition 5, removing row 2 shifts the selected row to 4,
                // so the index drops by one; removing row 7 leaves it at 5; removing row 5 clears
                // the selection and hides its buttons.
                if (position < selectedPosition) {
                    selectedPosition--;
                } else if (position == selectedPosition) {
                    selectedMember = null;
                    hideAllButtons();
                }
                ToastUtil.showToast("踢出成员成功!");
                break;
            case 3://转移超级管理员身份
                ToastUtil.showToast("转移超级管理员成功!");
                bean.setLevel(3);
                // After handing over the role the viewer's own level becomes 1, an event lets
                // other screens react, and the screen closes.
                userLevel = 1;
                swipeManagerAdapter.setUserLevel(userLevel);
                EventBus.getDefault().post(new ChangeSuperManagerEvent());
                finish();
                break;
        }

        // Redraws all rows so the changed level shows; this runs for every case, including after
        // finish() in case 3.
        swipeManagerAdapter.notifyDataSetChanged();
    }
}
