/*
 * Shows a list of activity members passed in through the intent, either participants or people who
 * signed in. A type extra chooses which, setting both the bar title and the adapter's display
 * type. Nothing is fetched: goToPage packs the members as parcelables and init unpacks them.
 * Tapping a row or avatar opens that user's home page, and the follow button asks the presenter to
 * follow. Both the presenter callback and a WeiBoFollowedEvent from the event bus update rows'
 * follow status in place.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.callback.OnFollowBtnClickListener;
import com.norlarex.chongbao.biz.callback.OnUserAvatarClickListener;
import com.norlarex.chongbao.biz.home.data.event.WeiBoFollowedEvent;
import com.norlarex.chongbao.biz.organization.adapter.OrgMemberAdapter;
import com.norlarex.chongbao.biz.organization.data.resp.ActivityMember;
import com.norlarex.chongbao.biz.organization.presenter.ActivityMemberListPresenter;
import com.norlarex.chongbao.biz.organization.view.IActivityMemberListView;
import com.norlarex.chongbao.biz.relation.ui.activity.OthersHomePageActivity;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityMemberListActivity extends BaseActivity<IActivityMemberListView, ActivityMemberListPresenter> implements IActivityMemberListView {


    private static final String INTENT_KEY_TYPE = "INTENT_KEY_TYPE";
    private static final String INTENT_KEY_ACTIVITY_MEMBER = "intent_key_activity_member";
    private OrgMemberAdapter orgMemberAdapter;
    /**
     * Values for the type extra; any other value, including the default 0 when the extra is
     * missing, is shown as the join list.
     */
    public static final int MEMBER_LIST_TYPE_JOIN = 101;
    public static final int MEMBER_LIST_TYPE_SIGNIN = 102;
    private String title;
    private String titleSignin = "签到人员";
    private String titleJoin = "参与者";
    private int type;
    private ArrayList<ActivityMember> activityMembers;

    /**
     * Both extras are read back in initData, so any other launch path must set the same keys.
     */
    public static void goToPage(Context context, int type, ArrayList<ActivityMember> listActivityMembers) {
        Intent intent = new Intent(context, ActivityMemberListActivity.class);
        intent.putParcelableArrayListExtra(INTENT_KEY_ACTIVITY_MEMBER,listActivityMembers);
        intent.putExtra(INTENT_KEY_TYPE,type);
        context.startActivity(intent);
    }

    /**
     * Set by ActivityMemberListActivity_ViewBinding from the layout's rv_members view.
     */
    RecyclerView rvMembers;


    @Override
    protected ActivityMemberListPresenter createPresenter() {
        return new ActivityMemberListPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity_member_list;
    }

    /**
     * Order matters. initData sets type, title and activityMembers, which initRecycler and
     * initShow read, and initShow also needs the adapter built by initRecycler.
     */
    @Override
    protected void init() {
        initData();
        initListener();
        initRecycler();
        initShow();
    }


    private void initRecycler(){
        orgMemberAdapter=new OrgMemberAdapter(new ArrayList<>());
        orgMemberAdapter.setType(type);
        rvMembers.setLayoutManager(new LinearLayoutManager(this));
        rvMembers.setAdapter(orgMemberAdapter);
        orgMemberAdapter.setOnFollowBtnClickListener(new OnFollowBtnClickListener() {
            @Override
            public void onFollowClick(int position) {
                // An empty item is skipped. The row position travels to the presenter and comes
                // back in followUserSuccess to update that row.
                ActivityMember item = orgMemberAdapter.getItem(position);
                if(EmptyUtils.isEmpty(item)){
                    return;
                }
                String memberId = item.getsUserId();
                memberId = EmptyUtils.checkStringNull(memberId);
                mPresenter.followUser(memberId,position);
            }
        });
        orgMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityMember item = orgMemberAdapter.getItem(position);
                if(EmptyUtils.isEmpty(item)){
                    return;
                }
                String userId=item.getsUserId();
                userId=EmptyUtils.checkStringNull(userId);
                OthersHomePageActivity.goToPage(mActivity,userId);
            }
        });
        orgMemberAdapter.setOnUserAvatarClickListener(new OnUserAvatarClickListener() {
            @Override
            public void avatarClick(String userId) {
                OthersHomePageActivity.goToPage(mActivity,userId);
            }
        });
    }

    private void initShow() {
        orgMemberAdapter.setNewData(activityMembers);
        setBarTitle(title);
    }

    /**
     * An unknown or absent type falls back to the join title. A member list that EmptyUtils counts
     * as empty is replaced by a new ArrayList before initShow hands it to the adapter.
     */
    private void initData() {
        type=getIntent().getIntExtra(INTENT_KEY_TYPE,0);
        switch (type){
            case MEMBER_LIST_TYPE_JOIN:
                title=titleJoin;
                break;
            case MEMBER_LIST_TYPE_SIGNIN:
                title=titleSignin;
                break;
            default:
                title=titleJoin;
        }
        title=EmptyUtils.checkStringNull(title);
        activityMembers=getIntent().getParcelableArrayListExtra(INTENT_KEY_ACTIVITY_MEMBER);
        activityMembers= EmptyUtils.isEmpty(activityMembers)?new ArrayList<>():activityMembers;
    }

    private void initListener(){

    }

    /**
     * Writes the status the presenter returns into the row at position and redraws only that row.
     * If that item is empty nothing changes, though the toast has already shown.
     */
    @Override
    public void followUserSuccess(int position,int followStatus) {
        ToastUtil.showToast("关注成功");
        ActivityMember item = orgMemberAdapter.getItem(position);
        if(EmptyUtils.isEmpty(item)){
            return;
        }
        item.setFollowStatus(followStatus);
        orgMemberAdapter.notifyItemChanged(position);
    }


    /**
     * Registration is what lets dealWeiBoFollowedEvent receive WeiBoFollowedEvent.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
    /**
     * Runs on the main thread. Every member whose user id matches the event's, ignoring case, gets
     * follow status 0, and members with a null id are skipped. The whole list is redrawn, since
     * several rows may match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWeiBoFollowedEvent(WeiBoFollowedEvent event) {
        Toast.makeText(this, "关注成功!", Toast.LENGTH_SHORT).show();
        List<ActivityMember> data = orgMemberAdapter.getData();
        for (ActivityMember member : data) {
            if (member.getsUserId() != null && member.getsUserId().equalsIgnoreCase(event.getUserId())) {
                member.setFollowStatus(0);
            }
        }
        orgMemberAdapter.notifyDataSetChanged();
    }
}
