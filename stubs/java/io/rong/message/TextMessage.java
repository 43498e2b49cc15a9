package io.rong.message;

import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud's text message body (RongCloud IM SDK: an outside chat service with its own
 * servers, app key and tokens, which can't be had here).
 */
public class TextMessage extends MessageContent {

    private final String content;

    public TextMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
