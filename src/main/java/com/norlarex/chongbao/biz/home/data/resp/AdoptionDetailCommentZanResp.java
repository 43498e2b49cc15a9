package com.norlarex.chongbao.biz.home.data.resp;

/**
 * Reply to liking a comment of an adoption post. Callers only wait for it; they read nothing from
 * it.
 */
public class AdoptionDetailCommentZanResp {
}
