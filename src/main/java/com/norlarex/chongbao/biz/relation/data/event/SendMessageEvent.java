/*
 * Declares an empty class with no fields or methods.
 */
package com.norlarex.chongbao.biz.relation.data.event;

public class SendMessageEvent {
}
