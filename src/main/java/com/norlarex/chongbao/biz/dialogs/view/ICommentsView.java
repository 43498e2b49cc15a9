/*
 * Callbacks CommentsPresenter makes once a comment is posted, a like succeeds at a list position,
 * or activity detail loads.
 */
package com.norlarex.chongbao.biz.dialogs.view;

import com.norlarex.chongbao.biz.organization.data.resp.ActivityItemResp;
import com.norlarex.chongbao.tec.base.BaseView;

public interface ICommentsView extends BaseView{

    void publishCommentSuccess();
    void thumbsUpSuccess(int position);
    void getActivityDetialSuccess(ActivityItemResp resp);
}
