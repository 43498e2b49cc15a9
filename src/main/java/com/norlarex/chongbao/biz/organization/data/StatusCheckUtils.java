/*
 * Static helpers that turn member levels and timestamps into display strings. checkShowPosition
 * joins MemberManagerShowPosition constants for the actions one level may take on another.
 * checkMemberLevel gives a level's title. checkStatus places a time against a start/end window.
 */
package com.norlarex.chongbao.biz.organization.data;

import com.norlarex.chongbao.tec.constant.MemberManagerShowPosition;
import com.norlarex.chongbao.tec.constant.OrgMemberLevelType;

public class StatusCheckUtils {

    /**
     * Owner on member gives TRANSLATE_OWNER then SET_MANAGER; owner on manager gives
     * TRANSLATE_OWNER then SET_MEMBER; manager on member gives SET_MANAGER. Every other pair
     * yields an empty string.
     */
    public static String checkShowPosition(int uesrLevel, int targetUserLevel) {
        StringBuilder postion = new StringBuilder();
        if (uesrLevel == OrgMemberLevelType.LEVEL_GROUP_OWNER) {
            if (targetUserLevel == OrgMemberLevelType.LEVEL_MEMBER) {
                postion.append(MemberManagerShowPosition.TRANSLATE_OWNER);
                postion.append(MemberManagerShowPosition.SET_MANAGER);
            } else if (targetUserLevel == OrgMemberLevelType.LEVEL_MANAGER) {
                postion.append(MemberManagerShowPosition.TRANSLATE_OWNER);
                postion.append(MemberManagerShowPosition.SET_MEMBER);
            }

        } else if (uesrLevel == OrgMemberLevelType.LEVEL_MANAGER) {
            if (targetUserLevel == OrgMemberLevelType.LEVEL_MEMBER) {
                postion.append(MemberManagerShowPosition.SET_MANAGER);
            }
        }

        return postion.toString();
    }

    /**
     * Only manager and group-owner levels get a title; any other level returns an empty string.
     */
    public static String checkMemberLevel(int memberLevel) {
        String title = "";
        if (memberLevel == OrgMemberLevelType.LEVEL_MANAGER) {
            title = "管理员";
        } else if (memberLevel == OrgMemberLevelType.LEVEL_GROUP_OWNER) {
            title = "超级管理员";
        }

        return title;
    }

    /**
     * With start 100 and end 200: current time 99 keeps the default, 150 is in progress and 200 is
     * ended, since the end is exclusive. If end is not after start, any time at or past start
     * counts as ended.
     */
    public static String checkStatus(long curTime, long startTime, long endTime) {
        String status = "待报名";
        if (curTime >= startTime) {
            if (curTime >= startTime && curTime < endTime) {
                status = "进行中";
            } else if (curTime >= endTime) {
                status = "已结束";
            }
        }
        return status;
    }
}
