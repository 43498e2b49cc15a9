/*
 * An empty marker object with no data, where the type alone is the signal.
 */
package com.norlarex.chongbao.biz.personal.event;

public class VerifyCodeSucccessEvent {
    public VerifyCodeSucccessEvent() {

    }
}
