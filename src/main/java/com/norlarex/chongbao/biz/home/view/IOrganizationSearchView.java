/*
 * Search screen callbacks, with one result list for each kind of search: adoptions, organizations,
 * find-or-lost posts and public welfare. Follow callbacks take a user id and list position for
 * adoption or find-or-lost results. Delete callbacks take only the list position.
 */
package com.norlarex.chongbao.biz.home.view;

import com.norlarex.chongbao.biz.home.data.resp.PublicWelfareSearchBean;
import com.norlarex.chongbao.biz.home.data.resp.ResultBean;
import com.norlarex.chongbao.biz.organization.data.resp.OrgDetailResp;
import com.norlarex.chongbao.biz.relation.data.resp.FindOrLostSearchBean;
import com.norlarex.chongbao.tec.base.BaseView;

import java.util.List;

public interface IOrganizationSearchView extends BaseView {

    void petAdoptionSearchSuccess(List<ResultBean> resultBeens);

    void queryOrgListSuccess(List<OrgDetailResp> resultBeens);

    void findOrLostSearchSuccess(List<FindOrLostSearchBean> resultBeens);

    void PublicWelfareSearchSuccess(List<PublicWelfareSearchBean> resultBeens);

    void onFollowedAdoptionUser(String id, int position);

    void onFollowedFindOrLostUser(String id, int position);

    void onDeleteFindOrLost(int position);

    void onDeleteAdoption(int position);

}
