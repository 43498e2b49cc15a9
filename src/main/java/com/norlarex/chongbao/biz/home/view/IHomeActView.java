/*
 * Lets a presenter pass a version check result to the home screen.
 */
package com.norlarex.chongbao.biz.home.view;

import com.norlarex.chongbao.biz.data.resp.VersionCheckResp;
import com.norlarex.chongbao.tec.base.BaseView;

public interface IHomeActView extends BaseView {

    void onUpdateVersion(VersionCheckResp item);
}
