/*
 * Holds the global search reply as four category holders, each pairing a status flag with a short
 * list of hits. The class has only getters, so nothing in it changes the reply once it is filled.
 * Organisations reuse OrgDetailResp for their hits, while the other three categories declare their
 * own small hit types inside their holders.
 */
package com.norlarex.chongbao.biz.home.data.resp;

import com.norlarex.chongbao.biz.organization.data.resp.OrgDetailResp;

import java.util.List;

/**
 * Reply to the global search: the first hits of each category. Each category says by status 1 that
 * it has more hits than those listed.
 */
public class HomePageSearchResp {

    /**
     * Nothing here sets a default, so each holder stays null unless filled from outside; callers
     * check a holder before reading its status or list.
     */
    private ActivityInfoBean activityInfo;
    private OrganizationInfoBean organizationInfo;
    private FindOrLostInfoBean findOrLostInfo;
    private AdoptInfoBean adoptInfo;

    public ActivityInfoBean getActivityInfo() {
        return activityInfo;
    }

    public OrganizationInfoBean getOrganizationInfo() {
        return organizationInfo;
    }

    public FindOrLostInfoBean getFindOrLostInfo() {
        return findOrLostInfo;
    }

    public AdoptInfoBean getAdoptInfo() {
        return adoptInfo;
    }

    /**
     * Charity activities found.
     */
    public static class ActivityInfoBean {

        /**
         * Compare against 1 only; this class defines no meaning for any other value.
         */
        private int status;
        /**
         * May be null or empty when nothing matched, and holds only the first hits of the
         * category, not the full result.
         */
        private List<ActivityInfoListBean> activityInfoList;

        public int getStatus() {
            return status;
        }

        public List<ActivityInfoListBean> getActivityInfoList() {
            return activityInfoList;
        }

        /**
         * One activity found.
         */
        public static class ActivityInfoListBean {

            private String sId;
            private String actName;

            /**
             * The getter is spelled getSId here, while other classes in this package spell theirs
             * getsId, so callers must use the exact name for each class.
             */
            public String getSId() {
                return sId;
            }

            public String getActName() {
                return actName;
            }
        }
    }

    /**
     * Organisations found.
     */
    public static class OrganizationInfoBean {

        private int status;
        /**
         * Organisation hits reuse OrgDetailResp rather than a hit type declared in this file.
         */
        private List<OrgDetailResp> organizationList;

        public int getStatus() {
            return status;
        }

        public List<OrgDetailResp> getOrganizationList() {
            return organizationList;
        }
    }

    /**
     * Lost/found posts found.
     */
    public static class FindOrLostInfoBean {

        private int status;
        private List<FindOrLostListBean> findOrLostList;

        public int getStatus() {
            return status;
        }

        public List<FindOrLostListBean> getFindOrLostList() {
            return findOrLostList;
        }

        /**
         * One lost (type 1) or found (type 2) post found.
         */
        public static class FindOrLostListBean {

            /**
             * Lost/found and adoption hits name their key id, while activity hits use sId.
             */
            private String id;
            /**
             * Nothing here checks the value, so a type other than 1 or 2 reaches callers
             * unchanged.
             */
            private int type;
            private String content;

            public String getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getContent() {
                return content;
            }
        }
    }

    /**
     * Adoption posts found.
     */
    public static class AdoptInfoBean {

        private int status;
        private List<AdoptInfoListBean> adoptInfoList;

        public int getStatus() {
            return status;
        }

        public List<AdoptInfoListBean> getAdoptInfoList() {
            return adoptInfoList;
        }

        /**
         * One adoption post found.
         */
        public static class AdoptInfoListBean {

            /**
             * Unlike lost/found hits, adoption hits carry no type field, only id and content.
             */
            private String id;
            private String content;

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
