/*
 * Lets the user type feedback and send it through FeedbackPresenter. The confirm button checks the
 * text locally and calls the presenter's feedback method only when EmptyUtils finds it non-empty.
 * The presenter reports success through feedbackAdviceSuccess, which clears the field and closes
 * the screen.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.personal.presenter.FeedbackPresenter;
import com.norlarex.chongbao.biz.personal.view.IFeedbackView;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.ToastUtil;

public class FeedbackActivity extends BaseActivity<IFeedbackView, FeedbackPresenter> implements IFeedbackView, View.OnClickListener {


    Toolbar toolbar;
    TextView barTitle;
    ImageView ivBarBack;
    FrameLayout barBack;
    EditText etContent;
    TextView tvBtnConfirm;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }


    @Override
    protected void init() {
        setBarTitle("意见反馈");
        initListener();
    }

    private void initListener() {
        tvBtnConfirm.setOnClickListener(this);
    }


    /**
     * The presenter calls this once the submission succeeds; the field is emptied before finish(),
     * so no text is left in the view.
     */
    @Override
    public void feedbackAdviceSuccess() {
        ToastUtil.showToast("反馈成功!多谢您的的支持!");
        etContent.setText("");
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_confirm:
                String content = etContent.getEditableText().toString();
                // Empty input is rejected with a toast and never reaches the presenter, so no
                // request is made for it.
                if (EmptyUtils.isEmpty(content)) {
                    ToastUtil.showToast("请填入需要反馈的内容!");
                } else {
                    mPresenter.feedback(content);
                }
                break;
        }
    }
}
