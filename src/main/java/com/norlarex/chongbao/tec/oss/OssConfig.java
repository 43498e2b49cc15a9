/*
 * Holds the per-upload state that OssManager keys by object name: the listeners the caller
 * attaches through chained add calls, and the running upload task once the upload has started.
 */
package com.norlarex.chongbao.tec.oss;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

import java.lang.ref.SoftReference;

public class OssConfig {

    /**
     * The task is held softly, so it can be reclaimed under memory pressure, and getTask may then
     * return null.
     */
    private SoftReference<OSSAsyncTask> taskSoftReference;
    private OssUploadListener uploadListener;
    private OssProgressListener progressListener;

    public void setTask(OSSAsyncTask task)
    {
        taskSoftReference = new SoftReference<>(task);
    }

    public OSSAsyncTask getTask()
    {
        // the task is only set once the upload has started
        return taskSoftReference == null ? null : taskSoftReference.get();
    }

    /**
     * Each add call replaces any earlier listener rather than adding a second one, and it returns
     * this so calls can be chained.
     */
    public OssConfig addUploadListener(OssUploadListener listener)
    {
        this.uploadListener = listener;

        return this;
    }

    public OssConfig addProgressListener(OssProgressListener listener)
    {
        this.progressListener = listener;

        return this;
    }

    public OssProgressListener getProgressListener()
    {
        return progressListener;
    }

    public OssUploadListener getUploadListener()
    {
        return uploadListener;
    }
}
