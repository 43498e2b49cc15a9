/*
 * One edit page for a nickname, phone number or signature, chosen by INFO_TYPE. initShow sets the
 * title and prompt for that type and preloads INFO_CONTENT. Save returns the edited text in the
 * launching intent with RESULT_OK. A missing type reads as 0, which matches no case, so the field
 * is not preloaded and no title is set here.
 */
package com.norlarex.chongbao.biz.personal.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.tec.base.BaseActivity;

/**
 * 更新个人资料
 */
public class UpdateUserInfoActivity extends BaseActivity implements View.OnClickListener {
    TextView barTitle;
    ImageView ivBarBack;
    FrameLayout barBack;
    TextView tvRight;
    TextView tvUpdateTitle;
    EditText etUpdateContent;

    public static final String INFO_TYPE = "infoType";
    public static final String INFO_CONTENT = "INFO_CONTENT";
    /**
     * A caller must pass one of these three codes under INFO_TYPE. TYPE_SIGNATURE has the same
     * value as UpdateSignatureActivity.TYPE_SIGNATURE.
     */
    public static final int TYPE_NICKNAME = 0x065;
    public static final int TYPE_PHONE = 0x066;
    public static final int TYPE_SIGNATURE = 0x067;

    private int type;
    private String content;

    @Override
    protected void init() {
        initData();
        initListener();
        initShow();
    }

    private void initListener() {
        tvRight.setOnClickListener(this);
    }

    private void initShow() {
        tvRight.setText("保存");
        switch (type) {
            case TYPE_NICKNAME:
                setBarTitle("修改昵称");
                tvUpdateTitle.setText("请输入新的昵称");
                etUpdateContent.setText(content);
                break;
            case TYPE_PHONE:
                setBarTitle("修改手机号");
                tvUpdateTitle.setText("请输入新的手机号");
                etUpdateContent.setText(content);
                break;
            case TYPE_SIGNATURE:
                setBarTitle("修改签名");
                // For signatures the prompt label is hidden instead of being given text.
                tvUpdateTitle.setVisibility(View.GONE);
                etUpdateContent.setText(content);
                break;
            default:
        }
    }

    private void initData() {
        type = getIntent().getIntExtra(INFO_TYPE, 0);
        content = getIntent().getStringExtra(INFO_CONTENT);
        // A missing extra becomes an empty string, so the field starts blank rather than receiving
        // null.
        content = content == null ? "" : content;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_user_info;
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

    private void save() {
        // This local shadows the content field, so the edited text is returned, not the preloaded
        // text. It is not trimmed or checked for the chosen type.
        String content = etUpdateContent.getEditableText().toString();
        Intent intent = getIntent();
        intent.putExtra(INFO_CONTENT, content);
        setResult(RESULT_OK, intent);
        finish();
    }
}
