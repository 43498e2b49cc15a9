/*
 * Implemented by PersonRelationFragment: a list page to append, and follow or unfollow results
 * keyed by the adapter row position that was tapped.
 */
package com.norlarex.chongbao.biz.relation.view;

import com.norlarex.chongbao.biz.relation.data.entity.RelationShipEntity;
import com.norlarex.chongbao.biz.relation.data.resp.FollowRelationResp;
import com.norlarex.chongbao.tec.base.BaseView;

import java.util.List;

public interface IPersonRelationFragmentView extends BaseView {
    void querySuccess(List<RelationShipEntity> records);

    void followSuccess(int position, FollowRelationResp resp);

    void cancelFollowSuccess(int position);
}
