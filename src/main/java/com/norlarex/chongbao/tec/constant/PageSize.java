/*
 * Page sizes for the moment, comment and organization lists, each set to 10 items.
 */
package com.norlarex.chongbao.tec.constant;

/**
 * 分页大小限制
 */

public interface PageSize {
    int MOMENT_PAGE_SIZE = 10;//动态列表的每页数量
    int COMMENT_PAGE_SIZE = 10;//评论列表的每页数量
    int ORGANIZATION_PAGE_SIZE = 10;//圈子列表的每页数量
}
