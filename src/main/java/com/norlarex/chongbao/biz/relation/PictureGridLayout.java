/*
 * Custom GridLayout that shows a list of image URLs as rounded, center-cropped thumbnails.
 * setDatas stores the list and the Context used by Glide, then notifyDataSetChanged rebuilds every
 * child from scratch, inflating one picture_grid_layout cell per URL through getView. The Glide
 * options are built once in initAttrs, which only the XML constructors call; the one-argument
 * constructor leaves them null. setDatas must run before any rebuild, because getView loads images
 * through mContext, and only setDatas assigns it.
 */
package com.norlarex.chongbao.biz.relation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.tec.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class PictureGridLayout extends GridLayout {
    private List<String> mDatas;
    private LayoutInflater layoutInflater;
    private Context mContext;
    private RequestOptions options;

    /**
     * A null list is replaced by an empty list, so the grid is simply cleared. A non-null list is
     * kept by reference, so changing it later needs another notifyDataSetChanged.
     */
    public void setDatas(List<String> datas, Context mContext) {
        mDatas = datas == null ? new ArrayList<>() : datas;
        this.mContext = mContext;
        notifyDataSetChanged();
    }

    public List<String> getDatas() {
        return mDatas;
    }



    public PictureGridLayout(Context context) {
        super(context);
    }

    public PictureGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public PictureGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    /**
     * Runs during construction, before setDatas assigns mContext, so the round transform is
     * created with a null context. The catch leaves options null if any step of the builder chain
     * throws.
     */
    protected void initAttrs(AttributeSet attrs) {
        try {
            options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar)
                    .priority(Priority.HIGH)
                    .transform(new GlideRoundTransform(mContext, 4));
        } catch (Exception e) {
        }
    }

    /**
     * Removing all children first makes repeated calls rebuild the grid instead of appending
     * duplicates. An empty list leaves the grid empty.
     */
    public void notifyDataSetChanged() {
        this.removeAllViews();
        if (mDatas == null || mDatas.size() == 0) {
            return;
        }
        // A single params object is shared by every cell. Each cell gets a 10-pixel right margin
        // and no other margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < mDatas.size(); i++) {
            View view = getView(i);
            if (view == null) {
                throw new NullPointerException("listview item layout is null, please check getView()...");
            }
            layoutParams.setMargins(0, 0, 10, 0);
            // Inserting at index i keeps the cells in the same order as mDatas.
            this.addView(view, i, layoutParams);
        }
    }




    /**
     * Inflates a fresh cell for each position and does not reuse old views, which matches the full
     * rebuild in notifyDataSetChanged.
     */
    private View getView(int position) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(getContext());
        }
        // With a null parent, the root layout params from the XML are not applied. The params come
        // from addView instead.
        View view = layoutInflater.inflate(R.layout.picture_grid_layout, null, false);
        RelativeLayout relativeLayout=view.findViewById(R.id.moments_comments_relative);
        ImageView imageView = view.findViewById(R.id.follow_comments_img);
        String uri = mDatas.get(position);
        // Empty strings become null, so they take the fallback branch below. That branch loads the
        // default avatar without the rounded and cropped options.
        uri = EmptyUtils.isEmpty(uri) ? null : uri;
        if (uri != null) {
            Glide.with(mContext).load(uri)
                    .apply(options)
                    .into(imageView);
        } else {
            Glide.with(mContext).load(R.mipmap.default_avatar).into(imageView);
        }
        // Setting a listener makes the cell clickable, so a tap on the cell is consumed there and
        // is not passed on to parent views.
        relativeLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
            }
        });

        return view;
    }

}
