/*
 * View contract for the complete-info screen, with one callback for a successful user-info change.
 */
package com.norlarex.chongbao.biz.personal.view;

import com.norlarex.chongbao.tec.base.BaseView;

public interface ICompleteInfoView extends BaseView {

    void modifyUserInfoSuccess();

}
