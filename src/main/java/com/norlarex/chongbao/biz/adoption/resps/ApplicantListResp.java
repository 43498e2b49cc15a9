/*
 * Holds one page of applicants as the server returns it. No field has a setter or constructor
 * argument, so all values arrive from whatever writes the fields directly, and the class only
 * reads them.
 */
package com.norlarex.chongbao.biz.adoption.resps;

import java.util.List;

/**
 * One page of applicants for an adoption post.
 */
public class ApplicantListResp {

    /**
     * Entries are kept in the order received. getResults returns this list itself, not a copy, so
     * changes made through it show in the response.
     */
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * One applicant: who applied to which post, when, and the application state (see
     * AdoptionConstants.ApplyAdoptStatus).
     */
    public static class ResultsBean {

        private String applicantId;
        private String trendsId;
        private String applicantHeadPic;
        private String nickName;
        private int sex;
        private int state;
        private long createDate;

        public String getApplicantId() {
            return applicantId;
        }

        public String getTrendsId() {
            return trendsId;
        }

        public String getApplicantHeadPic() {
            return applicantHeadPic;
        }

        public String getNickName() {
            return nickName;
        }

        public int getSex() {
            return sex;
        }

        public int getState() {
            return state;
        }

        public long getCreateDate() {
            return createDate;
        }
    }
}
