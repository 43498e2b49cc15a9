/*
 * Holds an int page count and a list of ResultsBean entries. Each entry describes one support
 * record: an int type, the supporting user's id, head image URL and name, content and cover
 * picture fields, and a long create time. All fields are plain properties with getters and setters
 * and no checks, so nulls and zeros pass through as stored.
 */
package com.norlarex.chongbao.biz.relation.data.resp;

import java.util.List;

public class MyLikeListResp {

    /**
     * Stored as an int here, unlike the String page count in FollowDetailsResp.
     */
    private int pageCount;
    /**
     * Null until set. The getter returns the stored reference directly.
     */
    private List<ResultsBean> results;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * Declared static so it can be created without an enclosing MyLikeListResp instance.
     */
    public static class ResultsBean {

        /**
         * An int code whose values are not defined in this class. It is 0 when never set.
         */
        private int supportType;
        private String supportUserId;
        private String supportUserHeadUrl;
        private String supportUserName;
        private String myContent;
        private String myCoverPic;
        /**
         * A long timestamp with no conversion in this class. It is 0 when never set.
         */
        private long createTime;

        public int getSupportType() {
            return supportType;
        }

        public void setSupportType(int supportType) {
            this.supportType = supportType;
        }

        public String getSupportUserId() {
            return supportUserId;
        }

        public void setSupportUserId(String supportUserId) {
            this.supportUserId = supportUserId;
        }

        public String getSupportUserHeadUrl() {
            return supportUserHeadUrl;
        }

        public void setSupportUserHeadUrl(String supportUserHeadUrl) {
            this.supportUserHeadUrl = supportUserHeadUrl;
        }

        public String getSupportUserName() {
            return supportUserName;
        }

        public void setSupportUserName(String supportUserName) {
            this.supportUserName = supportUserName;
        }

        public String getMyContent() {
            return myContent;
        }

        public void setMyContent(String myContent) {
            this.myContent = myContent;
        }

        public String getMyCoverPic() {
            return myCoverPic;
        }

        public void setMyCoverPic(String myCoverPic) {
            this.myCoverPic = myCoverPic;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
