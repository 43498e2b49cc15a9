/*
 * Shows a full-width popup holding a vertical list of the given strings and reports the tapped one
 * through the default EventBus. The constructor inflates the layout and configures the window,
 * then attaches an adapter that reads the caller's list directly. On a tap the adapter posts a
 * PopRangeSelectEvent when the mode string is "range" or a PopTypeSelectEvent when it is "type",
 * then dismisses the popup; any other mode only dismisses it. Callers open it with one of the two
 * showPopAnimation overloads.
 */
package com.norlarex.chongbao.tec.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.event.PopRangeSelectEvent;
import com.norlarex.chongbao.event.PopTypeSelectEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class RangePop extends PopupWindow {
    private RecyclerView selectRecyclerview;
    private Activity mActivity;
    /**
     * Held by reference, not copied, so it is read afresh on every bind and item count.
     */
    ArrayList<String> datas;
    /**
     * Expected to be "range" or "type"; it selects which event a tap posts.
     */
    String rangeOrType;

    public RangePop(Activity mActivity, ArrayList<String> datas, String rangeOrType) {
        this.mActivity = mActivity;
        this.datas = datas;
        this.rangeOrType = rangeOrType;
        // init must run first because setData uses the RecyclerView that init looks up.
        init();
        setData();
    }

    private void init() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;
        int h = outMetrics.heightPixels;

        View view = LayoutInflater.from(mActivity).inflate(R.layout.popup_layout_range_or_type, null);
        selectRecyclerview = view.findViewById(R.id.select_recyclerview);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        // Being focusable and outside-touchable with a background set lets a touch outside the
        // popup, or the back key, close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }

    public void showPopAnimation(int height) {
        // Anchored to the top of the activity's decor view and pushed down by the given number of
        // pixels.
        showAtLocation(mActivity.getWindow()
                        .getDecorView(), Gravity.TOP, 0,
                height);
    }

    public void showPopAnimation(View v) {
        // The gravity overload of showAsDropDown exists from KitKat on, so on older versions this
        // method shows nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            showAsDropDown(v, 0, 0, Gravity.START);
        }

    }

    private void setData() {
        selectRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        selectRecyclerview.setAdapter(new RecyclerView.Adapter<MyViewHolder>() {

            @NonNull
            @Override
            public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_select_range, null);
                return new MyViewHolder(itemView);
            }

            @Override
            public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
                holder.textView.setText(datas.get(holder.getAdapterPosition()));
                final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.textView.getLayoutParams();
                holder.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("range".equals(rangeOrType)) {
                            // Range events carry a one-based index (the first item is 1) while
                            // type events carry the zero-based position, with the item text in
                            // both.
                            EventBus.getDefault().post(new PopRangeSelectEvent(position + 1, datas.get(position)));
                        } else if ("type".equals(rangeOrType)) {
                            EventBus.getDefault().post(new PopTypeSelectEvent(position, datas.get(position)));
                        }
                        // Dismissing after every tap, whether or not an event was posted, makes
                        // each selection close the popup.
                        dismiss();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return datas.size();
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.select_item_text);

        }
    }
}
