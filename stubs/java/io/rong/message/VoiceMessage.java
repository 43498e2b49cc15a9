package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud's voice message body (RongCloud IM SDK: an outside chat service with its own
 * servers, app key and tokens, which can't be had here).
 */
public class VoiceMessage extends MessageContent {

    private final Uri uri;
    private final int duration;

    /** duration in seconds. */
    public VoiceMessage(Uri uri, int duration) {
        this.uri = uri;
        this.duration = duration;
    }

    public Uri getUri() {
        return uri;
    }

    public int getDuration() {
        return duration;
    }
}
