/*
 * View contract for the password-setting screen, with one callback for a successful password set.
 */
package com.norlarex.chongbao.biz.personal.view;

import com.norlarex.chongbao.tec.base.BaseView;

public interface IPwdSettingView extends BaseView {

    void onSetPwdSuccess();

}
