/*
 * View contract for the phone-change screen: one callback when a code request starts, one that
 * returns the mobile and SMS code.
 */
package com.norlarex.chongbao.biz.personal.view;

import com.norlarex.chongbao.tec.base.BaseView;

public interface IModifyPhoneNumView extends BaseView {

    void startGetVeryCode();

    void modifyPhoneSuccess(String mobile, String smsVerifyCode);

}
