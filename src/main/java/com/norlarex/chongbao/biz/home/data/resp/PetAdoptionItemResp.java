/*
 * Wraps one page of adoption posts as a list of PetAdoptionSonItemResp, read only here.
 */
package com.norlarex.chongbao.biz.home.data.resp;

import java.util.List;

/**
 * One page of adoption posts.
 */
public class PetAdoptionItemResp {

    private List<PetAdoptionSonItemResp> list;

    public List<PetAdoptionSonItemResp> getList() {
        return list;
    }
}
