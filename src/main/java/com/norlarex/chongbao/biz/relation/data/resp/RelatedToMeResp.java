/*
 * Wraps a single list of RelatedToMeBean entries, which is null until set and returned by
 * reference.
 */
package com.norlarex.chongbao.biz.relation.data.resp;

import java.util.List;

/**
 * 相关联对象
 */
public class RelatedToMeResp {

    private List<RelatedToMeBean> relatedToMeList;

    public List<RelatedToMeBean> getRelatedToMeList() {
        return relatedToMeList;
    }

    public void setRelatedToMeList(List<RelatedToMeBean> relatedToMeList) {
        this.relatedToMeList = relatedToMeList;
    }
}
