package cn.sharesdk.framework.authorize;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for a ShareSDK layout class (ShareSDK: share and third-party sign-in through outside
 * services, which can't be had here). The app uses it as a plain LinearLayout.
 */
public class ResizeLayout extends LinearLayout {

    public ResizeLayout(Context context) {
        super(context);
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
