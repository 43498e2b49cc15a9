package com.norlarex.chongbao.biz.adoption.resps;

import com.norlarex.chongbao.biz.adoption.DistrictInfo;

import java.util.List;

/**
 * The region tree (provinces with their cities and districts) and its version, which tells whether
 * the cached copy is still current.
 */
public class CitymapResponse {

    private String version;
    private List<DistrictInfo> provinceData;

    public String getVersion() {
        return version;
    }

    public List<DistrictInfo> getProvinceData() {
        return provinceData;
    }
}
