/*
 * Groups the int codes used for applicant answers and adoption state, plus the address of the
 * adoption agreement page. Yes/no answers use 1 and 2 rather than 1 and 0, which leaves 0 free for
 * TYPE_UNKNOWN.
 */
package com.norlarex.chongbao.biz.adoption.constants;

/**
 * 常量仓库
 */

public class AdoptionConstants {

    public interface HouseType {
        /**
         * 房屋类型 自己买
         */
        int TYPE_OWNER = 1;
        /**
         * 房屋类型 合租
         */
        int TYPE_JOINT_RENT = 2;
        /**
         * 房屋类型 其他
         */
        int TYPE_OTHER = 3;
    }

    public interface MaritalStatus {
        /**
         * 婚姻状态 已婚
         */
        int STATUS_MARRIED = 1;
        /**
         * 婚姻状态 未婚
         */
        int STATUS_SPINSTERHOOD = 2;
    }

    public interface BoolType {
        /**
         * true
         */
        int TYPE_TRUE = 1;
        /**
         * false
         */
        int TYPE_FALSE = 2;
    }

    /**
     * ApplicantAdapter compares each row's state with STATUS_APPLIED to decide whether to show the
     * adopted hint.
     */
    public interface ApplyAdoptStatus {

        /**
         * 领养状态 已应用
         */
        int STATUS_APPLIED = 1;
        /**
         * 领养状态 未应用
         */
        int STATUS_NOT_APPLY = 2;
    }

    /**
     * TYPE_MAN shares the value 0 with TYPE_UNKNOWN, so an unset sex compares equal to TYPE_MAN.
     */
    public interface SexType {
        /**
         * 性别 男
         */
        int TYPE_MAN = 0;
        /**
         * 性别 女
         */
        int TYPE_FEMALE = 1;
    }

    /**
     * 0 是未知
     */
    public static final int TYPE_UNKNOWN = 0;


    public static final String ADOPTION_AGREEMENT = "http://agreement.example/chongbao_html/#/agreement/adoptPrivacy";

}
