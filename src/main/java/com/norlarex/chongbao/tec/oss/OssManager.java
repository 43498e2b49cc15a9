/*
 * Uploads local files to Alibaba Cloud OSS using short-lived STS credentials and reports each
 * upload to listeners by object key. uploadFile registers an OssConfig under the key, then init
 * either fetches credentials through BizDataSource and builds a new client or reuses the cached
 * client while it is under an hour old. Once a client is ready the put starts, its task goes into
 * the config, and the progress, success and failure handlers look up the key's listeners in the
 * shared map, guarded by this instance's lock. Success or failure removes the entry, and a failed
 * put also drops the cached client.
 */
package com.norlarex.chongbao.tec.oss;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.norlarex.chongbao.biz.data.BizDataRepository;
import com.norlarex.chongbao.biz.data.BizDataSource;
import com.norlarex.chongbao.biz.data.req.StsReq;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;

import io.reactivex.Observable;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class OssManager {

    /**
     * The single instance is created lazily, and the private constructor leaves getInstance as the
     * only way to obtain it.
     */
    private static OssManager instance;

    private Context context;
    private BizDataSource bizDataSource;
    private OSS ossClient;
    private String bucketName, aliyunDomain;
    /**
     * Maps each object key to its upload's OssConfig. Every read and write happens under this
     * instance's lock, and an entry is removed when its upload succeeds or fails.
     */
    private HashMap<String, OssConfig> ossConfigHashMap = new HashMap<>();

    /**
     * Epoch millis of the last successful STS fetch. It is 0 until the first fetch, which makes
     * the one-hour check pass.
     */
    private long lastTokenRefreshDate;

    public static OssManager getInstance() {
        if (EmptyUtils.isEmpty(instance)) {
            instance = new OssManager();
        }

        return instance;
    }

    private OssManager() {
    }

    public void init(Context context, String clientId, OssInitListener initListener) {
        // The application context is kept because this singleton outlives any activity passed in.
        this.context = context.getApplicationContext();

        bizDataSource = BizDataRepository.getInstance(this.context);

        // A new STS fetch happens when there is no client or the last fetch is over an hour old.
        // Otherwise the cached client is handed back as the fetch's answer is, on the main thread
        // once the caller's current work is done.
        if (ossClient == null || checkTokenRefreshTimeOut(lastTokenRefreshDate)) {
            bizDataSource.getStsAddr(new StsReq(clientId))
                    .compose(RxUtil.applySchedulers())
                    .subscribe(resp -> {
                        // Stamped before the client is built, so the one-hour window starts when
                        // the answer arrives.
                        lastTokenRefreshDate = new Date().getTime();
                        // Besides building the client, this stores the bucket and domain that
                        // later puts and success URLs read.
                        ossClient = createOssClient(resp.getAliyunDomain(), resp.getAliyunEndPoint(), resp.getAccessKeyId(), resp.getAccessKeySecret(), resp.getSecurityToken(), resp.getBucketName());
                        LogUtils.d("OSS init success!");
                        initListener.onSuccess(ossClient);
                    }, throwable -> {
                        LogUtils.d(throwable);
                        initListener.onFailure(throwable);
                    });
        } else {
            Observable.just(ossClient).compose(RxUtil.applySchedulers()).subscribe(initListener::onSuccess);
        }
    }

    /**
     * Stores bucketName and aliyunDomain as a side effect, then builds a client that signs
     * requests with the STS key, secret and token.
     */
    private OSSClient createOssClient(String domain, String endPoint, String accessKeyId, String accessKeySecret, String securityToken, String bucketName) {
        this.bucketName = bucketName;
        this.aliyunDomain = domain;

        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);


        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次

        return new OSSClient(context.getApplicationContext(), endPoint, credentialProvider, conf);
    }

    /**
     * The config is put in the map before init runs, so callbacks can find it. A second upload
     * with the same key replaces the earlier entry, and callbacks of both then share the new
     * config. The upload starts after this method returns, so the listeners that the caller
     * attaches to the returned config hear its start and its end.
     */
    public OssConfig uploadFile(final Context context, String stsParam, final String objectKey, final String uploadFilePath) {

        OssConfig config = new OssConfig();

        // Guarded because the callback handlers read and remove entries under the same lock.
        synchronized (this) {
            ossConfigHashMap.put(objectKey, config);
        }

        this.init(context, stsParam, new OssInitListener() {
            @Override
            public void onSuccess(OSS ossClient) {
                // bucketName is read when the client is ready, so it is the bucket from the most
                // recent STS answer.
                OSSAsyncTask task = uploadFile(ossClient, bucketName, objectKey, uploadFilePath);
                // The task is stored before onStart fires, so a listener calling getTask or
                // cancelTask from onStart finds it.
                addTask2OssConfigMap(objectKey, task);
                dealOnUploadStart(objectKey, task);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A credential failure ends the upload at once: the listener hears onFailure with
                // no onStart, and the entry is removed.
                dealOnUploadFailure(objectKey, throwable);
            }
        });

        return config;
    }

    /**
     * Starts an asynchronous put of the file under ossKey. Progress and completion are routed back
     * by key through the deal methods.
     */
    private OSSAsyncTask uploadFile(OSS ossClient, String bucketName, final String ossKey, String uploadFilePath) {
        // 构造上传请求
        PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, ossKey, uploadFilePath);

        // 设置进度条
        putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                dealOnProgress(ossKey, currentSize, totalSize);
            }
        });
        // 异步上传，可以设置进度回调
        OSSAsyncTask task = ossClient.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                LogUtils.d(result.getETag());
                StringBuffer stringBuffer = new StringBuffer("https://")
                        .append(aliyunDomain).append("/").append(ossKey);
                dealOnUploadSuccess(ossKey, stringBuffer.toString());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Dropping the cached client makes the next init fetch fresh STS credentials
                // instead of reusing these.
                OssManager.this.ossClient = null;
                // A client-side error is reported in preference to a service error. With neither,
                // a new Exception carries the failure.
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                    dealOnUploadFailure(ossKey, clientExcepion);
                } else if (serviceException != null) {
                    Log.e("ErrorCode", String.valueOf(serviceException.getErrorCode()));
                    Log.e("RequestId", String.valueOf(serviceException.getRequestId()));
                    Log.e("HostId", String.valueOf(serviceException.getHostId()));
                    Log.e("RawMessage", String.valueOf(serviceException.getRawMessage()));
                    Log.e("Message", String.valueOf(serviceException.getMessage()));
                    dealOnUploadFailure(ossKey, serviceException);
                } else {
                    dealOnUploadFailure(ossKey, new Exception("未知异常!"));
                }
            }
        });

        return task;
    }

    private synchronized void addTask2OssConfigMap(String objectKey, OSSAsyncTask task) {
        // If the key has no entry, the task is not recorded anywhere.
        if (!EmptyUtils.isEmpty(ossConfigHashMap) && ossConfigHashMap.containsKey(objectKey)) {
            ossConfigHashMap.get(objectKey).setTask(task);
        }
    }

    /**
     * Returns null when the key has no entry, when the upload has not started yet, or when the
     * soft reference was cleared.
     */
    public synchronized OSSAsyncTask getTask(String objectKey) {
        return !EmptyUtils.isEmpty(ossConfigHashMap) && ossConfigHashMap.containsKey(objectKey) ?
                ossConfigHashMap.get(objectKey).getTask() : null;

    }

    /**
     * Cancelling leaves the entry in the map, since only the success and failure handlers remove
     * entries.
     */
    public synchronized void cancelTask(String objectKey) {
        if (!EmptyUtils.isEmpty(ossConfigHashMap) && ossConfigHashMap.containsKey(objectKey)) {
            OSSAsyncTask task = ossConfigHashMap.get(objectKey).getTask();

            if (!EmptyUtils.isEmpty(task)) {
                task.cancel();
            }
        }
    }

    /**
     * Entries whose upload has not started have no task and are skipped, so those uploads still
     * start later. The map itself is not cleared.
     */
    public synchronized void cancelAllTask() {
        if (EmptyUtils.isEmpty(ossConfigHashMap)) {
            return;
        }

        Iterator<HashMap.Entry<String, OssConfig>> iterator = ossConfigHashMap.entrySet().iterator();

        while (iterator.hasNext()) {

            HashMap.Entry<String, OssConfig> next = iterator.next();

            OssConfig ossConfig = next.getValue();

            OSSAsyncTask task = ossConfig.getTask();

            if (!EmptyUtils.isEmpty(task)) {
                task.cancel();
            }
        }
    }

    /**
     * Blocks the calling thread until the put completes. The lock is held only inside getTask, so
     * completion handlers, which need the lock, are not held up by the wait.
     */
    public void waitTaskUntilFinished(String objectKey) {
        OSSAsyncTask task = getTask(objectKey);

        if (!EmptyUtils.isEmpty(task)) {
            task.waitUntilFinished();
        }
    }


    private void dealOnUploadStart(String objectKey, OSSAsyncTask task) {
        OssUploadListener ossUploadListener = getUploadListener(objectKey);
        if (!EmptyUtils.isEmpty(ossUploadListener)) {
            ossUploadListener.onStart(objectKey, task);
        }
    }


    /**
     * The listener is fetched before the entry is removed. Afterwards, progress and lookups for
     * this key find nothing.
     */
    private void dealOnUploadSuccess(String objectKey, String netUrl) {
        OssUploadListener ossUploadListener = getUploadListener(objectKey);
        if (!EmptyUtils.isEmpty(ossUploadListener)) {
            ossUploadListener.onSuccess(objectKey, netUrl);
        }
        synchronized (this) {
            ossConfigHashMap.remove(objectKey);
        }
    }

    private void dealOnUploadFailure(String objectKey, Throwable throwable) {
        // String.valueOf turns a null message into the text "null".
        Log.e("dealOnUploadFailure", String.valueOf(throwable.getMessage()));
        OssUploadListener ossUploadListener = getUploadListener(objectKey);
        if (!EmptyUtils.isEmpty(ossUploadListener)) {
            ossUploadListener.onFailure(objectKey, throwable);
        }
        synchronized (this) {
            ossConfigHashMap.remove(objectKey);
        }
    }

    /**
     * Progress never removes the entry. It is forwarded only while the key still has a config with
     * a progress listener.
     */
    private void dealOnProgress(String objectKey, long currentSize, long totalSize) {
        OssProgressListener progressListener = getProgressListener(objectKey);
        if (!EmptyUtils.isEmpty(progressListener)) {
            progressListener.onProgress(currentSize, totalSize);
        }
    }

    /**
     * Returns null when the key has no entry or when no upload listener was attached.
     */
    private synchronized OssUploadListener getUploadListener(String objectKey) {
        return !EmptyUtils.isEmpty(ossConfigHashMap) && ossConfigHashMap.containsKey(objectKey) ?
                ossConfigHashMap.get(objectKey).getUploadListener() : null;
    }

    private synchronized OssProgressListener getProgressListener(String objectKey) {
        return !EmptyUtils.isEmpty(ossConfigHashMap) && ossConfigHashMap.containsKey(objectKey) ?
                ossConfigHashMap.get(objectKey).getProgressListener() : null;
    }

    /**
     * Compares elapsed millis with 1000 * 60 * 60 = 3,600,000, which is one hour. A fetch at T
     * counts as expired at T + 3,600,001 but not at T + 3,600,000.
     */
    private boolean checkTokenRefreshTimeOut(long lastTokenRefreshDate) {
        return new Date().getTime() - lastTokenRefreshDate > (1000 * 60 * 60);
    }

}
