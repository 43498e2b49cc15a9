/*
 * Stand-in for the app's backend, which can't be had here: the lists of the welfare-circle,
 * message and personal tabs (organizations, activities, follow counts).
 */
package com.norlarex.chongbao.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.norlarex.chongbao.stubserver.BackendStub.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * Organization, activity and follow endpoints, read from Store.orgs, orgMembers, activities,
 * activityMembers and following.
 */
final class CircleApi {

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
    }

    /**
     * PageSizeReq(currPage, pageSize) to List&lt;OrganAndActivityResp&gt;: one page of the
     * organizations the logged-in user belongs to, each with its activities.
     */
    private JsonElement joinedOrganizations(Call call) {
        String userId = call.user().get("sId").getAsString();
        List<JsonObject> joined = new ArrayList<>();
        for (JsonObject member : store.orgMembers) {
            JsonObject org = org(BackendStub.string(member.get("orgId")));
            if (org != null && userId.equals(BackendStub.string(member.get("userId")))) {
                JsonObject item = new JsonObject();
                item.addProperty("sId", org.get("orgId").getAsString());
                Store.copy(org, item, "orgName", "orgCity", "imgUrl", "welfareValue", "state");
                Store.copy(member, item, "joinType");
                item.addProperty("orgMemberNum", memberCount(org));
                item.add("activities", activitiesOf(org, userId));
                joined.add(item);
            }
        }
        return toArray(Store.page(joined, call.integer("currPage", 1), call.integer("pageSize", 0)));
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
        return toArray(Store.page(found, call.integer("currPage", 1), call.integer("pageSize", 0)));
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

    /** The organization's activities as ActivitiesBean, with their likes. */
    private JsonArray activitiesOf(JsonObject org, String userId) {
        JsonArray list = new JsonArray();
        for (JsonObject activity : store.activities) {
            if (org.get("orgId").getAsString().equals(BackendStub.string(activity.get("sOrgId")))) {
                JsonObject item = new JsonObject();
                Store.copy(activity, item, "sId", "actName", "address", "startTime", "endTime", "founder",
                        "affiche", "shareNum", "commentCount");
                String id = activity.get("sId").getAsString();
                item.addProperty("fabulousNum", store.likesOf(id).size());
                item.addProperty("fabulousState", store.likesOf(id).contains(userId) ? 1 : 0);
                list.add(item);
            }
        }
        return list;
    }

    /** Members the organization accepted (state 1). */
    private int memberCount(JsonObject org) {
        int count = 0;
        for (JsonObject member : store.orgMembers) {
            if (org.get("orgId").getAsString().equals(BackendStub.string(member.get("orgId")))
                    && member.has("state") && member.get("state").getAsInt() == 1) {
                count++;
            }
        }
        return count;
    }

    private JsonObject org(String orgId) {
        for (JsonObject org : store.orgs) {
            if (orgId.equals(BackendStub.string(org.get("orgId")))) {
                return org;
            }
        }
        return null;
    }

    private JsonObject activity(String actId) {
        for (JsonObject activity : store.activities) {
            if (actId.equals(BackendStub.string(activity.get("sId")))) {
                return activity;
            }
        }
        return null;
    }

    private static JsonArray toArray(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        for (JsonObject record : records) {
            array.add(record);
        }
        return array;
    }
}
