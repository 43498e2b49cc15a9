package io.rong.imkit.widget.adapter;

import android.view.View;

import io.rong.imkit.model.UIConversation;

/**
 * Stand-in for RongCloud's conversation list adapter (RongCloud IM SDK: an outside chat service with
 * its own servers, app key and tokens, which can't be had here). The app lists conversations with its
 * own adapter; only the portrait click callback type is named.
 */
public final class ConversationListAdapter {

    public interface OnPortraitItemClick {
        void onPortraitItemClick(View view, UIConversation data);

        boolean onPortraitItemLongClick(View view, UIConversation data);
    }

    private ConversationListAdapter() {
    }
}
