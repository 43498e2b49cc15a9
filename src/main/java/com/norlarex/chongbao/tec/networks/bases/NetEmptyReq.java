package com.norlarex.chongbao.tec.networks.bases;

/**
 * 将不需要参数替换成 {@link NetEmptyReq}
 * 此类为占位
 */
public class NetEmptyReq {
}
