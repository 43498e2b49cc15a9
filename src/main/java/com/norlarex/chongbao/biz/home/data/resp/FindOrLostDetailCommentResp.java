package com.norlarex.chongbao.biz.home.data.resp;

/**
 * Reply to commenting on a lost/found post. Callers only wait for it; they read nothing from it.
 */
public class FindOrLostDetailCommentResp {
}
