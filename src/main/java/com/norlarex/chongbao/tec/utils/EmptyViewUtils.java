/*
 * Inflates the placeholder views shown when a list or page has no data, one method per screen
 * type, each returning a new view from its own layout resource.
 */
package com.norlarex.chongbao.tec.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.norlarex.chongbao.R;

/**
 * Stateless; every method needs only a Context to obtain a LayoutInflater.
 */
public class EmptyViewUtils {

    /**
     * 显示通用无数据页面
     *
     * @param context
     */
    public static View getCommonEmptyView(Context context){
        // Inflated with a null root, so the view is not attached and the root's layout_ attributes
        // in the layout file are not turned into LayoutParams; the caller must add the view to a
        // container itself.
        return LayoutInflater.from(context).inflate(R.layout.view_empty_common_view,null);
    }

    /**
     * 显示养护机构空数据页面
     */
    public static View getEmptyView(Context context){
        return LayoutInflater.from(context).inflate(R.layout.view_empty_org_common_view,null);
    }

    /**
     * 显示活动空数据页面
     */
    public static View getActivityEmptyView(Context context){
        return LayoutInflater.from(context).inflate(R.layout.view_empty_activity_view,null);
    }

    /**
     * 显示搜索空数据页面
     */
    public static View getSearchEmptyView(Context context){
        return LayoutInflater.from(context).inflate(R.layout.view_empty_search_view,null);
    }


    /**
     * 显示消息关注空
     */
    public static View getMessageEmptyView(Context context){
        return LayoutInflater.from(context).inflate(R.layout.view_empty_message_follow_view,null);
    }

    /**
     * 显示消息公告空
     */
    public static View getSystemNoticeEmptyView(Context context){
        return LayoutInflater.from(context).inflate(R.layout.view_empty_message_notice_view,null);
    }

    /**
     * 显示消息关注我的空
     */
    public static View getRelationMeEmptyView(Context context){
        return LayoutInflater.from(context).inflate(R.layout.view_empty_message_relation_view,null);
    }

    /**
     * 显示宠物空
     */
    public static View getAdoptionEmptyView(Context context){
        return LayoutInflater.from(context).inflate(R.layout.view_empty_pet_adoption_view,null);
    }

    /**
     * 显示喜欢列表空
     */
    public static View getLikeListEmptyView(Context context){
        return LayoutInflater.from(context).inflate(R.layout.view_empty_like_list_view,null);
    }
}
