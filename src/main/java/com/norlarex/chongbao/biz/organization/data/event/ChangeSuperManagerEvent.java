/*
 * Empty class with no fields, so each instance carries no data.
 */
package com.norlarex.chongbao.biz.organization.data.event;

public class ChangeSuperManagerEvent {
}
