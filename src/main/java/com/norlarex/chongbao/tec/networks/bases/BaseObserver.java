/*
 * Unwraps NetResponse results for RxJava subscribers. An info code equal to CODE_SUCCESS (100)
 * passes the payload to onBaseSuccess. Any other code, and any stream error, goes to handleError,
 * which by default shows a toast.
 */
package com.norlarex.chongbao.tec.networks.bases;

import com.norlarex.chongbao.tec.networks.utils.NetConstants;
import com.norlarex.chongbao.tec.networks.utils.NetToastUtils;
import com.norlarex.chongbao.tec.networks.utils.NetUtils;
import com.lordavo.baseui.utils.TextUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 基于rxjava的实现Observer的基类，容错数据回调处理
 */
public abstract class BaseObserver<T>  implements Observer<NetResponse<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(NetResponse<T> response) {
        if (response.getInfo() == NetConstants.ResponseCode.CODE_SUCCESS) {//判定为成功
            onBaseSuccess(response.getObj());
        } else { //不成功，提示
            String msg = response.getMsg();
            handleError(response.getInfo(), msg, true);
        }

    }

    @Override
    public void onError(Throwable e) {
        String msg = NetUtils.translateNetworkError(e);
        // Stream errors carry no server code, so -1 is reported, for example "(-1)解析数据失败".
        handleError(-1, msg, true);
    }

    @Override
    public void onComplete() {
    }

    protected void handleError(int code, String message, boolean showToast) {
        NetToastUtils toast = NetToastUtils.getInstance();
        if (toast != null && showToast) {
            // An empty message becomes "未知异常", so code 500 without a message shows "(500)未知异常".
            // Nothing is shown before NetToastUtils.init has run.
            toast.show("(" + code + ")" + (TextUtil.isEmpty(message) ? "未知异常" : message));
        }

    }

    /**
     * 请求成功时回调返回的数据
     */
    protected abstract void onBaseSuccess(T data);

}
