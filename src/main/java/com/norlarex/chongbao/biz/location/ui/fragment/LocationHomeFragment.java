/*
 * Shows a map centred on the device's location and places markers on it for nearby posts and
 * organizations. init sets up the map view, configures the location client and asks the presenter
 * for map info using saved coordinates, then starts locating. The location callback moves the
 * camera, stores the city code and coordinates, and on the first usable fix asks for map info
 * again with the fresh coordinates. onMapPointList clears the map and builds one marker per item;
 * each marker is added only once Glide delivers its image. A generation counter makes images that
 * arrive after a newer list was received get dropped. The fragment forwards its lifecycle
 * callbacks to the map view.
 */
package com.norlarex.chongbao.biz.location.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.location.LocationView;
import com.norlarex.chongbao.biz.location.data.resp.BaseMapBeanResp;
import com.norlarex.chongbao.biz.location.data.resp.LocationHomeMapResp;
import com.norlarex.chongbao.biz.location.presenter.LocationPresenter;
import com.norlarex.chongbao.tec.base.BaseFragment;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;
import com.norlarex.chongbao.tec.utils.StringHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近首页界面
 */
public class LocationHomeFragment extends BaseFragment<LocationView, LocationPresenter> implements LocationView {

    protected static CameraPosition cameraPosition;
    private TextureMapView mMapView;
    private AMap aMap;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Coordinates of the last successful fix, written by the listener; only mockMarker reads them,
     * as the base for its offsets.
     */
    private double lat;
    private double lon;
    /**
     * Lets the listener make the fresh-coordinate request once per fragment instance, even though
     * onResume starts locating again.
     */
    private boolean isFirst = true;
    private String latitude;//定位纬度
    private String longitude;//定位经度

    /**
     * 声明定位回调监听器
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        // Runs for each location result; a nonzero error code ends it before the camera or any
        // stored value changes.
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            LogUtils.d("LocationHomeFragment aMapLocation:" + aMapLocation.toStr());
            if (aMapLocation.getErrorCode() != 0) {
                return;
            }
            lat = aMapLocation.getLatitude();
            lon = aMapLocation.getLongitude();
            // Animates to the fix at zoom 18, facing north and tilted 30 degrees, so the user's
            // position is centred close up.
            aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .target(new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude()))      // 控制地图中心点
                    .zoom(18f)              // 控制地图缩放层级
                    .bearing(0f)            // 控制地图旋转角度
                    .tilt(30f)              // 控制地图倾斜角度
                    .build()));

            // The city code is saved only when it is non-empty, so a fix without address data
            // keeps the code saved earlier.
            if (!StringHelper.isEmpty(aMapLocation.getCityCode())) {
                UserDataUtils.setCityCode(getContext(), aMapLocation.getCityCode());
            }
            // Both coordinates must be nonzero; a fix with exactly 0 latitude or longitude is
            // neither saved nor used for a request.
            if(aMapLocation.getLatitude()!=0&&aMapLocation.getLongitude()!=0){
                UserDataUtils.setLatLng(getContext(),aMapLocation.getLatitude(),aMapLocation.getLongitude());
                if(isFirst){
                    // Appending "" turns each double into its decimal string, e.g. 31.23 becomes
                    // "31.23", the form getHomePageMapInfo takes here.
                    mPresenter.getHomePageMapInfo(aMapLocation.getLatitude()+"",aMapLocation.getLongitude()+"",1);
                    isFirst = false;
                }

            }
        }
    };

    /**
     * The arguments Bundle is empty; the fragment reads no arguments.
     */
    public static LocationHomeFragment newInstance() {
        LocationHomeFragment fragment = new LocationHomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    protected LocationPresenter createPresenter() {
        return new LocationPresenter();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_location_home;
    }

    /**
     * The order matters: initLocation calls methods on aMap, which initView sets. initData then
     * requests points with saved coordinates so markers can show before a fix arrives, and
     * locating starts last.
     */
    @Override
    protected void init(View view, Bundle savedInstanceState) {

        initView(view, savedInstanceState);
        initLocation();
        initData();
        mLocationClient.startLocation();
    }

    private void initData() {

         // Saved coordinates are turned into strings by appending "", as the listener does with
         // live ones.
         latitude = UserDataUtils.getLat(getContext())+"";
         longitude = UserDataUtils.getLng(getContext())+"";
        mPresenter.getHomePageMapInfo(latitude,longitude,1);
    }

    /**
     * Adds five draggable markers at the last fix, each 0.0001 degrees further in both latitude
     * and longitude, e.g. i = 4 puts one at lat + 0.0004, lon + 0.0004.
     */
    private void mockMarker() {
        for (int i = 0; i < 5; i++) {

            MarkerOptions options = new MarkerOptions();
            options.title("aaaa");
            options.draggable(true);
            options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.point_yellow)));
            options.position(new LatLng(lat + 0.0001 * i, lon + 0.0001 * i));
            aMap.addMarker(options);
        }
    }

    /**
     * mMapView.onCreate must get the saved state before getMap is used, so the map view keeps its
     * own state. aMap is fetched only while it is still null.
     */
    private void initView(View view, Bundle savedInstanceState) {
        mMapView = view.findViewById(R.id.mv_amap);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = mMapView.getMap();

        }


    }

    /**
     * 根据定位信息拿到经纬度
     */

    private void initLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(context.getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //只定位一次。
        mLocationOption.setOnceLocation(true);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //获取最近精度最高的一次定位结果：
        mLocationOption.setOnceLocationLatest(true);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置网络请求超时时间，单位是毫秒
        mLocationOption.setHttpTimeOut(20000);

        //声明是否使用缓存
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端设置AMapLocationClientOption实例
        mLocationClient.setLocationOption(mLocationOption);

        //给定位小蓝点设置样式
        MyLocationStyle locationStyle = new MyLocationStyle();
        //设置定位蓝点的展示模式
        locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        //小蓝点圆圈的边框颜色
        locationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        //定位蓝点区域背景色
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        //设置是否显示定位小蓝点，true显示
        locationStyle.showMyLocation(true);
        // The stroke and fill colours above have alpha 0, so the accuracy circle is invisible and
        // only the dot shows.
        aMap.setMyLocationStyle(locationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点
        //设置UI控制配置
        UiSettings uiSettings=aMap.getUiSettings();
        //设置缩放控件不显示
        uiSettings.setZoomControlsEnabled(false);
    }

    /**
     * Because the client is set to locate once, each start yields one result. Restarting here
     * refreshes the camera and saved position, while isFirst stops a repeat points request.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        mLocationClient.startLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * The camera position is read first, while the map view has not yet been destroyed. The
     * location client is destroyed only if init created it.
     */
    @Override
    public void onDestroy() {
        setCameraPosition(aMap.getCameraPosition());
        super.onDestroy();
        mMapView.onDestroy();
        if(null != mLocationClient){
            mLocationClient.onDestroy();
        }
    }

    void setCameraPosition(CameraPosition cameraPosition) {

    }

    @Override
    public void onFollowedUser(String orgId) {

    }
    /**
     * Holds organization items first, then post items; each is tagged with arrayType 2 or 1, the
     * same values placed in its marker's Bundle.
     */
    private ArrayList<BaseMapBeanResp> mList=new ArrayList<>();
    /**
     * Raised for each new point list; image callbacks compare the value they captured with it to
     * tell whether their list is still current.
     */
    private int mPointGeneration;
    @Override
    public void onMapPointList(LocationHomeMapResp infoResp) {
        // Clearing the map and raising the generation together drop the old list's markers and
        // make its pending image loads skip themselves.
        aMap.clear();
        mPointGeneration++;
        mList.clear();
        List<LocationHomeMapResp.FindOrLostListBean> findOrLostList = infoResp.getFindOrLostList();
        List<LocationHomeMapResp.OrganizationListBean> organizationList = infoResp.getOrganizationList();
        // Null or empty lists are skipped. Markers appear in the order their images finish
        // loading, not in list order.
        if(organizationList!=null&&organizationList.size()>0){
            for (int i = 0; i < organizationList.size(); i++) {
                addOrgMarket(organizationList.get(i));
                organizationList.get(i).setArrayType(2);
            }
            mList.addAll(organizationList);
        }
        if(findOrLostList!=null&&findOrLostList.size()>0){
            for (int i = 0; i < findOrLostList.size(); i++) {
                addMarket(findOrLostList.get(i));
                findOrLostList.get(i).setArrayType(1);
            }
            mList.addAll(findOrLostList);
        }
    }

    /**
     * Builds a post marker. Type 1 gets a colorPrimary ring and type 2 a map_blue_color ring; any
     * other type keeps the ring the layout defines.
     */
    private void addMarket(LocationHomeMapResp.FindOrLostListBean findOrLostListBean) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(findOrLostListBean.getLatitude(), findOrLostListBean.getLongitude()));
        // Captured now so the Glide callback can tell whether a newer list arrived while the image
        // was loading.
        final int generation = mPointGeneration;
        final View markerView = LayoutInflater.from(getContext()).inflate(R.layout.item_map_circle_image, null);
        final CircleImageView icon = markerView.findViewById(R.id.marker_item_icon);
        CircleImageView ring = markerView.findViewById(R.id.cir_ring);
        if(findOrLostListBean.getType()==1){
            ring.setImageResource(R.color.colorPrimary);
        }else if(findOrLostListBean.getType()==2){
            ring.setImageResource(R.color.map_blue_color);
        }
        // Images skip the disk cache and are centre-cropped; thumbnail(0.5f) also requests a copy
        // at half the target size.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop();
        Glide.with(getContext())
                .asBitmap()
                .thumbnail(0.5f)
                .load(findOrLostListBean.getHeadPicImgUrl())
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // A newer list has replaced this one, so the marker is not added.
                        if (generation != mPointGeneration) {
                            return;
                        }
                        icon.setImageBitmap(resource);
                        // The view is turned into a bitmap only after the image is set, so the
                        // picture is part of the marker icon.
                        markerOption.icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(markerView)));
                        Marker marker= mMapView.getMap().addMarker(markerOption);
                        String content = findOrLostListBean.getContent();
                        String substring =content;
                        // Text longer than 15 characters is cut, e.g. a 20-character post shows
                        // its first 15 characters plus "...".
                        if(content.length()>15)
                              substring= content.substring(0, 15)+"...";
                        marker.setTitle("帖子内容:");
                        marker.setSnippet(substring);
                        marker.setDraggable(false);
                        // The Bundle set on the marker carries the post's id, media lists and
                        // type; arrayType 1 marks it as a post.
                        Bundle bundle = new Bundle();
                        bundle.putString("sid", findOrLostListBean.getId());
                        bundle.putString("headUrl", findOrLostListBean.getHeadPicImgUrl());
                        bundle.putString("content", findOrLostListBean.getContent());
                        bundle.putInt("type", findOrLostListBean.getType());
                        bundle.putStringArrayList("imageArray", findOrLostListBean.getImgArry());
                        bundle.putStringArrayList("videoArray", findOrLostListBean.getVideoArry());
                        bundle.putInt("arrayType",1);
                        marker.setObject(bundle);
                    }
                });

    }

    /**
     * Same flow as addMarket for organizations: the ring is always map_green_color, and the
     * latitude comes from getAtitude.
     */
    private void addOrgMarket(LocationHomeMapResp.OrganizationListBean organizationListBean) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(organizationListBean.getAtitude(), organizationListBean.getLongitude()));
        final int generation = mPointGeneration;
        final View markerView = LayoutInflater.from(getContext()).inflate(R.layout.item_map_circle_image, null);
        final CircleImageView icon = markerView.findViewById(R.id.marker_item_icon);
        CircleImageView ring = markerView.findViewById(R.id.cir_ring);

        ring.setImageResource(R.color.map_green_color);

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop();
        Glide.with(getContext())
                .asBitmap()
                .thumbnail(0.5f)
                .load(organizationListBean.getImgUrl())
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (generation != mPointGeneration) {
                            return;
                        }
                        icon.setImageBitmap(resource);
                        markerOption.icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(markerView)));
                        Marker marker = mMapView.getMap().addMarker(markerOption);
                        String orgName = organizationListBean.getOrgName();
                        String substring = orgName;
                        // Names longer than 15 characters keep their first 15 characters followed
                        // by "...".
                        if(orgName.length()>15)
                            substring= orgName.substring(0, 15)+"...";
                        marker.setTitle("组织名称:");
                        marker.setSnippet(substring);
                        marker.setDraggable(false);
                        // arrayType 2 marks this marker's Bundle as an organization; it also
                        // carries orgId, help type and member count.
                        Bundle bundle = new Bundle();
                        bundle.putString("sid", organizationListBean.getId());
                        bundle.putString("orgId", organizationListBean.getOrgId());
                        bundle.putString("headUrl", organizationListBean.getImgUrl());
                        bundle.putString("orgName", organizationListBean.getOrgName());
                        bundle.putInt("type", organizationListBean.getType());
                        bundle.putString("helpType", organizationListBean.getHelpType());
                        bundle.putString("orgMemberNum", organizationListBean.getOrgMemberNum());
                        bundle.putInt("arrayType",2);
                        marker.setObject(bundle);
                    }
                });

    }

    /**
     * View转Bitmap
     *
     * @param view View
     * @return Bitmap
     */
    public static Bitmap convertViewToBitmap(View view) {
        // The inflated view is never attached to a window, so it is measured with UNSPECIFIED
        // specs to take its natural size. It is then laid out at that size before the drawing
        // cache is built; without this it would have zero size.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }
}
