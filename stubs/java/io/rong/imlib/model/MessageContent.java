package io.rong.imlib.model;

/**
 * Stand-in for the base of RongCloud message bodies (RongCloud IM SDK: an outside chat service with
 * its own servers, app key and tokens, which can't be had here).
 */
public abstract class MessageContent {
}
