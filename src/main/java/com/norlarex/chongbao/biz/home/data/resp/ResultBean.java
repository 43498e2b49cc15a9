package com.norlarex.chongbao.biz.home.data.resp;

/**
 * One adoption post found by a search: the same fields as a listed one.
 */
public class ResultBean extends PetAdoptionSonItemResp {
}
