/*
 * Callback that receives either a ready OSS client or the error that stopped its setup.
 */
package com.norlarex.chongbao.tec.oss;

import com.alibaba.sdk.android.oss.OSS;

public interface OssInitListener {

    void onSuccess(OSS ossClient);

    void onFailure(Throwable throwable);
}
