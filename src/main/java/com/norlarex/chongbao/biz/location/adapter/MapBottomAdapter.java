/*
 * Pager adapter that builds one card per map point for the strip below the map. Entries with
 * arrayType 1 are cast to find-or-lost posts and show author, text, a media strip, a type label
 * and a share button; any other entry is cast to an organization card showing name, phone and
 * adoption info. Taps that open detail or profile pages first pass checkLoginStatus, which
 * redirects to login when no user is signed in. Share requests, their observers and the dialog
 * cast mContext to LocationActivity, so the adapter must be built with that activity. Because
 * getItemPosition returns POSITION_NONE, a notifyDataSetChanged after setMapBeanList rebuilds
 * every page.
 */
package com.norlarex.chongbao.biz.location.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.data.BizDataRepository;
import com.norlarex.chongbao.biz.dialogs.ShareDialog;
import com.norlarex.chongbao.biz.home.data.req.PetShareInfoReq;
import com.norlarex.chongbao.biz.home.data.req.SaveUserReq;
import com.norlarex.chongbao.biz.home.data.resp.PetShareInfoResp;
import com.norlarex.chongbao.biz.home.ui.activity.FindOrLostActivity;
import com.norlarex.chongbao.biz.location.data.resp.BaseMapBeanResp;
import com.norlarex.chongbao.biz.location.data.resp.LocationHomeMapResp;
import com.norlarex.chongbao.biz.location.ui.activity.LocationActivity;
import com.norlarex.chongbao.biz.login.ui.LoginActivity;
import com.norlarex.chongbao.biz.organization.ui.activity.WelfareOrgDetailActivity;
import com.norlarex.chongbao.biz.relation.ui.activity.OthersHomePageActivity;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.TimeStampUtil;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.norlarex.chongbao.tec.widget.BottomPopupOption;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapBottomAdapter extends PagerAdapter {
    private Context mContext;
    private List<BaseMapBeanResp> mMapBeanList;
    // 用于记录滑动坐标
    private float scrollX, scrollY;

    public MapBottomAdapter(Context context, List<BaseMapBeanResp> mapBeanList) {
        this.mContext = context;
        this.mMapBeanList = mapBeanList;
    }

    @Override
    public int getCount() {
        // The list is read directly, so it must be non-null before the pager asks for a count.
        return mMapBeanList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    public List<BaseMapBeanResp> getMapBeanList() {
        return mMapBeanList;
    }

    /**
     * Only the reference is swapped; the caller must call notifyDataSetChanged for pages to
     * rebuild.
     */
    public void setMapBeanList(List<BaseMapBeanResp> mapBeanList) {
        this.mMapBeanList = mapBeanList;
    }


    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final BaseMapBeanResp baseMapBeanResp = mMapBeanList.get(position);
        View contentView;
        // arrayType decides both the layout and the cast, so a bean's runtime class must match its
        // arrayType or the cast throws ClassCastException.
        if (baseMapBeanResp.getArrayType() == 1) {
            // Inflated without a parent, so the root's XML layout params are not applied;
            // container.addView attaches it at the end.
            contentView = LayoutInflater.from(mContext).inflate(R.layout.item_find_lost_pager, null);
            TextView contentTxt = contentView.findViewById(R.id.tv_content);
            CircleImageView headIv = contentView.findViewById(R.id.circle_iv_head);
            final TextView timeTxt = contentView.findViewById(R.id.tv_time_map_list);
            final TextView tvNickname = contentView.findViewById(R.id.tv_nickname);
            final TextView type_pet = contentView.findViewById(R.id.tv_type_pet);
            final TextView tvComment = contentView.findViewById(R.id.tv_comment);
            final TextView shareBtn = contentView.findViewById(R.id.tv_share_btn);
            final TextView shareTxt = contentView.findViewById(R.id.tv_share);
            final LocationHomeMapResp.FindOrLostListBean findOrLostListBean = (LocationHomeMapResp.FindOrLostListBean) baseMapBeanResp;
            tvNickname.setText(findOrLostListBean.getNickName());
            contentTxt.setText(findOrLostListBean.getContent());
            long createDate = findOrLostListBean.getCreateDate();
            shareTxt.setText(findOrLostListBean.getShareCount());
            timeTxt.setText(TimeStampUtil.getFriendlyTimes(createDate));
            tvComment.setText(findOrLostListBean.getCommentCount() + "");
            //加载头像
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.sidebar_default_head_icon)
                    .error(R.drawable.sidebar_default_head_icon)
                    .placeholder(R.drawable.sidebar_default_head_icon)
                    .dontAnimate();
            // asBitmap with dontAnimate gives the CircleImageView a plain bitmap with no
            // crossfade; the default head icon shows while loading and on failure.
            Glide.with(mContext)
                    .asBitmap()
                    .load(findOrLostListBean.getHeadPicImgUrl())
                    .apply(options)
                    .into(headIv);

            // A tap on the avatar opens the author's profile page, keyed by the post's userId.
            headIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!checkLoginStatus()) {
                        return;
                    }
                    OthersHomePageActivity.goToPage(mContext, findOrLostListBean.getUserId());
                }
            });


            RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
            // fileType 0 or 1 shows the image list; any other value shows the video list. For
            // example, fileType 2 with three videos shows one thumbnail. A null or empty list
            // hides the strip.
            if (findOrLostListBean.getFileType() == 0 || findOrLostListBean.getFileType() == 1) {
                if (findOrLostListBean.getImgArry() != null && findOrLostListBean.getImgArry().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    recyclerView.setAdapter(new MapPictureAdapter(R.layout.item_photo_images, findOrLostListBean.getImgArry()));
                } else {
                    // INVISIBLE rather than GONE, so the strip keeps its space and card height
                    // stays the same.
                    recyclerView.setVisibility(View.INVISIBLE);
                }
            } else {
                if (findOrLostListBean.getVideoArry() != null && findOrLostListBean.getVideoArry().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    List<String> videoUrls = new ArrayList<String>();
                    // Only the first video URL is passed on, so the strip never shows more than
                    // one video thumbnail.
                    videoUrls.add(findOrLostListBean.getVideoArry().get(0));
                    recyclerView.setAdapter(new MapVideoAdapter(R.layout.item_photo_videos, videoUrls));
                } else {
                    recyclerView.setVisibility(View.INVISIBLE);
                }
            }
            // type 1 is labelled as a lost pet and any other value as a found pet; the same type
            // is passed on to FindOrLostActivity.
            if (findOrLostListBean.getType() == 1) {
                type_pet.setText("宠物丢失");
            } else {
                type_pet.setText("宠物拾得");
            }


            // A tap anywhere on the card opens the post detail, after the login check.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!checkLoginStatus()) {
                        return;
                    }
                    FindOrLostActivity.goToPage(mContext, findOrLostListBean.getId(), findOrLostListBean.getType());
                }
            });
            // Taps on the media strip are caught here rather than by the card's click listener.
            // Returning false in every case leaves each event to the RecyclerView, so it still
            // scrolls horizontally.
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        scrollX = event.getX();
                        scrollY = event.getY();
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        //判断点击和滑动，在点击状态下进入下个页面
                        if (Math.abs(scrollX - event.getX()) <= 5 && Math.abs(scrollY - event.getY()) <= 5) {
                            if (!checkLoginStatus()) {
                                // checkLoginStatus has already started the login page; false still
                                // lets the RecyclerView handle the event.
                                return false;
                            }
                            FindOrLostActivity.goToPage(mContext, findOrLostListBean.getId(), findOrLostListBean.getType());
                        }
                    }
                    return false;
                }
            });

            shareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share info request sends type "5" as a string, while the later save
                    // request sends the number 5.
                    PetShareInfoReq req = new PetShareInfoReq();
                    req.setId(findOrLostListBean.getId());
                    req.setShareType("5");
                    BizDataRepository.getInstance(mContext)
                            .getShareInfo(req)
                            .compose(RxUtil.<PetShareInfoResp>applySchedulers())
                            .subscribe(new HttpResultObserver<PetShareInfoResp>((LocationActivity) mContext) {
                                @Override
                                public void onNext(@NonNull PetShareInfoResp petShareInfoResp) {
                                    // The post id goes along so a completed share can be recorded
                                    // against it.
                                    onGetShareInfo(petShareInfoResp, findOrLostListBean.getId());
                                }
                            });
                }
            });
        } else {
            // Organization cards reuse the same content and avatar view ids as find-or-lost cards,
            // but with their own layout.
            contentView = LayoutInflater.from(mContext).inflate(R.layout.item_organization_info_pager, null);
            TextView contentTxt = contentView.findViewById(R.id.tv_content);
            CircleImageView headIv = contentView.findViewById(R.id.circle_iv_head);
            TextView phoneTxt = contentView.findViewById(R.id.tv_phone);
            TextView functionTxt = contentView.findViewById(R.id.tv_function);
            final LocationHomeMapResp.OrganizationListBean organizationListBean = (LocationHomeMapResp.OrganizationListBean) baseMapBeanResp;
            contentTxt.setText(organizationListBean.getOrgName());
            final String phoneNum = organizationListBean.getOrgPhone();
            // A null phone or the value "0" shows the no-contact text with no click listener; any
            // other value opens the dial popup when tapped.
            if (phoneNum != null && !phoneNum.equals("0")) {
                phoneTxt.setText(phoneNum);
                phoneTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopWindow(phoneNum);
                    }
                });
            } else {
                phoneTxt.setText("暂无联系方式");
            }


            // helpType 含 "1" 表示可收养猫，含 "2" 表示可收养狗
            if (organizationListBean.getHelpType().contains("1") && organizationListBean.getHelpType().contains("2")) {
                functionTxt.setText("可收养流浪猫、狗");
            } else {
                if (organizationListBean.getHelpType().contains("1")) {
                    functionTxt.setText("可收养流浪猫");
                } else if (organizationListBean.getHelpType().contains("2")) {
                    functionTxt.setText("可收养流浪狗");
                }
            }

            // DiskCacheStrategy.NONE keeps the organization image out of Glide's disk cache, so it
            // is fetched again whenever the memory cache misses.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.sidebar_default_head_icon)
                    .error(R.drawable.sidebar_default_head_icon)
                    .placeholder(R.drawable.sidebar_default_head_icon)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);

            Glide.with(mContext)
                    .asBitmap()
                    .load(organizationListBean.getImgUrl())
                    .apply(options)
                    .into(headIv);
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!checkLoginStatus()) {
                        return;
                    }
                    WelfareOrgDetailActivity.goToPage(mContext, organizationListBean.getId());
                }
            });
        }
        // The added view also serves as the page key that isViewFromObject and destroyItem
        // receive.
        container.addView(contentView);
        return contentView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells the ViewPager that every page is stale, so notifyDataSetChanged
        // recreates them all rather than reusing old cards.
        return POSITION_NONE;
    }

    /**
     * 根据ID获取滑到指定位置，找不到时返回 -1
     */
    public int getPositionBySid(String sId) {
        // Linear scan that returns the first match and skips entries with a null id. For example,
        // ids [null,"a","b"] with sId "b" give 2, and a null sId never matches.
        int scrollPosition = -1;
        for (int i = 0; i < mMapBeanList.size(); i++) {
            if (mMapBeanList.get(i).getId() == null) {
                continue;
            }
            if (mMapBeanList.get(i).getId().equals(sId)) {
                scrollPosition = i;
                break;
            }
        }
        return scrollPosition;
    }

    /**
     * Shows a bottom popup with the dial label and the number. ACTION_DIAL opens the dialer with
     * the number filled in but does not place the call.
     */
    public void showPopWindow(final String phoneNum) {
        BottomPopupOption bottomPopupOption = new BottomPopupOption(mContext);
        bottomPopupOption.setItemText("拨打电话", phoneNum);
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Index 0 does nothing and index 1 opens the dialer.
                switch (position) {
                    case 0:

                        break;
                    case 1:
                        Intent mIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not
                        // an Activity.
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(mIntent);
                        break;
                }
            }
        });

    }

    /**
     * Has a side effect: when not logged in it launches LoginActivity before returning false, and
     * each caller then stops.
     */
    private boolean checkLoginStatus() {
        if (!(UserDataUtils.isLogin(mContext))) {
            LoginActivity.goToPage(mContext);
            return false;
        } else {
            return true;
        }
    }

    /**
     * A null response shows nothing. Only completion records the share with type 5 for sId. In
     * each of the three callbacks the dialog is dismissed.
     */
    public void onGetShareInfo(PetShareInfoResp baseResp, final String sId) {
        if (baseResp != null) {
            // Final so that the listener callbacks below can dismiss this same dialog.
            final ShareDialog dialog = new ShareDialog();

            dialog.newInstance(baseResp.getTitle(), baseResp.getShareUrl(), baseResp.getContent(), baseResp.getImgUrl(), new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    ToastUtil.showToast("分享成功");
                    SaveUserReq saveUserReq = new SaveUserReq();
                    saveUserReq.setId(sId);
                    saveUserReq.setShareType(5);
                    // The save result is not used; the empty onNext only completes the
                    // subscription.
                    BizDataRepository.getInstance(mContext)
                            .saveUserShareInfo(saveUserReq)
                            .compose(RxUtil.<Object>applySchedulers())
                            .subscribe(new HttpResultObserver<Object>((LocationActivity) mContext) {
                                @Override
                                public void onNext(@NonNull Object o) {

                                }
                            });
                    // dismissAllowingStateLoss avoids an IllegalStateException when the callback
                    // arrives after the activity has saved its state.
                    dialog.dismissAllowingStateLoss();
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    ToastUtil.showToast("分享失败");
                    dialog.dismissAllowingStateLoss();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    ToastUtil.showToast("分享已取消");
                    dialog.dismissAllowingStateLoss();
                }
            });

            // Shown through LocationActivity's support FragmentManager under the tag "1".
            dialog.show(((LocationActivity) mContext).getSupportFragmentManager(), "1");
        }
    }
}
