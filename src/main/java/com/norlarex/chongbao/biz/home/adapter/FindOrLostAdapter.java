/*
 * Binds lost-or-found posts (FindOrLostSearchBean) into rows of the
 * item_layout_petadoption_pet_publish layout, for a list hosted by MyLostOrFindActivity. convert
 * fills each recycled row with the author, text, counts and a location line with the distance. It
 * then shows either an image grid or a first-video thumbnail depending on file type. It also wires
 * a follow button that calls the repository and reports back to the host activity. The host pushes
 * changes from detail screens through the update methods, which edit mData by position and then
 * refresh or remove that row; the delete popup and its listener are kept as adapter state.
 */
package com.norlarex.chongbao.biz.home.adapter;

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
import com.norlarex.chongbao.biz.home.ui.activity.MyLostOrFindActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.VideoPreviewActivity;
import com.norlarex.chongbao.biz.relation.data.req.FollowUserReq;
import com.norlarex.chongbao.biz.relation.data.resp.FindOrLostSearchBean;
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

public class FindOrLostAdapter extends BaseQuickAdapter<FindOrLostSearchBean, BaseViewHolder> {

    /**
     * Receives delete taps from the popup. It is typed with PetAdoptionSearchListAdapter's
     * listener interface, and that is the type setOnClickDeleteListener accepts.
     */
    private PetAdoptionSearchListAdapter.OnClickDeleteInfoListener mDeleteInfoListener;
    /**
     * Built on the first showPopupWindow call and reused afterwards, so one popup instance serves
     * every row.
     */
    private PopupWindow popupWindow;

    /**
     * Callback for a delete tap, given the post's sId and its list position.
     */
    public interface OnClickDeleteInfoListener {
        void onClickDelete(String sId, int postion);
    }

    public FindOrLostAdapter(List<FindOrLostSearchBean> data) {
        super(R.layout.item_layout_petadoption_pet_publish, data);
    }

    //更新评论
    public void updateCommentStatus(int position, WeiBoCommentEvent event) {
        // A null event is ignored; otherwise position must index mData. isAdd adds one to the
        // comment count and any other event subtracts one, e.g. 3 becomes 4 after a comment is
        // added or 2 after one is deleted. setData then puts the same item back so the row is
        // rebound with the new count.
        if (event != null) {
            if (event.isAdd) {
                mData.get(position).setCommentCount(mData.get(position).getCommentCount() + 1);
            } else {
                mData.get(position).setCommentCount(mData.get(position).getCommentCount() - 1);
            }
            setData(position, mData.get(position));
        }
    }

    //分享
    public void updateShareCount(int position, WeiBoShareEvent event) {
        if (event != null) {
            if (event.isShared())
                mData.get(position).setShareCount(mData.get(position).getShareCount() + 1);
            // The row is refreshed even when the event reports no share, in which case the count
            // stays as it was.
            setData(position, mData.get(position));
        }
    }

    //删除
    public void updatedeleteStatus(int position, WeiBoDeleteEvent event) {
        if (event != null) {
            // Any non-null event removes the row at position, so every later item's position drops
            // by one.
            remove(position);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FindOrLostSearchBean item) {
        // Counts become strings by concatenation, and the create date goes through Long.valueOf
        // before TimeStampUtil turns it into a friendly time.
        helper.setText(R.id.tv_user_name, item.getNickName())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_comment, item.getCommentCount() + "")
                .setText(R.id.tv_time, TimeStampUtil.getFriendlyTimes(Long.valueOf(item.getCreateDate())))
                .setText(R.id.tv_share, item.getShareCount() + "");
        // The distance is truncated to whole metres before the unit is chosen, e.g. 999.8 becomes
        // 999.
        int distance = (int) item.getDistance();
        TextView tvDistance = helper.getView(R.id.tv_location);

        // Above 1000 m the value is shown in km with one decimal, e.g. 1500 gives "1.5km"; exactly
        // 1000 still shows "1000m". In both branches the city is prefixed only when it is not
        // null.
        if (distance > 1000) {
            DecimalFormat df = new DecimalFormat("0.0");
            String km = df.format((float) distance / 1000);
            if (item.getCity() != null) {
                tvDistance.setText(item.getCity() + " " + item.getAddress() + "  " + km + "km");
            } else {
                tvDistance.setText(item.getAddress() + "  " + km + "km");
            }
        } else {
            if (item.getCity() != null) {
                tvDistance.setText(item.getCity() + " " + item.getAddress() + "  " + distance + "m");
            } else {
                tvDistance.setText(item.getAddress() + "  " + distance + "m");
            }
        }

        //多张图片适配器
        WeiBoPictureView pictureView = helper.getView(R.id.picture_view);
        // Rows are recycled, so the picture grid is hidden first and shown again only for an image
        // post that has images; otherwise a previous item's pictures would stay visible.
        ViewHelper.setGone(pictureView, true);

        CircleImageView avator = helper.getView(R.id.circle_iv_head);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.sidebar_default_head_icon)
                .error(R.drawable.sidebar_default_head_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Glide shows the default head icon while loading and on failure, and caches results on
        // disk with DiskCacheStrategy.ALL.
        Glide.with(mContext).asBitmap()
                .load(item.getHeadPicImgUrl())
                .apply(requestOptions)
                .into(avator);
        avator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OthersHomePageActivity.goToPage(mContext, item.getUserId());
            }
        });

        FrameLayout videoLayout = helper.getView(R.id.fl_video);
        ImageView ivVideo = helper.getView(R.id.iv_video);

        // The same reset applies to the video frame, which becomes visible only for a video post
        // with at least one video.
        videoLayout.setVisibility(View.GONE);
        // File type 1 is handled as images and 2 as video; any other type leaves both the grid and
        // the video frame hidden.
        if (item.getFileType() == 1) {
            if (item.getImgArry() != null && item.getImgArry().size() > 0) {
                ViewHelper.setGone(pictureView, false);
                final ArrayList<PetImageInfo> list = new ArrayList<>();
                for (String imgPath : item.getImgArry()) {
                    list.add(new PetImageInfo(1, imgPath));
                }
                // Each path is wrapped as a PetImageInfo of type 1, and the total image count is
                // passed along with the list.
                pictureView.bindViewData(list, item.getImgArry().size());
            } else {
                ViewHelper.setGone(pictureView, true);
            }
        } else if (item.getFileType() == 2) {
            // 显示视频布局
            if (item.getVideoArry() != null && item.getVideoArry().size() > 0) {
                //显示第一视频截图
                Glide.with(mContext)
                        .load(item.getVideoArry().get(0))
                        .into(ivVideo);
                // Only the first video is used, both for the thumbnail and for the preview opened
                // on tap.
                videoLayout.setVisibility(View.VISIBLE);
                // 播放
                ivVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VideoPreviewActivity.goToPage(mContext, item.getVideoArry().get(0));
                    }
                });
            } else {
                videoLayout.setVisibility(View.GONE);
            }
        }

        TextView tvFollow = helper.getView(R.id.tv_follow_right);
        ImageView ivDelete = helper.getView(R.id.iv_more);
        // A follow status of 0 hides the button; any other value shows it and wires the follow
        // request.
        if (item.getFollowStatus() == 0) {
            tvFollow.setVisibility(View.GONE);
        } else {
            tvFollow.setVisibility(View.VISIBLE);
            tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request runs on RxUtil's schedulers and is observed through the host
                    // activity, so mContext must be a MyLostOrFindActivity or the cast throws
                    // ClassCastException. On success the activity gets the user id and the row
                    // position as read when the response arrives.
                    BizDataRepository.getInstance(mContext)
                            .followUser(new FollowUserReq(item.getUserId()))
                            .compose(RxUtil.applySchedulers())
                            .subscribe(new HttpResultObserver<FollowRelationResp>((MyLostOrFindActivity) mContext) {
                                @Override
                                public void onNext(FollowRelationResp respData) {
                                    ((MyLostOrFindActivity) mContext).onFollowedUser(item.getUserId(), helper.getPosition());
                                }
                            });
                }
            });
        }

        // The more icon is hidden for every row.
        ivDelete.setVisibility(View.GONE);

        //如果是自己 就不显示关注
        String userId = UserInfoManager.getInstance().getRespLogin().getsId();
        if (item.getUserId().equals(userId))
            tvFollow.setVisibility(View.GONE);

    }

    private void showPopupWindow(ImageView ivDelete, FindOrLostSearchBean bean, int position) {
        // The popup view and its delete click listener are built only on first use; later calls
        // reuse them and only re-anchor the popup.
        if (popupWindow == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.popup_layout_delete_pet_adoption, null);
            View tvDelete = view.findViewById(R.id.tv_btn_delete_adoption);
            tvDelete.setOnClickListener((view1 -> {
                if (mDeleteInfoListener != null) {
                    mDeleteInfoListener.onClickDelete(bean.getsId(), position);
                }
                // The popup is dismissed after a delete tap whether or not a listener is set.
                popupWindow.dismiss();
            }));
            // WRAP_CONTENT in both directions sizes the window to the inflated delete layout.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setContentView(view);
            popupWindow.setFocusable(true);
        }
        // The popup is shifted left by ws36dp and down by ws5dp from the anchor's bottom-left
        // corner, so it sits below and to the left of the icon.
        int xOffset = (int) -mContext.getResources().getDimension(R.dimen.ws36dp);
        int yOffset = (int) mContext.getResources().getDimension(R.dimen.ws5dp);
        popupWindow.showAsDropDown(ivDelete, xOffset, yOffset);
    }

    public void setOnClickDeleteListener(PetAdoptionSearchListAdapter.OnClickDeleteInfoListener delteInfoListener) {
        this.mDeleteInfoListener = delteInfoListener;
    }
}
