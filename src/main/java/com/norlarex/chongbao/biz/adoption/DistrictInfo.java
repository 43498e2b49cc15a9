package com.norlarex.chongbao.biz.adoption;

import java.util.List;

/**
 * One province of the region tree: its name and its cities, each city with the names of its
 * districts. Parsed by Gson from the region reply and from the cached citymap.json.
 */
public class DistrictInfo {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    /**
     * One city of a province with the names of its districts.
     */
    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
