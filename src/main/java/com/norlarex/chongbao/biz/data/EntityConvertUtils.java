/*
 * Builds a PetWelfareEntity from an activity list item, tagged with the fixed type code 2.
 */
package com.norlarex.chongbao.biz.data;

import com.norlarex.chongbao.biz.home.data.entity.PetWelfareEntity;
import com.norlarex.chongbao.biz.organization.data.resp.ActivityItemResp;

public class EntityConvertUtils {
    /**
     * The item is passed on unchecked and unchanged.
     */
    public static PetWelfareEntity convertPetWelfareEntity(ActivityItemResp item) {
        return new PetWelfareEntity(2, item);
    }
}
