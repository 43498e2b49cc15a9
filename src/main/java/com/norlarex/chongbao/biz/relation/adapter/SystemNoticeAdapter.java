/*
 * Fills the system_notice_item layout from each SystemNoticeBean. The create time is formatted
 * with TimeStampUtil.getFriendlyTimes, and the title and content are set as text.
 */
package com.norlarex.chongbao.biz.relation.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.relation.data.resp.SystemNoticeBean;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.TimeStampUtil;

import java.util.List;

/**
 * Binds system notices. An absent create time is skipped rather than cleared; empty content is cleared.
 */
public class SystemNoticeAdapter extends BaseQuickAdapter<SystemNoticeBean, BaseViewHolder> {

    public SystemNoticeAdapter(List<SystemNoticeBean> data) {
        super(R.layout.system_notice_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemNoticeBean item) {

        TextView tv_message_title = helper.getView(R.id.tv_message_title);
        TextView tv_message_content = helper.getView(R.id.tv_message_content);

        // A create time of 0 is treated as absent, so it is not passed to the formatter.
        if (item.getCreateTime() != 0){
            helper.setText(R.id.tv_create_time,TimeStampUtil.getFriendlyTimes(item.getCreateTime()));
        }

        // Empty content clears the content view.
        if (!EmptyUtils.isEmpty(item.getContent())){
            tv_message_content.setText(item.getContent());
        } else {
            tv_message_content.setText("");
        }

        // The title is set directly, with no empty check.
        tv_message_title.setText(item.getTitle());
    }
}
