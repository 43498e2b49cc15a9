package com.norlarex.chongbao.tec.http;

import android.content.Context;
import android.content.Intent;

import com.norlarex.chongbao.tec.constant.CommonEbrActions;
import com.norlarex.chongbao.tec.constant.PetHttpCode;

import io.reactivex.functions.Function;

/**
 * Unwraps an HttpJSONResult into its payload. A successful reply (info 100) emits obj, or the
 * default value when obj is absent, since RxJava cannot emit null. A reply asking for login sends
 * the auth-error broadcast and fails; any other code fails with the server's message.
 */
public class HttpResultFunc<T> implements Function<HttpJSONResult<T>, T> {

    private static final int SUCCESS = 100;

    private final Context mContext;
    private final T mDefaultValue;

    public HttpResultFunc(Context context, T defaultValue) {
        this.mContext = context;
        this.mDefaultValue = defaultValue;
    }

    @Override
    public T apply(HttpJSONResult<T> result) throws Exception {
        if (result.getInfo() == SUCCESS) {
            return result.getObj() == null ? mDefaultValue : result.getObj();
        }
        if (result.getInfo() == PetHttpCode.getPetHttpNeedlogin()) {
            mContext.sendBroadcast(new Intent(CommonEbrActions.getActionAuthorError()));
        }
        throw new ApiException(String.valueOf(result.getInfo()), result.getMsg());
    }
}
