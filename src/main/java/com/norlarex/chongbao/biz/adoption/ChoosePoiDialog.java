/*
 * Bottom sheet for picking a province, city and district, either from three linked lists or from
 * the device's current location. Each column is a POIAdapter. Picking a province reloads the city
 * and district columns from CityMapUtil, and picking a city reloads the district column; a
 * reloaded column loses its highlight. Confirm and a successful relocate both report province,
 * city and district to the dismiss listener if it implements PoiChooseResultCallback, then close
 * the dialog.
 */
package com.norlarex.chongbao.biz.adoption;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.location.service.LocationServiceManager;
import com.norlarex.chongbao.databinding.DialogChoosePoiBinding;
import com.norlarex.chongbao.tec.utils.CityMapUtil;
import com.lordavo.baseui.fragment.BaseDialogFragment;
import com.lordavo.baseui.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ChoosePoiDialog extends BaseDialogFragment<DialogChoosePoiBinding> {

    private POIAdapter adapterCity;

    private POIAdapter adapterProvince;

    private POIAdapter adapterDistrict;

    /**
     * These name lists stay in step with the adapters' contents, so the positions the adapters
     * hold can be turned back into names on confirm.
     */
    private List<String> currentCityList;

    private List<String> currentProvinceList;

    private List<String> currentDistrictList;


    /**
     * With isCallback false, a fix is only shown as the current district. With true, a fix with
     * error code 0 is also reported and closes the dialog, while a failed fix leaves the dialog
     * open and still shows whatever district came back.
     */
    private void initLocation(boolean isCallback) {

        // Placeholder text shown until the one-shot fix arrives.
        mBinding.setCurrentDistrict("正在定位");

        LocationServiceManager.getInstance()
                .createClient(getActivity())
                .withOption()
                .setOnceLocation(true)
                .setLocationCacheEnable(true)
                .build()
                .setLocationListener(location -> {

                    mBinding.setCurrentDistrict(location.getDistrict());

                    if (isCallback && location.getErrorCode() == 0) {

                        if (dismissListener != null && dismissListener instanceof PoiChooseResultCallback) {

                            ((PoiChooseResultCallback) dismissListener).onpoiChoosed(location.getProvince(),location.getCity(),location.getDistrict());

                        }

                        dismiss();

                    }

                })
                .startLocation();

    }

    @Override
    protected int getLayoutId() {

        return R.layout.dialog_choose_poi;

    }

    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_back: {

                dismiss();

                break;

            }

            case R.id.tv_comfirm_poi: {

                // The dialog closes on confirm even when no callback is set.
                if (dismissListener != null && dismissListener instanceof PoiChooseResultCallback) {

                    // A reset list (position -1) falls back to its first item, which the lower lists were built from
                    ((PoiChooseResultCallback) dismissListener).onpoiChoosed(
                            currentProvinceList.get(Math.max(0, adapterProvince.currentPosition)),
                            currentCityList.get(Math.max(0, adapterCity.currentPosition)),
                            currentDistrictList.get(Math.max(0, adapterDistrict.currentPosition)));

                }

                dismiss();

                break;

            }

            case R.id.tv_relocate: {

                initLocation(true);

                break;

            }

        }

    }

    @Override
    protected void initView() {

        mBinding.setDialog(this);

        initLocation(false);

        // All three columns start from the first province and its first city, which matches each
        // adapter's default highlight at position 0.
        currentProvinceList = CityMapUtil.getInstance(getContext()).getProvinceList();

        currentCityList = CityMapUtil.getInstance(getContext()).getCityList(currentProvinceList.get(0));

        currentDistrictList = CityMapUtil.getInstance(getContext()).getDistrictList(currentProvinceList.get(0),currentCityList.get(0));

        adapterProvince = new POIAdapter(currentProvinceList);

        adapterProvince.setItemSelectListener(s -> chooseProvince(s));

        adapterCity = new POIAdapter(CityMapUtil.getInstance(getContext()).getCityList(currentProvinceList.get(0)));

        // The province adapter never gets setList, so its position is always the default 0 or a
        // clicked index and can be used directly here.
        adapterCity.setItemSelectListener(s -> {

            chooseCity(currentProvinceList.get(adapterProvince.currentPosition),s);

        });

        // The district adapter has no listener; its position is read only on confirm.
        adapterDistrict = new POIAdapter(CityMapUtil.getInstance(getContext()).getDistrictList(
                currentProvinceList.get(0),currentCityList.get(0)));

        mBinding.listProvince.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        mBinding.listProvince.setAdapter(adapterProvince);

        mBinding.listCity.setAdapter(adapterCity);

        mBinding.listCity.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        mBinding.listDistrict.setAdapter(adapterDistrict);

        mBinding.listDistrict.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

    }

    /**
     * Districts come from the new province's first city, which is also the city confirm falls back
     * to while the reset city column has no highlight.
     */
    private void chooseProvince(String province) {

        currentCityList = CityMapUtil.getInstance(getContext()).getCityList(province);

        currentDistrictList = CityMapUtil.getInstance(getContext()).getDistrictList(province,currentCityList.get(0));

        adapterCity.setList(currentCityList);

        adapterDistrict.setList(currentDistrictList);

    }

    /**
     * Only the district column is reloaded; the province and city highlights stay as they are.
     */
    private void chooseCity(String province, String city) {

        currentDistrictList = CityMapUtil.getInstance(getContext()).getDistrictList(province,city);

        adapterDistrict.setList(currentDistrictList);

    }

    @Override
    protected int getHeight() {

        // Fixed sheet height of 286 dp, converted to pixels.
        return ScreenUtil.getInstance().dip2px(286);

    }

    @Override
    protected int getGravity() {

        return Gravity.BOTTOM;

    }

    private class POIAdapter extends RecyclerView.Adapter<POIAdapter.POIHolder> {

        /**
         * Set to -1 by setList, meaning no row is highlighted.
         */
        private int currentPosition = 0;//默认为0设置列表第一项高亮

        private List<String> list = new ArrayList<>();

        private ItemSelectListener itemSelectListener;

        public POIAdapter(List<String> list) {

            if (list != null) this.list.addAll(list);

        }

        /**
         * Copies the data into the adapter's own list and drops the highlight. A null argument
         * leaves the contents and highlight as they were.
         */
        public void setList(List<String> data) {

            if (data != null) {

                list.clear();

                list.addAll(data);

                currentPosition = -1;

                notifyDataSetChanged();

            }

        }

        @Override
        public POIHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Rows are plain TextViews built in code; POIHolder depends on this when it casts its
            // item view.
            TextView textView = new TextView(getContext());

            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            textView.setTextColor(Color.parseColor("#657D95"));

            textView.setGravity(Gravity.CENTER);

            int padding = ScreenUtil.getInstance().dip2px(7);

            textView.setPadding(padding, padding, padding, padding);

            return new POIHolder(textView);

        }

        @Override
        public void onBindViewHolder(POIHolder holder, int position) {

            // Both the highlighted style and the plain style are applied on each bind, because
            // recycled holders keep the style of the row they showed before.
            holder.textView.setText(list.get(holder.getAdapterPosition()));

            //设置字体高亮

            if (currentPosition == holder.getAdapterPosition()) {

                holder.textView.setTextColor(Color.parseColor("#2E3039"));

                holder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            } else {

                holder.textView.setTextColor(Color.parseColor("#657D95"));

                holder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            }

            holder.textView.setOnClickListener(v -> {

                // getAdapterPosition returns -1 when the holder no longer maps to a current row,
                // so such clicks are ignored.
                if (holder.getAdapterPosition()>=0) {

                    currentPosition = holder.getAdapterPosition();

                    // Rebinds every row so the old highlight is cleared and the new one drawn.
                    notifyDataSetChanged();

                    if (itemSelectListener != null) {

                        itemSelectListener.onSelected(list.get(currentPosition));

                    }

                }

            });

        }

        @Override
        public int getItemCount() {

            return list.size();

        }

        public void setItemSelectListener(ItemSelectListener itemSelectListener) {

            this.itemSelectListener = itemSelectListener;

        }

        class POIHolder extends RecyclerView.ViewHolder {

            TextView textView;

            public POIHolder(View itemView) {

                super(itemView);

                textView = (TextView) itemView;

            }

        }

    }

    /**
     * A single-method interface, so the dialog can pass lambdas that receive the clicked row's
     * text.
     */
    public interface ItemSelectListener {

        void onSelected(String string);

    }

    /**
     * Extends the dismiss listener type, so the result goes through the dialog's existing listener
     * slot and is found with an instanceof check.
     */
    public interface PoiChooseResultCallback extends BaseDialogFragment.IOnDismissListener {

        void onpoiChoosed(String province,String city,String district);

    }

}
