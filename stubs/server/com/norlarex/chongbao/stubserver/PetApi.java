/*
 * Stand-in for the app's backend, which can't be had here: the home tab's pet posts (lost, found,
 * adoption and pet-circle posts), their comments, likes and shares, the map, the searches and
 * following users.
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
import java.util.List;

/**
 * Pet post endpoints. Each post is one record of Store.trends (the home list reads them too):
 * bussinessId, type (1 pet-circle post, 2 lost, 3 found, 4 adoption), status (2 published, 0 a
 * saved draft, which no list but its owner's shows), userId, content, fileType (1 pictures, 2
 * video), imgArry, videoArry, imgUrl and videoUrl (the first of each), province, city, area,
 * address, latitude, longitude, tag (a pet-circle post's label 1-4), createTime and updateTime.
 * <p>
 * The app numbers a post's kind differently per reply: the detail page, the map and the lost/found
 * lists count 1 lost, 2 found, 3 adoption (the detail page 4 for a pet-circle post), as the publish
 * requests do; the home list counts as the records do.
 */
final class PetApi {

    private static final int POST = 1;
    private static final int LOST = 2;
    private static final int FOUND = 3;
    private static final int ADOPTION = 4;
    private static final int PUBLISHED = 2;
    private static final int DRAFT = 0;
    /** How many of each kind the first search shows before "more". */
    private static final int SEARCH_PREVIEW = 3;
    private static final int NOT_FOUND = 106;
    private static final int NOT_OWNER = 107;
    /** The badges' names, by type, as the badge screen shows them. */
    private static final String[] BADGE_NAMES = {"一星公益大使", "二星公益大使", "三星公益大使", "四星公益大使", "五星公益大使"};

    private final Store store;
    private final BackendStub stub;
    /** The time of the latest post, so that each new post is newer than all before it. */
    private long latest;

    private PetApi(BackendStub stub) {
        this.stub = stub;
        this.store = stub.store;
    }

    static void register(BackendStub stub) {
        PetApi api = new PetApi(stub);
        stub.on("findOrLost/saveFindOrLostInfo", api::saveFindOrLost);
        stub.on("adopt/saveAdoptInfo", api::saveAdoption);
        stub.on("petTrends/savePetTrends", api::savePetTrends);
        stub.on("petTrends/queryPetTrendsDetail", api::userPosts);
        stub.on("petTrends/queryPetTrendsDetailById", api::detail);
        stub.on("petTrends/petTrendsComment", api::comment);
        stub.on("petTrends/petTrendsCommentUpvote", api::likeComment);
        stub.on("petTrends/giveThumbsUp", api::like);
        stub.on("petTrends/deletePetTrendsInfoById", call -> api.delete(call, false));
        stub.on("adopt/deleteAdopInfoById", call -> api.delete(call, true));
        stub.on("petTrends/queryAdoptInfo", api::adoptions);
        stub.on("adopt/queryMyAdoptInfo", api::myAdoptions);
        stub.on("findOrLost/queryMyFindOrLostDetail", api::myFindOrLost);
        stub.on("petTrends/queryHomePageMapInfo", api::mapInfo);
        stub.on("homePage/homePageSearch", api::search);
        stub.on("homePage/homePageSearchDetail", api::searchDetail);
        stub.on("share/getShareInfo", api::shareInfo);
        stub.on("share/saveUserShareInfo", api::saveShare);
    }

    /** FindOrLostPublishReq (type 1 lost, 2 found) to FindOrLostPublishResp(sId). */
    private JsonElement saveFindOrLost(Call call) {
        int type = call.integer("type", 0);
        if (type != 1 && type != 2) {
            throw new Failure(BackendStub.MISSING_FIELD, "类型错误");
        }
        JsonObject post = newPost(call, type == 1 ? LOST : FOUND);
        if (post.get("imgArry").getAsJsonArray().size() == 0 && post.get("videoArry").getAsJsonArray().size() == 0) {
            throw new Failure(BackendStub.MISSING_FIELD, "请选择图片或视频");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("sId", id(post));
        return reply;
    }

    /** AdoptionPublishReq to an empty AdoptionPublishResp; the media may be left out. */
    private JsonElement saveAdoption(Call call) {
        newPost(call, ADOPTION);
        return new JsonObject();
    }

    /**
     * SavePetTrendsReq: opt 1 publishes, 0 saves a draft; with an id it replaces that post of the
     * caller's, which must be a draft.
     */
    private JsonElement savePetTrends(Call call) {
        String id = call.str("id");
        JsonObject post;
        if (id.isEmpty()) {
            post = newPost(call, POST);
        } else {
            post = ownPost(call, id);
            if (post.get("status").getAsInt() != DRAFT) {
                throw new Failure(NOT_OWNER, "已发布的动态不能修改");
            }
            fill(post, call);
            post.addProperty("updateTime", System.currentTimeMillis());
        }
        post.addProperty("tag", call.integer("type", 4));
        post.addProperty("status", call.integer("opt", 1) == 1 ? PUBLISHED : DRAFT);
        return JsonNull.INSTANCE;
    }

    /**
     * MyPostReq(userId, currPage, pageSize) to MyPostResp: one page of a user's pet-circle posts
     * (the caller's own when no user is named, drafts included), newest first; type is the post's
     * label and auditStatus its status.
     */
    private JsonElement userPosts(Call call) {
        String caller = viewerId(call);
        String userId = call.str("userId").isEmpty() ? call.user().get("sId").getAsString() : call.str("userId");
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject trend : Store.newestFirst(store.trends)) {
            if (kind(trend) == POST && userId.equals(owner(trend))
                    && (userId.equals(caller) || trend.get("status").getAsInt() == PUBLISHED)) {
                posts.add(trend);
            }
        }
        JsonArray result = new JsonArray();
        for (JsonObject post : Store.page(posts, call.integer("currPage", 1), call.integer("pageSize", 0))) {
            JsonObject item = new JsonObject();
            item.addProperty("id", id(post));
            item.addProperty("type", intField(post, "tag"));
            item.addProperty("auditStatus", post.get("status").getAsInt());
            Store.copy(post, item, "fileType", "content", "imgArry", "videoArry", "address", "city", "latitude", "longitude");
            item.addProperty("firstImg", BackendStub.string(post.get("imgUrl")));
            item.addProperty("firstVideo", BackendStub.string(post.get("videoUrl")));
            item.addProperty("nickName", userField(post, "nickName"));
            item.addProperty("headPicImgUrl", userField(post, "headPic"));
            item.addProperty("zanCount", store.likesOf(id(post)).size());
            item.addProperty("upvoteStatus", store.likesOf(id(post)).contains(caller) ? 1 : 0);
            result.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        return reply;
    }

    /**
     * PageFindReq(id, currPage, pageSize, latitude, longitude) to FindOrLostDetailResp: the post
     * as the caller sees it with one page of its comments, oldest first.
     */
    private JsonElement detail(Call call) {
        JsonObject post = post(call.required("id"));
        String viewer = viewerId(call);
        if (post.get("status").getAsInt() == DRAFT && !viewer.equals(owner(post))) {
            throw new Failure(NOT_FOUND, "该动态不存在");
        }
        JsonObject entity = new JsonObject();
        entity.addProperty("id", id(post));
        entity.addProperty("userId", owner(post));
        entity.addProperty("nickName", userField(post, "nickName"));
        entity.addProperty("headPicImgUrl", userField(post, "headPic"));
        entity.addProperty("type", kind(post) == POST ? 4 : kind(post) - 1);
        Store.copy(post, entity, "content", "imgArry", "videoArry", "city", "address");
        entity.addProperty("distance", distance(call, post));
        entity.addProperty("createDate", Store.time(post));
        entity.addProperty("updateDate", post.has("updateTime") ? post.get("updateTime").getAsLong() : 0);
        entity.addProperty("followStatus", followStatus(viewer, owner(post)));
        entity.addProperty("applicantCount", intField(post, "applicantCount"));
        entity.addProperty("applyAdoptStatus", AdoptionApi.applyStatus(store, id(post), viewer));
        entity.addProperty("adopterId", BackendStub.string(post.get("adopterId")));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject comment : store.comments) {
            if (id(post).equals(BackendStub.string(comment.get("trendId")))) {
                JsonObject item = new JsonObject();
                Store.copy(comment, item, "sId", "userId", "content", "createDate");
                JsonObject user = store.users.get(BackendStub.string(comment.get("userId")));
                item.addProperty("nickName", user == null ? "" : BackendStub.string(user.get("nickName")));
                item.addProperty("headPicImgUrl", user == null ? "" : BackendStub.string(user.get("headPic")));
                String commentId = BackendStub.string(comment.get("sId"));
                item.addProperty("fabulousCount", likesOf(commentId).size());
                item.addProperty("upvoteStatus", likesOf(commentId).contains(viewer) ? 1 : 0);
                list.add(item);
            }
        }
        entity.add("petTrendsCommentList", array(Store.page(list, call.integer("currPage", 1), call.integer("pageSize", 0))));
        JsonObject reply = new JsonObject();
        reply.add("petTrendsEntity", entity);
        return reply;
    }

    /** CommentaryReq(id, content): a new comment of the caller's on a published post. */
    private JsonElement comment(Call call) {
        String userId = call.user().get("sId").getAsString();
        JsonObject post = published(call.required("id"));
        JsonObject comment = new JsonObject();
        comment.addProperty("sId", store.newId());
        comment.addProperty("trendId", id(post));
        comment.addProperty("userId", userId);
        comment.addProperty("content", call.required("content"));
        comment.addProperty("createDate", System.currentTimeMillis());
        store.comments.add(comment);
        return new JsonObject();
    }

    /** FindOrLostCommentSoptZanReq(petTrendsId, petTrendsCommitId, type): likes or unlikes it. */
    private JsonElement likeComment(Call call) {
        String userId = call.user().get("sId").getAsString();
        String commentId = call.required("petTrendsCommitId");
        if (Store.find(store.comments, "sId", commentId) == null) {
            throw new Failure(NOT_FOUND, "该评论不存在");
        }
        store.toggleLike(store.commentLikes, commentId, userId);
        return new JsonObject();
    }

    /** PetTrendsIdReq(petTrendsId): likes a published post, or takes the like back. */
    private JsonElement like(Call call) {
        String userId = call.user().get("sId").getAsString();
        JsonObject post = published(call.required("petTrendsId"));
        store.toggleLike(store.likes, id(post), userId);
        return JsonNull.INSTANCE;
    }

    /** AdoptionDeleteReq(sId): the caller deletes a post of theirs (only an adoption post here). */
    private JsonElement delete(Call call, boolean adoptionOnly) {
        JsonObject post = ownPost(call, call.required("sId"));
        if (adoptionOnly && kind(post) != ADOPTION) {
            throw new Failure(NOT_FOUND, "该领养信息不存在");
        }
        store.trends.remove(post);
        store.comments.removeIf(comment -> id(post).equals(BackendStub.string(comment.get("trendId"))));
        store.likes.remove(id(post));
        store.applications.removeIf(application -> id(post).equals(BackendStub.string(application.get("trendsId"))));
        return JsonNull.INSTANCE;
    }

    /**
     * AdoptPetsInfoReq(type 1 nearest first, 2 newest first; currPage, pageSize, latitude,
     * longitude) to PetAdoptionItemResp: one page of the published adoption posts.
     */
    private JsonElement adoptions(Call call) {
        List<JsonObject> posts = posts(ADOPTION, null);
        if ("1".equals(call.str("type"))) {
            posts.sort((a, b) -> Double.compare(distanceOrFar(call, a), distanceOrFar(call, b)));
        }
        return adoptionPage(call, posts);
    }

    /** MyAdoptionListReq to PetAdoptionItemResp: one page of the caller's adoption posts. */
    private JsonElement myAdoptions(Call call) {
        return adoptionPage(call, posts(ADOPTION, call.user().get("sId").getAsString()));
    }

    /** MyAdoptionListReq to FindOrLostSearchResp: one page of the caller's lost and found posts. */
    private JsonElement myFindOrLost(Call call) {
        String userId = call.user().get("sId").getAsString();
        List<JsonObject> posts = posts(LOST, userId);
        posts.addAll(posts(FOUND, userId));
        return findOrLostPage(call, Store.newestFirst(posts));
    }

    /**
     * HomeMapInfoReq(type 1 lost, 2 found; distance in km, latitude, longitude) to
     * LocationHomeMapResp: the lost or found posts and the organisations within that distance.
     */
    private JsonElement mapInfo(Call call) {
        int type = call.integer("type", 1);
        double radius = Double.parseDouble(call.required("distance")) * 1000;
        String viewer = viewerId(call);
        JsonArray points = new JsonArray();
        for (JsonObject post : posts(type == 1 ? LOST : FOUND, null)) {
            if (distanceOrFar(call, post) <= radius) {
                JsonObject item = listItem(post, viewer, call);
                item.addProperty("type", type);
                Store.copy(post, item, "latitude", "longitude");
                item.addProperty("shareCount", String.valueOf(shareCount(post)));
                points.add(item);
            }
        }
        JsonArray orgs = new JsonArray();
        for (JsonObject org : store.orgs) {
            if (org.has("atitude") && org.has("longitude") && distance(call, org.get("atitude").getAsDouble(),
                    org.get("longitude").getAsDouble()) <= radius) {
                JsonObject item = new JsonObject();
                Store.copy(org, item, "orgId", "type", "atitude", "longitude", "orgName", "orgPhone", "imgUrl", "helpType");
                item.addProperty("id", BackendStub.string(org.get("orgId")));
                orgs.add(item);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("findOrLostList", points);
        reply.add("organizationList", orgs);
        return reply;
    }

    /**
     * HomePageSearchReq(keyWord) to HomePageSearchResp: the first activities, organisations, lost
     * or found and adoption posts whose text holds the word; status 1 when a kind has more.
     */
    private JsonElement search(Call call) {
        String word = call.required("keyWord");
        JsonObject reply = new JsonObject();
        JsonArray acts = new JsonArray();
        for (JsonObject activity : activities(word)) {
            JsonObject item = new JsonObject();
            Store.copy(activity, item, "sId", "actName");
            acts.add(item);
        }
        reply.add("activityInfo", preview(acts, "activityInfoList"));
        reply.add("organizationInfo", preview(array(orgs(word)), "organizationList"));
        JsonArray lost = new JsonArray();
        List<JsonObject> lostOrFound = posts(LOST, null);
        lostOrFound.addAll(posts(FOUND, null));
        for (JsonObject post : matching(Store.newestFirst(lostOrFound), word)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", id(post));
            item.addProperty("type", kind(post) - 1);
            Store.copy(post, item, "content");
            lost.add(item);
        }
        reply.add("findOrLostInfo", preview(lost, "findOrLostList"));
        JsonArray adopt = new JsonArray();
        for (JsonObject post : matching(posts(ADOPTION, null), word)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", id(post));
            Store.copy(post, item, "content");
            adopt.add(item);
        }
        reply.add("adoptInfo", preview(adopt, "adoptInfoList"));
        return reply;
    }

    /**
     * HomePageSearchDetailReq(type 1 activities, 2 organisations, 3 lost or found, 4 adoption;
     * keyWord, currPage, pageSize) to one page of that kind's matches.
     */
    private JsonElement searchDetail(Call call) {
        String word = call.required("keyWord");
        int currPage = call.integer("currPage", 1);
        int pageSize = call.integer("pageSize", 0);
        switch (call.integer("type", 0)) {
            case 1: {
                JsonArray result = new JsonArray();
                for (JsonObject activity : Store.page(activities(word), currPage, pageSize)) {
                    JsonObject item = new JsonObject();
                    Store.copy(activity, item, "sId", "actName", "address", "imgUrl", "timeState", "shareNum", "commentCount");
                    item.addProperty("fabulousNum", store.likesOf(BackendStub.string(activity.get("sId"))).size());
                    result.add(item);
                }
                JsonObject reply = new JsonObject();
                reply.add("result", result);
                return reply;
            }
            case 2: {
                List<JsonObject> orgs = orgs(word);
                JsonObject reply = new JsonObject();
                reply.addProperty("pageCount", Store.pageCount(orgs.size(), pageSize));
                reply.add("result", array(Store.page(orgs, currPage, pageSize)));
                return reply;
            }
            case 3: {
                List<JsonObject> posts = posts(LOST, null);
                posts.addAll(posts(FOUND, null));
                return findOrLostPage(call, matching(Store.newestFirst(posts), word));
            }
            case 4: {
                JsonObject reply = adoptionPage(call, matching(posts(ADOPTION, null), word));
                reply.add("result", reply.remove("list"));
                return reply;
            }
            default:
                throw new Failure(BackendStub.MISSING_FIELD, "搜索类型错误");
        }
    }

    /**
     * PetShareInfoReq(id, shareType) to PetShareInfoResp: the title, text, picture and link of a
     * published post (5), an activity (3), an organisation (4) or a badge its owner reached (6, no
     * picture: the app shares its own).
     */
    private JsonElement shareInfo(Call call) {
        String id = call.required("id");
        String shareType = call.required("shareType");
        JsonObject reply = new JsonObject();
        if ("5".equals(shareType)) {
            JsonObject post = published(id);
            reply.addProperty("title", userField(post, "nickName") + "的" + kindName(kind(post)));
            reply.addProperty("content", BackendStub.string(post.get("content")));
            reply.addProperty("imgUrl", BackendStub.string(post.get("imgUrl")));
        } else if ("3".equals(shareType) || "4".equals(shareType)) {
            JsonObject record = "3".equals(shareType) ? Store.find(store.activities, "sId", id) : Store.find(store.orgs, "orgId", id);
            if (record == null) {
                throw new Failure(NOT_FOUND, "分享内容不存在");
            }
            reply.addProperty("title", BackendStub.string(record.get("3".equals(shareType) ? "actName" : "orgName")));
            reply.addProperty("content", BackendStub.string(record.get("3".equals(shareType) ? "actDescription" : "orgSynopsis")));
            reply.addProperty("imgUrl", BackendStub.string(record.get("imgUrl")));
        } else if ("6".equals(shareType)) {
            JsonObject badge = badge(id);
            JsonObject owner = store.users.get(BackendStub.string(badge.get("userId")));
            reply.addProperty("title", BackendStub.string(owner.get("nickName")) + "获得了"
                    + BADGE_NAMES[badge.get("type").getAsInt() - 1] + "徽章");
            reply.addProperty("content", "公益值达到" + badge.get("welfareValue").getAsInt() + "点");
        } else {
            throw new Failure(BackendStub.MISSING_FIELD, "分享类型错误");
        }
        reply.addProperty("shareUrl", stub.root() + "share?type=" + shareType + "&id=" + id);
        return reply;
    }

    /** SaveUserReq(id, shareType): the caller shared that item. */
    private JsonElement saveShare(Call call) {
        JsonObject share = new JsonObject();
        share.addProperty("id", call.required("id"));
        share.addProperty("shareType", call.integer("shareType", 0));
        share.addProperty("userId", call.user().get("sId").getAsString());
        share.addProperty("createDate", System.currentTimeMillis());
        store.shares.add(share);
        return JsonNull.INSTANCE;
    }

    // ---- records

    private long now() {
        latest = Math.max(System.currentTimeMillis(), latest + 1);
        return latest;
    }

    private JsonObject newPost(Call call, int kind) {
        JsonObject user = call.user();
        JsonObject post = new JsonObject();
        post.addProperty("bussinessId", store.newId());
        post.addProperty("type", kind);
        post.addProperty("status", PUBLISHED);
        post.addProperty("userId", user.get("sId").getAsString());
        fill(post, call);
        post.addProperty("createTime", now());
        store.trends.add(post);
        return post;
    }

    /** The text, media and place sent; the text and the place are required. */
    private static void fill(JsonObject post, Call call) {
        post.addProperty("content", call.required("content"));
        call.required("latitude");
        call.required("longitude");
        int fileType = call.integer("fileType", 0);
        JsonArray images = list(call, "imgList");
        JsonArray videos = fileType == 2 ? list(call, "videoList") : new JsonArray();
        if (fileType != 2 && fileType != 1) {
            images = new JsonArray();
        }
        post.addProperty("fileType", fileType);
        post.add("imgArry", images);
        post.add("videoArry", videos);
        post.addProperty("imgUrl", images.size() > 0 ? images.get(0).getAsString() : "");
        post.addProperty("videoUrl", videos.size() > 0 ? videos.get(0).getAsString() : "");
        for (String name : new String[]{"province", "city", "area", "address"}) {
            post.addProperty(name, call.str(name));
        }
        post.addProperty("latitude", Double.parseDouble(call.str("latitude")));
        post.addProperty("longitude", Double.parseDouble(call.str("longitude")));
    }

    private static JsonArray list(Call call, String name) {
        JsonElement value = call.data.get(name);
        JsonArray list = new JsonArray();
        if (value != null && value.isJsonArray()) {
            for (JsonElement item : value.getAsJsonArray()) {
                if (!item.isJsonNull() && !item.getAsString().trim().isEmpty()) {
                    list.add(item.getAsString().trim());
                }
            }
        }
        return list;
    }

    private JsonObject post(String id) {
        JsonObject trend = Store.find(store.trends, "bussinessId", id);
        if (trend == null) {
            throw new Failure(NOT_FOUND, "该动态不存在");
        }
        return trend;
    }

    private JsonObject published(String id) {
        JsonObject post = post(id);
        if (post.get("status").getAsInt() == DRAFT) {
            throw new Failure(NOT_FOUND, "该动态不存在");
        }
        return post;
    }

    private JsonObject ownPost(Call call, String id) {
        JsonObject post = post(id);
        if (!call.user().get("sId").getAsString().equals(owner(post))) {
            throw new Failure(NOT_OWNER, "只能操作自己发布的内容");
        }
        return post;
    }

    /** The published posts of a kind (of one user, or everyone's for null), newest first. */
    private List<JsonObject> posts(int kind, String userId) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject trend : Store.newestFirst(store.trends)) {
            if (kind(trend) == kind && trend.get("status").getAsInt() == PUBLISHED
                    && (userId == null || userId.equals(owner(trend)))) {
                posts.add(trend);
            }
        }
        return posts;
    }

    private static List<JsonObject> matching(List<JsonObject> posts, String word) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject post : posts) {
            if (BackendStub.string(post.get("content")).contains(word)) {
                found.add(post);
            }
        }
        return found;
    }

    private List<JsonObject> activities(String word) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject activity : store.activities) {
            if (BackendStub.string(activity.get("actName")).contains(word)) {
                found.add(activity);
            }
        }
        return found;
    }

    private List<JsonObject> orgs(String word) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject org : store.orgs) {
            if (BackendStub.string(org.get("orgName")).contains(word)) {
                JsonObject item = org.deepCopy();
                item.addProperty("sId", BackendStub.string(org.get("orgId")));
                found.add(item);
            }
        }
        return found;
    }

    // ---- replies

    /** The fields a listed post shares in every list: PetAdoptionSonItemResp and its kin. */
    private JsonObject listItem(JsonObject post, String viewer, Call call) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id(post));
        item.addProperty("userId", owner(post));
        item.addProperty("nickName", userField(post, "nickName"));
        item.addProperty("headPicImgUrl", userField(post, "headPic"));
        Store.copy(post, item, "content", "fileType", "imgArry", "videoArry", "city", "address");
        item.addProperty("distance", distance(call, post));
        item.addProperty("createDate", Store.time(post));
        item.addProperty("commentCount", commentCount(post));
        item.addProperty("shareCount", shareCount(post));
        item.addProperty("followStatus", followStatus(viewer, owner(post)));
        return item;
    }

    private JsonObject adoptionPage(Call call, List<JsonObject> posts) {
        String viewer = viewerId(call);
        JsonArray list = new JsonArray();
        for (JsonObject post : Store.page(posts, call.integer("currPage", 1), call.integer("pageSize", 0))) {
            list.add(listItem(post, viewer, call));
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }

    private JsonObject findOrLostPage(Call call, List<JsonObject> posts) {
        String viewer = viewerId(call);
        int pageSize = call.integer("pageSize", 0);
        JsonArray result = new JsonArray();
        for (JsonObject post : Store.page(posts, call.integer("currPage", 1), pageSize)) {
            JsonObject item = listItem(post, viewer, call);
            item.add("sId", item.remove("id"));
            item.addProperty("type", kind(post) - 1);
            item.addProperty("createDate", String.valueOf(Store.time(post)));
            result.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("pageCount", Store.pageCount(posts.size(), pageSize));
        reply.add("result", result);
        return reply;
    }

    private static JsonObject preview(JsonArray all, String listName) {
        JsonArray shown = new JsonArray();
        for (int i = 0; i < Math.min(all.size(), SEARCH_PREVIEW); i++) {
            shown.add(all.get(i));
        }
        JsonObject info = new JsonObject();
        info.addProperty("status", all.size() > SEARCH_PREVIEW ? 1 : 0);
        info.add(listName, shown);
        return info;
    }

    // ---- counts and small helpers

    private String viewerId(Call call) {
        JsonObject viewer = call.userOrNull();
        return viewer == null ? "" : viewer.get("sId").getAsString();
    }

    /** 0 when the viewer follows the user, 1 when not (FollowStatus). */
    private int followStatus(String viewer, String userId) {
        return store.following.getOrDefault(viewer, Collections.emptySet()).contains(userId) ? 0 : 1;
    }

    private int commentCount(JsonObject post) {
        int count = 0;
        for (JsonObject comment : store.comments) {
            if (id(post).equals(BackendStub.string(comment.get("trendId")))) {
                count++;
            }
        }
        return count;
    }

    private int shareCount(JsonObject post) {
        int count = 0;
        for (JsonObject share : store.shares) {
            if (id(post).equals(BackendStub.string(share.get("id"))) && share.get("shareType").getAsInt() == 5) {
                count++;
            }
        }
        return count;
    }

    private java.util.Set<String> likesOf(String commentId) {
        return store.commentLikes.getOrDefault(commentId, Collections.emptySet());
    }

    /** Metres from the position sent to the post, or -1 when either has none (the app sends 0, 0). */
    private static double distance(Call call, JsonObject post) {
        if (!post.has("latitude") || !post.has("longitude")) {
            return -1;
        }
        return distance(call, post.get("latitude").getAsDouble(), post.get("longitude").getAsDouble());
    }

    static double distance(Call call, double lat, double lng) {
        String fromLat = call.str("latitude");
        String fromLng = call.str("longitude");
        if (fromLat.isEmpty() || fromLng.isEmpty()
                || Double.parseDouble(fromLat) == 0 && Double.parseDouble(fromLng) == 0) {
            return -1;
        }
        return Math.round(Store.metres(Double.parseDouble(fromLat), Double.parseDouble(fromLng), lat, lng) * 10) / 10.0;
    }

    private static double distanceOrFar(Call call, JsonObject post) {
        double distance = distance(call, post);
        return distance < 0 ? Double.MAX_VALUE : distance;
    }

    private static String kindName(int kind) {
        switch (kind) {
            case LOST:
                return "宠物走失信息";
            case FOUND:
                return "宠物拾得信息";
            case ADOPTION:
                return "宠物领养信息";
            default:
                return "宠圈动态";
        }
    }

    /** The badge with this sId ("userId-type"), which its owner's points must have reached. */
    private JsonObject badge(String sId) {
        String userId = sId.substring(0, Math.max(sId.lastIndexOf('-'), 0));
        if (store.users.containsKey(userId)) {
            JsonObject badge = Store.find(AccountApi.badges(store, userId), "sId", sId);
            if (badge != null) {
                return badge;
            }
        }
        throw new Failure(NOT_FOUND, "分享内容不存在");
    }

    private String userField(JsonObject record, String name) {
        return store.userField(owner(record), name);
    }

    private static int intField(JsonObject record, String name) {
        return record.has(name) ? record.get(name).getAsInt() : 0;
    }

    private static int kind(JsonObject post) {
        return post.get("type").getAsInt();
    }

    private static String id(JsonObject post) {
        return BackendStub.string(post.get("bussinessId"));
    }

    private static String owner(JsonObject post) {
        return BackendStub.string(post.get("userId"));
    }

    private static JsonArray array(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        for (JsonObject record : records) {
            array.add(record);
        }
        return array;
    }
}
