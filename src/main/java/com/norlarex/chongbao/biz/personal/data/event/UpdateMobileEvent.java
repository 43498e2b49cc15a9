package com.norlarex.chongbao.biz.personal.data.event;

/**
 * 更新手机号成功
 */
public class UpdateMobileEvent {
}
