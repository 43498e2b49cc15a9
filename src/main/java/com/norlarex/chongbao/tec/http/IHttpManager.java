package com.norlarex.chongbao.tec.http;

import java.util.Map;

/**
 * Lets callers set headers that apply to every request.
 */
public interface IHttpManager {

    /**
     * 设置全局的Header
     *
     * @param headers 头部
     */
    void addHeaders(Map<String, String> headers);
}
