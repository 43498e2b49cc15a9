/*
 * View contract for the identity-certification screen, adding two success callbacks to the
 * BaseView contract.
 */
package com.norlarex.chongbao.biz.personal.view;

import com.norlarex.chongbao.tec.base.BaseView;

public interface ICertificationView extends BaseView {

    // 通过身份认证审核
    void verifySuccess();

    // 提交认证资料
    void confirmSuccess();

}
