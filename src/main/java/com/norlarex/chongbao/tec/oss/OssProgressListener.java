/*
 * Callback that receives the bytes sent so far and the total for one upload.
 */
package com.norlarex.chongbao.tec.oss;

public interface OssProgressListener {
    void onProgress(long currentSize, long totalSize);
}
