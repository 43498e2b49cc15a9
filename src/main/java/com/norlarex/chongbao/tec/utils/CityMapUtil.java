/*
 * Keeps a process-wide province, city and district table and answers name lookups from it.
 * getInstance creates the single instance and starts initCityMap, which fetches the table once;
 * when the returned version matches the stored one it reads the local citymap.json, otherwise it
 * takes the response data and rewrites that file and the stored version. The getters poll the
 * shared isUpdatingCityMap flag until loading ends before reading cityMap, and getCityList and
 * getDistrictList share a one-province cache of cities.
 */
package com.norlarex.chongbao.tec.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.norlarex.chongbao.biz.adoption.DistrictInfo;
import com.norlarex.chongbao.biz.adoption.resps.CitymapResponse;
import com.norlarex.chongbao.biz.data.api.GetCityMapService;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.networks.NetworkHelper;
import com.norlarex.chongbao.tec.networks.bases.BaseObserver;
import com.norlarex.chongbao.tec.networks.bases.NetEmptyReq;
import com.litesuits.common.io.FileUtils;

import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CityMapUtil {

    private static Context mContext;
    private static List<DistrictInfo> cityMap;
    /**
     * True while a load runs; set under the class lock in initCityMap, cleared by the callback or
     * on termination, and polled without a lock by the getters, hence volatile.
     */
    private static volatile boolean isUpdatingCityMap;
    /**
     * City list of the province last looked up, with its name in cityListCacheProvince;
     * getDistrictList checks it before scanning cityMap.
     */
    private static List<DistrictInfo.CityBean> cityListCache;
    private static String cityListCacheProvince;

    /**
     * Assigns static fields from an instance constructor, so the context kept is the one passed on
     * the first getInstance call and later contexts are ignored.
     */
    private CityMapUtil(Context context) {
        this.cityMap = new ArrayList<>();
        this.mContext = context;
    }

    private static volatile CityMapUtil singleton = null;

    /**
     * 单例获取实例
     *
     * @param context
     * @return
     */
    public static CityMapUtil getInstance(Context context) {
        if (singleton == null) {
            synchronized (CityMapUtil.class) {
                if (singleton == null) {
                    singleton = new CityMapUtil(context);
                }
            }
        }
        // Called on every getInstance, not only on creation, so a table still empty after a failed
        // fetch is requested again.
        initCityMap();
        return singleton;
    }

    private static synchronized void initCityMap() {
        if (isUpdatingCityMap) {
            return;
        }
        isUpdatingCityMap = true;
        // A table already loaded is kept and no request is made.
        if (cityMap.size() > 0) {
            isUpdatingCityMap = false;
            return;
        }
        cityListCache = new ArrayList<>();
        NetworkHelper.getInstance().getDefaultApi(GetCityMapService.class).getCityMap(new NetEmptyReq())
                .subscribeOn(Schedulers.io()).doOnTerminate(new Action() {
                    @Override
                    public void run() {
                        // Runs on success and on error, so a failed request also clears the flag
                        // and the getters stop waiting.
                        isUpdatingCityMap = false;
                    }
                }).subscribe(new BaseObserver<CitymapResponse>() {
            @Override
            protected void onBaseSuccess(CitymapResponse citymapResponses) {
                String newVersion = citymapResponses.getVersion();
                File cityMapFile = new File(mContext.getFilesDir().getAbsolutePath(), "citymap" + ".json");
                JsonArray fileArray;
                Gson gson = new Gson();
                try {
                    // Equal versions mean the saved file is current, so its JSON array is parsed
                    // element by element and appended to cityMap instead of using the response
                    // list.
                    if (newVersion.equals(UserDataUtils.getCityMapVersion(mContext))) {
                        //如果版本号一致，则直接读取文件数据
                        fileArray = gson.fromJson(FileUtils.readFileToString(cityMapFile, "UTF-8"), JsonArray.class);

                        for (int i = 0; i < fileArray.size(); i++) {
                            DistrictInfo bean = gson.fromJson(fileArray.get(i).toString(), DistrictInfo.class);
                            cityMap.add(bean);
                        }
                    } else {
                        // Replaces the list with the response data, then writes its JSON with
                        // append set to false, overwriting the file, and records the new version.
                        cityMap = citymapResponses.getProvinceData();
                        String s = gson.toJson(cityMap);
                        if (!cityMapFile.exists()) {
                            cityMapFile.createNewFile();
                        }
                        FileUtils.write(cityMapFile, s, "UTF-8", false);
                        UserDataUtils.setCityMapVersion(mContext, newVersion);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    // A read or write failure falls back to the response data so the table is
                    // still filled.
                    cityMap = citymapResponses.getProvinceData();
                }
                isUpdatingCityMap = false;
            }
        });
    }

    public List<String> getProvinceList() {
        List<String> provinceList = new ArrayList<>();
        // Polls every 10 ms until the load ends; an interrupt stops the wait and the loop below
        // reads whatever cityMap holds, possibly nothing.
        while (isUpdatingCityMap) {
            try {
                //循环等待返回的结果，因为是多线程，所以会延迟
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
        for (DistrictInfo bean : cityMap) {
            provinceList.add(bean.getName());
        }
        return provinceList;
    }

    public List<String> getCityList(String provinceName) {
        List<String> cityList = new ArrayList<>();


        while (isUpdatingCityMap) {
            try {
                //循环等待返回的结果，因为是多线程，所以会延迟
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
        for (DistrictInfo bean : cityMap) {
            if (bean.getName().equals(provinceName)) {
                // Remembers this province's cities so a following getDistrictList for the same
                // province can skip the scan of cityMap.
                cityListCache = bean.getCity();
                cityListCacheProvince = provinceName;
                for (DistrictInfo.CityBean bean_city : bean.getCity()) {
                    cityList.add(bean_city.getName());
                }
                break;
            }
        }


        return cityList;
    }


    public List<String> getDistrictList(String provinceName, String cityName) {
        List<String> districtList = new ArrayList<>();
        while (isUpdatingCityMap) {
            try {
                //循环等待返回的结果，因为是多线程，所以会延迟
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
        //        先从缓存中找，如果找到了就不遍历cityMap了
        if (cityListCache != null && cityListCacheProvince != null && cityListCacheProvince.equals(provinceName)) {
            for (DistrictInfo.CityBean bean_city : cityListCache) {
                if (cityName.equals(bean_city.getName())) {
                    return bean_city.getArea();
                }
            }
        }

        //如果缓存中没找到，则遍历cityMap
        for (DistrictInfo bean : cityMap) {
            if (bean.getName().equals(provinceName)) {
                cityListCache = bean.getCity();
                cityListCacheProvince = provinceName;
                for (DistrictInfo.CityBean bean_city : bean.getCity()) {
                    if (cityName.equals(bean_city.getName())) {
                        return bean_city.getArea();
                    }
                }
            }
        }

        // Reached when the province or the city is unknown, giving an empty list.
        return districtList;
    }


}
