/*
 * Submits the user's feedback text and notifies the attached view on success. Failures go to
 * HttpResultObserver's default error handling.
 */
package com.norlarex.chongbao.biz.personal.presenter;

import com.norlarex.chongbao.biz.personal.data.req.FeedBackReq;
import com.norlarex.chongbao.biz.personal.view.IFeedbackView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;

public class FeedbackPresenter extends BasePresenter<IFeedbackView> {
    public void feedback(String content) {
        // The content is passed as is, with no length or emptiness check here.
        FeedBackReq req = new FeedBackReq(content);
        mBizDataSource.saveUserSuggessInfo(req)
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        // This skips the callback if the view detached before the response
                        // arrived.
                        if (isAttach()) {
                            getView().feedbackAdviceSuccess();
                        }
                    }
                });
    }
}
