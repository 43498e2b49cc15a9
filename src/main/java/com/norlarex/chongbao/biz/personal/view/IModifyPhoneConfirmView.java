/*
 * View contract for the phone-confirm screen, with one callback for a successful mobile
 * replacement.
 */
package com.norlarex.chongbao.biz.personal.view;

import com.norlarex.chongbao.tec.base.BaseView;

public interface IModifyPhoneConfirmView extends BaseView {

    void replaceMobileSuccess();

}
