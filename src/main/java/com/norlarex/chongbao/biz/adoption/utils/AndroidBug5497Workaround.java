/*
 * Resizes an activity's content view to match the visible window area, so the layout shrinks when
 * the soft keyboard covers part of the screen. A global layout listener calls
 * possiblyResizeChildOfContent, which measures the visible frame, compares it with the root view
 * height and sets the height of the content's first child. Bar heights are read once in the
 * constructor. The last measured height is kept, so resizing happens only when that height
 * changes.
 */
package com.norlarex.chongbao.biz.adoption.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.lordavo.baseui.utils.ImmersionUtils;

public class AndroidBug5497Workaround {
    private static final int DIFF = 4;
    // To use this class, simply invoke assistActivity() on an Activity
    // that already has its content view set.
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    private Rect mRect;
    private boolean hasNavigator;
    private int mStatusBarHeight;
    private int mNavigatorBarHeight;

    /**
     * The content view must already be set, because this takes the first child of
     * android.R.id.content.
     */
    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);

        // The listener holds this instance, so it stays alive as long as the view tree keeps the
        // listener.
        mChildOfContent.getViewTreeObserver()
                .addOnGlobalLayoutListener(() -> possiblyResizeChildOfContent());

        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();

        mNavigatorBarHeight = ImmersionUtils.getNavigationBarHeight(activity);
        hasNavigator = ImmersionUtils.checkDeviceHasNavigationBar(activity);
        mStatusBarHeight = ImmersionUtils.getStatusBarHeight(activity);
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first layout pass always resizes.
        if (usableHeightNow != usableHeightPrevious) {
            int actualContentHeight = mChildOfContent.getRootView().getHeight();
            int diff = actualContentHeight - usableHeightNow;
            // Example: a root of 2000px with 1200px visible gives a diff of 800, which is above
            // 2000/4 = 500, so the keyboard case sets the height to 1200 plus the status bar. With
            // 1950px visible the diff is 50, so the height becomes 2000 minus the navigation bar
            // when one exists.
            if (diff > actualContentHeight / DIFF) {
                // 比较Activity根布局与当前布局的大小
                frameLayoutParams.height = actualContentHeight - diff + mStatusBarHeight;
            } else {
                // 有些手机全面屏之后,导航栏不在布局内
                frameLayoutParams.height = actualContentHeight - (hasNavigator ? mNavigatorBarHeight : 0);
            }

            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        // One Rect is reused across layout passes.
        if(mRect==null){
            mRect = new Rect();
        }
        mChildOfContent.getWindowVisibleDisplayFrame(mRect);
        return (mRect.bottom - mRect.top);
    }
}
