package com.norlarex.chongbao.biz.personal.data.resp;

/**
 * Reply to asking for a code for a new mobile number (user/replaceMobileSendMsg). The app reads
 * nothing from it, so it holds no fields.
 */
public class ReplacePhoneCodeResp {
}
