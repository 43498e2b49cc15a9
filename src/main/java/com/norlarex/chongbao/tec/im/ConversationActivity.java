/*
 * Reads the launching intent's data URI, takes its first path segment and its targetId and title
 * query parameters, shows the title in the bar and logs all three values, while getLayoutId
 * supplies the screen's layout.
 */
package com.norlarex.chongbao.tec.im;

import android.content.Intent;
import android.net.Uri;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.LogUtils;

public class ConversationActivity extends BaseActivity {


    @Override
    protected void init() {

        Intent intent = getIntent();
        Uri uri = intent.getData();
        String path = uri.getPathSegments().get(0);
        String targetId = uri.getQueryParameter("targetId").toString();
        String title = uri.getQueryParameter("title").toString();
        setBarTitle(title);
        LogUtils.e("path:"+path+"\n"+"targetId:"+targetId+"\n"+"title:"+title);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation;
    }
}
