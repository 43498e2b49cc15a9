/*
 * Lets the user pick a place on an AMap map and hands it back to the calling screen as an activity
 * result. Once location permission is granted, it sets up the map, a one-shot location fix, the
 * geocoder and the POI search, and the fix moves the camera. Every finished camera move
 * reverse-geocodes the new centre, which updates the shared province, city and city-code fields
 * and fills the nearby list. Typing runs a keyword POI search scoped to the current city code into
 * a second list, and tapping the city label opens a city picker whose result is forward-geocoded
 * to move the camera. Choosing an item from either list packs its coordinates, title and snippet
 * with the current city fields into the result intent and closes the screen.
 */
package com.norlarex.chongbao.biz.location.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.location.adapter.SelectAddressPoisAdapter;
import com.norlarex.chongbao.biz.location.data.entity.CityEntity;
import com.norlarex.chongbao.biz.location.data.entity.LocationSearchResultEntity;
import com.lordavo.baseui.adapter.DefaultItemDecoration;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.LanguageConvertUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.PermissionUtil;
import com.norlarex.chongbao.tec.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Implements the POI search listener so that keyword results arrive in onPoiSearched; the click
 * listener is registered only on the city label.
 */
public class LocationSearchActivity extends BaseActivity implements View.OnClickListener, PoiSearch.OnPoiSearchListener {
    @BindView(R.id.rv_location_list)
    RecyclerView rvLocationList;
    @BindView(R.id.rv_poi_list)
    RecyclerView rvPoiList;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_search)
    EditText etSearch;
    //    地图
    private AMap aMap;
    // 声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    // 声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A non-zero error code means there is no usable fix, so the camera stays where it is
            // and the nearby list is not refreshed.
            if (aMapLocation.getErrorCode() != 0) {
                return;
            }
            LogUtils.e("aMapLocation:" + aMapLocation.toStr());
            // Zoom 18 gives a close street view; when the animation ends, onCameraChangeFinish
            // reverse-geocodes the new centre, and that fills the nearby list.
            aMapCamera(aMapLocation.getLatitude(), aMapLocation.getLongitude(), 18);
        }
    };
    // 声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Set in onCreate once the layout is inflated, so the lifecycle forwarding below reaches the
     * map view even before the permission is granted.
     */
    MapView mMapView;
    /**
     * The first adapter holds POIs near the map centre and the second holds keyword search
     * results; both reuse the same item layout class.
     */
    private SelectAddressPoisAdapter selectAddressPoisAdapter, searchPoisAdapter;

    /**
     * Lets onActivityResult tell the city picker's result apart from any other result.
     */
    private static final int REQUEST_CODE_CITY = 300;
    //    逆地理编码 检索geocoderSearch
    private GeocodeSearch geocoderSearch;
    //使用poi搜索
    private PoiSearch poiSearch;  // POI检索

    /**
     * These initial province, city and code values apply until the first reverse geocode succeeds.
     * cityCode scopes keyword searches, and all three are copied into the returned result.
     */
    private String proviceName = "\u5317\u4eac\u5e02";
    private String cityName = "\u5317\u4eac\u5e02";
    private String cityCode = "010";

    /**
     * The caller gets RESULT_OK and a LocationSearchResultEntity under KEY_RES_DATA in its own
     * onActivityResult.
     */
    public static void goToPageForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, LocationSearchActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    private void initShow() {
        setBarTitle("\u9009\u62e9\u5730\u5740");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_search;
    }

    /**
     * All map, location and search setup waits for the permission callback, so a denial never
     * touches the map objects.
     */
    @Override
    protected void init() {
        initPermission();
    }

    /**
     * The order matters: aMap must exist before initLocation uses its UiSettings and camera
     * listener, and geocoderSearch and poiSearch must exist before the fix and camera callbacks
     * call them.
     */
    private void initAll() {
        mMapView = findViewById(R.id.mv_amap);                //获取地图控件引用
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

//        初始化定位-显示-地图中心到定位位置
        initLocation();
//        初始化地理编码解析对象,确定city
        initGeoCode();
//       执行定位  定位回调定位后当前poi 显示在地图中心，geocodeSearch自动执行
        performLocation();
//        初始化搜索 列表 展示
        initRecycler();
//      检索
        initListener();
        initShow();
    }

    /*
         初始化地图范围内的recycler
          获取列表点击时的值
    */
    private void initRecycler() {
        // A tap in either list returns that row's PoiItem straight away through returnData.
        selectAddressPoisAdapter = new SelectAddressPoisAdapter(new ArrayList<>());
        searchPoisAdapter = new SelectAddressPoisAdapter(new ArrayList<>());
        rvLocationList.setLayoutManager(new LinearLayoutManager(this));
        rvLocationList.setAdapter(selectAddressPoisAdapter);
        rvLocationList.addItemDecoration(new DefaultItemDecoration(mActivity, 1));
        rvPoiList.setLayoutManager(new LinearLayoutManager(this));
        rvPoiList.setAdapter(searchPoisAdapter);
        rvPoiList.addItemDecoration(new DefaultItemDecoration(mActivity, 1));
        selectAddressPoisAdapter.setOnItemClickListener((adapter, view, position) ->
                returnData((PoiItem) selectAddressPoisAdapter.getItem(position)));
        searchPoisAdapter.setOnItemClickListener((adapter, view, position) ->
                returnData((PoiItem) searchPoisAdapter.getItem(position)));
    }

    /*初始化geocoder实例，并监听搜索结果
      监听regeocodeSearch
      用于：地图中心移动 获取当中中心点地址信息
    */
    private void initGeoCode() {
//        实例化GeocodeSearch
        geocoderSearch = new GeocodeSearch(this);
        //设置监听
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // A null result is ignored, so the fields keep their previous values; the result
                // code i is not checked.
                if (regeocodeResult == null) {
                    return;
                }
                // Overwrites the shared fields. Later keyword searches and returnData use them, so
                // they always reflect the last reverse-geocoded centre.
                proviceName = regeocodeResult.getRegeocodeAddress().getProvince();
                cityName = regeocodeResult.getRegeocodeAddress().getCity();
                cityCode = regeocodeResult.getRegeocodeAddress().getCityCode();
                tvAddress.setText(cityName);
                LogUtils.e("onRegeocodeSearched:proviceName:" + proviceName + ",cityName:" + cityName + ",cityCode:" + cityCode);
//                List<PoiItem>  获取当前位置到的地点数据
                List<PoiItem> poiItemList = regeocodeResult.getRegeocodeAddress().getPois();
                refreshList(poiItemList);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                // Only the first geocode match is used. Zoom 15 is wider than the fix's 18, which
                // suits a whole-city view, and the finished camera move then reverse-geocodes and
                // refreshes the nearby list.
                if (geocodeResult != null && !EmptyUtils.isEmpty(geocodeResult.getGeocodeAddressList())) {
                    double latitude = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude();
                    double longitude = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude();
                    LogUtils.e("GeocodeResult:" + geocodeResult.getGeocodeAddressList().size() + ",i:" + i);
                    LogUtils.e("GeocodeResult:latitude" + latitude + ",longitude:" + longitude);
                    aMapCamera(latitude, longitude, 15);
                }
            }
        });
//      实例化poiSearch，并添加监听
        poiSearch = new PoiSearch(this, null);
        poiSearch.setOnPoiSearchListener(this);
    }

    private void refreshList(List<PoiItem> poiItemList) {
        // The list's contents are replaced, not appended to, so each camera move shows only the
        // POIs around the new centre.
        selectAddressPoisAdapter.replaceData(poiItemList);
    }

    /**
     * Lint's CheckResult is suppressed because the subscription's Disposable is discarded. On
     * denial the user sees a toast and the screen closes without a result.
     */
    @SuppressLint("CheckResult")
    private void initPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.
                request(PermissionUtil.LOCATION_PERMISSIONS).
                subscribe(granted -> {
                    if (granted) {
                        initAll();
                    } else {
                        ToastUtil.showToast(mActivity, "\u5b9a\u4f4d\u6743\u9650\u83b7\u53d6\u5931\u8d25\uff01");
                        finish();
                    }
                });
    }

    private void initListener() {
        //search poi PoiSearch
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each non-empty edit starts a new search, one per keystroke. Clearing the box
                // hides the search list but leaves its old items in the adapter. The pinyin
                // conversion is only logged.
                if (!EmptyUtils.isEmpty(s.toString())) {
                    LogUtils.e("LanguageConvertUtils:" + LanguageConvertUtils.toPinyin(s.toString()));
                    poiSearch(s.toString());
                } else {
                    rvPoiList.setVisibility(View.GONE);
                }
            }
        });
        tvAddress.setOnClickListener(this);
    }

    private void poiSearch(String keyword) {
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", cityCode);
        // Only page 1 of up to 10 items is requested, and no further pages are fetched.
        query.setPageSize(10);// 设置每页最多返回多少条poi item
        query.setPageNum(1);//设置查询页码
        poiSearch.setQuery(query);
        poiSearch.searchPOIAsyn();//异步搜索---相关回调在PoiSearch.OnPoiSearchListener接口中
    }

    /*
         逆地理编码查询---移动地图后调用
    */
    private void getRegeocodeQuery(double latitude, double longitude) {
        LogUtils.e("latitude:" + latitude + "longitude:" + longitude);
        // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        // The radius is 200 metres, so the nearby list covers only POIs within that distance of
        // the map centre.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");
        //异步查询---相关回调在GeocodeSearch.OnGeocodeSearchListener接口中
        geocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * Sets up the location client for a single fix and the map's location layer. It also registers
     * the camera listener that drives every reverse geocode.
     */
    private void initLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //获取一次定位结果：
//该方法默认为false。
        mLocationOption.setOnceLocation(true);
//获取最近3s内精度最高的一次定位结果：
//设置setOnceLocationLatest(boolean b)接口为true，启动定位时SDK会返回最近3s内精度最高的一次定位结果。如果设置其为true，setOnceLocation(boolean b)接口也会被设置为true，反之不会，默认为false。
        mLocationOption.setOnceLocationLatest(true);
//设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);

// 设置网络请求超时时间
        mLocationOption.setHttpTimeOut(20 * 1000);
        // With the cache off, the SDK will not return a stored earlier position as the fix.
        mLocationOption.setLocationCacheEnable(false);

//给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

// 定义 Style 实例 ，设置定位的自己的位置点样式  设置定位蓝点的Style/
        MyLocationStyle myLocationStyle = new MyLocationStyle();
//圆点 定位图标：
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        UiSettings uiSettings = aMap.getUiSettings();
// 显示定位按钮 定位到当前位置
        uiSettings.setMyLocationButtonEnabled(true);
//        自定义圆点
        myLocationStyle.radiusFillColor((getResources().getColor(R.color.color_00ffffff)));//设置定位蓝点精度圆圈的填充颜色的方法
        myLocationStyle.strokeColor((getResources().getColor(R.color.color_00ffffff)));//设置定位蓝点精度圆圈的边框颜色的方法。

// 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationEnabled(true);
        //        移动地图中心结束监听   // 对amap添加移动地图事件监听器
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            //changeFinished   逆地理编码搜索周围
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // This runs after user pans and after programmatic animations alike, so every
                // settled centre updates the city fields and the nearby list.
                getRegeocodeQuery(cameraPosition.target.latitude, cameraPosition.target.longitude);
            }
        });

    }

    /**
     * 启动定位
     */
    private void performLocation() {
        // Because setOnceLocation is true, this gives one callback to mLocationListener and no
        // ongoing updates.
        mLocationClient.startLocation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound here so the map view gets onCreate even when the permission is granted later.
        mMapView = findViewById(R.id.mv_amap);
        // The map view is checked before use because the layout may not contain it.
        if (!EmptyUtils.isEmpty(mMapView)) {
            //创建地图
            mMapView.onCreate(savedInstanceState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mLocationClient stays null if permission was denied, which is why it is checked before
        // being released.
        if (!EmptyUtils.isEmpty(mMapView)) {
            mMapView.onDestroy();
        }
        //取消定位
        if (null != mLocationListener && null != mLocationClient) {
            mLocationClient.unRegisterLocationListener(mLocationListener);
            //停止定位
            mLocationClient.onDestroy();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The map view has to receive resume, pause and save-state events for rendering to start
        // and stop correctly.
        if (!EmptyUtils.isEmpty(mMapView)) {
            mMapView.onResume();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!EmptyUtils.isEmpty(mMapView)) {
            mMapView.onPause();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!EmptyUtils.isEmpty(mMapView)) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    /**
     * The city picker's result is read with the same literal string in onActivityResult.
     */
    public static final String KEY_RES_DATA = "KEY_RES_DATA";

    private void returnData(PoiItem poiItem) {
        // Coordinates, title and address come from the tapped POI, but province, city and city
        // code come from the latest reverse geocode, or from the initial values if none has
        // succeeded.
        LocationSearchResultEntity locationSearchResultEntity = new LocationSearchResultEntity();
        locationSearchResultEntity.setLongitude(poiItem.getLatLonPoint().getLongitude());
        locationSearchResultEntity.setLatitude(poiItem.getLatLonPoint().getLatitude());
        locationSearchResultEntity.setCity(cityName);
        locationSearchResultEntity.setCityCode(cityCode);
        locationSearchResultEntity.setProvince(proviceName);
        locationSearchResultEntity.setAddress(poiItem.getSnippet());
        locationSearchResultEntity.setTitle(poiItem.getTitle());
        Intent intent = new Intent();
        intent.putExtra(KEY_RES_DATA, locationSearchResultEntity);
        // finish() follows setResult, so the caller receives this intent together with RESULT_OK.
        setResult(RESULT_OK, intent);
        LogUtils.e("entity:" + locationSearchResultEntity.toString());
        finish();
    }


    @Override
    public void onClick(View v) {
        // Only tv_address registers this listener.
        switch (v.getId()) {
            case R.id.tv_address:
                CityPickerActivity.goToPageForResult(mActivity, REQUEST_CODE_CITY);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or any other request code, leaves the map unchanged.
        if (REQUEST_CODE_CITY == requestCode && RESULT_OK == resultCode) {
            CityEntity cityEntity = data.getParcelableExtra("KEY_RES_DATA");
            LogUtils.e("onActivityResult:" + cityEntity.getCityName());
//          地理编码查询----在onGeocodeSearched方法中实现逻辑操作
            geoCityInfo(cityEntity.getCityName());
        }
    }

    private void geoCityInfo(String cityName) {
        // name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
        GeocodeQuery query = new GeocodeQuery(cityName, cityName);
        geocoderSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
    }

    //    控制放大比例 及地图中心
    private void aMapCamera(double latitude, double longitude, int zoom) {
        // Bearing is fixed at 0 and tilt at 30; callers choose only the zoom, 18 for the location
        // fix and 15 for a picked city.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(new LatLng(latitude, longitude))      // 设置地图中心点
                .zoom(zoom)         // 设置地图缩放级别
                .bearing(0)   // 设置地图旋转角度
                .tilt(30)          // 设置地图倾斜度
                .build());
        aMap.animateCamera(cameraUpdate);
    }

    //    poi搜索回调
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Results replace the search list and show it; a null or empty result hides it.
        if (poiResult != null && !EmptyUtils.isEmpty(poiResult.getPois())) {
            searchPoisAdapter.replaceData(poiResult.getPois());
            rvPoiList.setVisibility(View.VISIBLE);
        } else {
            rvPoiList.setVisibility(View.GONE);
        }
    }

    /**
     * Single-POI lookups are not used here, so this callback is left empty.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
