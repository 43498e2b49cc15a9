/*
 * Bottom dialog with a text box and a send button for typing a reason for rejecting a join
 * request. A tap on the button hands the typed text to the OnRejectListener that the caller set,
 * then closes the dialog. createPresenter gives the base class a RejectJoinPresenter and
 * newInstance gives an empty argument bundle; all the work shown here happens in the click
 * handler.
 */
package com.norlarex.chongbao.biz.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.callback.OnRejectListener;
import com.norlarex.chongbao.biz.dialogs.presenter.RejectJoinPresenter;
import com.norlarex.chongbao.biz.dialogs.view.IRejectJoinView;
import com.norlarex.chongbao.tec.base.BaseDialogFragment;
import com.norlarex.chongbao.tec.utils.EmptyUtils;

public class RejectJoinFragment extends BaseDialogFragment<IRejectJoinView, RejectJoinPresenter> implements IRejectJoinView, View.OnClickListener {

    EditText etCommentContent;
    TextView tvCommentPublish;
    /**
     * Kept in a plain field and set through setOnRejectListener; it is not stored in the
     * arguments.
     */
    private OnRejectListener onRejectListener;

    public static RejectJoinFragment newInstance() {
        RejectJoinFragment rejectJoinFragment = new RejectJoinFragment();
        Bundle bundle = new Bundle();
        rejectJoinFragment.setArguments(bundle);
        return rejectJoinFragment;
    }

    @Override
    protected RejectJoinPresenter createPresenter() {
        return new RejectJoinPresenter();
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        initView(view);
        initListener();
    }

    private void initListener() {
        tvCommentPublish.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reject_join;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        resetWindow();
    }

    /**
     * Same placement as the comment dialog, at the bottom and full width, but no height is set, so
     * the window keeps the height it already has.
     */
    private void resetWindow() {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.gravity = Gravity.BOTTOM;
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attr);
        }
    }


    private void initView(View view) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_comment_publish:
                performReject();
                break;
        }
    }

    private void performReject() {
        // There is no blank check here: an empty reason reaches the listener as an empty string.
        String reason = etCommentContent.getText().toString();
        if (!EmptyUtils.isEmpty(this.onRejectListener)) {
            onRejectListener.reject(reason);
        }
        // Closes the dialog whether or not a listener is set, so without one a tap only closes it.
        RejectJoinFragment.this.dismiss();
    }

    public OnRejectListener getOnRejectListener() {
        return onRejectListener;
    }

    public void setOnRejectListener(OnRejectListener onRejectListener) {
        this.onRejectListener = onRejectListener;
    }
}
