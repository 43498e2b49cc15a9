package com.norlarex.chongbao.biz.data.req;

/**
 * Body of the call that records an uploaded file address. No caller builds one yet, so it carries
 * no fields.
 */
public class SaveImageReq {
}
