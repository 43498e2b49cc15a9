/*
 * Stand-in for the app's backend, which can't be had here: the lists of the welfare-circle,
 * message and personal tabs (organizations, activities, follow counts), and the organizations,
 * activities and moments themselves.
 */
package com.norlarex.chongbao.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import com.norlarex.chongbao.stubserver.BackendStub.Call;
import com.norlarex.chongbao.stubserver.BackendStub.Failure;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Organization, activity, moment and follow endpoints, read from Store.orgs, orgMembers,
 * activities, activityMembers, moments, circleComments, circleLikes and following.
 * <p>
 * The creator of an organization is its super admin (level 3); a new organization waits for the
 * platform's review (state 3), which BackendStub's stand-in-only path gives. An organization that
 * asks for review (orgJoinType 2) keeps a join request (member state 3) until an admin accepts (1)
 * or refuses (2) it. The creator of an activity joins it.
 */
final class CircleApi {

    /** The caller's level in the organization does not allow this. */
    static final int NOT_ALLOWED = 110;
    /** No organization, activity, moment or member with that id. */
    static final int NOT_FOUND = 111;
    /** The call does not fit the record's state (already joined, outside the sign-in time...). */
    static final int WRONG_STATE = 112;

    /** How far from the sign-in point a member may sign in, in metres. */
    static final double SIGN_RANGE = 3000;

    private static final int LEVEL_MEMBER = 1;
    private static final int LEVEL_MANAGER = 2;
    private static final int LEVEL_OWNER = 3;
    private static final int ACCEPTED = 1;
    private static final int REFUSED = 2;
    private static final int WAITING = 3;
    /** An organization's review: 1 rejected, 2 passed (3, WAITING, until then). */
    private static final int REJECTED = 1;
    private static final int PASSED = 2;

    private final Store store;

    private CircleApi(Store store) {
        this.store = store;
    }

    static void register(BackendStub stub) {
        CircleApi api = new CircleApi(stub.store);
        stub.on("organization/queryJoinOrganActivityList", api::joinedOrganizations);
        stub.on("organization/getOrgListByOrgName", api::organizationsByName);
        stub.on("activity/getJoinActList", api::joinedActivities);
        stub.on("follow/queryFollowCount", api::followCount);

        stub.on("organization/save", api::createOrganization);
        stub.on("organization/getOrganizationInfo", api::organizationInfo);
        stub.on("organization/getOrganizationByOrgCity", api::cityOrganizations);
        stub.on("organization/update", api::updateOrganization);
        stub.on("organization/updateOrgAffiche", api::updateOrganizationAffiche);
        stub.on("organization/addMermber", api::addMember);
        stub.on("organization/getWaitCheckOrganizationMembersByOrgId", api::waitingMembers);
        stub.on("organization/updateMemberState", api::updateMemberState);
        stub.on("organization/getOrganizationMembersByOrgId", api::members);
        stub.on("organization/updateMemberLevel", api::updateMemberLevel);

        stub.on("activity/save", api::createActivity);
        stub.on("activity/activityDetail", api::activityDetail);
        stub.on("activity/activityListByParams", api::activitiesByParams);
        stub.on("activity/activityListByOrgId", api::activitiesByOrg);
        stub.on("activity/joinActivity", api::joinActivity);
        stub.on("activity/updateAffiche", api::updateActivityAffiche);
        stub.on("activity/setSign", api::setSign);
        stub.on("activity/sign", api::sign);
        stub.on("activity/updateActState", api::updateActivityState);
        stub.on("activity/addComment", api::addActivityComment);
        stub.on("activity/giveThumbsUp", api::likeActivity);

        stub.on("moment/addMoment", api::addMoment);
        stub.on("moment/getMomentListByActId", api::momentsOfActivity);
        stub.on("moment/getMomentDetail", api::momentDetail);
        stub.on("moment/addComment", api::addMomentComment);
        stub.on("moment/giveThumbsUp", api::thumbsUp);
    }

    /**
     * PageSizeReq(currPage, pageSize) to List&lt;OrganAndActivityResp&gt;: one page of the
     * organizations the logged-in user belongs to (accepted), each with its activities.
     */
    private JsonElement joinedOrganizations(Call call) {
        String userId = call.user().get("sId").getAsString();
        List<JsonObject> joined = new ArrayList<>();
        for (JsonObject member : store.orgMembers) {
            JsonObject org = org(BackendStub.string(member.get("orgId")));
            if (org != null && userId.equals(BackendStub.string(member.get("userId")))
                    && memberState(member) == ACCEPTED) {
                JsonObject item = new JsonObject();
                item.addProperty("sId", org.get("orgId").getAsString());
                Store.copy(org, item, "orgName", "orgCity", "imgUrl", "welfareValue", "state");
                Store.copy(member, item, "joinType");
                item.addProperty("orgMemberNum", memberCount(org));
                item.add("activities", activitiesOf(org, userId));
                joined.add(item);
            }
        }
        return Store.toArray(Store.page(joined, call.integer("currPage", 1), call.integer("pageSize", 0)));
    }

    /**
     * QueryOrgListByNameReq(orgName, currPage, pageSize) to List&lt;OrgDetailResp&gt;: one page of
     * the organizations whose name holds the text sent (every one for "").
     */
    private JsonElement organizationsByName(Call call) {
        String name = call.str("orgName");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject org : store.orgs) {
            if (BackendStub.string(org.get("orgName")).contains(name)) {
                JsonObject item = org.deepCopy();
                item.addProperty("orgMemberNum", memberCount(org));
                found.add(item);
            }
        }
        return Store.toArray(Store.page(found, call.integer("currPage", 1), call.integer("pageSize", 0)));
    }

    /** EmptyReq to List&lt;ConversationListResp&gt;: the activities the logged-in user joined. */
    private JsonElement joinedActivities(Call call) {
        String userId = call.user().get("sId").getAsString();
        JsonArray reply = new JsonArray();
        for (JsonObject member : store.activityMembers) {
            JsonObject activity = activity(BackendStub.string(member.get("actId")));
            if (activity != null && userId.equals(BackendStub.string(member.get("userId")))) {
                JsonObject item = new JsonObject();
                Store.copy(activity, item, "sId", "actName", "imgUrl");
                reply.add(item);
            }
        }
        return reply;
    }

    /** SIdReq(sId) to UserFollowCountResp: how many follow that user and how many it follows. */
    private JsonElement followCount(Call call) {
        String userId = call.required("sId");
        JsonObject reply = new JsonObject();
        reply.addProperty("fansCount", store.fansCount(userId));
        reply.addProperty("followCount", store.followCount(userId));
        return reply;
    }

    // ----- organizations

    /**
     * CreateOrganizationReq(type, imgUrl, orgName, orgProvince, orgCity, cityCode, orgAddress,
     * longitude, atitude, helpType, orgPhone, orgJoinType, orgSynopsis, letterUrl): a new
     * organization waiting for review, whose creator is its super admin.
     */
    private JsonElement createOrganization(Call call) {
        String userId = userId(call);
        String name = call.required("orgName");
        call.required("imgUrl");
        call.required("letterUrl");
        for (JsonObject org : store.orgs) {
            if (name.equals(BackendStub.string(org.get("orgName")))) {
                throw new Failure(WRONG_STATE, "组织名称已存在");
            }
        }
        String orgId = store.newId();
        JsonObject org = new JsonObject();
        org.addProperty("orgId", orgId);
        org.addProperty("sId", orgId);
        org.addProperty("orgName", name);
        org.addProperty("type", call.integer("type", 1));
        org.addProperty("orgJoinType", call.integer("orgJoinType", 1));
        for (String field : new String[]{"imgUrl", "orgProvince", "orgCity", "cityCode", "orgAddress",
                "helpType", "orgPhone", "orgSynopsis", "letterUrl"}) {
            org.addProperty(field, call.str(field));
        }
        org.add("longitude", number(call, "longitude"));
        org.add("atitude", number(call, "atitude"));
        org.addProperty("state", WAITING);
        org.addProperty("welfareValue", 0);
        org.addProperty("affiche", "");
        org.addProperty("createUserId", userId);
        long now = System.currentTimeMillis();
        org.addProperty("createTime", now);
        org.addProperty("updateTime", now);
        store.orgs.add(org);
        JsonObject member = newMember(orgId, userId, ACCEPTED, LEVEL_OWNER);
        member.addProperty("joinType", 0);
        return JsonNull.INSTANCE;
    }

    /**
     * The platform's review of a new organization, the backend operators' work (BackendStub's
     * stand-in-only path): it passes (state 2) or is rejected (1). False when there is no such
     * organization.
     */
    static boolean review(Store store, String orgId, boolean pass) {
        JsonObject org = Store.find(store.orgs, "orgId", orgId);
        if (org == null) {
            return false;
        }
        org.addProperty("state", pass ? PASSED : REJECTED);
        org.addProperty("updateTime", System.currentTimeMillis());
        return true;
    }

    /**
     * OrgIdReq(orgId) to a list of one OrgDetailResp, with the caller's level (0 when not a member)
     * and memberState (0 none, 1 joined, 2 refused, 3 waiting).
     */
    private JsonElement organizationInfo(Call call) {
        String userId = userId(call);
        JsonObject org = requireOrg(call.required("orgId"));
        JsonArray reply = new JsonArray();
        reply.add(orgDetail(org, userId));
        return reply;
    }

    /** CityOrgReq(cityCode, currPage, pageSize) to List&lt;OrgDetailResp&gt; of that city. */
    private JsonElement cityOrganizations(Call call) {
        String userId = userId(call);
        String cityCode = call.required("cityCode");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject org : store.orgs) {
            if (cityCode.equals(BackendStub.string(org.get("cityCode")))) {
                found.add(orgDetail(org, userId));
            }
        }
        return Store.toArray(Store.page(found, call.integer("currPage", 1), call.integer("pageSize", 0)));
    }

    /**
     * OrganizationUpdateReq(orgId, orgJoinType, orgAddress, orgProvince, orgCity, cityCode,
     * orgPhone, orgSynopsis, helpType, imgUrl, longitude, atitude), by an admin.
     */
    private JsonElement updateOrganization(Call call) {
        JsonObject org = requireOrg(call.required("orgId"));
        requireLevel(org, userId(call), LEVEL_MANAGER);
        org.addProperty("orgJoinType", call.integer("orgJoinType", org.get("orgJoinType").getAsInt()));
        for (String field : new String[]{"orgAddress", "orgProvince", "orgCity", "cityCode", "orgPhone",
                "orgSynopsis", "helpType", "imgUrl"}) {
            if (call.data.has(field) && !call.data.get(field).isJsonNull()) {
                org.addProperty(field, call.str(field));
            }
        }
        for (String field : new String[]{"longitude", "atitude"}) {
            if (call.data.has(field)) {
                org.add(field, number(call, field));
            }
        }
        org.addProperty("updateTime", System.currentTimeMillis());
        return JsonNull.INSTANCE;
    }

    /** UpdateAfficheReq(orgId, affiche), by an admin. */
    private JsonElement updateOrganizationAffiche(Call call) {
        JsonObject org = requireOrg(call.required("orgId"));
        requireLevel(org, userId(call), LEVEL_MANAGER);
        org.addProperty("affiche", call.required("affiche"));
        return JsonNull.INSTANCE;
    }

    /**
     * JoinedOrgReq(orgId, source, orgJoinType, inviteUserId, applyContent): joins the caller at
     * once, or, when the organization asks for review (its orgJoinType 2), keeps a request.
     */
    private JsonElement addMember(Call call) {
        String userId = userId(call);
        JsonObject org = requireOrg(call.required("orgId"));
        String orgId = org.get("orgId").getAsString();
        JsonObject member = member(orgId, userId);
        if (member != null && memberState(member) == ACCEPTED) {
            throw new Failure(WRONG_STATE, "你已加入该组织");
        }
        if (member != null && memberState(member) == WAITING) {
            throw new Failure(WRONG_STATE, "你的申请正在审核中");
        }
        if (member != null) {
            store.orgMembers.remove(member);
        }
        boolean review = org.get("orgJoinType").getAsInt() == 2;
        member = newMember(orgId, userId, review ? WAITING : ACCEPTED, review ? 0 : LEVEL_MEMBER);
        member.addProperty("joinType", review ? 2 : 1);
        member.addProperty("applyContent", call.str("applyContent"));
        return JsonNull.INSTANCE;
    }

    /** OrgIdReq(orgId) to List&lt;OrgMemberBean&gt;: the requests waiting, for an admin. */
    private JsonElement waitingMembers(Call call) {
        JsonObject org = requireOrg(call.required("orgId"));
        requireLevel(org, userId(call), LEVEL_MANAGER);
        JsonArray reply = new JsonArray();
        for (JsonObject member : membersOf(org.get("orgId").getAsString())) {
            if (memberState(member) == WAITING) {
                reply.add(memberBean(member));
            }
        }
        return reply;
    }

    /**
     * CheckJoinRequestReq(orgId, userId, userName, state, rejectionReasons): an admin accepts (1)
     * or refuses (2, with a reason) a waiting request.
     */
    private JsonElement updateMemberState(Call call) {
        JsonObject org = requireOrg(call.required("orgId"));
        requireLevel(org, userId(call), LEVEL_MANAGER);
        JsonObject member = member(org.get("orgId").getAsString(), call.required("userId"));
        if (member == null || memberState(member) != WAITING) {
            throw new Failure(WRONG_STATE, "该申请已处理");
        }
        int state = call.integer("state", 0);
        if (state == ACCEPTED) {
            member.addProperty("state", ACCEPTED);
            member.addProperty("level", LEVEL_MEMBER);
        } else if (state == REFUSED) {
            member.addProperty("state", REFUSED);
            member.addProperty("rejectionReasons", call.str("rejectionReasons"));
        } else {
            throw new Failure(BackendStub.MISSING_FIELD, "缺少state");
        }
        return JsonNull.INSTANCE;
    }

    /**
     * QueryOrgMemberReq(orgId) to List&lt;OrgMemberBean&gt;: the accepted members, highest level
     * first, with how many of the organization's activities each joined and signed in to; for
     * members.
     */
    private JsonElement members(Call call) {
        JsonObject org = requireOrg(call.required("orgId"));
        requireLevel(org, userId(call), LEVEL_MEMBER);
        List<JsonObject> accepted = new ArrayList<>();
        for (JsonObject member : membersOf(org.get("orgId").getAsString())) {
            if (memberState(member) == ACCEPTED) {
                accepted.add(member);
            }
        }
        accepted.sort((a, b) -> Integer.compare(b.get("level").getAsInt(), a.get("level").getAsInt()));
        JsonArray reply = new JsonArray();
        for (JsonObject member : accepted) {
            reply.add(memberBean(member));
        }
        return reply;
    }

    /**
     * UpdateMemberStateReq(orgId, list of (userId, level)): an admin changes the level of members
     * below its own: 0 removes the member, 1 and 2 set the level, 3 (by the super admin) hands the
     * super admin's place over, the caller becoming a member.
     */
    private JsonElement updateMemberLevel(Call call) {
        String callerId = userId(call);
        JsonObject org = requireOrg(call.required("orgId"));
        String orgId = org.get("orgId").getAsString();
        int callerLevel = requireLevel(org, callerId, LEVEL_MANAGER);
        JsonArray list = call.data.has("list") && call.data.get("list").isJsonArray()
                ? call.data.getAsJsonArray("list") : new JsonArray();
        if (list.size() == 0) {
            throw new Failure(BackendStub.MISSING_FIELD, "缺少list");
        }
        for (JsonElement element : list) {
            JsonObject change = element.getAsJsonObject();
            String userId = BackendStub.string(change.get("userId"));
            int level = change.has("level") ? change.get("level").getAsInt() : -1;
            JsonObject member = member(orgId, userId);
            if (member == null || memberState(member) != ACCEPTED) {
                throw new Failure(NOT_FOUND, "该成员不存在");
            }
            if (member.get("level").getAsInt() >= callerLevel) {
                throw new Failure(NOT_ALLOWED, "没有权限");
            }
            if (level == 0) {
                store.orgMembers.remove(member);
            } else if (level == LEVEL_MEMBER || level == LEVEL_MANAGER) {
                member.addProperty("level", level);
            } else if (level == LEVEL_OWNER && callerLevel == LEVEL_OWNER) {
                member.addProperty("level", LEVEL_OWNER);
                member(orgId, callerId).addProperty("level", LEVEL_MEMBER);
                callerLevel = LEVEL_MEMBER;
            } else {
                throw new Failure(NOT_ALLOWED, "没有权限");
            }
        }
        return JsonNull.INSTANCE;
    }

    // ----- activities

    /**
     * CreateActivityReq(orgId, actName, startTime, endTime, address, actJoinType, actIssueType,
     * actDescription, imgUrl, longitude, atitude, city, cityCode, actLabel) to ActivityItemResp:
     * a new activity of the organization, by an admin, who joins it.
     */
    private JsonElement createActivity(Call call) {
        String userId = userId(call);
        JsonObject org = requireOrg(call.required("orgId"));
        requireLevel(org, userId, LEVEL_MANAGER);
        long start = call.data.has("startTime") ? call.data.get("startTime").getAsLong() : 0;
        long end = call.data.has("endTime") ? call.data.get("endTime").getAsLong() : 0;
        if (start <= 0 || end <= start) {
            throw new Failure(WRONG_STATE, "活动时间有误");
        }
        String actId = store.newId();
        JsonObject activity = new JsonObject();
        activity.addProperty("sId", actId);
        activity.addProperty("sOrgId", org.get("orgId").getAsString());
        activity.addProperty("orgName", BackendStub.string(org.get("orgName")));
        activity.addProperty("orgImg", BackendStub.string(org.get("imgUrl")));
        activity.addProperty("actName", call.required("actName"));
        activity.addProperty("actDescription", call.required("actDescription"));
        activity.addProperty("imgUrl", call.required("imgUrl"));
        activity.addProperty("actJoinType", call.integer("actJoinType", 2));
        activity.addProperty("actIssueType", call.integer("actIssueType", 1));
        activity.addProperty("actLabel", call.integer("actLabel", 1));
        activity.addProperty("startTime", start);
        activity.addProperty("endTime", end);
        activity.addProperty("city", call.str("city"));
        activity.addProperty("cityCode", call.str("cityCode"));
        activity.addProperty("address", call.str("address"));
        activity.add("atitude", number(call, "atitude"));
        activity.add("longitude", number(call, "longitude"));
        activity.addProperty("affiche", "");
        activity.addProperty("shareNum", 0);
        activity.addProperty("founder", userId);
        activity.addProperty("createTime", System.currentTimeMillis());
        store.activities.add(activity);
        joinActivity(actId, userId);
        return activityItem(activity, userId);
    }

    /** ActivityQueryReq(actId) to ActivityItemResp, with its members, likes and comments. */
    private JsonElement activityDetail(Call call) {
        return activityItem(requireActivity(call.required("actId")), userId(call));
    }

    /**
     * ActivitySearchReq(cityCode, currPage, pageSize, range, type) to List&lt;ActivityItemResp&gt;:
     * newest first; range 2 keeps the activities of that city; type 1, 2 or 3 keeps those not
     * started, going on or ended (0: all).
     */
    private JsonElement activitiesByParams(Call call) {
        String userId = userId(call);
        int range = call.integer("range", 1);
        int type = call.integer("type", 0);
        String cityCode = call.str("cityCode");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject activity : Store.newestFirst(store.activities)) {
            if ((range != 2 || cityCode.equals(BackendStub.string(activity.get("cityCode"))))
                    && (type == 0 || timeState(activity) == type)) {
                found.add(activityItem(activity, userId));
            }
        }
        return Store.toArray(Store.page(found, call.integer("currPage", 1), call.integer("pageSize", 0)));
    }

    /** OrgIdReq(orgId) to List&lt;ActivityItemResp&gt;: the organization's activities, newest first. */
    private JsonElement activitiesByOrg(Call call) {
        String userId = userId(call);
        String orgId = requireOrg(call.required("orgId")).get("orgId").getAsString();
        JsonArray reply = new JsonArray();
        for (JsonObject activity : Store.newestFirst(store.activities)) {
            if (orgId.equals(BackendStub.string(activity.get("sOrgId")))) {
                reply.add(activityItem(activity, userId));
            }
        }
        return reply;
    }

    /**
     * ActivityJoinReq(actId, actName, userName): joins an activity not ended; one whose
     * actJoinType is 1 is for members of its organization only.
     */
    private JsonElement joinActivity(Call call) {
        String userId = userId(call);
        JsonObject activity = requireActivity(call.required("actId"));
        if (activityMember(activity.get("sId").getAsString(), userId) != null) {
            throw new Failure(WRONG_STATE, "你已加入该活动");
        }
        if (timeState(activity) == 3) {
            throw new Failure(WRONG_STATE, "活动已结束");
        }
        if (activity.get("actJoinType").getAsInt() == 1) {
            requireLevel(org(BackendStub.string(activity.get("sOrgId"))), userId, LEVEL_MEMBER);
        }
        joinActivity(activity.get("sId").getAsString(), userId);
        return JsonNull.INSTANCE;
    }

    /** ActivityUpdateAffiche(actId, affiche), by an admin of its organization. */
    private JsonElement updateActivityAffiche(Call call) {
        JsonObject activity = requireActivity(call.required("actId"));
        requireLevel(org(BackendStub.string(activity.get("sOrgId"))), userId(call), LEVEL_MANAGER);
        activity.addProperty("affiche", call.required("affiche"));
        return JsonNull.INSTANCE;
    }

    /**
     * ActivitySetSignReq(actId, signLongitude, signAtitude, signStartTime, signEndTime,
     * signAddress, addressDetail), by an admin: the sign-in time, inside the activity's, and place.
     */
    private JsonElement setSign(Call call) {
        JsonObject activity = requireActivity(call.required("actId"));
        requireLevel(org(BackendStub.string(activity.get("sOrgId"))), userId(call), LEVEL_MANAGER);
        long start = call.data.has("signStartTime") ? call.data.get("signStartTime").getAsLong() : 0;
        long end = call.data.has("signEndTime") ? call.data.get("signEndTime").getAsLong() : 0;
        if (start < activity.get("startTime").getAsLong() || end > activity.get("endTime").getAsLong()
                || start >= end) {
            throw new Failure(WRONG_STATE, "签到时间须在活动时间之内");
        }
        activity.addProperty("signAddress", call.required("signAddress"));
        activity.addProperty("addressDetail", call.str("addressDetail"));
        activity.add("signAtitude", number(call, "signAtitude"));
        activity.add("signLongitude", number(call, "signLongitude"));
        activity.addProperty("signStartTime", start);
        activity.addProperty("signEndTime", end);
        return JsonNull.INSTANCE;
    }

    /**
     * ActivitySignReq(actId, atitude, longitude, signAtitude, signLongitude): a member signs in,
     * once, inside the sign-in time and within SIGN_RANGE of the sign-in point set for the
     * activity.
     */
    private JsonElement sign(Call call) {
        String userId = userId(call);
        JsonObject activity = requireActivity(call.required("actId"));
        JsonObject member = activityMember(activity.get("sId").getAsString(), userId);
        if (member == null) {
            throw new Failure(NOT_ALLOWED, "请先加入活动");
        }
        if (member.get("signState").getAsInt() == 1) {
            throw new Failure(WRONG_STATE, "你已签到");
        }
        if (!activity.has("signStartTime")) {
            throw new Failure(WRONG_STATE, "该活动未设置签到");
        }
        long now = System.currentTimeMillis();
        if (now < activity.get("signStartTime").getAsLong() || now > activity.get("signEndTime").getAsLong()) {
            throw new Failure(WRONG_STATE, "不在签到时间");
        }
        double distance = Store.metres(number(call, "atitude").getAsDouble(), number(call, "longitude").getAsDouble(),
                activity.get("signAtitude").getAsDouble(), activity.get("signLongitude").getAsDouble());
        if (distance >= SIGN_RANGE) {
            throw new Failure(WRONG_STATE, "不在签到范围");
        }
        member.addProperty("signState", 1);
        return JsonNull.INSTANCE;
    }

    /**
     * ActivityUpdateState(actId, state), by an admin: state 3 deletes the activity with its
     * members, comments and moments; another state is kept on the record.
     */
    private JsonElement updateActivityState(Call call) {
        JsonObject activity = requireActivity(call.required("actId"));
        requireLevel(org(BackendStub.string(activity.get("sOrgId"))), userId(call), LEVEL_MANAGER);
        int state = call.integer("state", 0);
        String actId = activity.get("sId").getAsString();
        if (state == 3) {
            store.activities.remove(activity);
            store.activityMembers.removeIf(member -> actId.equals(BackendStub.string(member.get("actId"))));
            store.circleComments.removeIf(comment -> actId.equals(BackendStub.string(comment.get("actId"))));
            store.moments.removeIf(moment -> actId.equals(BackendStub.string(moment.get("actId"))));
        } else {
            activity.addProperty("state", state);
        }
        return JsonNull.INSTANCE;
    }

    /** ActivityCommentReq(actId, content): a comment on the activity. */
    private JsonElement addActivityComment(Call call) {
        String userId = userId(call);
        JsonObject activity = requireActivity(call.required("actId"));
        JsonObject comment = newComment(userId, call.required("content"), "");
        comment.addProperty("actId", activity.get("sId").getAsString());
        return JsonNull.INSTANCE;
    }

    /** ActivityQueryReq(actId): likes the activity, or takes the caller's like back. */
    private JsonElement likeActivity(Call call) {
        String userId = userId(call);
        String actId = requireActivity(call.required("actId")).get("sId").getAsString();
        store.toggleLike(store.likes, actId, userId);
        return JsonNull.INSTANCE;
    }

    // ----- moments

    /**
     * MomentPublishReq(actId, type, contentType, content, imgUrl list, videoUrl, thumbnail,
     * address, longitude, atitude): a moment of an activity, by one of its members.
     */
    private JsonElement addMoment(Call call) {
        String userId = userId(call);
        JsonObject activity = requireActivity(call.required("actId"));
        if (activityMember(activity.get("sId").getAsString(), userId) == null) {
            throw new Failure(NOT_ALLOWED, "请先加入活动");
        }
        JsonArray images = call.data.has("imgUrl") && call.data.get("imgUrl").isJsonArray()
                ? call.data.getAsJsonArray("imgUrl").deepCopy() : new JsonArray();
        if (call.str("content").isEmpty() && images.size() == 0 && call.str("videoUrl").isEmpty()) {
            throw new Failure(BackendStub.MISSING_FIELD, "缺少content");
        }
        JsonObject moment = new JsonObject();
        moment.addProperty("sId", store.newId());
        moment.addProperty("actId", activity.get("sId").getAsString());
        moment.addProperty("sUserId", userId);
        moment.addProperty("content", call.str("content"));
        moment.add("imgUrl", images);
        moment.addProperty("videoUrl", call.str("videoUrl"));
        moment.addProperty("thumbnail", call.str("thumbnail"));
        moment.addProperty("address", call.str("address"));
        moment.add("atitude", number(call, "atitude"));
        moment.add("longitude", number(call, "longitude"));
        moment.addProperty("shareNum", 0);
        moment.addProperty("createTime", System.currentTimeMillis());
        store.moments.add(moment);
        return JsonNull.INSTANCE;
    }

    /** MomentBeanReq(actId, currPage, pageSize) to MomentListResp: a page of its moments, newest first. */
    private JsonElement momentsOfActivity(Call call) {
        String userId = userId(call);
        String actId = requireActivity(call.required("actId")).get("sId").getAsString();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject moment : Store.newestFirst(store.moments)) {
            if (actId.equals(BackendStub.string(moment.get("actId")))) {
                found.add(momentBean(moment, userId));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("list", Store.toArray(Store.page(found, call.integer("currPage", 1), call.integer("pageSize", 0))));
        return reply;
    }

    /** MomentIdReq(mId) to MomentDetailBean, with its comments. */
    private JsonElement momentDetail(Call call) {
        return momentBean(requireMoment(call.required("mId")), userId(call));
    }

    /** MomentCommentReq(mId, content, imgUrl, createUserId): a comment on the moment. */
    private JsonElement addMomentComment(Call call) {
        String userId = userId(call);
        JsonObject moment = requireMoment(call.required("mId"));
        JsonObject comment = newComment(userId, call.required("content"), call.str("imgUrl"));
        comment.addProperty("mId", moment.get("sId").getAsString());
        return JsonNull.INSTANCE;
    }

    /**
     * MomentThumbUpReq(actId, mId, toUserId, type): likes the moment (type 2) or the comment
     * (types 3 and 5) mId, or takes the caller's like back.
     */
    private JsonElement thumbsUp(Call call) {
        String userId = userId(call);
        String id = call.required("mId");
        int type = call.integer("type", 0);
        if (type == 2) {
            requireMoment(id);
        } else if (type == 3 || type == 5) {
            if (comment(id) == null) {
                throw new Failure(NOT_FOUND, "评论不存在");
            }
        } else {
            throw new Failure(BackendStub.MISSING_FIELD, "缺少type");
        }
        store.toggleLike(store.circleLikes, id, userId);
        return JsonNull.INSTANCE;
    }

    // ----- records as the app reads them

    /** The organization as OrgDetailResp, with the caller's level and memberState. */
    private JsonObject orgDetail(JsonObject org, String userId) {
        JsonObject item = org.deepCopy();
        item.addProperty("orgMemberNum", memberCount(org));
        JsonObject member = member(org.get("orgId").getAsString(), userId);
        int state = member == null ? 0 : memberState(member);
        item.addProperty("memberState", state);
        item.addProperty("level", state == ACCEPTED ? member.get("level").getAsInt() : 0);
        return item;
    }

    /** A member or a request as OrgMemberBean. */
    private JsonObject memberBean(JsonObject member) {
        String userId = BackendStub.string(member.get("userId"));
        String orgId = BackendStub.string(member.get("orgId"));
        JsonObject bean = new JsonObject();
        bean.addProperty("suserId", userId);
        bean.addProperty("nickName", store.userField(userId, "nickName"));
        bean.addProperty("imgUrl", store.userField(userId, "headPic"));
        bean.addProperty("applyContent", BackendStub.string(member.get("applyContent")));
        Store.copy(member, bean, "createTime", "level", "state");
        int joined = 0;
        int signed = 0;
        for (JsonObject joining : store.activityMembers) {
            JsonObject activity = activity(BackendStub.string(joining.get("actId")));
            if (activity != null && orgId.equals(BackendStub.string(activity.get("sOrgId")))
                    && userId.equals(BackendStub.string(joining.get("userId")))) {
                joined++;
                signed += joining.get("signState").getAsInt() == 1 ? 1 : 0;
            }
        }
        bean.addProperty("joinNum", joined);
        bean.addProperty("signNum", signed);
        return bean;
    }

    /**
     * The activity as ActivityItemResp: its stored fields, its organization's current name, image
     * and join type, the caller's level there, its time state, members, likes and comments.
     */
    private JsonObject activityItem(JsonObject activity, String userId) {
        JsonObject item = activity.deepCopy();
        String actId = activity.get("sId").getAsString();
        JsonObject org = org(BackendStub.string(activity.get("sOrgId")));
        if (org != null) {
            item.addProperty("orgName", BackendStub.string(org.get("orgName")));
            item.addProperty("orgImg", BackendStub.string(org.get("imgUrl")));
            item.addProperty("orgJoinType", org.get("orgJoinType").getAsInt());
            JsonObject member = member(org.get("orgId").getAsString(), userId);
            item.addProperty("level", member != null && memberState(member) == ACCEPTED
                    ? member.get("level").getAsInt() : 0);
        }
        item.addProperty("timeState", timeState(activity));
        JsonArray members = new JsonArray();
        for (JsonObject joining : store.activityMembers) {
            if (actId.equals(BackendStub.string(joining.get("actId")))) {
                String memberId = BackendStub.string(joining.get("userId"));
                JsonObject bean = new JsonObject();
                bean.addProperty("sUserId", memberId);
                bean.addProperty("nickName", store.userField(memberId, "nickName"));
                bean.addProperty("imgUrl", store.userField(memberId, "headPic"));
                Store.copy(joining, bean, "createTime", "signState");
                bean.addProperty("followStatus", followStatus(userId, memberId));
                members.add(bean);
            }
        }
        item.add("activityMembers", members);
        item.addProperty("menberCount", String.valueOf(members.size()));
        item.addProperty("fabulousNum", store.likesOf(actId).size());
        item.addProperty("fabulousState", store.likesOf(actId).contains(userId) ? 1 : 0);
        JsonArray comments = commentsOf("actId", actId, userId);
        item.add("comments", comments);
        item.addProperty("commentCount", comments.size());
        return item;
    }

    /** The moment as MomentDetailBean, with its author, likes and comments. */
    private JsonObject momentBean(JsonObject moment, String userId) {
        JsonObject bean = moment.deepCopy();
        String id = moment.get("sId").getAsString();
        String authorId = BackendStub.string(moment.get("sUserId"));
        bean.addProperty("userName", store.userField(authorId, "nickName"));
        bean.addProperty("iconUrl", store.userField(authorId, "headPic"));
        bean.addProperty("fabulousNum", likesOf(id).size());
        bean.addProperty("fabulousState", likesOf(id).contains(userId) ? 1 : 0);
        bean.addProperty("followStatus", followStatus(userId, authorId));
        bean.add("comments", commentsOf("mId", id, userId));
        return bean;
    }

    /** The comments whose field names this id, newest first, as CommentDetailBean. */
    private JsonArray commentsOf(String field, String id, String userId) {
        JsonArray list = new JsonArray();
        for (JsonObject comment : Store.newestFirst(store.circleComments)) {
            if (id.equals(BackendStub.string(comment.get(field)))) {
                JsonObject bean = comment.deepCopy();
                String authorId = BackendStub.string(comment.get("suserId"));
                bean.addProperty("userName", store.userField(authorId, "nickName"));
                bean.addProperty("iconUrl", store.userField(authorId, "headPic"));
                String commentId = comment.get("sId").getAsString();
                bean.addProperty("countNum", likesOf(commentId).size());
                bean.addProperty("fabulousState", likesOf(commentId).contains(userId) ? 1 : 0);
                list.add(bean);
            }
        }
        return list;
    }

    /** The organization's activities as ActivitiesBean, with their likes. */
    private JsonArray activitiesOf(JsonObject org, String userId) {
        JsonArray list = new JsonArray();
        for (JsonObject activity : store.activities) {
            if (org.get("orgId").getAsString().equals(BackendStub.string(activity.get("sOrgId")))) {
                JsonObject item = new JsonObject();
                Store.copy(activity, item, "sId", "actName", "address", "startTime", "endTime", "founder",
                        "affiche", "shareNum");
                String id = activity.get("sId").getAsString();
                item.addProperty("commentCount", commentsOf("actId", id, userId).size());
                item.addProperty("fabulousNum", store.likesOf(id).size());
                item.addProperty("fabulousState", store.likesOf(id).contains(userId) ? 1 : 0);
                list.add(item);
            }
        }
        return list;
    }

    // ----- helpers

    private String userId(Call call) {
        return call.user().get("sId").getAsString();
    }

    /** 0 when the viewer follows the user or is the user (no follow button), 1 otherwise. */
    private int followStatus(String viewerId, String userId) {
        return viewerId.equals(userId) || store.following.getOrDefault(viewerId, new HashSet<>()).contains(userId)
                ? 0 : 1;
    }

    private Set<String> likesOf(String id) {
        return store.circleLikes.getOrDefault(id, new HashSet<>());
    }

    private JsonObject newMember(String orgId, String userId, int state, int level) {
        JsonObject member = new JsonObject();
        member.addProperty("orgId", orgId);
        member.addProperty("userId", userId);
        member.addProperty("state", state);
        member.addProperty("level", level);
        member.addProperty("createTime", System.currentTimeMillis());
        store.orgMembers.add(member);
        return member;
    }

    private void joinActivity(String actId, String userId) {
        JsonObject member = new JsonObject();
        member.addProperty("actId", actId);
        member.addProperty("userId", userId);
        member.addProperty("signState", 0);
        member.addProperty("createTime", System.currentTimeMillis());
        store.activityMembers.add(member);
    }

    private JsonObject newComment(String userId, String content, String imgUrl) {
        JsonObject comment = new JsonObject();
        comment.addProperty("sId", store.newId());
        comment.addProperty("suserId", userId);
        comment.addProperty("content", content);
        comment.addProperty("imgUrl", imgUrl);
        long now = System.currentTimeMillis();
        comment.addProperty("createTime", now);
        comment.addProperty("updateTime", now);
        store.circleComments.add(comment);
        return comment;
    }

    private static int memberState(JsonObject member) {
        return member.has("state") ? member.get("state").getAsInt() : 0;
    }

    /** 1 not started, 2 going on, 3 ended. */
    private static int timeState(JsonObject activity) {
        long now = System.currentTimeMillis();
        if (now < activity.get("startTime").getAsLong()) {
            return 1;
        }
        return now <= activity.get("endTime").getAsLong() ? 2 : 3;
    }

    private static JsonPrimitive number(Call call, String name) {
        String value = call.str(name);
        return new JsonPrimitive(value.isEmpty() ? 0 : Double.parseDouble(value));
    }

    /** The caller's level in the organization, which must be at least the one given. */
    private int requireLevel(JsonObject org, String userId, int level) {
        JsonObject member = org == null ? null : member(org.get("orgId").getAsString(), userId);
        int have = member != null && memberState(member) == ACCEPTED ? member.get("level").getAsInt() : 0;
        if (have < level) {
            throw new Failure(NOT_ALLOWED, level == LEVEL_MEMBER ? "请先加入组织" : "没有权限");
        }
        return have;
    }

    /** Members the organization accepted (state 1). */
    private int memberCount(JsonObject org) {
        int count = 0;
        for (JsonObject member : store.orgMembers) {
            if (org.get("orgId").getAsString().equals(BackendStub.string(member.get("orgId")))
                    && memberState(member) == ACCEPTED) {
                count++;
            }
        }
        return count;
    }

    private List<JsonObject> membersOf(String orgId) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject member : store.orgMembers) {
            if (orgId.equals(BackendStub.string(member.get("orgId")))) {
                members.add(member);
            }
        }
        return members;
    }

    private JsonObject member(String orgId, String userId) {
        for (JsonObject member : membersOf(orgId)) {
            if (userId.equals(BackendStub.string(member.get("userId")))) {
                return member;
            }
        }
        return null;
    }

    private JsonObject activityMember(String actId, String userId) {
        for (JsonObject member : store.activityMembers) {
            if (actId.equals(BackendStub.string(member.get("actId")))
                    && userId.equals(BackendStub.string(member.get("userId")))) {
                return member;
            }
        }
        return null;
    }

    private JsonObject org(String orgId) {
        return Store.find(store.orgs, "orgId", orgId);
    }

    private JsonObject requireOrg(String orgId) {
        JsonObject org = org(orgId);
        if (org == null) {
            throw new Failure(NOT_FOUND, "组织不存在");
        }
        return org;
    }

    private JsonObject activity(String actId) {
        return Store.find(store.activities, "sId", actId);
    }

    private JsonObject requireActivity(String actId) {
        JsonObject activity = activity(actId);
        if (activity == null) {
            throw new Failure(NOT_FOUND, "活动不存在");
        }
        return activity;
    }

    private JsonObject requireMoment(String mId) {
        JsonObject moment = Store.find(store.moments, "sId", mId);
        if (moment == null) {
            throw new Failure(NOT_FOUND, "动态不存在");
        }
        return moment;
    }

    private JsonObject comment(String id) {
        return Store.find(store.circleComments, "sId", id);
    }
}
