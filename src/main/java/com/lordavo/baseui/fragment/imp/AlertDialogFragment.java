/*
 * Alert dialog configured by chained setters that cache the title, message, button texts, colors,
 * listeners and an optional custom view in fields. No view is touched until initView copies the
 * cached values into the binding during onCreateView. setActivity must be called before show,
 * because show uses the fragment manager taken from it. Each button runs its listener, if any, and
 * then dismisses. The dialog is 70% of the screen width, with its height wrapping the content.
 */
package com.lordavo.baseui.fragment.imp;

import android.support.annotation.ColorRes;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lordavo.baseui.R;
import com.lordavo.baseui.databinding.BaseuiDialogAlertImpBinding;
import com.lordavo.baseui.fragment.BaseDialogFragment;
import com.lordavo.baseui.utils.ScreenUtil;

public class AlertDialogFragment extends BaseDialogFragment<BaseuiDialogAlertImpBinding> {

    private FragmentManager manager;
    private String titleCach;
    private String messageCach;
    private String posTextCach;
    private int posTextColorCach;
    private String negTextCach;
    private int negTextColorCach;
    private View.OnClickListener posClickListener;
    private View.OnClickListener negClickListener;
    private View customView;

    @Override
    protected int getLayoutId() {
        return R.layout.baseui_dialog_alert_imp;
    }

    @Override
    protected void initView() {
        // With no custom view the binding flag is false. Otherwise the view is added at full
        // width, and it must not already have a parent or addView throws.
        if (customView == null) {
            mBinding.setIsCustomView(false);
        } else {
            mBinding.setIsCustomView(true);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mBinding.layoutCustomView.addView(customView, lp);
        }
        mBinding.setTitle(titleCach);
        mBinding.setMessage(messageCach);
        mBinding.setPosText(posTextCach);
        mBinding.setNegText(negTextCach);
        // A color of 0 means none was given, and the layout's own color stays. Any other value is
        // resolved as a color resource.
        if (posTextColorCach != 0) {
            mBinding.tvBtnPos.setTextColor(getResources().getColor(posTextColorCach));
        }
        if (negTextColorCach != 0) {
            mBinding.tvBtnNeg.setTextColor(getResources().getColor(negTextColorCach));
        }
        // dismiss runs whether or not a listener was given, and after the listener returns.
        mBinding.tvBtnPos.setOnClickListener(v -> {
            if (posClickListener != null) {
                posClickListener.onClick(v);
            }
            dismiss();
        });
        mBinding.tvBtnNeg.setOnClickListener(v -> {
            if (negClickListener != null) {
                negClickListener.onClick(v);
            }
            dismiss();
        });
    }

    /**
     * Only the fragment manager is kept; show needs it.
     */
    public AlertDialogFragment setActivity(FragmentActivity activity) {
        this.manager = activity.getSupportFragmentManager();
        return this;
    }

    public AlertDialogFragment setTitle(String title) {
        this.titleCach = title;
        return this;
    }

    public AlertDialogFragment setMessage(String message) {
        this.messageCach = message;
        return this;
    }

    /**
     * Pass 0 as textColorRes to keep the default button color.
     */
    public AlertDialogFragment setPositiveBtn(String text, @ColorRes int textColorRes, View.OnClickListener listener) {
        this.posTextCach = text;
        this.posTextColorCach = textColorRes;
        this.posClickListener = listener;
        return this;
    }

    public AlertDialogFragment setNegativeBtn(String text, @ColorRes int textColorRes, View.OnClickListener listener) {
        this.negTextCach = text;
        this.negTextColorCach = textColorRes;
        this.negClickListener = listener;
        return this;
    }

    public AlertDialogFragment setOnDismissListener(IOnDismissListener listener) {
        super.setDismissListener(listener);
        return this;
    }

    public AlertDialogFragment setCustomView(View customView) {
        this.customView = customView;
        return this;
    }

    public void show() {
        // Always uses the tag "dialog".
        super.show(manager, "dialog");
    }

    @Override
    protected int getWidth() {
        // For example, a 1080 px wide screen gives 756 px; the cast drops any fraction.
        return (int) (ScreenUtil.getInstance().screenWidth * 0.7);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
