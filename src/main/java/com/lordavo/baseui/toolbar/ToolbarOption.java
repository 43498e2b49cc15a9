/*
 * Mutable holder for the text and icon resource of the toolbar's left, middle and right sections.
 * Each setter returns this, so calls chain, for example new
 * ToolbarOption().setMiddleTitle(title).setRightIconRes(icon). Titles not set stay null and icon
 * ids not set stay 0.
 */
package com.lordavo.baseui.toolbar;

/**
 * Toolbar左、中、右三部分可以根据需求分别设置其Text与Icon，自由组合
 */
public class ToolbarOption {
    private String leftTitle;
    /**
     * Drawable resource id; remains 0 when only a title is given for this side.
     */
    private int leftIconRes;

    private String middleTitle;
    private int middleIconRes;

    private String rightTitle;
    private int rightIconRes;

    public String getLeftTitle() {
        return leftTitle;
    }

    public ToolbarOption setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
        return this;
    }

    public int getLeftIconRes() {
        return leftIconRes;
    }

    public ToolbarOption setLeftIconRes(int leftIconRes) {
        this.leftIconRes = leftIconRes;
        return this;
    }

    public String getMiddleTitle() {
        return middleTitle;
    }

    public ToolbarOption setMiddleTitle(String middleTitle) {
        this.middleTitle = middleTitle;
        return this;
    }

    public int getMiddleIconRes() {
        return middleIconRes;
    }

    public ToolbarOption setMiddleIconRes(int middleIconRes) {
        this.middleIconRes = middleIconRes;
        return this;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public ToolbarOption setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
        return this;
    }

    public int getRightIconRes() {
        return rightIconRes;
    }

    public ToolbarOption setRightIconRes(int rightIconRes) {
        this.rightIconRes = rightIconRes;
        return this;
    }
}
