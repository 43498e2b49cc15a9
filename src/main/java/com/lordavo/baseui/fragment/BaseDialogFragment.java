/*
 * Base for dialog fragments whose content is a data-bound layout and whose style, window size,
 * gravity and animations come from overridable hooks. onCreate applies a no-title style from
 * getStyle. onCreateView binds the layout into mBinding and calls initView. onActivityCreated then
 * writes getWidth, getHeight and getGravity into the dialog window. A dismiss listener, if one is
 * set, is notified before the superclass handles the dismissal.
 */
package com.lordavo.baseui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lordavo.baseui.R;

public abstract class BaseDialogFragment<T extends ViewDataBinding> extends DialogFragment {

    public interface IOnDismissListener {
        void onDialogDismissed(DialogFragment fragment);
    }

    protected IOnDismissListener dismissListener = null;
    protected T mBinding;

    public void setDismissListener(IOnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, getStyle());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // Either the dialog or its window may be null. Sizing is then skipped and the window keeps
        // the size its style gives.
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams params = dialogWindow.getAttributes();
                // The defaults of MATCH_PARENT fill the window. Subclasses return pixel sizes or
                // WRAP_CONTENT.
                params.width = getWidth();
                params.height = getHeight();
                params.gravity = getGravity();
                dialogWindow.setAttributes(params);
            }
        }
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation;
        // transit and nextAnim are ignored. Only the enter flag picks the enter or exit resource.
        if (enter) {
            animation = AnimationUtils.loadAnimation(getActivity(), getEnterAnimation());
        } else {
            animation = AnimationUtils.loadAnimation(getActivity(), getExitAnimation());
        }
        return animation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.bind(inflater.inflate(getLayoutId(), container, false));
        initView();
        return mBinding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is called before super.onDismiss, and receives this fragment.
        if (dismissListener != null) {
            dismissListener.onDialogDismissed(this);
        }
        super.onDismiss(dialog);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * Each of the hooks below is read once per dialog, at the lifecycle step noted above.
     */
    protected int getStyle() {
        return R.style.baseui_dialog_style;
    }

    protected int getEnterAnimation() {
        return R.anim.baseui_anim_alpha_in;
    }

    protected int getExitAnimation() {
        return R.anim.baseui_anim_alpha_out;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
