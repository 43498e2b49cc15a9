/*
 * Request body that names one applicant by the pair trendsId and applicantId, the same two
 * identifiers ApplicantInfoBean holds. Both are set at construction and can be changed through
 * setters.
 */
package com.norlarex.chongbao.biz.adoption.reqs;

public class ApplicantInfoReq {
    private String trendsId;
    private String applicantId;

    public ApplicantInfoReq(String trendsId, String applicantId) {
        this.trendsId = trendsId;
        this.applicantId = applicantId;
    }

    public String getTrendsId() {
        return trendsId;
    }

    public void setTrendsId(String trendsId) {
        this.trendsId = trendsId;
    }

    public String getApplicantId() {
        return applicantId;
    }

    public void setApplicantId(String applicantId) {
        this.applicantId = applicantId;
    }
}
