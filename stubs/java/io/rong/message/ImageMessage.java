package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud's image message body (RongCloud IM SDK: an outside chat service with its own
 * servers, app key and tokens, which can't be had here).
 */
public class ImageMessage extends MessageContent {

    private final Uri imageUri;

    public ImageMessage(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public Uri getImageUri() {
        return imageUri;
    }
}
