/*
 * Lists search results in several categories, each as a group of body rows and a "more" footer,
 * with header rows between groups. BaseMultiItemQuickAdapter picks a layout from each entity's
 * item type, and convert then fills that layout and wires its clicks. Body and footer clicks go to
 * one optional OnHomePageSearchListener. The listener gets a category code, which differs from the
 * row's item type, so callers must use the codes that convert passes on.
 */
package com.norlarex.chongbao.biz.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.data.entity.HomePageSearchEntity;

import java.util.List;

/**
 * 首页-首页-普通搜索界面adapter
 */

public class HomePageSearchMultiAdapter extends BaseMultiItemQuickAdapter<HomePageSearchEntity, BaseViewHolder> {
    /**
     * The only click receiver, possibly null. Each click handler reads this field when the click
     * happens, so a listener set or replaced after rows are bound still takes effect, and clicks
     * are dropped while it is null.
     */
    private OnHomePageSearchListener mHomePageSearchListener;

    /**
     * Item types 1, 3, 5 and 7 share the body layout, 2, 4, 6 and 8 share the footer layout, and 9
     * uses the header layout. Each branch in convert must only look up views that exist in the
     * layout registered for its type.
     */
    public HomePageSearchMultiAdapter(List<HomePageSearchEntity> data) {
        super(data);
        addItemType(1, R.layout.multi_item_normal_search_body);
        addItemType(7, R.layout.multi_item_normal_search_body);
        addItemType(5, R.layout.multi_item_normal_search_body);
        addItemType(3, R.layout.multi_item_normal_search_body);
        addItemType(2, R.layout.multi_item_normal_more);
        addItemType(8, R.layout.multi_item_normal_more);
        addItemType(6, R.layout.multi_item_normal_more);
        addItemType(4, R.layout.multi_item_normal_more);
        addItemType(9, R.layout.multi_item_normal_header);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomePageSearchEntity item) {
        switch (item.getItemType()) {
            case 1:
                LinearLayout mActivityLlItemBody = helper.getView(R.id.ll_item_body);
                TextView mActivityTvContent = helper.getView(R.id.tv_content);
                // Type 1 rows read only the activity bean, so entities of this type must carry it.
                mActivityTvContent.setText(item.getActivityInfoListBean().getActName());
                mActivityLlItemBody.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mHomePageSearchListener != null) {
                            mHomePageSearchListener.onClickItem(1, item);
                        }
                    }
                });

                break;
            case 2:
                // Footer rows bind no text and keep the label from their layout; only the click is
                // wired. It reports the same code as the matching body rows, here 1.
                TextView mActivityTvBottomMore = helper.getView(R.id.tv_bottom_more);
                mActivityTvBottomMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mHomePageSearchListener != null) {
                            mHomePageSearchListener.onClickMore(1);
                        }
                    }
                });
                break;
            case 3:
                LinearLayout mAdoptPetLlItemBody = helper.getView(R.id.ll_item_body);
                TextView mAdoptPetTvContent = helper.getView(R.id.tv_content);
                // Adoption rows (type 3) show the bean's content and report code 4, the same as
                // their footer (type 4).
                mAdoptPetTvContent.setText(item.getAdoptInfoListBean().getContent());
                mAdoptPetLlItemBody.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mHomePageSearchListener != null) {
                            mHomePageSearchListener.onClickItem(4, item);
                        }
                    }
                });
                break;
            case 4:
                TextView mAdoptPetTvBottomMore = helper.getView(R.id.tv_bottom_more);
                mAdoptPetTvBottomMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mHomePageSearchListener != null) {
                            mHomePageSearchListener.onClickMore(4);
                        }
                    }
                });
                break;
            case 5:
                LinearLayout mLostPetLlItemBody = helper.getView(R.id.ll_item_body);
                TextView mLostPetTvContent = helper.getView(R.id.tv_content);
                // Type 5 rows read the find-or-lost bean and report code 3, the same as footer
                // type 6.
                mLostPetTvContent.setText(item.getFindOrLostListBean().getContent());
                mLostPetLlItemBody.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mHomePageSearchListener != null) {
                            mHomePageSearchListener.onClickItem(3, item);
                        }
                    }
                });
                break;
            case 6:
                TextView mLostPetTvBottomMore = helper.getView(R.id.tv_bottom_more);
                mLostPetTvBottomMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mHomePageSearchListener != null) {
                            mHomePageSearchListener.onClickMore(3);
                        }
                    }
                });
                break;
            case 7:
                LinearLayout mOrganizationLlItemBody = helper.getView(R.id.ll_item_body);
                TextView mOrganizationTvContent = helper.getView(R.id.tv_content);
                mOrganizationTvContent.setText(item.getOrganizationListBean().getOrgName());
                mOrganizationLlItemBody.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mHomePageSearchListener != null) {
                            mHomePageSearchListener.onClickItem(2, item);
                        }
                    }
                });
                break;
            case 8:
                TextView mOrganizationTvBottomMore = helper.getView(R.id.tv_bottom_more);
                mOrganizationTvBottomMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mHomePageSearchListener != null) {
                            mHomePageSearchListener.onClickMore(2);
                        }
                    }
                });
                break;

            case 9:
                TextView mHeaderInfoTvItemInfo = helper.getView(R.id.tv_item_name);
                // Header rows show only the header text and get no click handler.
                mHeaderInfoTvItemInfo.setText(item.getHeaderInfo());
                break;
            // Any other item type binds nothing.
            default:
                break;
        }
    }

    public void setOnHomePageSearchListener(OnHomePageSearchListener mHomePageSearchListener) {
        this.mHomePageSearchListener = mHomePageSearchListener;
    }

    /**
     * Both callbacks get a category code from convert: 1 for activity-bean rows, 2 for
     * organization-bean rows, 3 for find-or-lost-bean rows and 4 for adopt-bean rows.
     */
    public interface OnHomePageSearchListener {
        /**
         * 点击item
         *
         * @param type 
         * @param item
         */
        void onClickItem(int type, HomePageSearchEntity item);

        /**
         * 点击更多
         *
         * @param type
         */
        void onClickMore(int type);
    }
}
