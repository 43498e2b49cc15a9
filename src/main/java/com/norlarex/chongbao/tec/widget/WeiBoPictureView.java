package com.norlarex.chongbao.tec.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.norlarex.chongbao.biz.relation.PictureGridLayout;
import com.norlarex.chongbao.tec.data.PetImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of a post's pictures (at most nine), built on PictureGridLayout: one picture fills one
 * column, four pictures make two columns, any other count three.
 */
public class WeiBoPictureView extends PictureGridLayout {
    private static final int MAX_PICTURES = 9;

    public WeiBoPictureView(Context context) {
        super(context);
    }

    public WeiBoPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeiBoPictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the first count pictures of the list (never more than the list holds, nor nine).
     */
    public void bindViewData(List<PetImageInfo> pictures, int count) {
        List<String> urls = new ArrayList<>();
        if (pictures != null) {
            int shown = Math.min(Math.min(count, pictures.size()), MAX_PICTURES);
            for (int i = 0; i < shown; i++) {
                urls.add(pictures.get(i).getPics());
            }
        }
        int size = urls.size();
        // Clear first: GridLayout refuses a column count smaller than the columns already in use.
        removeAllViews();
        setColumnCount(size == 1 ? 1 : size == 4 ? 2 : 3);
        setDatas(urls, getContext());
    }
}
