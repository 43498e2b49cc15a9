/*
 * Presenter tied to the phone-change confirmation view, with replaceMobile taking a new number and
 * its code.
 */
package com.norlarex.chongbao.biz.personal.presenter;

import com.norlarex.chongbao.biz.personal.view.IModifyPhoneConfirmView;
import com.norlarex.chongbao.tec.base.BasePresenter;

public class ModifyPhoneConfirmPresenter extends BasePresenter<IModifyPhoneConfirmView> {
    public void replaceMobile(String newMobile, String newMobileCode) {
    }
}
