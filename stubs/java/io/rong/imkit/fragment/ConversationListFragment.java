package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RongCloud's conversation list view (RongCloud IM SDK: an outside chat service with its
 * own servers, app key and tokens, which can't be had here). The conversation list screen's layout
 * declares it. It reads the screen's Uri as {@link RongIM} builds it
 * ({@code rong://<app package>/conversationlist?<type name>=<gathered>...}) and lists the
 * conversations of the types it names, newest first, each under its title (the group's or user's
 * name RongContext has, else the target id) with its latest message; a tap on a row opens that chat
 * as {@link RongIM#startConversation} does. Conversations are never gathered by type here. The list
 * (a RecyclerView, the fragment's view) is read again each time the screen comes to the front.
 */
public class ConversationListFragment extends Fragment {

    private final List<Conversation.ConversationType> types = new ArrayList<>();
    private final List<Conversation> conversations = new ArrayList<>();
    private TwoLineAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getActivity().getIntent().getData();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (uri.getQueryParameter(type.getName()) != null) {
                types.add(type);
            }
        }
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new TwoLineAdapter(new TwoLineAdapter.OnRowClickListener() {
            @Override
            public void onRowClick(int position) {
                Conversation conversation = conversations.get(position);
                RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                        conversation.getTargetId(), title(conversation));
            }
        });
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> result) {
                conversations.clear();
                conversations.addAll(result);
                List<String[]> rows = new ArrayList<>();
                for (Conversation conversation : result) {
                    rows.add(new String[]{title(conversation), TwoLineAdapter.textOf(conversation.getLatestMessage())});
                }
                adapter.setRows(rows);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, types.toArray(new Conversation.ConversationType[0]));
    }

    private static String title(Conversation conversation) {
        String name = null;
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongContext.getInstance().getGroupInfoFromCache(conversation.getTargetId());
            name = group == null ? null : group.getName();
        } else if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
            UserInfo user = RongContext.getInstance().getUserInfoFromCache(conversation.getTargetId());
            name = user == null ? null : user.getName();
        }
        return name == null || name.isEmpty() ? conversation.getTargetId() : name;
    }
}
