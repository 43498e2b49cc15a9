/*
 * Network constants: the production and test base URLs that NetworkHelper chooses between, HTTP
 * method names, and the success code that BaseObserver compares with NetResponse info.
 */
package com.norlarex.chongbao.tec.networks.utils;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * 所有网络请求静态参数
 */

public interface NetConstants {

    /**
     * 服务器地址参数
     *  1. 正式服务器地址
     *  2. 测试服务器地址
     */
    String BASE_URL = "https://api.service.example/app/";
    String DEBUG_BASE_URL = "http://test.service.example/app/";

    /**
     * 与 {@link retrofit2.http} 下的方法名保持一致
     * 不建议修改
     */
    interface Method {
        /**
         * Each name is the Retrofit annotation's simple class name upper-cased, so GET gives "GET"
         * and Multipart gives "MULTIPART".
         */
        String GET = GET.class.getSimpleName().toUpperCase();
        String DELETE = DELETE.class.getSimpleName().toUpperCase();
        String POST = POST.class.getSimpleName().toUpperCase();
        String PUT = PUT.class.getSimpleName().toUpperCase();
        String MULTIPART = Multipart.class.getSimpleName().toUpperCase();
    }


    /**
     * 返回数据的标准
     * 不建议修改
     */
    interface ResponseCode {
        // 由网络提供方设置的网络信息标识
        int CODE_SUCCESS = 100;
    }
}
