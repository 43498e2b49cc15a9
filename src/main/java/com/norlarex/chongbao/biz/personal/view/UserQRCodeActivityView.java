/*
 * View contract for the user QR code screen, which receives the QR code string once it has been
 * fetched.
 */
package com.norlarex.chongbao.biz.personal.view;

import com.norlarex.chongbao.tec.base.BaseView;

public interface UserQRCodeActivityView extends BaseView {

    void getQRCodeSuccess(String qrcode);

}
