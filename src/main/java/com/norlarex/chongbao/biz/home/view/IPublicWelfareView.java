/*
 * Welfare activity list callbacks: the first activity list and each further loaded page.
 */
package com.norlarex.chongbao.biz.home.view;

import com.norlarex.chongbao.biz.home.data.entity.PetWelfareEntity;
import com.norlarex.chongbao.tec.base.BaseView;

import java.util.List;

public interface IPublicWelfareView extends BaseView {

    void onLoadMore(List<PetWelfareEntity> data);

    void onActivityListSuccess(List<PetWelfareEntity> data);

}
