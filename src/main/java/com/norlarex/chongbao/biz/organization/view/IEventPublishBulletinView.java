/*
 * View callback invoked when an updateAffiche request succeeds.
 */
package com.norlarex.chongbao.biz.organization.view;

import com.norlarex.chongbao.tec.base.BaseView;

public interface IEventPublishBulletinView extends BaseView {
    void updateAfficheSuccess();
}
