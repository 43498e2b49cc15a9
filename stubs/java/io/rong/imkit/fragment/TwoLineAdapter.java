package io.rong.imkit.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for RongCloud's UI kit (RongCloud IM SDK: an outside chat service with its own
 * servers, app key and tokens, which can't be had here): the rows of the stand-in chat and
 * conversation list, two lines each (android's simple_list_item_2: text1 over text2).
 */
class TwoLineAdapter extends RecyclerView.Adapter<TwoLineAdapter.Holder> {

    interface OnRowClickListener {
        void onRowClick(int position);
    }

    private final List<String[]> rows = new ArrayList<>();
    private final OnRowClickListener listener;

    /** listener: null for rows that take no taps. */
    TwoLineAdapter(OnRowClickListener listener) {
        this.listener = listener;
    }

    /** What a message body shows: a text's words, or the kind of any other body. */
    static String textOf(MessageContent content) {
        return content instanceof TextMessage ? ((TextMessage) content).getContent()
                : "[" + content.getClass().getSimpleName() + "]";
    }

    /** Each row: {first line, second line}. */
    void setRows(List<String[]> rows) {
        this.rows.clear();
        this.rows.addAll(rows);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.first.setText(rows.get(position)[0]);
        holder.second.setText(rows.get(position)[1]);
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRowClick(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView first;
        final TextView second;

        Holder(View itemView) {
            super(itemView);
            first = itemView.findViewById(android.R.id.text1);
            second = itemView.findViewById(android.R.id.text2);
        }
    }
}
