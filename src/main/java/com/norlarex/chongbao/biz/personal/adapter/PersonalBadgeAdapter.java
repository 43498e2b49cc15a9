/*
 * Shows each badge as its name with its icon drawn above the text. The icon is loaded from the
 * badge's resource id through the context handed to the constructor.
 */
package com.norlarex.chongbao.biz.personal.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.personal.data.entity.BadgeEntity;

import java.util.List;

public class PersonalBadgeAdapter extends BaseQuickAdapter<BadgeEntity, BaseViewHolder>  {

    private Context context;

    public PersonalBadgeAdapter(List<BadgeEntity> badgeEntityList, Context context) {
        super(R.layout.item_layout_personal_badge_item,badgeEntityList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BadgeEntity item) {
        TextView textView = helper.getView(R.id.tv_badge);
        helper.setText(R.id.tv_badge, item.getName());
        Drawable drawable = context.getResources().getDrawable(item.getVectorResource());
        // setCompoundDrawables draws a drawable only within bounds already set on it, so the
        // bounds are set here to its minimum width and height. Without this the icon would not
        // appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
    }
}
