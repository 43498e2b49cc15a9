package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.rong.imkit.RongContext;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RongCloud's chat view (RongCloud IM SDK: an outside chat service with its own servers,
 * app key and tokens, which can't be had here). The chat screen's layout declares it. It reads the
 * screen's Uri as {@link io.rong.imkit.RongIM} builds it
 * ({@code rong://<app package>/conversation/<type name>?targetId=<id>...}) and lists that
 * conversation's messages, oldest first, each under its sender's name (the profile RongContext has,
 * else the sender's id), above a text box (android.R.id.edit) and a 发送 button (android.R.id.button1)
 * that sends a TextMessage through {@link RongIMClient}. The list is android.R.id.list; it is read
 * again each time the screen comes to the front and after each message sent.
 */
public class ConversationFragment extends Fragment {

    private Conversation.ConversationType type;
    private String targetId;
    private TwoLineAdapter adapter;
    private EditText input;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getActivity().getIntent().getData();
        for (Conversation.ConversationType each : Conversation.ConversationType.values()) {
            if (each.getName().equals(uri.getLastPathSegment())) {
                type = each;
            }
        }
        targetId = uri.getQueryParameter("targetId");

        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView list = new RecyclerView(context);
        list.setId(android.R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TwoLineAdapter(null);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(context);
        input = new EditText(context);
        input.setId(android.R.id.edit);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setId(android.R.id.button1);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        bar.addView(send);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        RongIMClient.getInstance().getHistoryMessages(type, targetId, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                List<String[]> rows = new ArrayList<>();
                for (Message message : messages) {
                    UserInfo sender = RongContext.getInstance().getUserInfoFromCache(message.getSenderUserId());
                    String name = sender == null ? null : sender.getName();
                    rows.add(new String[]{name == null || name.isEmpty() ? message.getSenderUserId() : name,
                            TwoLineAdapter.textOf(message.getContent())});
                }
                adapter.setRows(rows);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /** Sends the box's text (nothing when it is blank); the box empties once it is sent. */
    private void send() {
        String text = input.getText().toString();
        if (text.trim().isEmpty()) {
            return;
        }
        RongIMClient.getInstance().sendMessage(type, targetId, new TextMessage(text), new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                input.setText("");
                load();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }
}
