/*
 * Contract for a toolbar host: it fills a ToolbarOption before binding and receives clicks on the
 * left, middle and right sections.
 */
package com.lordavo.baseui.toolbar;

import android.view.View;

public interface IToolbar {
    void initToolBarOption(ToolbarOption option);

    void onToolBarLeftClick(View view);

    void onToolBarMiddleClick(View view);

    void onToolBarRightClick(View view);
}
