/*
 * View contract for the feedback screen, with one callback for successfully submitted advice.
 */
package com.norlarex.chongbao.biz.personal.view;

import com.norlarex.chongbao.tec.base.BaseView;

public interface IFeedbackView extends BaseView {

    void feedbackAdviceSuccess();

}
