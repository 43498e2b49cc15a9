/*
 * Stand-in for the app's backend, which can't be had here: applications to adopt a pet of an
 * adoption post, the post owner's choice of the adopter, checking an SMS code, and the region
 * tree the application screens choose a district from.
 */
package com.norlarex.chongbao.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import com.norlarex.chongbao.stubserver.BackendStub.Call;
import com.norlarex.chongbao.stubserver.BackendStub.Failure;

import java.util.ArrayList;
import java.util.List;

/**
 * Adoption application endpoints (the app's Net stack: bare bodies, the login token in the
 * "token" header). Each application is a record of Store.applications; the post it applies to is
 * a record of Store.trends (see PetApi), whose applicantCount counts its applications and whose
 * adopterId names the applicant its owner accepted.
 */
final class AdoptionApi {

    /** A post record's type for an adoption post, and its status once published (see PetApi). */
    private static final int ADOPTION = 4;
    private static final int PUBLISHED = 2;
    /** ApplyAdoptStatus: 1 the accepted applicant, 2 any other. */
    private static final int ACCEPTED = 1;
    private static final int NOT_ACCEPTED = 2;
    /** Applicants per page of the owner's list (ApplicantListReq counts pages from 0). */
    private static final int PAGE_SIZE = 10;
    private static final int NOT_FOUND = 106;
    private static final int NOT_OWNER = 107;
    private static final int ALREADY_APPLIED = 110;
    private static final int ALREADY_ADOPTED = 111;
    /** The version of the region tree below; the app keeps its copy until the version changes. */
    private static final String REGION_VERSION = "1";

    private final Store store;

    private AdoptionApi(BackendStub stub) {
        this.store = stub.store;
    }

    static void register(BackendStub stub) {
        AdoptionApi api = new AdoptionApi(stub);
        stub.on("applyAdopt/submitApplyInfo", api::submit);
        stub.on("applyAdopt/fetchApplyAdoptDetail", api::detail);
        stub.on("applyAdopt/fetchApplyList", api::list);
        stub.on("applyAdopt/confirmAdopter", api::confirm);
        stub.on("user/verifyValiCode", api::verifyCode);
        stub.on("common/fetchRegionInfo", call -> regions());
    }

    /** 1 when this user has applied to adopt from this post, else 0 (a detail's applyAdoptStatus). */
    static int applyStatus(Store store, String trendsId, String userId) {
        return application(store, trendsId, userId) == null ? 0 : 1;
    }

    /**
     * ApplicantInfoBean: the caller applies to adopt from someone else's published adoption post,
     * once, while it has no adopter. The name and the contact mobile are required.
     */
    private JsonElement submit(Call call) {
        String userId = id(call.user());
        JsonObject post = adoptionPost(call.required("trendsId"));
        if (userId.equals(BackendStub.string(post.get("userId")))) {
            throw new Failure(NOT_OWNER, "不能申请领养自己发布的宠物");
        }
        if (!BackendStub.string(post.get("adopterId")).isEmpty()) {
            throw new Failure(ALREADY_ADOPTED, "该宠物已被领养");
        }
        if (application(store, id(post), userId) != null) {
            throw new Failure(ALREADY_APPLIED, "你已申请过该宠物");
        }
        JsonObject application = new JsonObject();
        application.addProperty("trendsId", id(post));
        application.addProperty("applicantId", userId);
        application.addProperty("name", call.required("name"));
        application.addProperty("mobile", call.required("mobile"));
        for (String name : new String[]{"sex", "hasChildren", "houseType", "isAllergic", "maritalStatus"}) {
            application.addProperty(name, call.integer(name, 0));
        }
        for (String name : new String[]{"province", "city", "area", "address"}) {
            application.addProperty(name, call.str(name));
        }
        application.addProperty("createDate", System.currentTimeMillis());
        application.addProperty("state", NOT_ACCEPTED);
        store.applications.add(application);
        post.addProperty("applicantCount", applicationsOf(id(post)).size());
        return JsonNull.INSTANCE;
    }

    /**
     * ApplicantInfoReq(trendsId, applicantId) to ApplicantInfoBean: one application, for the
     * applicant or the post's owner, with the applicant's nickname and picture.
     */
    private JsonElement detail(Call call) {
        String userId = id(call.user());
        JsonObject post = adoptionPost(call.required("trendsId"));
        String applicantId = call.required("applicantId");
        if (!userId.equals(applicantId) && !userId.equals(BackendStub.string(post.get("userId")))) {
            throw new Failure(NOT_OWNER, "只能查看自己的申请");
        }
        JsonObject application = application(store, id(post), applicantId);
        if (application == null) {
            throw new Failure(NOT_FOUND, "该申请不存在");
        }
        JsonObject reply = application.deepCopy();
        reply.remove("state");
        addApplicant(reply, applicantId);
        return reply;
    }

    /**
     * ApplicantListReq(trendsId, currPage from 0) to ApplicantListResp: one page of the
     * applications to the caller's post, the accepted applicant first, then newest first.
     */
    private JsonElement list(Call call) {
        JsonObject post = ownPost(call);
        List<JsonObject> all = applicationsOf(id(post));
        all.sort((a, b) -> a.get("state").getAsInt() != b.get("state").getAsInt()
                ? Integer.compare(a.get("state").getAsInt(), b.get("state").getAsInt())
                : Long.compare(b.get("createDate").getAsLong(), a.get("createDate").getAsLong()));
        JsonArray results = new JsonArray();
        for (JsonObject application : Store.page(all, call.integer("currPage", 0) + 1, PAGE_SIZE)) {
            JsonObject item = new JsonObject();
            Store.copy(application, item, "applicantId", "trendsId", "sex", "state", "createDate");
            addApplicant(item, BackendStub.string(application.get("applicantId")));
            results.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("results", results);
        return reply;
    }

    /**
     * ApplicantInfoReq(trendsId, applicantId): the post's owner accepts that applicant, who
     * becomes the post's adopter; a post has one adopter.
     */
    private JsonElement confirm(Call call) {
        JsonObject post = ownPost(call);
        if (!BackendStub.string(post.get("adopterId")).isEmpty()) {
            throw new Failure(ALREADY_ADOPTED, "该宠物已被领养");
        }
        JsonObject accepted = application(store, id(post), call.required("applicantId"));
        if (accepted == null) {
            throw new Failure(NOT_FOUND, "该申请不存在");
        }
        accepted.addProperty("state", ACCEPTED);
        post.addProperty("adopterId", BackendStub.string(accepted.get("applicantId")));
        post.addProperty("updateTime", System.currentTimeMillis());
        return JsonNull.INSTANCE;
    }

    /** QueryVerifyCodeReq(type, mobile, code): the code issued for that mobile and purpose. */
    private JsonElement verifyCode(Call call) {
        String mobile = call.required("mobile");
        if (!store.takeCode(mobile, call.integer("type", 0), call.str("code"))) {
            throw new Failure(BackendStub.WRONG_CODE, "验证码错误");
        }
        return JsonNull.INSTANCE;
    }

    /**
     * NetEmptyReq to CitymapResponse(version, provinceData): the stand-in's own small region
     * tree, provinces with their cities and each city's districts.
     */
    private static JsonElement regions() {
        String[][] tree = {
                {"北京市", "北京市", "东城区", "西城区", "朝阳区", "海淀区"},
                {"上海市", "上海市", "黄浦区", "徐汇区", "浦东新区"},
                {"广东省", "广州市", "天河区", "越秀区", "海珠区"},
                {"广东省", "深圳市", "南山区", "福田区", "宝安区"},
                {"四川省", "成都市", "锦江区", "武侯区", "青羊区"},
        };
        JsonArray provinces = new JsonArray();
        JsonObject province = null;
        for (String[] row : tree) {
            if (province == null || !row[0].equals(province.get("name").getAsString())) {
                province = new JsonObject();
                province.addProperty("name", row[0]);
                province.add("city", new JsonArray());
                provinces.add(province);
            }
            JsonObject city = new JsonObject();
            city.addProperty("name", row[1]);
            JsonArray areas = new JsonArray();
            for (int i = 2; i < row.length; i++) {
                areas.add(row[i]);
            }
            city.add("area", areas);
            province.getAsJsonArray("city").add(city);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("version", REGION_VERSION);
        reply.add("provinceData", provinces);
        return reply;
    }

    // ---- records

    private JsonObject adoptionPost(String trendsId) {
        for (JsonObject trend : store.trends) {
            if (trendsId.equals(id(trend)) && trend.get("type").getAsInt() == ADOPTION
                    && trend.get("status").getAsInt() == PUBLISHED) {
                return trend;
            }
        }
        throw new Failure(NOT_FOUND, "该领养信息不存在");
    }

    /** The caller's own adoption post named by trendsId. */
    private JsonObject ownPost(Call call) {
        String userId = id(call.user());
        JsonObject post = adoptionPost(call.required("trendsId"));
        if (!userId.equals(BackendStub.string(post.get("userId")))) {
            throw new Failure(NOT_OWNER, "只能操作自己发布的内容");
        }
        return post;
    }

    private List<JsonObject> applicationsOf(String trendsId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject application : store.applications) {
            if (trendsId.equals(BackendStub.string(application.get("trendsId")))) {
                found.add(application);
            }
        }
        return found;
    }

    private static JsonObject application(Store store, String trendsId, String applicantId) {
        for (JsonObject application : store.applications) {
            if (trendsId.equals(BackendStub.string(application.get("trendsId")))
                    && applicantId.equals(BackendStub.string(application.get("applicantId")))) {
                return application;
            }
        }
        return null;
    }

    /** The applicant's nickname and picture as they are now. */
    private void addApplicant(JsonObject item, String applicantId) {
        JsonObject user = store.users.get(applicantId);
        item.addProperty("nickName", user == null ? "" : BackendStub.string(user.get("nickName")));
        item.addProperty("applicantHeadPic", user == null ? "" : BackendStub.string(user.get("headPic")));
    }

    /** A post's id, or a user's. */
    private static String id(JsonObject record) {
        return BackendStub.string(record.get(record.has("bussinessId") ? "bussinessId" : "sId"));
    }
}
