/*
 * Fills sixteen view fields of NewHomeFragment from a root view, then clears them again. The
 * constructor looks up each view by id and casts it to the field's type. unbind sets each field
 * back to null, so the fragment holds no views after its view is gone. The constructor and unbind
 * list the same fields, so both must change together when a view is added or removed.
 */
package com.norlarex.chongbao.biz.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.widget.HomeCusRefreshHeader;
import com.norlarex.chongbao.biz.widget.PostLoadMoreFooter;
import com.norlarex.chongbao.biz.widget.RollHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tomer.fadingtextview.FadingTextView;

public class NewHomeFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. Null means the bindings are already cleared.
     */
    private NewHomeFragment target;

    /**
     * source is the root searched for each id. Only fields are bound here, and no listeners.
     */
    @UiThread
    public NewHomeFragment_ViewBinding(NewHomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view is not of
        // the given class, and the quoted text names the field in that error.
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.ivZxing = Utils.findRequiredViewAsType(source, R.id.iv_zxing, "field 'ivZxing'", ImageView.class);
        target.tvHomeMessage = Utils.findRequiredViewAsType(source, R.id.tv_home_message, "field 'tvHomeMessage'", FadingTextView.class);
        target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", RollHeaderView.class);
        // Field names and ids differ here: rvPetType binds rv_pet_classification, and rvHomePetTab
        // binds home_pet_tab.
        target.rvPetType = Utils.findRequiredViewAsType(source, R.id.rv_pet_classification, "field 'rvPetType'", RecyclerView.class);
        target.rvHomePetTab = Utils.findRequiredViewAsType(source, R.id.home_pet_tab, "field 'rvHomePetTab'", RecyclerView.class);
        target.rvHomePet = Utils.findRequiredViewAsType(source, R.id.rv_home_pet, "field 'rvHomePet'", RecyclerView.class);
        target.homeSmartLayout = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'homeSmartLayout'", SmartRefreshLayout.class);
        target.myScroll = Utils.findRequiredViewAsType(source, R.id.my_scroll, "field 'myScroll'", NestedScrollView.class);
        target.llSlideSearch = Utils.findRequiredViewAsType(source, R.id.ll_slide_search, "field 'llSlideSearch'", LinearLayout.class);
        target.tvSlideTitle = Utils.findRequiredViewAsType(source, R.id.tv_slide_title, "field 'tvSlideTitle'", TextView.class);
        target.ivSlideSao = Utils.findRequiredViewAsType(source, R.id.iv_slide_sao, "field 'ivSlideSao'", ImageView.class);
        // Custom widgets such as the refresh header and load-more footer bind the same way, by id
        // and class.
        target.homeHead = Utils.findRequiredViewAsType(source, R.id.home_head, "field 'homeHead'", HomeCusRefreshHeader.class);
        target.homeNotLoadMore = Utils.findRequiredViewAsType(source, R.id.home_not_load_more, "field 'homeNotLoadMore'", TextView.class);
        target.homeFoot = Utils.findRequiredViewAsType(source, R.id.home_foot, "field 'homeFoot'", PostLoadMoreFooter.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHomeFragment target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor set, in the same order.
        target.tvSearch = null;
        target.ivZxing = null;
        target.tvHomeMessage = null;
        target.homeBanner = null;
        target.rvPetType = null;
        target.rvHomePetTab = null;
        target.rvHomePet = null;
        target.homeSmartLayout = null;
        target.myScroll = null;
        target.llSlideSearch = null;
        target.tvSlideTitle = null;
        target.ivSlideSao = null;
        target.homeHead = null;
        target.homeNotLoadMore = null;
        target.homeFoot = null;
        target.imageView = null;
    }
}
