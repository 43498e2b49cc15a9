package com.norlarex.chongbao.biz.home.data.resp;

import java.util.List;

/**
 * One page of adoption posts found by a search.
 */
public class PetAdoptionSearchItemResp {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }
}
