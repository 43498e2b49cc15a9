/*
 * Binds search results of type ResultBean into RecyclerView rows through BaseQuickAdapter, showing
 * author, text, time, location, media and a follow button for each post. The hosting activity
 * keeps counts in step by calling the update methods with comment, share and delete events for a
 * row position. A follow click calls BizDataRepository and, on success, reports the user id and
 * row position to OrganizationSearchActivity. The delete popup built in showPopupWindow forwards
 * to an OnClickDeleteInfoListener.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.data.BizDataRepository;
import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.home.data.event.WeiBoCommentEvent;
import com.norlarex.chongbao.biz.home.data.event.WeiBoDeleteEvent;
import com.norlarex.chongbao.biz.home.data.event.WeiBoShareEvent;
import com.norlarex.chongbao.biz.home.data.resp.ResultBean;
import com.norlarex.chongbao.biz.home.ui.activity.OrganizationSearchActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.VideoPreviewActivity;
import com.norlarex.chongbao.biz.relation.data.req.FollowUserReq;
import com.norlarex.chongbao.biz.relation.data.resp.FollowRelationResp;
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

public class PetAdoptionSearchListAdapter extends BaseQuickAdapter<ResultBean, BaseViewHolder> {

    /**
     * Host activity passed to the repository and, cast to OrganizationSearchActivity, to the
     * follow observer, so the adapter must be created with that activity.
     */
    Activity mActivity;


    public PetAdoptionSearchListAdapter(Activity activity, int layoutResId, List<ResultBean> data) {
        super(layoutResId, data);
        this.mActivity = activity;
    }


    /**
     * Raises or lowers the comment count of the item at pos by one, depending on isAdd, then
     * rebinds the row with setData; a null event is ignored.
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
     * A non-null event removes the row at pos, and later rows move up by one.
     */
    public void updatedeleteStatus(int pos, WeiBoDeleteEvent event) {
        if (null != event) {
            remove(pos);
        }
    }

    /**
     * The share count grows only when the event reports a share, but the row is rebound for every
     * non-null event.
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
     * Visibility of the picture grid and video frame is reset on each bind because rows are
     * recycled; only the current item's own media is then shown.
     */
    @Override
    protected void convert(BaseViewHolder helper, ResultBean item) {
        helper.setText(R.id.tv_user_name, item.getNickName())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_comment, item.getCommentCount() + "")
                .setText(R.id.tv_time, TimeStampUtil.getFriendlyTimes(Long.valueOf(item.getCreateDate())))
                .setText(R.id.tv_share, item.getShareCount() + "");
        // The cast truncates to whole metres. Above 1000 metres the value is shown in kilometres
        // with one decimal, so 1500 becomes "1.5km", while 999 stays "999m". The city is put in
        // front only when it is not null.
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
        ViewHelper.setGone(weiBoPictureView, true);
        CircleImageView headerIcon = helper.getView(R.id.circle_iv_head);
        // The default head icon covers loading and failed avatars, and DiskCacheStrategy.ALL keeps
        // both the downloaded and the resized image on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.sidebar_default_head_icon)
                .error(R.drawable.sidebar_default_head_icon)
                .placeholder(R.drawable.sidebar_default_head_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).asBitmap().load(item.getHeadPicImgUrl()).apply(options).into(headerIcon);


        FrameLayout videoLayout = helper.getView(R.id.fl_video);
        ImageView videIv = helper.getView(R.id.iv_video);
        videoLayout.setVisibility(View.GONE);
        // Type 1 shows every image URL in the grid. Type 2 shows the first video URL as a
        // thumbnail that opens VideoPreviewActivity on tap. Other types, or null or empty lists,
        // keep both hidden.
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

        // Status 0 hides the follow button entirely, so only authors with another status get a
        // clickable button, and the click listener is attached only in that case.
        if (item.getFollowStatus() == 0) {
            followTv.setVisibility(View.GONE);
        } else {
            followTv.setVisibility(View.VISIBLE);
            followTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On success the activity receives the position read at click time; both
                    // mActivity and mContext must be an OrganizationSearchActivity for the casts
                    // to work.
                    BizDataRepository.getInstance(mActivity)
                            .followUser(new FollowUserReq(item.getUserId()))
                            .compose(RxUtil.applySchedulers())
                            .subscribe(new HttpResultObserver<FollowRelationResp>((OrganizationSearchActivity) mActivity) {
                                @Override
                                public void onNext(FollowRelationResp resp) {
                                    ((OrganizationSearchActivity) mContext).onFollowedAdoptionUser(item.getUserId(), helper.getPosition());
                                }
                            });
                }
            });
        }

        moreIv.setVisibility(View.GONE);
        // Runs after the follow branch so the logged-in user's own posts hide the button whatever
        // their status; a login response must exist at this point.
        String sId = UserInfoManager.getInstance().getRespLogin().getsId();
        if(item.getUserId().equals(sId)){
            followTv.setVisibility(View.GONE);
        }
    }

    /**
     * Built on the first showPopupWindow call and reused by later calls.
     */
    private PopupWindow popupWindow;

    private OnClickDeleteInfoListener mDeleteInfoListener;

    /**
     * The popup's delete button passes the id and position from the call that built it to the
     * listener, when one is set, and then closes the popup. Each call drops the popup below
     * moreBtn, shifted left by ws36dp and down by ws5dp.
     */
    private void showPopupWindow(ImageView moreBtn, ResultBean bean, int position) {
        if (null == popupWindow) {
            View popupView = LayoutInflater.from(mContext).inflate(R.layout.popup_layout_delete_pet_adoption, null);
            TextView deleteBtn = popupView.findViewById(R.id.tv_btn_delete_adoption);
            deleteBtn.setOnClickListener(v -> {
                if (null != mDeleteInfoListener) {
                    mDeleteInfoListener.onClickDelete(bean.getId(),position);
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
     * Receives the id of the post chosen for deletion and its row position.
     */
    public interface OnClickDeleteInfoListener {
        void onClickDelete(String id,int pos);
    }


}
