/*
 * Declares an empty class with no fields or methods.
 */
package com.norlarex.chongbao.biz.relation.data.resp;

public class Comments {
}
