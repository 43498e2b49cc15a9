package com.norlarex.chongbao.biz.data.req;

/**
 * 空请求
 */
public class EmptyReq {
}
