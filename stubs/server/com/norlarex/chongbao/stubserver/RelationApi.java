/*
 * Stand-in for the app's backend, which can't be had here: follows between users and the
 * message tab's lists (the followed users' posts and moments, what concerns me, the likes I got,
 * system notices).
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
 * Follow and message endpoints, read from Store.following (with Store.followTimes), the posts,
 * activities and moments with their comments and likes (with Store.likeTimes), and systemNotices.
 * A follow status is always seen from the caller: 0 it follows that user, 2 both follow each
 * other, 1 it does not follow.
 */
final class RelationApi {

    private static final int NOT_FOUND = 106;
    private static final int BAD_FOLLOW = 107;
    /**
     * RelatedToMeBean types, one to each kind: RelatedToMeAdapter shows 1, 7 and 9 as 评论了你,
     * 2, 3, 5, 6 and 8 as 赞了你, 4 as 关注了你.
     */
    private static final int POST_COMMENTED = 1;
    private static final int POST_LIKED_YOU = 2;
    private static final int POST_COMMENT_LIKED = 3;
    private static final int FOLLOWED_YOU = 4;
    private static final int ACTIVITY_LIKED = 5;
    private static final int MOMENT_LIKED = 6;
    private static final int ACTIVITY_COMMENTED = 7;
    private static final int CIRCLE_COMMENT_LIKED = 8;
    private static final int MOMENT_COMMENTED = 9;
    /** MomentInfoList types of the follow feed that are not a post's own (see followMoments). */
    private static final int FEED_MOMENT = 1;
    private static final int FEED_PET_CIRCLE_POST = 5;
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
        reply.addProperty("pageCount", Store.pageCount(pairs.size(), pageSize));
        reply.add("followInfoList", list);
        return reply;
    }

    /**
     * FollowDetailsReq(userId, currPage, pageSize, latitude, longitude) to FollowDetailsResp: one
     * page of what the users the caller follows published, newest first, each with its distance in
     * metres from the position sent (-1 without a place). Its type tells FollowDetailsActivity
     * what to open: 1 a moment, which opens its activity (and is liked as a moment); any other
     * opens FindOrLostActivity with that type, which reads it as the home list numbers posts
     * (2 lost, 3 found, 4 adoption; any other type is a pet-circle post there, 5 here, since 1
     * is a moment).
     */
    private JsonElement followMoments(Call call) {
        String me = id(call.user());
        Set<String> followed = store.following.getOrDefault(me, Collections.emptySet());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject trend : store.trends) {
            String author = BackendStub.string(trend.get("userId"));
            if (followed.contains(author) && trend.get("status").getAsInt() != 0) {
                String id = trend.get("bussinessId").getAsString();
                int type = trend.get("type").getAsInt();
                JsonObject row = followRow(me, id, author, id, type == 1 ? FEED_PET_CIRCLE_POST : type, trend);
                row.addProperty("upvoteCount", store.likesOf(id).size());
                row.addProperty("upvoteStatus", store.likesOf(id).contains(me) ? 1 : 0);
                row.add("imgArry", urls(trend, "imgUrl"));
                row.add("videoArry", urls(trend, "videoUrl"));
                row.addProperty("distance", distance(call, trend, "latitude", "longitude"));
                rows.add(row);
            }
        }
        for (JsonObject moment : store.moments) {
            String author = BackendStub.string(moment.get("sUserId"));
            if (followed.contains(author)) {
                String id = moment.get("sId").getAsString();
                Set<String> likers = store.circleLikes.getOrDefault(id, Collections.emptySet());
                JsonObject row = followRow(me, id, author, BackendStub.string(moment.get("actId")), FEED_MOMENT, moment);
                row.addProperty("upvoteCount", likers.size());
                row.addProperty("upvoteStatus", likers.contains(me) ? 1 : 0);
                row.add("imgArry", moment.get("imgUrl").deepCopy());
                row.add("videoArry", urls(moment, "videoUrl"));
                row.addProperty("distance", distance(call, moment, "atitude", "longitude"));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Long.compare(b.get("createDate").getAsLong(), a.get("createDate").getAsLong()));
        int pageSize = call.integer("pageSize", 0);
        JsonObject reply = new JsonObject();
        reply.addProperty("pageCount", String.valueOf(Store.pageCount(rows.size(), pageSize)));
        reply.add("userMomentLogList", Store.toArray(Store.page(rows, call.integer("currPage", 1), pageSize)));
        return reply;
    }

    /** A row of the follow feed: what the record and its author show. */
    private JsonObject followRow(String me, String id, String author, String businessId, int type, JsonObject record) {
        JsonObject row = new JsonObject();
        row.addProperty("sId", id);
        row.addProperty("sUserId", author);
        row.addProperty("sBusinessId", businessId);
        row.addProperty("type", type);
        row.addProperty("nickName", store.userField(author, "nickName"));
        row.addProperty("headPicImgUrl", store.userField(author, "headPic"));
        Store.copy(record, row, "content", "address");
        row.addProperty("createDate", Store.time(record));
        row.addProperty("followStatus", status(me, author) == 1 ? 1 : 0);
        return row;
    }

    /**
     * RelatedToMe(currPage, pageSize) to List&lt;RelatedToMeBean&gt;: one page of what other users
     * did to the caller's content, the latest first: each follow (type 4); each comment on its
     * post (1), activity (7) or moment (9), with the comment and the post's first picture; each
     * like of its post (2), its comment on a post (3), its activity (5), its moment (6) or its
     * comment on an activity or moment (8), with the picture of the post liked or commented on.
     */
    private JsonElement aboutMe(Call call) {
        String me = id(call.user());
        List<JsonObject> items = new ArrayList<>();
        for (Map.Entry<String, Set<String>> entry : store.following.entrySet()) {
            if (entry.getValue().contains(me)) {
                String from = entry.getKey();
                items.add(aboutMeItem(me, FOLLOWED_YOU, from + ">" + me, from, "", "", followTime(from, me)));
            }
        }
        for (JsonObject post : store.trends) {
            if (me.equals(BackendStub.string(post.get("userId")))) {
                String id = post.get("bussinessId").getAsString();
                String picture = BackendStub.string(post.get("imgUrl"));
                likesOf(me, items, store.likes, id, POST_LIKED_YOU, picture);
                for (JsonObject comment : store.comments) {
                    if (id.equals(BackendStub.string(comment.get("trendId")))) {
                        String from = BackendStub.string(comment.get("userId"));
                        if (!from.equals(me)) {
                            items.add(aboutMeItem(me, POST_COMMENTED, BackendStub.string(comment.get("sId")), from,
                                    BackendStub.string(comment.get("content")), picture, comment.get("createDate").getAsLong()));
                        }
                    }
                }
            }
        }
        for (JsonObject comment : store.comments) {
            if (me.equals(BackendStub.string(comment.get("userId")))) {
                likesOf(me, items, store.commentLikes, BackendStub.string(comment.get("sId")), POST_COMMENT_LIKED,
                        postPicture(BackendStub.string(comment.get("trendId"))));
            }
        }
        for (JsonObject activity : store.activities) {
            if (me.equals(BackendStub.string(activity.get("founder")))) {
                String picture = BackendStub.string(activity.get("imgUrl"));
                likesOf(me, items, store.likes, activity.get("sId").getAsString(), ACTIVITY_LIKED, picture);
                commentsOn(me, items, "actId", activity.get("sId").getAsString(), ACTIVITY_COMMENTED, picture);
            }
        }
        for (JsonObject moment : store.moments) {
            if (me.equals(BackendStub.string(moment.get("sUserId")))) {
                String picture = momentPicture(moment);
                likesOf(me, items, store.circleLikes, moment.get("sId").getAsString(), MOMENT_LIKED, picture);
                commentsOn(me, items, "mId", moment.get("sId").getAsString(), MOMENT_COMMENTED, picture);
            }
        }
        for (JsonObject comment : store.circleComments) {
            if (me.equals(BackendStub.string(comment.get("suserId")))) {
                likesOf(me, items, store.circleLikes, comment.get("sId").getAsString(), CIRCLE_COMMENT_LIKED,
                        circlePicture(comment));
            }
        }
        items.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return Store.toArray(Store.page(items, call.integer("currPage", 1), call.integer("pageSize", 0)));
    }

    /** A row of what concerns me, from another user. */
    private JsonObject aboutMeItem(String me, int type, String smId, String from, String content, String picture, long time) {
        JsonObject item = new JsonObject();
        item.addProperty("smId", smId);
        item.addProperty("type", type);
        item.addProperty("sFromUserId", from);
        item.addProperty("fromUserName", store.userField(from, "nickName"));
        item.addProperty("fromIconUrl", store.userField(from, "headPic"));
        item.addProperty("content", content);
        item.addProperty("imgUrl", picture);
        item.addProperty("createTime", time);
        item.addProperty("followStatus", status(me, from) == 1 ? 1 : 0);
        return item;
    }

    /** A row for each like another user gave the record with this id. */
    private void likesOf(String me, List<JsonObject> items, Map<String, Set<String>> likes, String id, int type,
                         String picture) {
        for (String from : likes.getOrDefault(id, Collections.emptySet())) {
            if (!from.equals(me)) {
                items.add(aboutMeItem(me, type, id + ">" + from, from, "", picture, store.likeTime(id, from)));
            }
        }
    }

    /** A row for each comment another user left on the activity or moment (field actId or mId). */
    private void commentsOn(String me, List<JsonObject> items, String field, String id, int type, String picture) {
        for (JsonObject comment : store.circleComments) {
            String from = BackendStub.string(comment.get("suserId"));
            if (id.equals(BackendStub.string(comment.get(field))) && !from.equals(me)) {
                items.add(aboutMeItem(me, type, comment.get("sId").getAsString(), from,
                        BackendStub.string(comment.get("content")), picture, Store.time(comment)));
            }
        }
    }

    private String postPicture(String trendId) {
        JsonObject post = Store.find(store.trends, "bussinessId", trendId);
        return post == null ? "" : BackendStub.string(post.get("imgUrl"));
    }

    /** The picture of the activity or moment a circle comment is on. */
    private String circlePicture(JsonObject comment) {
        JsonObject activity = Store.find(store.activities, "sId", BackendStub.string(comment.get("actId")));
        if (activity != null) {
            return BackendStub.string(activity.get("imgUrl"));
        }
        JsonObject moment = Store.find(store.moments, "sId", BackendStub.string(comment.get("mId")));
        return moment == null ? "" : momentPicture(moment);
    }

    private static String momentPicture(JsonObject moment) {
        JsonArray pictures = moment.getAsJsonArray("imgUrl");
        return pictures.size() > 0 ? pictures.get(0).getAsString() : "";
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
                    item.addProperty("supportUserHeadUrl", store.userField(liker, "headPic"));
                    item.addProperty("supportUserName", store.userField(liker, "nickName"));
                    item.addProperty("myContent", BackendStub.string(trend.get("content")));
                    item.addProperty("myCoverPic", BackendStub.string(trend.get("imgUrl")));
                    item.addProperty("createTime", Store.time(trend));
                    results.add(item);
                }
            }
        }
        int pageSize = call.integer("pageSize", 0);
        JsonObject reply = new JsonObject();
        reply.addProperty("pageCount", Store.pageCount(results.size(), pageSize));
        reply.add("results", Store.toArray(Store.page(results, call.integer("currPage", 0) + 1, pageSize)));
        return reply;
    }

    /**
     * RelatedToMe(currPage, pageSize) to List&lt;SystemNoticeBean&gt;: one page (counted from 0)
     * of the caller's notices, newest first.
     */
    private JsonElement systemNotices(Call call) {
        List<JsonObject> notices = Store.newestFirst(
                store.systemNotices.getOrDefault(id(call.user()), Collections.emptyList()));
        return Store.toArray(Store.page(notices, call.integer("currPage", 0) + 1, call.integer("pageSize", 0)));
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
        row.addProperty(prefix + "ImgUrl", store.userField(userId, "headPic"));
        row.addProperty(prefix + "NickName", store.userField(userId, "nickName"));
        row.addProperty(prefix + "SignName", store.userField(userId, "signName"));
    }

    /** Metres from the position sent to the record's place (fields lat and lng), -1 without one. */
    private static double distance(Call call, JsonObject record, String lat, String lng) {
        if (!record.has(lat) || !record.has(lng)
                || record.get(lat).getAsDouble() == 0 && record.get(lng).getAsDouble() == 0) {
            return -1;
        }
        return PetApi.distance(call, record.get(lat).getAsDouble(), record.get(lng).getAsDouble());
    }

    private static JsonArray urls(JsonObject record, String name) {
        JsonArray urls = new JsonArray();
        String url = BackendStub.string(record.get(name));
        if (!url.isEmpty()) {
            urls.add(url);
        }
        return urls;
    }

    private static String id(JsonObject user) {
        return user.get("sId").getAsString();
    }
}
