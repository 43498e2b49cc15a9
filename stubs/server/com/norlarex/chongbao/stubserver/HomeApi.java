/*
 * Stand-in for the app's backend, which can't be had here: the home screen's lists.
 */
package com.norlarex.chongbao.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.norlarex.chongbao.stubserver.BackendStub.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * Home endpoints, read from the stored posts (Store.trends) and banners.
 */
final class HomeApi {

    /** How many of the latest lost and found posts the home ticker shows. */
    private static final int TICKER_SIZE = 10;

    private final Store store;

    private HomeApi(Store store) {
        this.store = store;
    }

    static void register(BackendStub stub) {
        HomeApi api = new HomeApi(stub.store);
        stub.on("petTrends/getFindOrLostNow", api::findOrLostNow);
        stub.on("petTrends/HomePagePetTrends", api::homePagePetTrends);
    }

    /**
     * The stand-in's own home banner (as its app versions are its own): a placeholder picture and
     * an H5 page, both served from its file store, opened as a URL (turnType 1).
     */
    static JsonObject ownBanner(FileStore files) {
        JsonObject banner = new JsonObject();
        banner.addProperty("id", "1");
        banner.addProperty("pictureName", "宠宝");
        banner.addProperty("sort", 1);
        banner.addProperty("activeStatus", 1);
        banner.addProperty("turnType", 1);
        banner.addProperty("picUrl", files.url(FileStore.BANNER_PICTURE));
        banner.addProperty("turnToUrl", files.url(FileStore.BANNER_PAGE));
        return banner;
    }

    /**
     * MyHomeBannerMessageResp: the banners and the latest lost (ticker type 1) and found (type 2)
     * posts.
     */
    private JsonElement findOrLostNow(Call call) {
        JsonArray ticker = new JsonArray();
        for (JsonObject trend : Store.newestFirst(store.trends)) {
            int type = trend.get("type").getAsInt();
            if ((type == 2 || type == 3) && ticker.size() < TICKER_SIZE) {
                JsonObject item = new JsonObject();
                item.addProperty("id", trend.get("bussinessId").getAsString());
                item.addProperty("nickName", userField(trend, "nickName"));
                item.addProperty("type", type - 1);
                item.addProperty("createDate", Store.time(trend));
                ticker.add(item);
            }
        }
        JsonArray banners = new JsonArray();
        for (JsonObject banner : store.banners) {
            banners.add(banner.deepCopy());
        }
        JsonObject reply = new JsonObject();
        reply.add("petTrendsList", ticker);
        reply.add("turnPicList", banners);
        return reply;
    }

    /**
     * MyPetLoveReq(type, currPage, pageSize, userLat, userLng) to MyPetLoveResp: one page of the
     * posts of that type (1: every type), newest first, with the poster and the likes. Drafts
     * (status 0) are left out; the activities are listed too, as type 4 + their label (5 sign-up,
     * 6 donation, 7 goods) with status 1, posted by their organisation.
     */
    private JsonElement homePagePetTrends(Call call) {
        int type = call.integer("type", 1);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject trend : store.trends) {
            if (!trend.has("status") || trend.get("status").getAsInt() != 0) {
                items.add(trend);
            }
        }
        for (JsonObject activity : store.activities) {
            items.add(activityItem(activity));
        }
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject trend : Store.newestFirst(items)) {
            if (type == 1 || trend.get("type").getAsInt() == type) {
                matching.add(trend);
            }
        }
        JsonObject caller = call.userOrNull();
        String callerId = caller == null ? "" : caller.get("sId").getAsString();
        JsonArray result = new JsonArray();
        for (JsonObject trend : Store.page(matching, call.integer("currPage", 1), call.integer("pageSize", 0))) {
            JsonObject item = new JsonObject();
            Store.copy(trend, item, "bussinessId", "type", "status", "userId", "content", "fileType",
                    "imgUrl", "videoUrl", "nickName", "headImgUrl");
            if (!trend.has("nickName")) {
                item.addProperty("nickName", userField(trend, "nickName"));
                item.addProperty("headImgUrl", userField(trend, "headPic"));
            }
            String id = trend.get("bussinessId").getAsString();
            item.addProperty("fabulousNum", store.likesOf(id).size());
            item.addProperty("isLiked", store.likesOf(id).contains(callerId) ? 1 : 0);
            result.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        return reply;
    }

    /** An activity as a home list record, read from its record and its organisation's. */
    private JsonObject activityItem(JsonObject activity) {
        JsonObject item = new JsonObject();
        item.addProperty("bussinessId", BackendStub.string(activity.get("sId")));
        item.addProperty("type", 4 + (activity.has("actLabel") ? activity.get("actLabel").getAsInt() : 1));
        item.addProperty("status", 1);
        item.addProperty("content", BackendStub.string(activity.get("actName")));
        item.addProperty("fileType", 1);
        item.addProperty("imgUrl", BackendStub.string(activity.get("imgUrl")));
        String orgId = BackendStub.string(activity.get("sOrgId"));
        JsonObject org = Store.find(store.orgs, "orgId", orgId);
        if (org != null) {
            item.addProperty("nickName", BackendStub.string(org.get("orgName")));
            item.addProperty("headImgUrl", BackendStub.string(org.get("imgUrl")));
        }
        item.addProperty("userId", BackendStub.string(activity.get("founder")));
        if (activity.has("createTime")) {
            item.add("createTime", activity.get("createTime"));
        }
        return item;
    }

    /** A field of the user who posted the record. */
    private String userField(JsonObject record, String name) {
        return store.userField(BackendStub.string(record.get("userId")), name);
    }
}
