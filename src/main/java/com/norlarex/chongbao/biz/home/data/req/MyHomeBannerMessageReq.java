package com.norlarex.chongbao.biz.home.data.req;

/**
 * @Description：首页ban
 */
public class MyHomeBannerMessageReq {
}
