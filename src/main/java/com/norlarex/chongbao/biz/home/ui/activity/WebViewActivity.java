/*
 * Shows a web page inside this activity and routes each link the page follows. goToPage puts the
 * address in an intent extra, and init reads it, sets up the WebView, then loads it. Each later
 * navigation goes through loadURL, which may open PetadoptionActivity, pass the link to another
 * app, or load it here. A loading dialog is shown while page progress is below 100 and dismissed
 * at 100. Page script can call get on the object exposed as "android" to open a share dialog built
 * from JSON.
 */
package com.norlarex.chongbao.biz.home.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.dialogs.ShareDialog;
import com.norlarex.chongbao.biz.home.data.entity.ShareInfo;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.base.LoadingDialogManager;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.ShareUtil;
import com.norlarex.chongbao.tec.utils.StringHelper;

import java.net.URISyntaxException;

public class WebViewActivity extends BaseActivity {

    private WebView mWebview;

    private String mUrl;
    /**
     * Extra key that both goToPage and initIntent use, so the two must stay in step.
     */
    private static final String INTENT_KEY_URL_ID = "webview_url";
    private LoadingDialogManager mLoadingDialogManager;

    /**
     * Starts this activity from any context. A null or empty url makes initIntent finish the
     * activity.
     */
    public static void goToPage(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(INTENT_KEY_URL_ID, url);

        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void init() {
        // Order matters: loadUrl uses mUrl from initIntent and mWebview from initView, so either
        // one moved later would leave it with null.
        initIntent();
        initView();
        loadUrl();
    }

    private void initIntent() {
        mUrl = getIntent().getStringExtra(INTENT_KEY_URL_ID);
        if (StringHelper.isEmpty(mUrl)) {
            finish();
        }
    }

    private void initView() {
        // The dialog manager is made once here and reused by every progress callback below.
        if (mLoadingDialogManager == null) {
            mLoadingDialogManager = new LoadingDialogManager(this);
        }
        mWebview = findViewById(R.id.banner_topic_activity_webview);
        mWebview.getSettings().setSupportZoom(false);
        // JavaScript must be on for the page to reach the interface registered below and to open
        // windows without a user gesture.
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //启用DOM存储
        mWebview.getSettings().setDomStorageEnabled(true);

        //供js调用的本地接口
        mWebview.addJavascriptInterface(new JavascriptAndroidInterface(this), "android");
        //使用软件渲染
        mWebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Mixed content mode exists only from API 21. Compatibility mode lets a secure page load
        // some insecure sub-resources, as the WebView decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebview.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e("url==" + url);
                // Returning true tells the WebView not to load the url itself. Web links still
                // load because loadURL calls loadUrl on them.
                loadURL(url);

                return true;
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler,
                                           SslError error) {
                //证书校验失败时终止加载
                handler.cancel();
            }

        });
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // Progress runs from 0 to 100. At 40, with no dialog up and the activity not
                // finishing, the dialog appears. At 100 it is dismissed, and the isShowing checks
                // keep it from being shown or dismissed twice.
                if (i == 100 && mLoadingDialogManager.isShowing()) {
                    mLoadingDialogManager.dismissLoadingDialog();
                } else if (i != 100 && !mLoadingDialogManager.isShowing()
                        && !WebViewActivity.this.isFinishing()) {
                    mLoadingDialogManager.showLoadingDialog(
                            R.string.loading_str);
                }
            }

            // This override and the three after it only call the parent behaviour.
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
            }

            @Override
            public void onShowCustomView(View view,
                                         CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);
            }

            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
            }

            @Override
            public void onRequestFocus(WebView view) {
                super.onRequestFocus(view);
            }

        });

        // Returning true consumes the long press, so the WebView's own long-press handling does
        // not run.
        mWebview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

    }

    private void loadUrl() {
        mWebview.loadUrl(mUrl);
    }

    /**
     * A URL with "?Receive" anywhere in it leaves the web page for PetadoptionActivity and closes
     * this one. A URL with a non-web scheme (tel:, mailto:, intent: and so on) is handed to the
     * system. Any other URL stays in this WebView.
     */
    private void loadURL(String url) {
        // The scheme is null for a url with no scheme part, and such a url falls through to load
        // in the WebView.
        String scheme = Uri.parse(url).getScheme();
        // This check comes first, so even an https url containing "?Receive" leaves the page.
        if (url.contains("?Receive")) {
            Intent intent = new Intent(WebViewActivity.this, PetadoptionActivity.class);
            startActivity(intent);
            finish();
        } else if (scheme != null
                && !scheme.matches("(?i)https?|about|data|javascript|file|blob")) {
            try {
                // An intent: url is parsed into the Intent it encodes, and any other scheme
                // becomes a view intent on the url.
                Intent intent = scheme.equalsIgnoreCase("intent")
                        ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // With BROWSABLE added and component and selector cleared, the intent only reaches
                // activities that accept browsable links, never a component named inside the url.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                startActivity(intent);
            } catch (URISyntaxException | ActivityNotFoundException e) {
                LogUtils.e("url==" + url);
            }
        } else {
            mWebview.loadUrl(url);

        }
    }

    /**
     * Bound to the back button's click by WebViewActivity_ViewBinding.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mWebview is set to null at the end, so nothing may touch it after onDestroy.
        mWebview.removeAllViews();
        mWebview.destroy();
        mWebview = null;
    }

    public class JavascriptAndroidInterface {

        Context mContext;

        /**
         * 实例化支持JavaScript的本地实例
         */
        public JavascriptAndroidInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void get(String data) {
            // data must be JSON whose fields map onto ShareInfo. Its title, active url, content
            // and picture url fill the dialog, which is shown with tag "1".
            ShareInfo info = new Gson().fromJson(data, ShareInfo.class);
            ShareDialog share = new ShareDialog();
            ShareUtil util = new ShareUtil(WebViewActivity.this, null);
            share.newInstance(info.getTitle(), info.getActiveURL(), info.getContent(), info.getSharePicURL(), util);
            share.show(getSupportFragmentManager(), "1");
        }
    }
}
