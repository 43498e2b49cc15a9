package com.norlarex.chongbao.biz.home.data.resp;

/**
 * Reply to publishing a lost/found post: the sId of the new post.
 */
public class FindOrLostPublishResp {

    private String sId;

    public String getsId() {
        return sId;
    }
}
