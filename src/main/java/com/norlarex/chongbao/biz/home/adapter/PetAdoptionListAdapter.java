/*
 * Binds pet adoption posts into a RecyclerView through BaseQuickAdapter, filling each row in
 * convert with author, text, time, location, media and a follow button. The hosting activity feeds
 * comment, share and delete events back through the update methods, which change the item at a
 * given position in mData and then refresh or remove that row. A follow click sends a request
 * through BizDataRepository. On success it hands the user id, row position and previous status to
 * the hosting PetadoptionActivity. Delete requests reach an OnClickDeleteInfoListener from the
 * popup built in showPopupWindow.
 */
package com.norlarex.chongbao.biz.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.data.BizDataRepository;
import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.home.data.event.WeiBoCommentEvent;
import com.norlarex.chongbao.biz.home.data.event.WeiBoDeleteEvent;
import com.norlarex.chongbao.biz.home.data.event.WeiBoShareEvent;
import com.norlarex.chongbao.biz.home.data.resp.PetAdoptionSonItemResp;
import com.norlarex.chongbao.biz.home.ui.activity.PetadoptionActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.VideoPreviewActivity;
import com.norlarex.chongbao.biz.relation.data.req.FollowUserReq;
import com.norlarex.chongbao.biz.relation.data.resp.FollowRelationResp;
import com.norlarex.chongbao.biz.relation.ui.activity.OthersHomePageActivity;
import com.norlarex.chongbao.tec.data.PetImageInfo;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.TimeStampUtil;
import com.norlarex.chongbao.tec.utils.ViewHelper;
import com.norlarex.chongbao.tec.widget.WeiBoPictureView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PetAdoptionListAdapter extends BaseQuickAdapter<PetAdoptionSonItemResp, BaseViewHolder> {

    /**
     * Host activity used for the repository and for the follow-request observer; it is cast to
     * PetadoptionActivity when the follow button is clicked, so the adapter must be built with
     * that activity.
     */
    Activity mActivity;

    public PetAdoptionListAdapter(Activity activity, int layoutResId, List<PetAdoptionSonItemResp> data) {
        super(layoutResId, data);
        this.mActivity = activity;
    }

    /**
     * Adds one to the comment count when the event says a comment was added, otherwise subtracts
     * one, then writes the same item back through setData so the row is rebound; for example count
     * 4 with isAdd false becomes 3. A null event does nothing, and pos must be a valid index in
     * mData.
     */
    public void updateCommentStatus(int pos, WeiBoCommentEvent event) {
        if (null != event) {
            if (event.isAdd) {
                mData.get(pos).setCommentCount(mData.get(pos).getCommentCount() + 1);
            } else {
                mData.get(pos).setCommentCount(mData.get(pos).getCommentCount() - 1);
            }
            setData(pos, mData.get(pos));
        }
    }

    /**
     * Only a shared event raises the count, but the row is rebound either way, so a non-shared
     * event just redraws it unchanged.
     */
    public void updateShareCount(int pos, WeiBoShareEvent event) {
        if (null != event) {
            if (event.isShared()) {
                mData.get(pos).setShareCount(mData.get(pos).getShareCount() + 1);
            }
            setData(pos, mData.get(pos));
        }
    }

    /**
     * Any non-null event removes the row at pos, which moves every later item up by one position.
     */
    public void updatedeleteStatus(int pos, WeiBoDeleteEvent event) {
        if (null != event) {
            remove(pos);
        }
    }

    /**
     * Rows are recycled, so each view whose state varies (picture grid, video frame, follow
     * button) is first reset here and then shown only when the current item calls for it.
     */
    @Override
    protected void convert(BaseViewHolder helper, PetAdoptionSonItemResp item) {
        helper.setText(R.id.tv_user_name, item.getNickName())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_comment, item.getCommentCount() + "")
                .setText(R.id.tv_time, TimeStampUtil.getFriendlyTimes(Long.valueOf(item.getCreateDate())))
                .setText(R.id.tv_share, item.getShareCount() + "");
        // The distance is truncated to whole metres, and values above 1000 are shown in kilometres
        // with one decimal: 2345.7 becomes 2345 and then "2.3km", while exactly 1000 stays
        // "1000m". When the city is null only the address and distance are shown.
        int distance = (int) item.getDistance();
        TextView locationTv = helper.getView(R.id.tv_location);
        if (distance > 1000) {
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            String dis = decimalFormat.format((float) distance / 1000);
            if (item.getCity() != null) {
                locationTv.setText(item.getCity() + " " + item.getAddress() + "  " + dis + "km");
            } else {
                locationTv.setText(item.getAddress() + "  " + dis + "km");
            }
        } else {
            if (item.getCity() != null) {
                locationTv.setText(item.getCity() + " " + item.getAddress() + "  " + distance + "m");
            } else {
                locationTv.setText(item.getAddress() + "  " + distance + "m");
            }
        }
        WeiBoPictureView weiBoPictureView = helper.getView(R.id.picture_view);
        // Hidden by default so a recycled row that showed images does not keep them for a post
        // without any.
        ViewHelper.setGone(weiBoPictureView, true);
        CircleImageView headerIcon = helper.getView(R.id.circle_iv_head);
        // The default head icon stands in while the avatar loads and when loading fails;
        // dontAnimate stops the fade-in on the circular image.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.sidebar_default_head_icon)
                .error(R.drawable.sidebar_default_head_icon)
                .placeholder(R.drawable.sidebar_default_head_icon)
                .dontAnimate();
        Glide.with(mContext).asBitmap().load(item.getHeadPicImgUrl()).apply(options).into(headerIcon);
        headerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OthersHomePageActivity.goToPage(mContext, item.getUserId());
            }
        });
        FrameLayout videoLayout = helper.getView(R.id.fl_video);
        ImageView videIv = helper.getView(R.id.iv_video);
        // File type 1 fills the picture grid with every image URL, each wrapped as a PetImageInfo
        // of type 1; type 2 loads the first video URL as a thumbnail and opens it in
        // VideoPreviewActivity on tap. Any other type, or a null or empty list, leaves both the
        // grid and the video frame hidden.
        videoLayout.setVisibility(View.GONE);
        if (item.getFileType() == 1) {//图片
            if (item.getImgArry() != null && item.getImgArry().size() > 0) {
                ViewHelper.setGone(weiBoPictureView, false);
                List<PetImageInfo> blockImageList = new ArrayList<>();
                for (String url : item.getImgArry()) {
                    blockImageList.add(new PetImageInfo(1, url));
                }
                weiBoPictureView.bindViewData(blockImageList, blockImageList.size());
            } else {
                ViewHelper.setGone(weiBoPictureView, true);
            }
        } else if (item.getFileType() == 2) {//视频
            if (item.getVideoArry() != null && item.getVideoArry().size() > 0) {
                Glide.with(mContext)
                        .load(item.getVideoArry().get(0))
                        .into(videIv);
                videoLayout.setVisibility(View.VISIBLE);
                videIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VideoPreviewActivity.goToPage(mContext, item.getVideoArry().get(0));
                    }
                });
            } else {
                videoLayout.setVisibility(View.GONE);
            }
        }
        TextView followTv = helper.getView(R.id.tv_follow_right);
        ImageView moreIv = helper.getView(R.id.iv_more);
        // Made visible first so a recycled row that was hidden for the user's own post shows the
        // button again; status 0 is drawn with the followed label and background, any other value
        // with the follow label.
        followTv.setVisibility(View.VISIBLE);

        if (item.getFollowStatus() == 0) {//已关注
            followTv.setText("已关注");
            followTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_followed_text_bg));
        } else {//未关注
            followTv.setText("关注");
            followTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_follow_text_bg));
        }
        // Posts by the logged-in user hide the follow button; this step expects a login response
        // to be present.
        String sId = UserInfoManager.getInstance().getRespLogin().getsId();
        if(item.getUserId().equals(sId)){
            followTv.setVisibility(View.GONE);
        }

        followTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request runs on the schedulers from RxUtil. On success the activity gets the
                // position read at click time, not at bind time, and true when the status was 1,
                // that is when the button showed the follow label before the click. Both mActivity
                // and mContext must be a PetadoptionActivity or the casts fail.
                BizDataRepository.getInstance(mActivity)
                        .followUser(new FollowUserReq(item.getUserId()))
                        .compose(RxUtil.applySchedulers())
                        .subscribe(new HttpResultObserver<FollowRelationResp>((PetadoptionActivity) mActivity) {
                            @Override
                            public void onNext(FollowRelationResp resp) {
                                ((PetadoptionActivity) mContext).onFollowedUser(item.getUserId(),helper.getPosition(),item.getFollowStatus()==1?true:false);
                            }
                        });
            }
        });

        // The more button stays hidden in every row of this list.
        moreIv.setVisibility(View.GONE);
    }

    /**
     * Created lazily on the first showPopupWindow call and reused by every later call.
     */
    private PopupWindow popupWindow;

    private OnClickDeleteInfoListener mDeleteInfoListener;

    /**
     * On the first call this builds the delete popup, whose delete button passes the id and
     * position given to that call to the registered listener, if any, and then dismisses the
     * popup. Every call shows it below moreBtn, moved left by ws36dp and down by ws5dp.
     */
    private void showPopupWindow(ImageView moreBtn, PetAdoptionSonItemResp item, int position) {
        if (null == popupWindow) {
            View popupView = LayoutInflater.from(mContext).inflate(R.layout.popup_layout_delete_pet_adoption, null);
            TextView deleteBtn = popupView.findViewById(R.id.tv_btn_delete_adoption);
            deleteBtn.setOnClickListener(v -> {
                if (null != mDeleteInfoListener) {
                    mDeleteInfoListener.onClickDelete(item.getId(),position);
                }
                popupWindow.dismiss();
            });
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setContentView(popupView);
            popupWindow.setFocusable(true);
        }
        int xOffset = (int) -mContext.getResources().getDimension(R.dimen.ws36dp);
        int yOffset = (int) mContext.getResources().getDimension(R.dimen.ws5dp);
        popupWindow.showAsDropDown(moreBtn, xOffset, yOffset);
    }

    public void setOnClickDeleteListener(OnClickDeleteInfoListener listener) {
        this.mDeleteInfoListener = listener;
    }

    /**
     * Callback that receives the id of the post chosen for deletion and its row position.
     */
    public interface OnClickDeleteInfoListener {
        void onClickDelete(String id,int pos);
    }
}
