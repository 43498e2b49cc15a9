/*
 * Callbacks for one upload: start with its task, then success with its URL or failure.
 */
package com.norlarex.chongbao.tec.oss;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

public interface OssUploadListener {

    void onStart(String objectKey, OSSAsyncTask task);

    void onSuccess(String objectKey, String url);

    void onFailure(String objectKey, Throwable throwable);
}
