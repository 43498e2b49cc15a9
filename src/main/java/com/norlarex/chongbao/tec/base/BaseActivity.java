/*
 * Base screen that ties a layout, an optional presenter, ButterKnife bindings, a loading dialog
 * and optional EventBus registration to the Activity lifecycle. onCreate sets the layout, finds
 * the shared toolbar views, attaches the presenter from createPresenter with this activity as its
 * view, binds views and then calls init. onDestroy reverses the presenter, EventBus and
 * ButterKnife steps.
 */
package com.norlarex.chongbao.tec.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.lordavo.baseui.utils.ScreenUtil;
import com.lordavo.baseui.utils.TextUtil;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<V, T extends BasePresenter<V>> extends BaseRxActivity implements BaseView {


    public AppCompatActivity mActivity;
    private LoadingDialogManager dialogManager;

    protected T mPresenter;

    protected Unbinder unbinder;

    private Toolbar toolbar;
    private ImageView ivBarBack;
    private TextView barTitle;
    private View barBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtil.getInstance().init(this);
        // The layout must be set before initBar and ButterKnife.bind, since both look views up in
        // it.
        setContentView(getLayoutId());
        if (isRegisterEventBus()) {
            // The isRegistered check stops a second register call for the same instance, which
            // EventBus rejects.
            if(!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        }
        mActivity = this;
        initBar();
        // 绑定Presenter
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The unchecked cast means a subclass must itself implement V; a null presenter skips
            // attaching here and detaching in onDestroy.
            mPresenter.attachModelView((V) this, this);
        }

        // Created before init so subclasses may call showLoading from inside init.
        dialogManager = new LoadingDialogManager(this);
        unbinder = ButterKnife.bind(this);
        init();
    }

    /**
     * 在内容布局上添加一个与状态栏等高、指定颜色的View
     */
    public void setImmerseLayout(int colorPrimary) {
        // 设置颜色
        ViewGroup contentView = findViewById(android.R.id.content);
        View view = new View(this);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(this));
        view.setBackgroundColor(colorPrimary);
        // Appended as the last child of the content container, after the layout from
        // setContentView; each call adds another view.
        contentView.addView(view, lp);
    }

    //获取状态栏高度
    private static int getStatusBarHeight(Context context) {
        int result = 0;
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            result = context.getResources().getDimensionPixelSize(resId);
        }

        return result;
    }

    private void initBar() {
        barTitle = findViewById(R.id.barTitle);
        barBack = findViewById(R.id.barBack);
        ivBarBack = findViewById(R.id.iv_bar_back);
        toolbar = findViewById(R.id.toolbar);
        // The back view is optional in layouts; when EmptyUtils reports it empty, no listener is
        // set.
        if(!EmptyUtils.isEmpty(barBack))
        barBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                barBack();
            }
        });
    }

    /**
     * The toolbar back view finishes directly and does not go through onKeyBack.
     */
    private void barBack() {
        finish();
    }

    //重写onKeyDown，当按键被按下时会调用此方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key press is consumed and routed to onKeyBack(true), so overriding onKeyBack
        // changes hardware back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onKeyBack(true);
            /* 因为这里处理了Back键，所以这里返回true,让Activity不执行默认操作，如果这里返回false,则Activity会执行默认操作即退出程序*/
            return true;
        }
        // 将事件继续传播
        return super.onKeyDown(keyCode, event);
    }

    //可根据需求 重写自定义的方法实现onBackPress
    public void onKeyBack(boolean isHardKey) {
        finish();//点击返回关闭Activity
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDettach();
        }
        // isRegisterEventBus must return the same value as at creation, or the registration is
        // left in place.
        if (isRegisterEventBus()) {
            if(EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
    }

    @Override
    public void showLoading(int message) {
        dialogManager.showLoadingDialog(message);
    }

    @Override
    public void dismissLoading() {

        dialogManager.dismissLoadingDialog();
    }

    @Override
    public void showError(String msg) {
        // Empty messages are dropped, and so are errors arriving before onCreate has set
        // mActivity.
        if (!TextUtil.isEmpty(msg) && mActivity != null) {
            ToastUtil.showToast(mActivity,msg);
        }
    }

    /**
     * 隐藏返回
     */
    public void hideBarBack() {

        if(!EmptyUtils.isEmpty(barBack))
            barBack.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示返回
     */
    public void showBarBack() {
        if(!EmptyUtils.isEmpty(barBack))
            barBack.setVisibility(View.VISIBLE);
    }

    public void setBarTitle(int title) {
        // Unlike the back-view methods, these don't skip a missing view: barTitle must exist in
        // the layout.
        EmptyUtils.checkNotNull(barTitle);
        barTitle.setText(title);
    }

    public void setBarTitle(String title) {
        EmptyUtils.checkNotNull(barTitle);
        barTitle.setText(title);
    }

    /**
     * Default null means no presenter; subclasses override to supply one, and it is called once in
     * onCreate.
     */
    protected T createPresenter() {
        return null;
    }

    /**
     * is Register EventBus
     */
    protected boolean isRegisterEventBus() {
        // Default false; override to return true to register on create and unregister on destroy.
        return false;
    }

    protected abstract int getLayoutId();

    protected abstract void init();
}
