/*
 * Stand-in for the app's backend, which can't be had here: follows between users and the
 * message tab's lists (the followed users' posts, what concerns me, the likes I got, system
 * notices).
 */
package com.norlarex.chongbao.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import com.norlarex.chongbao.stubserver.BackendStub.Call;
import com.norlarex.chongbao.stubserver.BackendStub.Failure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Follow and message endpoints, read from Store.following (with Store.followTimes), trends, likes
 * and systemNotices. A follow status is always seen from the caller: 0 it follows that user,
 * 2 both follow each other, 1 it does not follow.
 */
final class RelationApi {

    private static final int NOT_FOUND = 106;
    private static final int BAD_FOLLOW = 107;
    /** RelatedToMeBean type of "followed you". */
    private static final int FOLLOWED_YOU = 4;
    /** MyLikeListResp supportType of a liked post. */
    private static final int POST_LIKED = 1;

    private final Store store;

    private RelationApi(Store store) {
        this.store = store;
    }

    static void register(BackendStub stub) {
        RelationApi api = new RelationApi(stub.store);
        stub.on("follow/followUser", api::followUser);
        stub.on("follow/cancelFollowUser", api::cancelFollowUser);
        stub.on("follow/queryUserFollowInfo", call -> api.followInfo(call, true));
        stub.on("follow/queryUserBeFollowInfo", call -> api.followInfo(call, false));
        stub.on("message/getFollowMomentInfo", api::followMoments);
        stub.on("aboutme/getAboutMeList.shtml", api::aboutMe);
        stub.on("aboutme/listMySupport", api::mySupport);
        stub.on("aboutme/getSystemMessageList", api::systemNotices);
    }

    /** FollowUserReq(beFollowUserId) to FollowRelationResp: the caller now follows that user. */
    private JsonElement followUser(Call call) {
        String me = id(call.user());
        String other = call.required("beFollowUserId");
        if (!store.users.containsKey(other)) {
            throw new Failure(NOT_FOUND, "用户不存在");
        }
        if (other.equals(me)) {
            throw new Failure(BAD_FOLLOW, "不能关注自己");
        }
        // the app calls this for a second tap too, to stop following (e.g. the post detail page)
        if (store.following.computeIfAbsent(me, k -> new HashSet<>()).add(other)) {
            store.followTimes.put(me + ">" + other, System.currentTimeMillis());
        } else {
            store.following.get(me).remove(other);
            store.followTimes.remove(me + ">" + other);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("followUser", me);
        reply.addProperty("beFollowUser", other);
        reply.addProperty("followStatus", status(me, other));
        return reply;
    }

    /** FollowUserReq(beFollowUserId): the caller no longer follows that user. */
    private JsonElement cancelFollowUser(Call call) {
        String me = id(call.user());
        String other = call.required("beFollowUserId");
        if (!store.following.getOrDefault(me, Collections.emptySet()).remove(other)) {
            throw new Failure(BAD_FOLLOW, "未关注该用户");
        }
        store.followTimes.remove(me + ">" + other);
        return JsonNull.INSTANCE;
    }

    /**
     * FollowInfoReq(currPage, pageSize, userId) to FollowUserResp: one page of the users that user
     * follows (following true) or of its followers, the latest follow first, each row with the
     * caller's follow status toward the listed user.
     */
    private JsonElement followInfo(Call call, boolean following) {
        String me = id(call.user());
        String userId = call.required("userId");
        List<String[]> pairs = new ArrayList<>();
        for (Map.Entry<String, Set<String>> entry : store.following.entrySet()) {
            for (String followed : entry.getValue()) {
                if (following ? entry.getKey().equals(userId) : followed.equals(userId)) {
                    pairs.add(new String[]{entry.getKey(), followed});
                }
            }
        }
        pairs.sort((a, b) -> Long.compare(followTime(b[0], b[1]), followTime(a[0], a[1])));
        int pageSize = call.integer("pageSize", 0);
        JsonArray list = new JsonArray();
        for (String[] pair : Store.page(pairs, call.integer("currPage", 1), pageSize)) {
            JsonObject row = new JsonObject();
            row.addProperty("followUserId", pair[0]);
            row.addProperty("beFollowUserId", pair[1]);
            side(row, "followUser", pair[0]);
            side(row, "beFollowUser", pair[1]);
            row.addProperty("followStatus", status(me, following ? pair[1] : pair[0]));
            row.addProperty("createDate", followTime(pair[0], pair[1]));
            list.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("pageCount", pageCount(pairs.size(), pageSize));
        reply.add("followInfoList", list);
        return reply;
    }

    /**
     * FollowDetailsReq(userId, currPage, pageSize, latitude, longitude) to FollowDetailsResp: one
     * page of the posts of the users the caller follows, newest first. Lost, found and adoption
     * posts keep their type; an activity is a moment of type 1.
     */
    private JsonElement followMoments(Call call) {
        String me = id(call.user());
        Set<String> followed = store.following.getOrDefault(me, Collections.emptySet());
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject trend : Store.newestFirst(store.trends)) {
            int type = trend.get("type").getAsInt();
            if (followed.contains(BackendStub.string(trend.get("userId"))) && type >= 2 && type <= 5) {
                posts.add(trend);
            }
        }
        int pageSize = call.integer("pageSize", 0);
        JsonArray list = new JsonArray();
        for (JsonObject trend : Store.page(posts, call.integer("currPage", 1), pageSize)) {
            String id = trend.get("bussinessId").getAsString();
            String author = BackendStub.string(trend.get("userId"));
            int type = trend.get("type").getAsInt();
            JsonObject moment = new JsonObject();
            moment.addProperty("sId", id);
            moment.addProperty("sUserId", author);
            moment.addProperty("sBusinessId", id);
            moment.addProperty("type", type == 5 ? 1 : type);
            moment.addProperty("nickName", userField(author, "nickName"));
            moment.addProperty("headPicImgUrl", userField(author, "headPic"));
            Store.copy(trend, moment, "content", "address");
            moment.addProperty("createDate", Store.time(trend));
            moment.addProperty("upvoteCount", store.likesOf(id).size());
            moment.addProperty("upvoteStatus", store.likesOf(id).contains(me) ? 1 : 0);
            moment.addProperty("followStatus", status(me, author) == 1 ? 1 : 0);
            moment.add("imgArry", urls(trend, "imgUrl"));
            moment.add("videoArry", urls(trend, "videoUrl"));
            list.add(moment);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("pageCount", String.valueOf(pageCount(posts.size(), pageSize)));
        reply.add("userMomentLogList", list);
        return reply;
    }

    /**
     * RelatedToMe(currPage, pageSize) to List&lt;RelatedToMeBean&gt;: one page of what concerns
     * the caller, the latest first: each user who follows it (type 4).
     */
    private JsonElement aboutMe(Call call) {
        String me = id(call.user());
        List<JsonObject> items = new ArrayList<>();
        for (Map.Entry<String, Set<String>> entry : store.following.entrySet()) {
            if (entry.getValue().contains(me)) {
                String from = entry.getKey();
                JsonObject item = new JsonObject();
                item.addProperty("smId", from + ">" + me);
                item.addProperty("type", FOLLOWED_YOU);
                item.addProperty("sFromUserId", from);
                item.addProperty("fromUserName", userField(from, "nickName"));
                item.addProperty("fromIconUrl", userField(from, "headPic"));
                item.addProperty("content", "");
                item.addProperty("imgUrl", "");
                item.addProperty("createTime", followTime(from, me));
                item.addProperty("followStatus", status(me, from) == 1 ? 1 : 0);
                items.add(item);
            }
        }
        items.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return toArray(Store.page(items, call.integer("currPage", 1), call.integer("pageSize", 0)));
    }

    /**
     * MyLikeListReq(currPage, pageSize) to MyLikeListResp: one page (counted from 0) of the likes
     * the caller's posts got, its newest posts first, each with the user who liked it.
     */
    private JsonElement mySupport(Call call) {
        String me = id(call.user());
        List<JsonObject> results = new ArrayList<>();
        for (JsonObject trend : Store.newestFirst(store.trends)) {
            if (me.equals(BackendStub.string(trend.get("userId")))) {
                for (String liker : store.likesOf(trend.get("bussinessId").getAsString())) {
                    JsonObject item = new JsonObject();
                    item.addProperty("supportType", POST_LIKED);
                    item.addProperty("supportUserId", liker);
                    item.addProperty("supportUserHeadUrl", userField(liker, "headPic"));
                    item.addProperty("supportUserName", userField(liker, "nickName"));
                    item.addProperty("myContent", BackendStub.string(trend.get("content")));
                    item.addProperty("myCoverPic", BackendStub.string(trend.get("imgUrl")));
                    item.addProperty("createTime", Store.time(trend));
                    results.add(item);
                }
            }
        }
        int pageSize = call.integer("pageSize", 0);
        JsonObject reply = new JsonObject();
        reply.addProperty("pageCount", pageCount(results.size(), pageSize));
        reply.add("results", toArray(Store.page(results, call.integer("currPage", 0) + 1, pageSize)));
        return reply;
    }

    /**
     * RelatedToMe(currPage, pageSize) to List&lt;SystemNoticeBean&gt;: one page (counted from 0)
     * of the caller's notices, newest first.
     */
    private JsonElement systemNotices(Call call) {
        List<JsonObject> notices = Store.newestFirst(
                store.systemNotices.getOrDefault(id(call.user()), Collections.emptyList()));
        return toArray(Store.page(notices, call.integer("currPage", 0) + 1, call.integer("pageSize", 0)));
    }

    /** Keeps a system notice for the user (what the backend tells it of its own account). */
    static void notice(Store store, String userId, String title, String content) {
        JsonObject notice = new JsonObject();
        notice.addProperty("title", title);
        notice.addProperty("content", content);
        notice.addProperty("createTime", System.currentTimeMillis());
        store.systemNotices.computeIfAbsent(userId, k -> new ArrayList<>()).add(notice);
    }

    /** The caller's follow status toward the other user: 0 follows, 2 mutual, 1 not. */
    private int status(String me, String other) {
        boolean iFollow = store.following.getOrDefault(me, Collections.emptySet()).contains(other);
        boolean followsMe = store.following.getOrDefault(other, Collections.emptySet()).contains(me);
        return !iFollow ? 1 : followsMe ? 2 : 0;
    }

    private long followTime(String follower, String followed) {
        return store.followTimes.getOrDefault(follower + ">" + followed, 0L);
    }

    /** The ImgUrl, NickName and SignName fields of one side of a follow row. */
    private void side(JsonObject row, String prefix, String userId) {
        row.addProperty(prefix + "ImgUrl", userField(userId, "headPic"));
        row.addProperty(prefix + "NickName", userField(userId, "nickName"));
        row.addProperty(prefix + "SignName", userField(userId, "signName"));
    }

    private String userField(String userId, String name) {
        JsonObject user = store.users.get(userId);
        return user == null ? "" : BackendStub.string(user.get(name));
    }

    private static JsonArray urls(JsonObject record, String name) {
        JsonArray urls = new JsonArray();
        String url = BackendStub.string(record.get(name));
        if (!url.isEmpty()) {
            urls.add(url);
        }
        return urls;
    }

    private static int pageCount(int size, int pageSize) {
        return pageSize <= 0 ? 1 : (size + pageSize - 1) / pageSize;
    }

    private static String id(JsonObject user) {
        return user.get("sId").getAsString();
    }

    private static JsonArray toArray(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        for (JsonObject record : records) {
            array.add(record);
        }
        return array;
    }
}
