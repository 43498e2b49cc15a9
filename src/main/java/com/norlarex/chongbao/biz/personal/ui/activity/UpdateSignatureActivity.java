/*
 * Edits a signature. The starting text comes from the INFO_CONTENT extra, a counter shows how many
 * of 30 characters remain, and Save returns the edited text to the caller. The result is written
 * back into the launching intent under the same key with RESULT_OK, so the caller reads
 * INFO_CONTENT from the result data.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.SimpleTextWatcher;

/**
 * 修改签名
 */
public class UpdateSignatureActivity extends BaseActivity implements View.OnClickListener {
    Toolbar toolbar;
    TextView barTitle;
    ImageView ivBarBack;
    FrameLayout barBack;
    TextView tvRight;
    TextView mTv_content_number;
    EditText etUpdateSignature;

    public static final String INFO_CONTENT = "INFO_CONTENT";
    public static final int TYPE_SIGNATURE = 0x067;

    private String content;

    @Override
    protected void init() {
        initData();
        initListener();
        initShow();
    }

    private void initShow() {
        // The toolbar title is left blank on this page.
        setBarTitle("");
        tvRight.setText("保存");
        // The text is set before the watcher is added, so preloading does not fire it.
        etUpdateSignature.setText(content);

        // The counter is set once for the preloaded text, because the watcher only fires on later
        // edits. Example: a 12-character signature shows 18.
        mTv_content_number.setText(String.valueOf(30 - etUpdateSignature.getText().toString().length()));
        etUpdateSignature.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed as 30 minus the current length after every edit.
                mTv_content_number.setText(String.valueOf(30 - s.length()));
            }
        });
    }

    private void initListener() {
        tvRight.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_signature;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                save();
                break;
            default:
        }
    }

    private void initData() {
        content = getIntent().getStringExtra(INFO_CONTENT);
        // Passes the possibly null extra through checkStringNull before it is shown in the field.
        content = EmptyUtils.checkStringNull(content);
    }

    private void save() {
        Intent intent = getIntent();
        // The launching intent is reused, so any other extras it carried go back to the caller as
        // well.
        intent.putExtra(INFO_CONTENT, etUpdateSignature.getEditableText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
