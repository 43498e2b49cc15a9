/*
 * Builds a form row as a RelativeLayout with an optional left label, an optional right label, and
 * a middle view between them. The middle view is an editable AppCompatEditText or a read-only
 * TextView, chosen once from InputFieldOption when init runs. Settings come from XML attributes
 * through the two-argument constructor, or from defaults through the one-argument constructor, and
 * init reads them once to create and place every child. Tapping a label can call a named public
 * method on the hosting Activity by reflection. getText, setText and addTextWatcher route to
 * whichever middle view exists, DefaultTextWatcher holds input within the maximum length, and
 * onDraw paints a length counter from the same option. showError and hideError swap the background
 * and add or remove an icon in front of the left label.
 */
package com.norlarex.chongbao.tec.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.authorize.ResizeLayout;

import com.norlarex.chongbao.R;
import com.lordavo.baseui.utils.ImageUtil;
import com.lordavo.baseui.utils.ScreenUtil;
import com.lordavo.baseui.utils.TextUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 是否编辑
 * 左边的文字（可设置颜色）
 * 右边的文字（可设置颜色）
 * 文字大小，颜色
 * hint文字，颜色
 * 中间图标地址
 * 左边图标地址
 * 右边图标地址
 * 左边的文字点击事件method名称（Activity）
 * 右边的文字点击事件method名称（Activity）
 * 最大输入长度
 * 是否单行，是则不可换行
 * 最大行数
 */
public class InputField extends RelativeLayout {

    /**
     * Paint for the length counter drawn in onDraw; init creates it with a 12sp size and
     * color657D95.
     */
    private Paint textPaint = null;

    /**
     * Fallback for the hint colour whenever that option is 0; also the counter colour.
     */
    private final int color657D95 = Color.parseColor("#657D95");
    /**
     * Fallback for the text and left-label colours when the stored value is 0, and the attribute
     * default for all label and text colours.
     */
    private final int color2E3039 = Color.parseColor("#2E3039");

    /**
     * Settings the children were built from. init stores it, and getText, setText, addTextWatcher,
     * the watcher and onDraw read it later; its setters only store values, so changing them after
     * init does not rebuild any view.
     */
    private InputFieldOption option;

    /**
     * Created in every init, but added to the layout and used only when the option is editable;
     * otherwise textView carries the content.
     */
    private AppCompatEditText editText;
    /**
     * Read-only middle view; it stays null in editable mode, which is why getText, setText and
     * addTextWatcher check isEditable before touching it.
     */
    private TextView textView;

    /**
     * Holds the left label and, while an error is shown, the error icon at index 0 in front of it.
     */
    private LinearLayout layout_start;
    /**
     * Holds the right label; its id is the anchor that the middle view is placed to the left of.
     */
    private RelativeLayout layout_End;
    /**
     * Created on the first showError and then kept; whether its parent is non-null is how
     * showError and hideError tell if the error is currently shown.
     */
    private ImageView errorView;

    /**
     * Settings for one InputField. Most setters return this for chaining, but the single-line,
     * max-lines and show-count setters return nothing. A new instance is read-only (editable
     * defaults to false), single-line with one line, and has no length limit or counter.
     */
    private class InputFieldOption {

        private String hintText = "";
        private int hintTextColor = 0;

        private String labelLeft = "";
        private int labelLeftTextColor = 0;
        private int leftIconRes = 0;

        private String labelRight = "";
        private int labelRightTextColor = 0;
        private int RightIconRes = 0;

        private String text = "";
        private int textColor = 0;
        private int textSize = 0;
        private int middleIconRes = 0;
        private int intputType = 0;
        private boolean editable;
        private String leftLabelClickAccess;
        private String rightLabelClickAccess;
        /**
         * A value of 0 or less means no limit; both the watcher and onDraw act only on a positive
         * value.
         */
        private int maxLehgth = 0;

        private boolean isSingleline = true;
        private int maxLines = 1;

        private boolean showCount = false;

        public String getHintText() {
            return hintText;
        }

        public InputFieldOption setHintText(String hintText) {
            this.hintText = hintText;
            return this;
        }

        public int getHintTextColor() {

            return hintTextColor != 0 ? hintTextColor : color657D95;
        }

        public InputFieldOption setHintTextColor(int hintTextColor) {
            this.hintTextColor = hintTextColor;
            return this;
        }

        public String getLabelLeft() {
            return labelLeft;
        }

        public InputFieldOption setLabelLeft(String labelLeft) {
            this.labelLeft = labelLeft;
            return this;
        }

        public int getLabelLeftTextColor() {

            return labelLeftTextColor != 0 ? labelLeftTextColor : color2E3039;
        }

        public InputFieldOption setLabelLeftTextColor(int labelLeftTextColor) {
            this.labelLeftTextColor = labelLeftTextColor;
            return this;
        }

        public String getText() {
            return text;
        }

        public InputFieldOption setText(String text) {
            this.text = text;
            return this;
        }

        public int getTextColor() {

            return textColor != 0 ? textColor : color2E3039;
        }

        public InputFieldOption setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /**
         * Returns pixels: a positive stored size as it is, otherwise 16sp converted by ScreenUtil,
         * so both 0 and negative values select the fallback.
         */
        public int getTextSize() {

            return textSize > 0 ? textSize : ScreenUtil.getInstance().sp2px(16f);
        }

        public InputFieldOption setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public int getLeftIconRes() {
            return leftIconRes;
        }

        public InputFieldOption setLeftIconRes(int leftIconRes) {
            this.leftIconRes = leftIconRes;
            return this;
        }

        public String getLabelRight() {
            return labelRight;
        }

        public InputFieldOption setLabelRight(String labelRight) {
            this.labelRight = labelRight;
            return this;
        }

        /**
         * Returned raw, without the 0 fallback that the other colour getters apply; the attribute
         * constructor passes color2E3039 as its default, while the one-argument constructor leaves
         * 0.
         */
        public int getLabelRightTextColor() {
            return labelRightTextColor;
        }

        public InputFieldOption setLabelRightTextColor(int labelRightTextColor) {
            this.labelRightTextColor = labelRightTextColor;
            return this;
        }

        public int getRightIconRes() {
            return RightIconRes;
        }

        public InputFieldOption setRightIconRes(int rightIconRes) {
            RightIconRes = rightIconRes;
            return this;
        }

        public int getMiddleIconRes() {
            return middleIconRes;
        }

        public InputFieldOption setMiddleIconRes(int middleIconRes) {
            this.middleIconRes = middleIconRes;
            return this;
        }

        public int getIntputType() {
            return intputType;
        }

        public InputFieldOption setIntputType(int intputType) {
            this.intputType = intputType;
            return this;
        }

        public boolean isEditable() {
            return editable;
        }

        public InputFieldOption setEditable(boolean editable) {
            this.editable = editable;
            return this;
        }

        public int getMaxLehgth() {
            return maxLehgth;
        }

        public InputFieldOption setMaxLehgth(int maxLehgth) {
            this.maxLehgth = maxLehgth;
            return this;
        }

        public String getLeftLabelClickAccess() {
            return leftLabelClickAccess;
        }

        public InputFieldOption setLeftLabelClickAccess(String leftLabelClickAccess) {
            this.leftLabelClickAccess = leftLabelClickAccess;
            return this;
        }

        public String getRightLabelClickAccess() {
            return rightLabelClickAccess;
        }

        public InputFieldOption setRightLabelClickAccess(String rightLabelClickAccess) {
            this.rightLabelClickAccess = rightLabelClickAccess;
            return this;
        }

        public boolean isSingleline() {
            return isSingleline;
        }

        public void setSingleline(boolean singleline) {
            this.isSingleline = singleline;
        }

        public int getMaxLines() {
            return maxLines;
        }

        public void setMaxLines(int maxLines) {
            this.maxLines = maxLines;
        }


        public boolean isShowCount() {
            return showCount;
        }

        public void setShowCount(boolean showCount) {
            this.showCount = showCount;
        }
    }

    /**
     * Uses default settings only, so the middle view is a read-only TextView with empty labels and
     * hint, and no icons.
     */
    public InputField(Context context) {
        super(context);
        init(new InputFieldOption());
    }



    @SuppressLint("ResourceType")
    public InputField(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Any attribute not set in XML or a style takes the default given in each call below; the
        // array is recycled once every value has been copied into option.
        TypedArray ty = context.obtainStyledAttributes(attrs, R.styleable.InputField);
        InputFieldOption option = new InputFieldOption();

        // 获取属性值
        option.setHintTextColor(ty.getColor(R.styleable.InputField_if_hintColor,color657D95));
        option.setTextColor(ty.getColor(R.styleable.InputField_if_textColor,color2E3039));
        option.setLabelLeftTextColor(ty.getColor(R.styleable.InputField_if_labelLeftColor,color2E3039));
        option.setLabelRightTextColor(ty.getColor(R.styleable.InputField_if_labelRightColor,color2E3039));

        // getString gives null for an absent attribute, so these fields and the two click-method
        // names can hold null instead of their empty-string initial values.
        option.setHintText(ty.getString(R.styleable.InputField_if_hint));
        option.setText(ty.getString(R.styleable.InputField_if_text));
        option.setLabelLeft(ty.getString(R.styleable.InputField_if_labelLeft));
        option.setLabelRight(ty.getString(R.styleable.InputField_if_labelRight));
        // The size is in pixels. Without the attribute, 0 leaves getTextSize's 16sp fallback in
        // force.
        option.setTextSize(ty.getDimensionPixelSize(R.styleable.InputField_if_textSize,0));
        // An id of 0 means no icon; init adds an icon only when the id is positive.
        option.setLeftIconRes(ty.getResourceId(R.styleable.InputField_if_leftIcon,0));
        option.setRightIconRes(ty.getResourceId(R.styleable.InputField_if_rightIcon,0));
        option.setMiddleIconRes(ty.getResourceId(R.styleable.InputField_if_middleIcon,0));

        // Editable by default here, unlike the one-argument constructor, where editable stays
        // false.
        option.setEditable(ty.getBoolean(R.styleable.InputField_if_editable,true));
        option.setIntputType(ty.getInt(R.styleable.InputField_if_inputType,InputType.TYPE_CLASS_TEXT));// 默认normal

        // Names of public Activity methods that take one View; they are called by reflection when
        // the left or right label is tapped.
        option.setLeftLabelClickAccess(ty.getString(R.styleable.InputField_if_leftLabelClick));//属性名
        option.setRightLabelClickAccess(ty.getString(R.styleable.InputField_if_rightLabelClick));//属性名
        // 0 when the attribute is absent, which turns off both the length limit and the counter.
        option.setMaxLehgth(ty.getInt(R.styleable.InputField_if_maxLength,0));

        option.setSingleline(ty.getBoolean(R.styleable.InputField_if_singleLine,true));
        option.setMaxLines(ty.getInt(R.styleable.InputField_if_maxLines,1));

        option.setShowCount(ty.getBoolean(R.styleable.InputField_if_showCount,false));
        // 回收属性值，减少内存占用
        ty.recycle();
        init(option);
    }



    /**
     * Creates and places every child from option. It only adds views and never removes any, and
     * the constructors call it exactly once.
     */
    private void init(InputFieldOption option) {

        // 实例化
        textPaint = new Paint();
        // 设置文字的颜色
        textPaint.setColor(color657D95);
        // 设置反锯齿，式绘制出的像素更加平滑
        textPaint.setAntiAlias(true);

        // 设置字体的大小
        textPaint.setTextSize(ScreenUtil.getInstance().sp2px(12));

        // The parameter shadows the field here; the click lambdas below capture the parameter,
        // which is the same object.
        this.option = option;

        editText = new AppCompatEditText(getContext());
        // The assignment to a LinearLayout field shows ResizeLayout is a LinearLayout, which is
        // why showError can use LinearLayout.LayoutParams for the error icon.
        layout_start = new ResizeLayout(getContext());
        layout_End = new RelativeLayout(getContext());

        int padding15 = ScreenUtil.getInstance().dip2px(15);
        int margin5 = ScreenUtil.getInstance().dip2px(5);

        // A side whose padding is 0 becomes 15dp, so an explicit zero cannot be kept. Example:
        // 20dp left and right with no top or bottom gives 20, 15, 20, 15 dp.
        setPadding(
                getPaddingLeft() > 0 ? getPaddingLeft() : padding15,
                getPaddingTop() > 0 ? getPaddingTop() : padding15,
                getPaddingRight() > 0 ? getPaddingRight() : padding15,
                getPaddingBottom() > 0 ? getPaddingBottom() : padding15);

        // Keeps a background given in XML; the drawable set here is also the one hideError
        // restores.
        if (getBackground() == null) {
            setBackgroundResource(R.drawable.bg_input_field_radius4);
        }

        RelativeLayout.LayoutParams startLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        startLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        // In multi-line mode the left label pins to the top, next to the top-aligned input, rather
        // than sitting in the middle of a tall field.
        if(option.isSingleline()){
            startLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        }else {
            startLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }

        layout_start.setId(R.id.input_field_start_layout);
        TextView textViewLableLeft = new TextView(getContext());

        int iconSize = 8;

        textViewLableLeft.setTextColor(option.getLabelLeftTextColor());
        textViewLableLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, option.getTextSize());
        textViewLableLeft.setText(option.getLabelLeft());
        if (option.getLeftIconRes() > 0) {
            textViewLableLeft.setCompoundDrawablePadding(margin5);
            // setCompoundDrawables draws with the drawable's existing bounds, not its intrinsic
            // size; the same applies to the right and middle icons.
            textViewLableLeft.setCompoundDrawables(ImageUtil.getScaleDrawable(getContext(), option.getLeftIconRes(), iconSize, iconSize), null, null, null);
        }
        layout_start.addView(textViewLableLeft);
        addView(layout_start, startLayoutParams);

        // Unlike the start side, the end side is centred vertically in both single-line and
        // multi-line mode.
        LayoutParams endLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        endLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        endLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The id is needed so that the LEFT_OF rule on the middle view can reference this layout.
        layout_End.setId(R.id.input_field_end_layout);
        TextView textViewLableRight = new TextView(getContext());
        textViewLableRight.setTextColor(option.getLabelRightTextColor());
        textViewLableRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, option.getTextSize());
        textViewLableRight.setText(option.getLabelRight());
        if (option.getRightIconRes() > 0) {
            textViewLableRight.setCompoundDrawablePadding(margin5);
            textViewLableRight.setCompoundDrawables(null, null, ImageUtil.getScaleDrawable(getContext(), option.getRightIconRes(), iconSize, iconSize), null);
        }
        layout_End.addView(textViewLableRight);
        addView(layout_End, endLayoutParams);

        // Shared by whichever middle view gets built: it spans the width up to the end layout and
        // starts 110dp in from the left, a fixed offset not tied to the left label's width.
        LayoutParams textViewLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(option.isSingleline()){
            textViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        }
        textViewLayoutParams.addRule(RelativeLayout.LEFT_OF,layout_End.getId());
        textViewLayoutParams.leftMargin = ScreenUtil.getInstance().dip2px(110f);


        // Read-only mode shows the hint text in the hint colour. option's text is not displayed
        // until setText is called, but getText returns it from the start.
        if(!option.isEditable()){
            {
                textView = new TextView(getContext());
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, option.getTextSize());
                textView.setTextColor(option.getHintTextColor());
                textView.setText(option.getHintText());
                if (option.getMiddleIconRes() > 0) {
                    textView.setCompoundDrawablePadding(margin5);
                    textView.setCompoundDrawables(ImageUtil.getScaleDrawable(getContext(), option.getMiddleIconRes(), iconSize, iconSize), null, null, null);
                }

                // The same length-limiting watcher as the editable branch, so displayed text is
                // also held to the maximum length.
                textView.addTextChangedListener(new DefaultTextWatcher(textView));

                textView.setSingleLine(option.isSingleline());
                if(!option.isSingleline()) {
                    textView.setMaxLines(option.getMaxLines());
                }
                // 直接采用手动添加 textView
                addView(textView, textViewLayoutParams);

            }

        }else{
            {
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, option.getTextSize());
                // Zero padding and a transparent background remove EditText's own inset and
                // underline, so only this field's background shows.
                editText.setPadding(0, 0, 0, 0);
                editText.setTextColor(option.getTextColor());
                editText.setBackgroundColor(Color.TRANSPARENT);
                editText.setHintTextColor(option.getHintTextColor());
                editText.setHint(option.getHintText());

                // Reached only through the attribute constructor, where the default is
                // TYPE_CLASS_TEXT; the one-argument constructor leaves editable false and never
                // gets here.
                editText.setInputType(option.getIntputType());

                if (option.getMiddleIconRes() > 0) {
                    editText.setCompoundDrawablePadding(margin5);
                    editText.setCompoundDrawables(ImageUtil.getScaleDrawable(getContext(), option.getMiddleIconRes(), iconSize, iconSize), null, null, null);
                }

                // Multi-line input starts at the top and can grow to maxLines; single-line input
                // is centred vertically.
                editText.setSingleLine(option.isSingleline());
                if(!option.isSingleline()) {
                    editText.setGravity(Gravity.TOP);
                    editText.setMaxLines(option.getMaxLines());
                }else{
                    editText.setGravity(Gravity.CENTER_VERTICAL);
                }

                editText.addTextChangedListener(new DefaultTextWatcher(editText));
                // 直接采用手动添加 editText
                addView(editText, textViewLayoutParams);
            }

        }

        // Listeners are attached only when the context is an Activity at construction time; a
        // wrapped context, such as a ContextThemeWrapper, gets none. The named method is looked up
        // on that context's class.
        if (getContext() instanceof Activity) {

            if (!TextUtil.isEmpty(option.getLeftLabelClickAccess())) {
                textViewLableLeft.setOnClickListener((v) -> {
                    try {
                        // getMethod finds only public methods, inherited ones included, with
                        // exactly one View parameter. The InputField itself, not the tapped label,
                        // is passed as that argument.
                        Method method = getContext().getClass().getMethod(option.getLeftLabelClickAccess(), View.class);
                        if (method != null) {
                            method.invoke(getContext(), this);
                        } else {
                            throw new RuntimeException("can not find method " + option.getLeftLabelClickAccess() + "(View view)" + "in Activity");
                        }
                    } catch (NoSuchMethodException e) {
                        // Every failure is printed and swallowed, including an unknown name or an
                        // exception thrown inside the called method, so a bad name shows up only
                        // in the log when the label is tapped.
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            if (!TextUtil.isEmpty(option.getRightLabelClickAccess())) {
                // Works like the left label, but with the right-side method name.
                textViewLableRight.setOnClickListener((v) -> {
                    try {
                        Method method = getContext().getClass().getMethod(option.getRightLabelClickAccess(), View.class);
                        if (method != null) {
                            method.invoke(getContext(), this);
                        } else {
                            throw new RuntimeException("can not find method " + option.getRightLabelClickAccess() + "(View view)" + "in Activity");
                        }
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });
            }
        }
    }

    /**
     * 获取文本内容
     *
     * @return 文本内容
     */
    public String getText() {

        // Editable mode reads the live EditText content. Read-only mode returns the copy that
        // setText keeps in option, which starts as the if_text attribute.
        if(option.isEditable()){
            return editText.getText().toString();
        }else{
            return option.getText();
        }
    }

    /**
     * 设置文本内容
     */
    public void setText(String text) {
        // In read-only mode both the option copy and the display are updated, so getText matches;
        // the text keeps the hint colour set in init.
        if(option.isEditable()){
            editText.setText(text);
        }else{
            option.setText(text);
            textView.setText(text);
        }

    }


    /**
     * Calling it again while the icon is attached only resets the background and returns early.
     * The icon is created once and is added back after hideError.
     */
    public void showError() {
        setBackgroundResource(R.drawable.bg_input_field_radius4_error);
        if (errorView == null) {
            errorView = new ImageView(getContext());
            errorView.setImageResource(R.drawable.icon_error);
        } else {
            if (errorView.getParent() != null) {
                return;
            }
        }
        int iconSize = ScreenUtil.getInstance().dip2px(16);
        int margin5 = ScreenUtil.getInstance().dip2px(5);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        layoutParams.rightMargin = margin5;
        // Index 0 puts the 16dp icon, with a 5dp gap after it, in front of the left label.
        layout_start.addView(errorView, 0, layoutParams);
    }


    /**
     * Does nothing unless the icon is attached; otherwise it restores the default background,
     * which replaces any background set in XML.
     */
    public void hideError() {
        if (errorView != null && errorView.getParent() != null) {
            setBackgroundResource(R.drawable.bg_input_field_radius4);
            layout_start.removeView(errorView);
        }
    }

    /**
     * Goes to the middle view that init built; in read-only mode the unused EditText never
     * changes, so only textView is a useful target.
     */
    public void addTextWatcher(TextWatcher watcher) {

        if(option.isEditable()){
            editText.addTextChangedListener(watcher);
        }else{
            textView.addTextChangedListener(watcher);
        }

    }


    /**
     * 超过最大长度时，恢复为修改前的文本
     */
    private class DefaultTextWatcher implements TextWatcher{

        /**
         * Set just before each edit that afterTextChanged makes itself. The next beforeTextChanged
         * consumes it and skips saving, so the saved pre-edit text survives both the clear and the
         * append.
         */
        private boolean bypass;

        private TextView textView;

        public DefaultTextWatcher(TextView textView) {
            this.textView = textView;
        }

        /**
         * The text as it was before the latest change; afterTextChanged puts it back when that
         * change goes over the limit.
         */
        private String maxLengthString = "";

        @Override
        public void beforeTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
            if (bypass) {
                bypass = false;
                return;
            }
            maxLengthString = (String.valueOf(text));
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            // Redraws the field, so that the counter in onDraw shows the new length.
            invalidate();
        }

        /**
         * Example with a limit of 5: the text is "abcde" and "f" is typed. beforeTextChanged saves
         * "abcde"; here 6 characters exceed 5, so the text is cleared, "abcde" is appended back,
         * and the cursor moves to 5. The clear re-enters this watcher with empty text, which
         * changes nothing.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            if (option.getMaxLehgth() > 0) {
                if (editable.toString().length() > option.getMaxLehgth()) {
                    int maxLength = option.getMaxLehgth();
                    int length = editable.toString().length();
                    bypass = true;
                    editable.clear();
                    // Needed again because the beforeTextChanged call raised by clear has already
                    // reset bypass to false.
                    bypass = true;
                    editable.append(maxLengthString);
                    // Only an EditText has a cursor to place; a read-only TextView simply gets the
                    // old text back.
                    if (textView instanceof EditText) {
                        ((EditText)textView).setSelection(maxLengthString.length());
                    }
                }
            }
        }
    }


    // 在右下角绘制已输入字数/最大长度
    @Override
    protected void onDraw(Canvas canvas) {
        // A ViewGroup skips onDraw while it has no background; init always keeps or sets one, so
        // this override runs.
        super.onDraw(canvas);

        // The counter appears only when show-count is on and a positive maximum length is set.
        if (option != null && option.isShowCount()&&option.getMaxLehgth()>0) {

            // For a read-only field this counts the option text returned by getText, not the hint
            // shown on screen.
            int length = TextUtil.isEmpty(getText()) ? 0 : getText().length();
            String text = length + "/" + option.getMaxLehgth();

            Rect rect = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), rect);

            float wText = rect.width();
            float hText = rect.height();

            int padding8 = ScreenUtil.getInstance().dip2px(8);
            // Example: a width of 1000px, text bounds of 60 by 30px and 8dp equal to 24px give x =
            // 1000 − 60 − 24 = 916 and a baseline at height − 30, so the counter sits near the
            // bottom-right corner.
            canvas.drawText(text, getMeasuredWidth() - wText - padding8, getMeasuredHeight() - hText, textPaint);
        }
    }
}
