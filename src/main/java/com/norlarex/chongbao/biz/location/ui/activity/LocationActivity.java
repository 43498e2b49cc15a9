/*
 * Shows pets reported lost or found on an AMap map, with a bottom ViewPager of cards kept in step
 * with the markers. init sets up a one-shot location client, the pager and the listeners, starts a
 * fix and asks the presenter for points around either coordinates passed in the intent or the last
 * stored location; onNewIntent repeats that request. onMapPointList rebuilds the card list and
 * adds one marker per matching post, each marker appearing only after its picture has loaded and
 * then recorded in mMarkerHashMap under the post id. Clicking a marker selects its card, and
 * selecting a card moves the camera, makes the marker hop and enlarges it, with mMarker holding
 * the single enlarged marker. The flags isPublishTop and isPublishBottom carry a request to focus
 * one post from initData or onNewIntent to the next location fix and the next list result.
 */
package com.norlarex.chongbao.biz.location.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.Projection;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.data.event.LostOrFindFollowedEvent;
import com.norlarex.chongbao.biz.home.data.event.WeiBoDeleteEvent;
import com.norlarex.chongbao.biz.home.ui.activity.CreateAdoptionOrFindOrLostActivity;
import com.norlarex.chongbao.biz.home.ui.activity.MyLostOrFindActivity;
import com.norlarex.chongbao.biz.location.LocationView;
import com.norlarex.chongbao.biz.location.adapter.MapBottomAdapter;
import com.norlarex.chongbao.biz.location.data.resp.BaseMapBeanResp;
import com.norlarex.chongbao.biz.location.data.resp.LocationHomeMapResp;
import com.norlarex.chongbao.biz.location.presenter.LocationPresenter;
import com.norlarex.chongbao.biz.login.ui.LoginActivity;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.lordavo.baseui.utils.ScreenUtil;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.StringHelper;
import com.norlarex.chongbao.tec.widget.BottomPopupOption;
import com.norlarex.chongbao.tec.widget.MyViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements LocationView so the presenter can deliver the point list through onMapPointList and
 * follow results through onFollowedUser.
 */
public class LocationActivity extends BaseActivity<LocationView, LocationPresenter> implements LocationView {

    /**
     * Shows the screen title that initData picks from mapType.
     */
    TextView barTitle;
    ImageView ivSearch;
    MyViewPager viewPager;

    ImageView rivCamera;
    RelativeLayout rlToolbar;
    TextView myPublishLostFind;

    /**
     * Hosts the map; onCreate, onResume, onPause, onSaveInstanceState and onDestroy forward their
     * lifecycle calls to it.
     */
    private TextureMapView mMapView;

    /**
     * Type codes sent to CreateAdoptionOrFindOrLostActivity under type_adoption_or_find_or_lost,
     * TYPE_LOST from the first popup item and TYPE_FIND from the second.
     */
    private final int TYPE_LOST = 400;
    private final int TYPE_FIND = 401;

    /**
     * Intent extra key under which gotoPage stores the type that initData reads back into mapType.
     */
    private static String FIND_OR_LOST_TYPE = "findOrLostType";

    /**
     * Turns true 2000 ms after the camera last stopped moving; while it is false, each camera stop
     * restarts that countdown, and once it is true no more timers are scheduled.
     */
    private boolean initFinished = false;

    /**
     * Starts this screen for a given type. initData compares the type with 1 to choose the title
     * and shows only posts whose own type equals it; without the extra the type is -1, so only
     * posts of type -1 would match.
     */
    public static void gotoPage(Context context, int findOrLostType) {
        Intent intent = new Intent(context, LocationActivity.class);
        intent.putExtra(FIND_OR_LOST_TYPE, findOrLostType);
        context.startActivity(intent);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Maps a post id to its marker. Entries are added only from the Glide callbacks in addMarket
     * and addOrgMarket, so a post whose picture has not loaded yet, or failed to load, has a card
     * but no entry here. A second post with the same id replaces the first one's entry, while both
     * markers stay on the map.
     */
    private HashMap<String, Marker> mMarkerHashMap = new HashMap<>();

    /**
     * Coordinates passed in the intent to focus one post; a 0 in either one means none were given.
     */
    private double mLongitude;
    private double mLatitude;
    /**
     * Last map centre as text, taken first from the stored location and then from every finished
     * camera move; the search button and the fallback in onNewIntent send these to the presenter.
     */
    private String latitude;
    private String longitude;
    ImageView iv_location;
    /**
     * Id of the post whose card onMapPointList selects while isPublishBottom is set.
     */
    private String mSId;

    public AMapLocationClient mLocationClient = null;
    /**
     * Handles each location fix. The client option asks for a single fix per startLocation, so
     * this runs once after init and once per tap on iv_location.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            CameraUpdate mUpdate;
            // In publish mode the first fix moves the camera to the intent coordinates instead of
            // its own position, whatever its error code, and the flag is cleared so later fixes
            // follow the device. Example: intent latitude 30.5 and longitude 114.3 put the camera
            // there at zoom 18, tilt 30.
            if (isPublishTop) {
                mUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                        .target(new LatLng(mLatitude, mLongitude))
                        .zoom(18)
                        .bearing(0)
                        .tilt(30)
                        .build());
                isPublishTop = false;
            } else {
                // Outside publish mode, a fix with a non-zero error code leaves the camera and the
                // stored values untouched.
                if (aMapLocation.getErrorCode() != 0) {
                    return;
                }
                mUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                        .target(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()))
                        .zoom(18)
                        .bearing(0)
                        .tilt(30)
                        .build());
            }

            aMap.animateCamera(mUpdate);
            // The fix's city code and coordinates are saved through UserDataUtils; initData reads
            // stored coordinates back with getLat and getLng to seed its request centre.
            if (!StringHelper.isEmpty(aMapLocation.getCityCode())) {
                UserDataUtils.setCityCode(LocationActivity.this, aMapLocation.getCityCode());
            }
            // A latitude or longitude of exactly 0 counts as no position, so such a fix is not
            // stored.
            if (aMapLocation.getLatitude() != 0 && aMapLocation.getLongitude() != 0) {
                UserDataUtils.setLatLng(LocationActivity.this, aMapLocation.getLatitude(), aMapLocation.getLongitude());
            }
        }
    };

    private long lastTime = 0;
    /**
     * Only finished camera moves matter; each one updates the request centre and, early on,
     * restarts the initFinished countdown.
     */
    private AMap.OnCameraChangeListener mOnCameraChangeListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {

        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            // The centre is kept as text so the next search tap, or a fallback request in
            // onNewIntent, loads the area the user has panned to.
            latitude = cameraPosition.target.latitude + "";
            longitude = cameraPosition.target.longitude + "";

            // Each camera stop before initFinished is set cancels the pending timer and schedules
            // another 2000 ms task. The task runs on the Timer's own thread.
            if (!initFinished) {
                if (mTimer != null) {
                    mTimer.cancel();
                }
                mTimer = new Timer();
                mTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        initFinished = true;
                    }
                }, 2000);
            }
        }
    };

    public AMapLocationClientOption mLocationOption = null;
    /**
     * The banner toast shown by toast(), kept so onPause can cancel it.
     */
    private Toast mToast;
    private AMap aMap;
    private MapBottomAdapter mMapBottomAdapter;
    /**
     * Countdown for initFinished; replaced on each early camera stop and cancelled in onDestroy.
     */
    private Timer mTimer;
    /**
     * Post type this screen shows; -1 until initData reads it from the intent, and -1 again if the
     * extra is absent.
     */
    private int mapType = -1;

    /**
     * Set together when the intent carries coordinates. isPublishTop is cleared by the next
     * location fix after centring on those coordinates; isPublishBottom is cleared by the next
     * onMapPointList after selecting mSId's card.
     */
    private boolean isPublishTop = false;
    private boolean isPublishBottom = false;
    private boolean isCanload = true;
    private List<String> mSidList = new ArrayList<>();


    /**
     * Order matters: initLocation needs aMap from the map view, initListener needs the adapter
     * created in initViewPager, and performLocation starts the client built in initLocation. The
     * publish flags are set in initData, after the fix has been requested.
     */
    @Override
    protected void init() {
        mMapView = this.findViewById(R.id.mapview);
        // aMap is fetched from the map view only when it is not already set.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        initLocation();
        initViewPager();
        performLocation();
        initData();

        initListener();
    }

    /**
     * Reads the type, picks the title (1 gives the lost title, anything else the found title),
     * seeds the centre strings from stored coordinates, then requests points around either the
     * intent coordinates or that stored centre.
     */
    private void initData() {

        mapType = getIntent().getIntExtra(FIND_OR_LOST_TYPE, -1);
        if (mapType == 1) {
            barTitle.setText("宠物走失");
        } else {
            barTitle.setText("宠物拾得");
        }
        latitude = UserDataUtils.getLat(LocationActivity.this) + "";
        longitude = UserDataUtils.getLng(LocationActivity.this) + "";
        mLongitude = getIntent().getDoubleExtra("longitude", 0);
        mLatitude = getIntent().getDoubleExtra("latitude", 0);
        // Both intent coordinates must be non-zero to enter publish mode; the request is then
        // centred on them and both one-shot flags are set. Example: latitude 30.5 with longitude 0
        // falls back to the stored centre and focuses no post.
        if (mLongitude != 0 && mLatitude != 0) {
            mSId = getIntent().getStringExtra("sId");
            mPresenter.getHomePageMapInfo(mLatitude + "", mLongitude + "", mapType);
            isPublishTop = true;
            isPublishBottom = true;
        } else {
            mPresenter.getHomePageMapInfo(latitude, longitude, mapType);
        }
    }

    /**
     * Handles a new request for a screen that is already running, with the same branching as
     * initData. mapType and the title are kept, and the fallback centre is the last camera centre
     * rather than the stored location.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mLongitude = 0;
        mLatitude = 0;
        mLongitude = intent.getDoubleExtra("longitude", 0);
        mLatitude = intent.getDoubleExtra("latitude", 0);
        if (mLongitude != 0 && mLatitude != 0) {
            mSId = intent.getStringExtra("sId");
            mPresenter.getHomePageMapInfo(mLatitude + "", mLongitude + "", mapType);
            isPublishTop = true;
            isPublishBottom = true;
        } else {
            mPresenter.getHomePageMapInfo(latitude, longitude, mapType);
        }
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // The locate button asks for a fresh one-shot fix, which onLocationChanged turns into a
        // camera move to the device.
        iv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performLocation();
            }
        });
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Each marker's object is the Bundle built in addMarket or addOrgMarket; its "sid"
                // is the same id the bottom adapter and mMarkerHashMap use.
                Bundle bundle = (Bundle) marker.getObject();
                // getPositionBySid gives -1 for an unknown id, so such a click changes no page.
                // setCurrentItem fires onPageSelected when the page actually changes, and that
                // handler already resizes the marker and sets mMarker; the size step below then
                // finds mMarker equal to the clicked marker and leaves it alone.
                String findId = bundle.getString("sid");
                bundle.getInt("arrayType");
                if (findId != null) {
                    int position = mMapBottomAdapter.getPositionBySid(findId);
                    if (position != -1) {
                        viewPager.setCurrentItem(position,false);
                    }
                }
                // Only one marker is enlarged at a time. The previous one is shrunk back to 90x90,
                // the size addMarket and addOrgMarket give, and the clicked one is drawn at 130x130.
                // Clicking the marker that is already selected leaves both sizes alone.
                if (mMarker != null) {
                    if (mMarker != marker) {
                        ArrayList<BitmapDescriptor> icons = mMarker.getIcons();
                        Bitmap oldBitmap = setImgSize(icons.get(0).getBitmap(), 90, 90);
                        icons.remove(0);
                        mMarker.setIcon(BitmapDescriptorFactory.fromBitmap(oldBitmap));
                        ArrayList<BitmapDescriptor> newIcons = marker.getIcons();
                        Bitmap newBitmap = setImgSize(newIcons.get(0).getBitmap(), 130, 130);
                        newIcons.remove(0);
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(newBitmap));
                    }
                } else {
                    ArrayList<BitmapDescriptor> icons = marker.getIcons();
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(setImgSize(icons.get(0).getBitmap(), 130, 130)));
                }

                marker.setObject(bundle);
                mMarker = marker;
                // Returning false lets the map also run its default marker-click handling.
                return false;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected position indexes mList directly, so mList must hold the same
                // entries in the same order as the adapter's pages. Entries with arrayType 1 are
                // posts and 2 organizations; either way the camera flies to the entry at zoom 18,
                // tilt 30, bearing 0.
                BaseMapBeanResp baseMapBeanResp = mList.get(position);
                if (baseMapBeanResp.getArrayType() == 1) {
                    LocationHomeMapResp.FindOrLostListBean bean = (LocationHomeMapResp.FindOrLostListBean) baseMapBeanResp;
                    CameraUpdate mUpdate;
                    mUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                            .target(new LatLng(bean.getLatitude(), bean.getLongitude()))
                            .zoom(18)
                            .bearing(0)
                            .tilt(30)
                            .build());
                    aMap.animateCamera(mUpdate);
                } else if (baseMapBeanResp.getArrayType() == 2) {
                    LocationHomeMapResp.OrganizationListBean bean = (LocationHomeMapResp.OrganizationListBean) baseMapBeanResp;
                    CameraUpdate mUpdate;
                    mUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                            .target(new LatLng(bean.getAtitude(), bean.getLongitude()))
                            .zoom(18)
                            .bearing(0)
                            .tilt(30)
                            .build());
                    aMap.animateCamera(mUpdate);
                }
                // The marker is looked up by the entry's id. If its picture has not loaded yet
                // there is no entry, so only the camera moves and the enlarged marker stays as it
                // was; otherwise the marker hops and the same shrink and enlarge steps as in the
                // click handler run.
                for (Map.Entry<String, Marker> entry : mMarkerHashMap.entrySet()) {
                    if (entry.getKey().equals(baseMapBeanResp.getId())) {
                        Marker value = entry.getValue();
                        Bundle bundle = (Bundle) value.getObject();
                        screenMarkerJump(aMap, value);
                        if (mMarker != null) {
                            if (mMarker != value) {
                                ArrayList<BitmapDescriptor> icons = mMarker.getIcons();
                                Bitmap oldBitmap = setImgSize(icons.get(0).getBitmap(), 90, 90);
                                icons.remove(0);
                                mMarker.setIcon(BitmapDescriptorFactory.fromBitmap(oldBitmap));
                                ArrayList<BitmapDescriptor> newIcons = value.getIcons();
                                Bitmap newBitmap = setImgSize(newIcons.get(0).getBitmap(), 130, 130);
                                newIcons.remove(0);
                                value.setIcon(BitmapDescriptorFactory.fromBitmap(newBitmap));
                            }
                        } else {
                            ArrayList<BitmapDescriptor> icons = value.getIcons();
                            value.setIcon(BitmapDescriptorFactory.fromBitmap(setImgSize(icons.get(0).getBitmap(), 130, 130)));
                        }

                        value.setObject(bundle);
                        mMarker = value;
                    }
                }

            }

        });
    }

    /**
     * 使用matrix方法来缩放图片
     *
     * @param width
     * @param height
     * @return
     */
    public Bitmap setImgSize(Bitmap bit, int width, int height) {
        // Each axis is scaled on its own, so the aspect ratio is not kept. Example: a 180x120
        // bitmap asked for 90x90 gets scales 0.5 and 0.75 and comes out 90x90, with filtering
        // turned on by the true flag.
        int wSrc = bit.getWidth();
        int hSrc = bit.getHeight();
        // 计算缩放比例
        float scaleWidth = (float) width / wSrc;
        float scaleHeight = (float) height / hSrc;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizeBitmap = Bitmap.createBitmap(bit, 0, 0, wSrc, hSrc,
                matrix, true);
        return resizeBitmap;
    }

    private Marker mMarker;

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // Sets up a one-shot, high-accuracy client: each startLocation yields a single fix, the
        // newest available, with address details such as the city code, a 20000 ms network timeout
        // and no cached result.
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        // 单位是毫秒
        mLocationOption.setHttpTimeOut(20000);
        // 关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        //定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The blue dot rotates with the device but does not pull the camera to it, leaving camera
        // moves to onLocationChanged and the pager; the fully transparent stroke and fill hide the
        // accuracy circle.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);

        //logo
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);//去掉放大缩小按钮
        uiSettings.setLogoPosition(9000);
        // Registers the listener that tracks the map centre and drives the initFinished countdown.
        aMap.setOnCameraChangeListener(mOnCameraChangeListener);
    }

    /**
     * 执行定位
     */
    private void performLocation() {
        mLocationClient.startLocation();
    }

    /**
     * mMapView is assigned in init, so this call relies on init having run inside super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Tears down the map and then the location client; the listener is unregistered before the
        // client is destroyed, and the pending timer is cancelled so its thread does not outlive
        // the screen.
        super.onDestroy();
        //在activity执行onDestroy时执行mapView.onDestroy()，销毁地图
        mMapView.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务。
        if (mLocationListener != null) {
            mLocationClient.unRegisterLocationListener(mLocationListener);
        }
        if (mOnCameraChangeListener != null) {
            mOnCameraChangeListener = null;
        }
        if (!EmptyUtils.isEmpty(aMap)) {
            aMap.clear();
        }
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
            mLocationOption = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume ()，重新绘制加载地图
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause ()，暂停地图的绘制
        mMapView.onPause();
        // Cancelling the banner toast stops it from staying on screen after this activity pauses.
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Card entries in page order, rebuilt by onMapPointList, handed to the adapter in
     * initViewPager and indexed by onPageSelected.
     */
    private List<BaseMapBeanResp> mList = new ArrayList<>();

    /**
     * Rebuilds the map from a presenter result: clears markers, cards and the id map, then adds a
     * card at once for each post whose type equals mapType and a marker once that post's picture
     * loads.
     */
    @Override
    public void onMapPointList(LocationHomeMapResp resp) {
        aMap.clear();
        mList.clear();
        mMarkerHashMap.clear();
        List<LocationHomeMapResp.FindOrLostListBean> findOrLostList = resp.getFindOrLostList();
        List<LocationHomeMapResp.OrganizationListBean> organizationList = new ArrayList<>();
        if (organizationList.size() > 0) {
            for (int i = 0; i < organizationList.size(); i++) {
                addOrgMarket(organizationList.get(i));
                organizationList.get(i).setArrayType(2);
            }
            mList.addAll(organizationList);
            viewPager.setVisibility(View.VISIBLE);
        }
        // Posts of other types are skipped entirely. Example: with mapType 1 and posts of types 1,
        // 2 and 1, two cards are added, two markers follow as their pictures load, and the pager
        // is shown.
        if (findOrLostList != null && findOrLostList.size() > 0) {
            for (int i = 0; i < findOrLostList.size(); i++) {

                if (findOrLostList.get(i).getType() == mapType) {
                    addMarket(findOrLostList.get(i));
                    findOrLostList.get(i).setArrayType(1);
                    mList.add(findOrLostList.get(i));
                    viewPager.setVisibility(View.VISIBLE);
                }
            }

        }
        // Only an empty or missing post list hides the pager; if posts arrived but none matched
        // mapType, the pager keeps the visibility it already had.
        if (findOrLostList == null || findOrLostList.size() <= 0) {
            if (organizationList.size() <= 0) {
                viewPager.setVisibility(View.INVISIBLE);
            }
        }
        mMapBottomAdapter.notifyDataSetChanged();
        // Publish mode: the card whose id equals mSId is selected without animation, and with no
        // match the pager stays on its page; if several cards share the id, the last one wins.
        if (isPublishBottom ) {
            for (int i = 0; i < mMapBottomAdapter.getMapBeanList().size(); i++) {
                if (mMapBottomAdapter.getMapBeanList().get(i).getId().equals(mSId)) {
                    viewPager.setCurrentItem(i,false);
                }
            }
            isPublishBottom = false;
        }
        // A banner toast below the toolbar follows every result.
        toast();
    }

    private void initViewPager() {

        // The adapter is built over mList, which onMapPointList clears and refills before
        // notifying the adapter.
        mMapBottomAdapter = new MapBottomAdapter(this, mList);

        viewPager.setAdapter(mMapBottomAdapter);
        viewPager.setCurrentItem(0);
    }

    // 我发布的走失/拾得
    public void onViewClicked() {
        startActivity(new Intent(this, MyLostOrFindActivity.class));
    }

    /**
     * Builds a 90x90 marker for a post. The ring colour follows the post type (1 the primary
     * colour, 2 blue, any other type keeps the layout's own), and the picture is fetched as a
     * bitmap with no disk cache. Only when it is ready is the view rendered, scaled and added, so
     * a failed load leaves the post with a card but no marker.
     */
    private void addMarket(final LocationHomeMapResp.FindOrLostListBean findOrLostListBean) {
        final MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(findOrLostListBean.getLatitude(), findOrLostListBean.getLongitude()));
        final View markerView = LayoutInflater.from(this).inflate(R.layout.item_map_circle_image, null);
        final CircleImageView icon = markerView.findViewById(R.id.marker_item_icon);
        final CircleImageView cir_ring = markerView.findViewById(R.id.cir_ring);
        if (findOrLostListBean.getType() == 1) {
            cir_ring.setImageResource(R.color.colorPrimary);
        } else if (findOrLostListBean.getType() == 2) {
            cir_ring.setImageResource(R.color.map_blue_color);
        }
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop();
        Glide.with(this)
                .asBitmap()
                .thumbnail(0.5f)
                .load(findOrLostListBean.getHeadPicImgUrl())
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        icon.setImageBitmap(resource);
                        markerOption.icon(BitmapDescriptorFactory.fromBitmap(setImgSize(convertViewToBitmap(markerView), 90, 90)));
                        Marker marker = mMapView.getMap().addMarker(markerOption);
                        marker.setDraggable(false);
                        // The click handler reads this bundle; its sid links the marker to its
                        // card and to mMarkerHashMap, and arrayType 1 marks it as a post.
                        Bundle bundle = new Bundle();
                        bundle.putString("sid", findOrLostListBean.getId());
                        bundle.putString("headUrl", findOrLostListBean.getHeadPicImgUrl());
                        bundle.putDouble("Latitude", findOrLostListBean.getLatitude());
                        bundle.putDouble("Longitude", findOrLostListBean.getLongitude());
                        bundle.putInt("type", findOrLostListBean.getType());
                        bundle.putInt("arrayType", 1);

                        marker.setObject(bundle);
                        mMarkerHashMap.put(findOrLostListBean.getId(), marker);
                    }
                });
    }

    /**
     * Works like addMarket for an organization, with a green ring, the organization's picture, an
     * extra orgId entry in the bundle and arrayType 2.
     */
    private void addOrgMarket(final LocationHomeMapResp.OrganizationListBean organizationListBean) {
        final MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(organizationListBean.getAtitude(), organizationListBean.getLongitude()));
        final View markerView = LayoutInflater.from(this).inflate(R.layout.item_map_circle_image, null);
        final CircleImageView icon = markerView.findViewById(R.id.marker_item_icon);
        final CircleImageView cir_ring = markerView.findViewById(R.id.cir_ring);
        cir_ring.setImageResource(R.color.map_green_color);

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop();
        Glide.with(this)
                .asBitmap()
                .thumbnail(0.5f)
                .load(organizationListBean.getImgUrl())
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        icon.setImageBitmap(resource);
                        markerOption.icon(BitmapDescriptorFactory.fromBitmap(setImgSize(convertViewToBitmap(markerView), 90, 90)));
                        Marker marker = mMapView.getMap().addMarker(markerOption);
                        marker.setDraggable(false);
                        Bundle bundle = new Bundle();
                        bundle.putString("sid", organizationListBean.getId());
                        bundle.putString("orgId", organizationListBean.getOrgId());
                        bundle.putString("headUrl", organizationListBean.getImgUrl());
                        bundle.putDouble("Latitude", organizationListBean.getAtitude());
                        bundle.putDouble("Longitude", organizationListBean.getLongitude());
                        bundle.putInt("arrayType", 2);
                        marker.setObject(bundle);
                        mMarkerHashMap.put(organizationListBean.getId(), marker);

                    }
                });
    }

    /**
     * Variant of addMarket that uses the big layout at its natural size without the 90x90 scaling;
     * the marker is not entered in mMarkerHashMap, so pager selection cannot find it, and the load
     * callback sets isCanload.
     */
    private void addBigFindOrLostMarket(final LocationHomeMapResp.FindOrLostListBean findOrLostListBean) {
        final MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(findOrLostListBean.getLatitude(), findOrLostListBean.getLongitude()));
        final View markerView = LayoutInflater.from(this).inflate(R.layout.item_map_circle_big_image, null);
        final CircleImageView icon = markerView.findViewById(R.id.marker_item_icon);
        final CircleImageView cir_ring = markerView.findViewById(R.id.cir_ring);
        if (findOrLostListBean.getType() == 1) {
            cir_ring.setImageResource(R.color.colorPrimary);
        } else if (findOrLostListBean.getType() == 2) {
            cir_ring.setImageResource(R.color.map_blue_color);
        }

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop();
        Glide.with(this)
                .asBitmap()
                .thumbnail(0.5f)
                .load(findOrLostListBean.getHeadPicImgUrl())
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        icon.setImageBitmap(resource);
                        markerOption.icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(markerView)));
                        Marker marker = mMapView.getMap().addMarker(markerOption);
                        marker.setDraggable(false);
                        Bundle bundle = new Bundle();
                        bundle.putString("sid", findOrLostListBean.getId());
                        bundle.putString("headUrl", findOrLostListBean.getHeadPicImgUrl());
                        bundle.putDouble("Latitude", findOrLostListBean.getLatitude());
                        bundle.putDouble("Longitude", findOrLostListBean.getLongitude());
                        bundle.putInt("type", findOrLostListBean.getType());
                        bundle.putInt("arrayType", 1);
                        marker.setObject(bundle);

                        isCanload = true;
                    }
                });
    }

    /**
     * Big-layout counterpart of addOrgMarket with the same differences: natural size, no
     * mMarkerHashMap entry, and isCanload set once the picture loads.
     */
    private void addBigOrgMarket(final LocationHomeMapResp.OrganizationListBean organizationListBean) {
        final MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(organizationListBean.getAtitude(), organizationListBean.getLongitude()));
        final View markerView = LayoutInflater.from(this).inflate(R.layout.item_map_circle_big_image, null);
        final CircleImageView icon = markerView.findViewById(R.id.marker_item_icon);
        final CircleImageView cir_ring = markerView.findViewById(R.id.cir_ring);
        cir_ring.setImageResource(R.color.map_green_color);

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop();
        Glide.with(this)
                .asBitmap()
                .thumbnail(0.5f)
                .load(organizationListBean.getImgUrl())
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        icon.setImageBitmap(resource);
                        markerOption.icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(markerView)));
                        Marker marker = mMapView.getMap().addMarker(markerOption);
                        marker.setDraggable(false);
                        Bundle bundle = new Bundle();
                        bundle.putString("sid", organizationListBean.getId());
                        bundle.putString("orgId", organizationListBean.getOrgId());
                        bundle.putString("headUrl", organizationListBean.getImgUrl());
                        bundle.putDouble("Latitude", organizationListBean.getAtitude());
                        bundle.putDouble("Longitude", organizationListBean.getLongitude());
                        bundle.putInt("arrayType", 2);

                        marker.setObject(bundle);
                        isCanload = true;
                    }
                });
    }

    /**
     * 将view转换为bitmap
     *
     * @param addViewContent
     * @return
     */
    public static Bitmap convertViewToBitmap(View addViewContent) {

        // Renders a view that is attached to no window: measuring with UNSPECIFIED lets it take
        // its content size, layout places it at the origin with that size, and the drawing cache
        // holds the pixels. The returned bitmap is the view's own cache.
        addViewContent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        addViewContent.layout(0, 0, addViewContent.getMeasuredWidth(), addViewContent.getMeasuredHeight());
        addViewContent.buildDrawingCache();

        return addViewContent.getDrawingCache();
    }

    public void onViewClicked(View view) {
        // Search asks for points around the last camera centre, so panning and then tapping search
        // loads the new area. The camera button needs a logged-in user before it offers the
        // publish choices.
        switch (view.getId()) {
            case R.id.iv_bar_back:
                finish();
                break;
            case R.id.iv_search:
                mPresenter.getHomePageMapInfo(latitude, longitude, mapType);
                break;
            case R.id.riv_camera:
                if (!checkLoginStatus()) {
                    return;
                }
                showPopWindow();
                break;
        }
    }

    /**
     * 显示弹出popwindow
     */
    public void showPopWindow() {

        // Offers two publish choices: item 0 opens the create screen with TYPE_LOST under request
        // code 111, item 1 with TYPE_FIND under request code 222, and either choice closes the
        // popup.
        final BottomPopupOption bottomPopupOption = new BottomPopupOption(this);
        bottomPopupOption.setItemText("发布宠物走失", "发布宠物拾得");

        bottomPopupOption.showPopupWindow();

        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        //发布宠物走失
                        Intent intent = new Intent(LocationActivity.this, CreateAdoptionOrFindOrLostActivity.class);
                        intent.putExtra("type_adoption_or_find_or_lost", TYPE_LOST);
                        intent.putExtra("type_adoption_is_home_click", true);
                        startActivityForResult(intent, 111);
                        bottomPopupOption.dismiss();
                        break;
                    case 1:
                        //发布宠物拾得
                        intent = new Intent(LocationActivity.this, CreateAdoptionOrFindOrLostActivity.class);
                        intent.putExtra("type_adoption_or_find_or_lost", TYPE_FIND);
                        intent.putExtra("type_adoption_is_home_click", true);
                        startActivityForResult(intent, 222);
                        bottomPopupOption.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Results of the 111 and 222 requests only reach the superclass; nothing here reloads points
     * when the create screen returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWeiBoDeleteEvent(WeiBoDeleteEvent event) {
        // Only the deleted post's entry is removed; a post that the map does not show changes
        // nothing.
        int position = mMapBottomAdapter.getPositionBySid(event.id);
        if (position < 0) {
            return;
        }
        // The entry is removed from the adapter's list and the pager redrawn; a current page index
        // above 1 goes back to page 0, while a lower one is kept.
        mMapBottomAdapter.getMapBeanList().remove(position);
        mMapBottomAdapter.notifyDataSetChanged();
        if (viewPager.getCurrentItem() > 1) {
            viewPager.setCurrentItem(0);
        }

    }

    @Override
    public void onFollowedUser(String userId) {
        // This activity also receives the event, in dealLostOrFindFollowedEvent.
        EventBus.getDefault().post(new LostOrFindFollowedEvent(userId, true));
    }

    /**
     * 实现scaleAnimation动画效果
     *
     * @param aMap
     * @param marker
     */
    public void startGrowAnimation(final AMap aMap, final Marker marker) {
        // Scales the marker from nothing to full size over 150 ms at constant speed; any exception
        // from the animation calls is printed and swallowed.
        if (marker != null) {
            try {
                ScaleAnimation scaleAnimation;
                scaleAnimation = new ScaleAnimation(0, 1, 0, 1);
                scaleAnimation.setInterpolator(new LinearInterpolator());
                //动画时长
                scaleAnimation.setDuration(150);
                //设置动画
                marker.setAnimation(scaleAnimation);
                //开始动画
                marker.startAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Makes a marker hop: its position is projected to screen pixels, moved 20 dp up, projected
     * back to a LatLng, and that point becomes the target of a 600 ms translate animation.
     */
    public void screenMarkerJump(final AMap aMap, final Marker marker) {
        if (marker != null) {
            final LatLng target = marker.getPosition();
            Projection proj = aMap.getProjection();
            Point point = proj.toScreenLocation(target);
            point.y -= ScreenUtil.getInstance().dip2px(20);
            LatLng newLatlng = proj.fromScreenLocation(point);
            TranslateAnimation translateAnimation = new TranslateAnimation(newLatlng);
            // The curve rises and falls back: 0 at input 0, 0.375 at 0.25, 0.5 at 0.5, about 0.067
            // at 0.75 and 0 at 1. Read as the fraction of the way to the raised point, the marker
            // climbs about 10 dp and lands where it started.
            Interpolator interpolator = new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            };
            translateAnimation.setInterpolator(interpolator);
            // 整个移动所需要的时间
            translateAnimation.setDuration(600);
            marker.setAnimation(translateAnimation);
            marker.startAnimation();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealLostOrFindFollowedEvent(LostOrFindFollowedEvent entity) {
        // Sets follow status 0 on every post card whose user id matches the followed user,
        // comparing ids without regard to case, then redraws the cards; organization entries are
        // skipped.
        Toast.makeText(this, "关注成功!", Toast.LENGTH_SHORT).show();
        for (BaseMapBeanResp resp : mMapBottomAdapter.getMapBeanList()) {
            if (resp.getArrayType() == 1) {
                LocationHomeMapResp.FindOrLostListBean findOrLostListBean = (LocationHomeMapResp.FindOrLostListBean) resp;
                if (findOrLostListBean.getUserId().equalsIgnoreCase(entity.getUserId())) {
                    findOrLostListBean.setFollowStatus(0);
                }

            }
        }
        mMapBottomAdapter.notifyDataSetChanged();

    }

    /**
     * 显示位置列表顶部吐司
     */
    public void toast() {
        // The toast spans the width and sits just below the toolbar, because its y offset is the
        // toolbar's current height, which is 0 if the toolbar has not been laid out yet.
        int toolbarHeight = rlToolbar.getHeight();
        mToast = new Toast(this);
        View toastRoot = View.inflate(this, R.layout.popup_layout_toast_title, null);
        mToast.setView(toastRoot);
        mToast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, toolbarHeight);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    protected LocationPresenter createPresenter() {
        return new LocationPresenter();
    }

    /**
     * Returns true for a logged-in user; otherwise it opens the login screen and returns false so
     * the caller stops.
     */
    private boolean checkLoginStatus() {
        if (!UserDataUtils.isLogin(mActivity)) {
            LoginActivity.goToPage(mActivity);
            return false;
        }
        return true;
    }
}
