package com.veltatix.swipe_recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.TextView;

import java.util.List;

/**
 * A list row that can be swiped sideways to show its menus: the row's own view (the content)
 * fills the layout, the left menu sits just left of it and the right menu just right of it, and
 * swiping scrolls the layout so that a menu slides into view. Released half open or flung, a menu
 * opens fully; otherwise it closes. A tap on the content of an open row closes the menu.
 * <p>
 * Swiping runs in this layout's onTouchEvent, so an OnTouchListener on the row that consumes the
 * touch keeps the row from being swiped; plain taps and long presses reach the row's own listeners.
 */
class SwipeMenuLayout extends ViewGroup {
    static final int LEFT_DIRECTION = 1;
    static final int RIGHT_DIRECTION = -1;
    private static final int SCROLL_DURATION = 200;
    private static final int MENU_ITEM_PADDING_DP = 16;

    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;

    private View mContentView;
    private SwipeLeftHorizontal mLeftHorizontal;
    private SwipeRightHorizontal mRightHorizontal;
    /**
     * The side that is open or moving, or null while closed.
     */
    private SwipeHorizontal mCurrentHorizontal;
    private RecyclerView.ViewHolder mViewHolder;

    private VelocityTracker mVelocityTracker;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;
    /**
     * Set when a touch starts on the content of an open row; lifting then closes the menu.
     */
    private boolean mCloseOnUp;

    SwipeMenuLayout(Context context) {
        super(context);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    void setContentView(View contentView) {
        mContentView = contentView;
        addView(contentView);
    }

    void setViewHolder(RecyclerView.ViewHolder viewHolder) {
        mViewHolder = viewHolder;
    }

    /**
     * Builds the menu views; a menu without items leaves its side unswipeable.
     */
    void setMenus(SwipeMenu leftMenu, SwipeMenu rightMenu) {
        if (leftMenu.hasMenuItems()) {
            mLeftHorizontal = new SwipeLeftHorizontal(buildMenuView(leftMenu, LEFT_DIRECTION));
        }
        if (rightMenu.hasMenuItems()) {
            mRightHorizontal = new SwipeRightHorizontal(buildMenuView(rightMenu, RIGHT_DIRECTION));
        }
    }

    private View buildMenuView(SwipeMenu menu, final int direction) {
        LinearLayout menuView = new LinearLayout(getContext());
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        List<SwipeMenuItem> items = menu.getMenuItems();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MENU_ITEM_PADDING_DP,
                getResources().getDisplayMetrics());
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView itemView = new TextView(getContext());
            itemView.setText(item.getText());
            itemView.setTextColor(item.getTextColor());
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            itemView.setGravity(Gravity.CENTER);
            itemView.setPadding(padding, 0, padding, 0);
            itemView.setBackground(item.getBackground());
            final int position = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMenuItemClick(direction, position);
                }
            });
            menuView.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(), item.getHeight()));
        }
        addView(menuView);
        return menuView;
    }

    private void onMenuItemClick(int direction, int position) {
        ViewParent parent = getParent();
        if (!(parent instanceof SwipeMenuRecyclerView)) {
            return;
        }
        SwipeMenuItemClickListener listener = ((SwipeMenuRecyclerView) parent).getSwipeMenuItemClickListener();
        if (listener != null) {
            int adapterPosition = mViewHolder != null ? mViewHolder.getAdapterPosition() : RecyclerView.NO_POSITION;
            listener.onItemClick(new SwipeMenuBridge(this, direction, position, adapterPosition));
        }
    }

    boolean hasMenu() {
        return mLeftHorizontal != null || mRightHorizontal != null;
    }

    boolean isMenuOpen() {
        return mCurrentHorizontal != null && mCurrentHorizontal.isMenuOpen(getScrollX());
    }

    void smoothCloseMenu() {
        if (mCurrentHorizontal != null && getScrollX() != 0) {
            mScroller.abortAnimation();
            mCurrentHorizontal.autoCloseMenu(mScroller, getScrollX(), SCROLL_DURATION);
            removeCallbacks(mScrollStep);
            postOnAnimation(mScrollStep);
        }
    }

    private void smoothOpenMenu() {
        if (mCurrentHorizontal != null) {
            mScroller.abortAnimation();
            mCurrentHorizontal.autoOpenMenu(mScroller, getScrollX(), SCROLL_DURATION);
            removeCallbacks(mScrollStep);
            postOnAnimation(mScrollStep);
        }
    }

    /**
     * Closes at once, without animation (a recycled row must not show an old menu).
     */
    void closeMenuImmediately() {
        mScroller.abortAnimation();
        removeCallbacks(mScrollStep);
        scrollTo(0, 0);
        mCurrentHorizontal = null;
    }

    /**
     * One animation frame of an opening or closing menu; it repeats until the scroller is done.
     */
    private final Runnable mScrollStep = new Runnable() {
        @Override
        public void run() {
            if (mScroller.computeScrollOffset() && mCurrentHorizontal != null) {
                // The scroller runs on distances from closed; the direction turns them into scrollX.
                int distance = Math.abs(mScroller.getCurrX());
                scrollTo(-mCurrentHorizontal.getDirection() * distance, 0);
                postOnAnimation(this);
            }
        }
    };

    /**
     * Scrolls to x within the range of the side that x points to.
     */
    private void moveTo(int x) {
        SwipeHorizontal horizontal = x < 0 ? mLeftHorizontal : x > 0 ? mRightHorizontal : mCurrentHorizontal;
        if (horizontal == null) {
            scrollTo(0, 0);
            return;
        }
        mCurrentHorizontal = horizontal;
        SwipeHorizontal.Checker checker = horizontal.checkXY(x, 0);
        scrollTo(checker.x, checker.y);
    }

    /**
     * Opens or closes the side being dragged, after the finger lifts.
     */
    private void settle(float velocityX) {
        if (mCurrentHorizontal == null || getScrollX() == 0) {
            return;
        }
        boolean open;
        if (Math.abs(velocityX) > mMinFlingVelocity) {
            // A left menu opens with a fling to the right, a right menu with a fling to the left.
            open = velocityX * mCurrentHorizontal.getDirection() > 0;
        } else {
            open = Math.abs(getScrollX()) >= mCurrentHorizontal.getMenuWidth() / 2;
        }
        if (open) {
            smoothOpenMenu();
        } else {
            smoothCloseMenu();
        }
    }

    /**
     * Starts a drag when the finger has moved sideways more than the touch slop (and more than up
     * or down).
     */
    private boolean startDragIfHorizontal(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (hasMenu() && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            mDragging = true;
            mLastX = ev.getX();
            mScroller.abortAnimation();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastX = mDownX;
                mDragging = false;
                mCloseOnUp = isMenuOpen() && mCurrentHorizontal.isClickOnContentView(getWidth(), ev.getX());
                return mCloseOnUp;
            case MotionEvent.ACTION_MOVE:
                return startDragIfHorizontal(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastX = mDownX;
                mDragging = false;
                if (!mCloseOnUp) {
                    super.onTouchEvent(ev);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && startDragIfHorizontal(ev) && !mCloseOnUp) {
                    // The gesture is a swipe now: drop the row's pressed state and pending click.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    moveTo(getScrollX() + (int) (mLastX - ev.getX()));
                    mLastX = ev.getX();
                } else if (!mCloseOnUp) {
                    super.onTouchEvent(ev);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    settle(mVelocityTracker.getXVelocity());
                } else if (mCloseOnUp) {
                    smoothCloseMenu();
                } else {
                    super.onTouchEvent(ev);
                }
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    settle(0);
                } else if (!mCloseOnUp) {
                    super.onTouchEvent(ev);
                }
                endTouch();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void endTouch() {
        mDragging = false;
        mCloseOnUp = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(mContentView, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(mContentView.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(mContentView.getMeasuredHeight(), heightMeasureSpec);
        int menuWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        if (mLeftHorizontal != null) {
            mLeftHorizontal.getMenuView().measure(menuWidthSpec, menuHeightSpec);
        }
        if (mRightHorizontal != null) {
            mRightHorizontal.getMenuView().measure(menuWidthSpec, menuHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        mContentView.layout(0, 0, width, height);
        if (mLeftHorizontal != null) {
            View menu = mLeftHorizontal.getMenuView();
            menu.layout(-menu.getMeasuredWidth(), 0, 0, height);
        }
        if (mRightHorizontal != null) {
            View menu = mRightHorizontal.getMenuView();
            menu.layout(width, 0, width + menu.getMeasuredWidth(), height);
        }
    }
}
