/*
 * Shows a title and a block of text that are passed in through the intent. goToPage is the only
 * way to build that intent with the right keys, because the keys are private. init reads both
 * extras, normalizes them with EmptyUtils.checkStringNull, and puts them into the toolbar title
 * and tvContent.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.EmptyUtils;

public class TextDetailActivity extends BaseActivity {

    Toolbar toolbar;
    TextView barTitle;
    ImageView ivBarBack;
    FrameLayout barBack;
    TextView tvContent;

    private String title;
    private String content;

    /**
     * These keys are private, so callers outside this class must launch the screen through
     * goToPage.
     */
    private static final String INTENT_KEY_TITLE = "intent_key_title";
    private static final String INTENT_KEY_CONTENT = "intent_key_content";

    public static void goToPage(Context context, String title, String content) {
        Intent intent = new Intent(context, TextDetailActivity.class);
        intent.putExtra(INTENT_KEY_TITLE, title);
        intent.putExtra(INTENT_KEY_CONTENT, content);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_detail;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        title = intent.getStringExtra(INTENT_KEY_TITLE);
        content = intent.getStringExtra(INTENT_KEY_CONTENT);
        // getStringExtra returns null when a key is absent. Both values pass through
        // checkStringNull before they reach setBarTitle and setText.
        title = EmptyUtils.checkStringNull(title);
        content = EmptyUtils.checkStringNull(content);
        setBarTitle(title);
        tvContent.setText(content);
    }

}
