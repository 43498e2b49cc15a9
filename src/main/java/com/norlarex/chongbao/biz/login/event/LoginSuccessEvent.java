package com.norlarex.chongbao.biz.login.event;

/**
 * 用户登录成功后的事件。
 */
public class LoginSuccessEvent {
}
