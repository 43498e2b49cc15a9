package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The place search stand-ins' own data (no part of AMap's SDK): AMap's place servers can't be had
 * here, so PoiSearch and GeocodeSearch answer from this small list, a few places in each city of the
 * backend stand-in's region list. The first place of each city stands at its centre.
 */
public final class Places {

    /** A place with its address and region. */
    public static final class Place {
        public final String name;
        public final String address;
        public final String province;
        public final String city;
        public final String cityCode;
        public final String district;
        public final LatLonPoint point;

        Place(String name, String address, String province, String city, String cityCode, String district,
              double latitude, double longitude) {
            this.name = name;
            this.address = address;
            this.province = province;
            this.city = city;
            this.cityCode = cityCode;
            this.district = district;
            this.point = new LatLonPoint(latitude, longitude);
        }

        public PoiItem toPoiItem() {
            return new PoiItem(point, name, address);
        }

        /** Metres from this place to the point. */
        public float distanceTo(LatLonPoint other) {
            return AMapUtils.calculateLineDistance(new LatLng(point.getLatitude(), point.getLongitude()),
                    new LatLng(other.getLatitude(), other.getLongitude()));
        }
    }

    public static final List<Place> ALL = Collections.unmodifiableList(Arrays.asList(
            new Place("正义路街心公园", "东城区正义路", "北京市", "北京市", "010", "东城区", 39.9047, 116.4068),
            new Place("东交民巷", "东城区东交民巷", "北京市", "北京市", "010", "东城区", 39.9030, 116.4080),
            new Place("东单公园", "东城区东单北大街", "北京市", "北京市", "010", "东城区", 39.9080, 116.4160),
            new Place("地坛公园", "东城区安定门外大街", "北京市", "北京市", "010", "东城区", 39.9520, 116.4120),
            new Place("雍和宫", "东城区雍和宫大街", "北京市", "北京市", "010", "东城区", 39.9470, 116.4170),
            new Place("景山公园", "西城区景山前街", "北京市", "北京市", "010", "西城区", 39.9250, 116.3970),
            new Place("北海公园", "西城区文津街", "北京市", "北京市", "010", "西城区", 39.9250, 116.3890),
            new Place("朝阳公园", "朝阳区朝阳公园南路", "北京市", "北京市", "010", "朝阳区", 39.9330, 116.4780),
            new Place("颐和园", "海淀区新建宫门路", "北京市", "北京市", "010", "海淀区", 39.9990, 116.2750),
            new Place("人民广场", "黄浦区人民大道", "上海市", "上海市", "021", "黄浦区", 31.2304, 121.4737),
            new Place("上海博物馆", "黄浦区人民大道201号", "上海市", "上海市", "021", "黄浦区", 31.2295, 121.4748),
            new Place("外滩", "黄浦区中山东一路", "上海市", "上海市", "021", "黄浦区", 31.2400, 121.4900),
            new Place("徐家汇公园", "徐汇区肇嘉浜路", "上海市", "上海市", "021", "徐汇区", 31.1950, 121.4420),
            new Place("世纪公园", "浦东新区锦绣路", "上海市", "上海市", "021", "浦东新区", 31.2150, 121.5510),
            new Place("越秀公园", "越秀区解放北路", "广东省", "广州市", "020", "越秀区", 23.1390, 113.2680),
            new Place("镇海楼", "越秀区越秀公园内", "广东省", "广州市", "020", "越秀区", 23.1398, 113.2668),
            new Place("天河公园", "天河区天府路", "广东省", "广州市", "020", "天河区", 23.1290, 113.3670),
            new Place("广州塔", "海珠区阅江西路", "广东省", "广州市", "020", "海珠区", 23.1066, 113.3245),
            new Place("市民中心", "福田区福中三路", "广东省", "深圳市", "0755", "福田区", 22.5430, 114.0580),
            new Place("深圳图书馆", "福田区福中一路", "广东省", "深圳市", "0755", "福田区", 22.5442, 114.0572),
            new Place("深圳湾公园", "南山区滨海大道", "广东省", "深圳市", "0755", "南山区", 22.5050, 113.9500),
            new Place("宝安公园", "宝安区创业一路", "广东省", "深圳市", "0755", "宝安区", 22.5740, 113.8890),
            new Place("天府广场", "青羊区人民南路一段", "四川省", "成都市", "028", "青羊区", 30.6570, 104.0660),
            new Place("四川科技馆", "青羊区人民中路一段", "四川省", "成都市", "028", "青羊区", 30.6585, 104.0660),
            new Place("人民公园", "青羊区少城路", "四川省", "成都市", "028", "青羊区", 30.6580, 104.0560),
            new Place("武侯祠", "武侯区武侯祠大街", "四川省", "成都市", "028", "武侯区", 30.6460, 104.0480),
            new Place("春熙路", "锦江区春熙路", "四川省", "成都市", "028", "锦江区", 30.6560, 104.0800)));

    private Places() {
    }
}
