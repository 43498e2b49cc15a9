package com.norlarex.chongbao.biz.home.events;

/**
 * des:发布完毕后的事件
 */
public class NewMomentEvent {
}
