/*
 * Retrofit calls for file storage: requesting upload data as a StsResp, recording uploaded image
 * addresses on the server, and uploading files directly as multipart form data.
 */
package com.norlarex.chongbao.biz.data.api;

import com.norlarex.chongbao.biz.data.req.HttpReq;
import com.norlarex.chongbao.biz.data.req.SaveImageReq;
import com.norlarex.chongbao.biz.data.req.StsReq;
import com.norlarex.chongbao.biz.data.resp.StsResp;
import com.norlarex.chongbao.tec.http.HttpJSONResult;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Only getStsAddr is typed as HttpJSONResult; updateImageAddr and uploadFile return a bare
 * Observable of Object, so callers must interpret those responses themselves. uploadFile sends
 * each element of the list as one part and, unlike the other two calls, is not wrapped in HttpReq.
 */
public interface OssService {

    // 获取文件上传地址
    @POST("clientFile/clientUploadUrlResp")
    Observable<HttpJSONResult<StsResp>> getStsAddr(@Body HttpReq<StsReq> req);

    // 保存已上传的图片地址
    @POST("clientFile/saveClientUploadUrl")
    Observable<Object> updateImageAddr(@Body HttpReq<SaveImageReq> req);

    // 上传文件到服务器
    @Multipart
    @POST("file/uploadFile")
    Observable<Object> uploadFile(@Part ArrayList<MultipartBody.Part> files);
}
