/*
 * Binds public welfare activity search results into rows of the pubilc_welfare_item layout. Each
 * row shows an image, a line holding name, address and time status, and like, share and comment
 * counts.
 */
package com.norlarex.chongbao.biz.home.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.data.resp.PublicWelfareSearchBean;
import com.norlarex.chongbao.tec.constant.ActivityStatusType;
import com.norlarex.chongbao.tec.utils.ImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class PublicWelfareAdapter extends BaseQuickAdapter<PublicWelfareSearchBean, BaseViewHolder> {

    public PublicWelfareAdapter(List<PublicWelfareSearchBean> data) {
        super(R.layout.pubilc_welfare_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicWelfareSearchBean item) {
        String name = item.getActName();
        String address = item.getAddress();
        int timestatus = item.getTimeState();
        String favor = String.valueOf(item.getFabulousNum());
        String forword = String.valueOf(item.getShareNum());
        // The comment count may be null, and in that case it is shown as "0".
        String comment = "0";
        if (item.getCommentCount() != null){
            comment = String.valueOf(item.getCommentCount());
        }

        RoundedImageView mHeadView = helper.getView(R.id.iv_pet_avatar);
        // The image is loaded with the shared Glide options from ImageUtils.
        Glide.with(mContext).asBitmap().load(item.getImgUrl()).apply(ImageUtils.getGlideOptions()).into(mHeadView);
        TextView tvEventName = helper.getView(R.id.tv_event_name);
        String format = tvEventName.getContext().getString(R.string.org_activity_name_and_loc_and_status_format);
        // The format takes three arguments: name, address and a status label. TO_DO and DOING each
        // get their own label, and any other time state gets the ended label.
        if (timestatus == ActivityStatusType.TO_DO) {
            helper.setText(R.id.tv_event_name, String.format(format, name, address,"待报名"));
        } else if (timestatus == ActivityStatusType.DOING) {
            helper.setText(R.id.tv_event_name, String.format(format, name, address,"进行中"));
        } else {
            helper.setText(R.id.tv_event_name, String.format(format, name, address,"已结束"));
        }
        helper.setText(R.id.tv_point_count, favor);
        helper.setText(R.id.tv_forward_count, forword);
        helper.setText(R.id.tv_comment_count, comment);
    }
}
