/*
 * Binds lost-or-found posts (FindOrLostSearchBean) into rows of the
 * item_layout_petadoption_pet_publish layout, for search results hosted by
 * OrganizationSearchActivity. convert fills each recycled row with the author, text, counts and a
 * location line with the distance. It then shows either an image grid or the first video's
 * thumbnail depending on file type. It also wires a follow button whose success is reported back
 * to the host activity. The host applies comment, share and delete events through the update
 * methods, which change mData at a given position and then rebind or remove that row.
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
import com.norlarex.chongbao.biz.home.ui.activity.OrganizationSearchActivity;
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

public class FindOrLostSearchAdapter extends BaseQuickAdapter<FindOrLostSearchBean, BaseViewHolder> {

    /**
     * Receives delete taps from the popup. It uses PetAdoptionSearchListAdapter's listener
     * interface, which is the type setOnClickDeleteListener takes.
     */
    private PetAdoptionSearchListAdapter.OnClickDeleteInfoListener mDeleteInfoListener;
    /**
     * Created lazily by showPopupWindow and then shared by all rows.
     */
    private PopupWindow popupWindow;

    /**
     * Callback for a delete tap, given the post's sId and its list position.
     */
    public interface OnClickDeleteInfoListener {
        void onClickDelete(String sId, int postion);
    }

    public FindOrLostSearchAdapter(List<FindOrLostSearchBean> data) {
        super(R.layout.item_layout_petadoption_pet_publish, data);
    }

    //更新评论
    public void updateCommentStatus(int position, WeiBoCommentEvent event) {
        // Null events are ignored; otherwise position must be a valid index into mData. An added
        // comment raises the count by one and anything else lowers it by one, e.g. 5 becomes 6 or
        // 4. setData then rebinds the row.
        if (event != null) {
            if (event.isAdd) {
                mData.get(position).setCommentCount(mData.get(position).getCommentCount() + 1);
            } else {
                mData.get(position).setCommentCount(mData.get(position).getCommentCount() - 1);
            }
            setData(position, mData.get(position));
        }
    }

    //删除
    public void updatedeleteStatus(int position, WeiBoDeleteEvent event) {
        // Any non-null event removes the item at position, so every later item's position drops by
        // one.
        if (event != null) {
            remove(position);
        }
    }

    //分享
    public void updateShareCount(int position, WeiBoShareEvent event) {
        // Only a shared event increments the count, but the row is rebound in either case.
        if (event != null) {
            if (event.isShared())
                mData.get(position).setShareCount(mData.get(position).getShareCount() + 1);
            setData(position, mData.get(position));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FindOrLostSearchBean item) {
        // Counts are concatenated into strings, and the create date is passed through Long.valueOf
        // before TimeStampUtil turns it into a friendly time.
        helper.setText(R.id.tv_user_name, item.getNickName())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_comment, item.getCommentCount() + "")
                .setText(R.id.tv_time, TimeStampUtil.getFriendlyTimes(Long.valueOf(item.getCreateDate())))
                .setText(R.id.tv_share, item.getShareCount() + "");
        // The cast truncates to whole metres, e.g. 1000.9 becomes 1000, which is then still shown
        // in metres.
        int distance = (int) item.getDistance();
        TextView tvDistance = helper.getView(R.id.tv_location);

        // Distances over 1000 m are shown in km with one decimal, e.g. 2500 gives "2.5km";
        // otherwise the whole metres are shown. The city prefix appears only when it is not null.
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
        // The grid is hidden first because rows are recycled. Only an image post with at least one
        // image makes it visible again, so stale pictures never carry over.
        ViewHelper.setGone(pictureView, true);

        CircleImageView avator = helper.getView(R.id.circle_iv_head);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.sidebar_default_head_icon)
                .error(R.drawable.sidebar_default_head_icon)
                .placeholder(R.drawable.sidebar_default_head_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The default head icon stands in while loading and after a failed load;
        // DiskCacheStrategy.ALL keeps results on disk.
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

        // The video frame is likewise reset, and only a video post with videos shows it.
        videoLayout.setVisibility(View.GONE);
        // File type 1 is handled as images and 2 as video; other values leave both the grid and
        // the video frame hidden.
        if (item.getFileType() == 1) {
            if (item.getImgArry() != null && item.getImgArry().size() > 0) {
                ViewHelper.setGone(pictureView, false);
                final ArrayList<PetImageInfo> list = new ArrayList<>();
                for (String imgPath : item.getImgArry()) {
                    list.add(new PetImageInfo(1, imgPath));
                }
                // Each path becomes a PetImageInfo of type 1, and the image count is passed
                // alongside the list.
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
                // Only the first video is used, for both the thumbnail and the preview opened on
                // tap.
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
        // Status 0 hides the follow button; any other value shows it and attaches the follow
        // request.
        if (item.getFollowStatus() == 0) {
            tvFollow.setVisibility(View.GONE);
        } else {
            tvFollow.setVisibility(View.VISIBLE);
            tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request uses RxUtil's schedulers and is observed through the host, so
                    // mContext must be an OrganizationSearchActivity or the cast throws
                    // ClassCastException. On success the host gets the user id and the row
                    // position as read when the response arrives.
                    BizDataRepository.getInstance(mContext)
                            .followUser(new FollowUserReq(item.getUserId()))
                            .compose(RxUtil.applySchedulers())
                            .subscribe(new HttpResultObserver<FollowRelationResp>((OrganizationSearchActivity) mContext) {
                                @Override
                                public void onNext(FollowRelationResp respData) {
                                    ((OrganizationSearchActivity) mContext).onFollowedFindOrLostUser(item.getUserId(), helper.getPosition());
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
        // The popup view and the delete listener are created once; later calls only show the
        // existing window again.
        if (popupWindow == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.popup_layout_delete_pet_adoption, null);
            View tvDelete = view.findViewById(R.id.tv_btn_delete_adoption);
            tvDelete.setOnClickListener((view1 -> {
                if (mDeleteInfoListener != null) {
                    mDeleteInfoListener.onClickDelete(bean.getsId(), position);
                }
                // The popup is dismissed after a delete tap even if no listener is set.
                popupWindow.dismiss();
            }));
            // WRAP_CONTENT in both directions sizes the window to the inflated delete layout.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setContentView(view);
            popupWindow.setFocusable(true);
        }
        // The popup is placed ws36dp to the left of and ws5dp below the anchor's bottom-left
        // corner.
        int xOffset = (int) -mContext.getResources().getDimension(R.dimen.ws36dp);
        int yOffset = (int) mContext.getResources().getDimension(R.dimen.ws5dp);
        popupWindow.showAsDropDown(ivDelete, xOffset, yOffset);
    }

    public void setOnClickDeleteListener(PetAdoptionSearchListAdapter.OnClickDeleteInfoListener delteInfoListener) {
        this.mDeleteInfoListener = delteInfoListener;
    }
}
