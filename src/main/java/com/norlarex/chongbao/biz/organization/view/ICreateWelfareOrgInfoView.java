/*
 * View callbacks for the creation form: uploaded letter and avatar URLs, a fetched letter URL, and
 * confirmed creation.
 */
package com.norlarex.chongbao.biz.organization.view;

import com.norlarex.chongbao.tec.base.BaseView;

public interface ICreateWelfareOrgInfoView extends BaseView {
    void uploadOrgLetterSuccess(String letterUrl);
    void uploadOrgAvatarSuccess(String avatarUrl);
    void confirmCreateSuccess();

    void fetchOrgLetterSuccess(String letterUrl);
}
