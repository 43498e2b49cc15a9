/*
 * ItemEntity is an empty class with no fields or methods.
 */
package com.norlarex.chongbao.biz.organization.data.entity;

public class ItemEntity {
}
