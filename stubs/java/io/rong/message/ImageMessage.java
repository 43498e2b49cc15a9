package io.rong.message;

import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud's image message body (RongCloud IM SDK: an outside chat service with its own
 * servers, app key and tokens, which can't be had here).
 */
public class ImageMessage extends MessageContent {
}
