/*
 * Stand-in for the app's backend, which can't be had here: its data, kept in memory for the life
 * of one stand-in.
 */
package com.norlarex.chongbao.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in's data. Records are JSON objects named with the app's bean fields, so a reply is
 * mostly a copy of stored fields plus what is counted from the other collections. Callers hold
 * the Store's lock (BackendStub answers one call at a time).
 */
final class Store {

    /** Users by id; each record has the fields of RespLogin except token and password. */
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Password by user id; users who only ever logged in by SMS have none. */
    final Map<String, String> passwords = new HashMap<>();
    /** User id by login token; logout removes the token. */
    final Map<String, String> tokens = new HashMap<>();
    /** User id by third-party account, keyed loginType + ":" + thirdToken. */
    final Map<String, String> thirdIds = new HashMap<>();
    /** SMS codes issued, by mobile then code type, and the latest one per mobile. */
    final Map<String, Map<Integer, String>> codes = new HashMap<>();
    final Map<String, String> latestCodes = new HashMap<>();
    /** Ids of the users each user follows, by follower id. */
    final Map<String, Set<String>> following = new HashMap<>();

    /**
     * One record per item of the home list, posts of every kind: bussinessId, type (1 post,
     * 2 lost, 3 found, 4 adoption, 5 activity, 6 donation, 7 goods), status, userId, content,
     * fileType, imgUrl, videoUrl, createTime (ms).
     */
    final List<JsonObject> trends = new ArrayList<>();
    /** Ids of the users who liked each post or activity, by its id. */
    final Map<String, Set<String>> likes = new HashMap<>();
    /**
     * Time (ms) of each like standing in likes, commentLikes or circleLikes, keyed the liked
     * record's id + ">" + the liker's id (ids are unique across the collections).
     */
    final Map<String, Long> likeTimes = new HashMap<>();
    /** Home banners, with the fields of MyHomeBannerMessageResp.TurnPicListBean. */
    final List<JsonObject> banners = new ArrayList<>();

    /** Organizations, with the fields of OrgDetailResp (orgId, orgName, orgCity, state...). */
    final List<JsonObject> orgs = new ArrayList<>();
    /**
     * Organization members: orgId, userId, state (1 accepted, 2 refused, 3 waiting for review), level
     * (1 member, 2 admin, 3 super admin), joinType (0 founder, 1 joined, 2 joined after review).
     */
    final List<JsonObject> orgMembers = new ArrayList<>();
    /** Activities, with the fields of ActivityItemResp (sId, sOrgId, actName, imgUrl...). */
    final List<JsonObject> activities = new ArrayList<>();
    /** Activity members: actId, userId, signState (1 signed in), createTime. */
    final List<JsonObject> activityMembers = new ArrayList<>();

    // Areas F and G (messages, personal): when each follow began, the feedback sent, the system
    // notices of each user.
    /** Time (ms) each follow began, keyed follower id + ">" + followed id. */
    final Map<String, Long> followTimes = new HashMap<>();
    /** Feedback sent: userId, content, createTime. */
    final List<JsonObject> feedbacks = new ArrayList<>();
    /** System notices with the fields of SystemNoticeBean (title, content, createTime), by user id. */
    final Map<String, List<JsonObject>> systemNotices = new HashMap<>();

    // Area B (home tab: pets, lost & found, adoption, pet-circle posts). The posts themselves are
    // records of trends (see PetApi for their further fields).
    /** Comments on posts: sId, trendId, userId, content, createDate (ms). */
    final List<JsonObject> comments = new ArrayList<>();
    /** Ids of the users who liked each comment, by comment id. */
    final Map<String, Set<String>> commentLikes = new HashMap<>();
    /** Shares recorded by share/saveUserShareInfo: id, shareType, userId, createDate (ms). */
    final List<JsonObject> shares = new ArrayList<>();

    // Area D/E (activities, moments, organizations): comments, moments and their likes.
    /** Comments on activities and moments: sId, actId or mId, suserId, content, imgUrl, createTime. */
    final List<JsonObject> circleComments = new ArrayList<>();
    /** Moments of activities, with the fields of MomentDetailBean (sId, actId, sUserId, content...). */
    final List<JsonObject> moments = new ArrayList<>();
    /** Ids of the users who liked each moment or comment, by its id. */
    final Map<String, Set<String>> circleLikes = new HashMap<>();

    // Area C (adoption applications). An accepted applicant is also written to its post's record
    // (adopterId), and each post's record counts its applications (applicantCount).
    /**
     * Applications to adopt: the fields of ApplicantInfoBean (trendsId, applicantId, name, sex,
     * mobile, hasChildren, houseType, isAllergic, maritalStatus, province, city, area, address,
     * createDate) and state (1 accepted as the adopter, 2 not).
     */
    final List<JsonObject> applications = new ArrayList<>();

    private final SecureRandom random = new SecureRandom();
    private long nextId = 10001;

    String newId() {
        return String.valueOf(nextId++);
    }

    /** A random hex string, for tokens and keys. */
    String randomHex(int bytes) {
        byte[] raw = new byte[bytes];
        random.nextBytes(raw);
        StringBuilder hex = new StringBuilder();
        for (byte b : raw) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** Issues a new random six-digit code for this mobile and purpose, replacing the last one. */
    String issueCode(String mobile, int type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.computeIfAbsent(mobile, m -> new HashMap<>()).put(type, code);
        latestCodes.put(mobile, code);
        return code;
    }

    /** True when the code is the one issued for this mobile and purpose; it is then used up. */
    boolean takeCode(String mobile, int type, String code) {
        Map<Integer, String> issued = codes.get(mobile);
        if (issued == null || code.isEmpty() || !code.equals(issued.get(type))) {
            return false;
        }
        issued.remove(type);
        return true;
    }

    JsonObject userByMobile(String mobile) {
        for (JsonObject user : users.values()) {
            if (mobile.equals(BackendStub.string(user.get("mobile")))) {
                return user;
            }
        }
        return null;
    }

    /** Number of users following this one. */
    int fansCount(String userId) {
        int count = 0;
        for (Set<String> followed : following.values()) {
            if (followed.contains(userId)) {
                count++;
            }
        }
        return count;
    }

    int followCount(String userId) {
        return following.getOrDefault(userId, Collections.emptySet()).size();
    }

    Set<String> likesOf(String id) {
        return likes.getOrDefault(id, Collections.emptySet());
    }

    /** The user likes the record with this id in one of the like maps, or takes the like back. */
    void toggleLike(Map<String, Set<String>> likers, String id, String userId) {
        if (likers.computeIfAbsent(id, key -> new HashSet<>()).remove(userId)) {
            likeTimes.remove(id + ">" + userId);
        } else {
            likers.get(id).add(userId);
            likeTimes.put(id + ">" + userId, System.currentTimeMillis());
        }
    }

    long likeTime(String id, String userId) {
        return likeTimes.getOrDefault(id + ">" + userId, 0L);
    }

    /**
     * One page of a list: currPage counts from 1; a page size of 0 or less means the whole list.
     */
    static <T> List<T> page(List<T> all, int currPage, int pageSize) {
        if (pageSize <= 0) {
            return all;
        }
        int from = (Math.max(currPage, 1) - 1) * pageSize;
        return from >= all.size() ? Collections.emptyList()
                : all.subList(from, Math.min(all.size(), from + pageSize));
    }

    /** How many pages of pageSize a list of total records fills; 1 when pageSize is 0 or less. */
    static int pageCount(int total, int pageSize) {
        return pageSize <= 0 ? 1 : (total + pageSize - 1) / pageSize;
    }

    static JsonArray toArray(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        for (JsonObject record : records) {
            array.add(record);
        }
        return array;
    }

    /** A field of this user's record, "" when there is no such user. */
    String userField(String userId, String name) {
        JsonObject user = users.get(userId);
        return user == null ? "" : BackendStub.string(user.get(name));
    }

    /** Copies the named fields present in one record into another. */
    static void copy(JsonObject from, JsonObject to, String... names) {
        for (String name : names) {
            if (from.has(name)) {
                to.add(name, from.get(name).deepCopy());
            }
        }
    }

    /** The first record whose field idField holds this id, or null. */
    static JsonObject find(List<JsonObject> records, String idField, String id) {
        for (JsonObject record : records) {
            if (id.equals(BackendStub.string(record.get(idField)))) {
                return record;
            }
        }
        return null;
    }

    /** Metres between two points on the earth. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static long time(JsonObject record) {
        return record.has("createTime") ? record.get("createTime").getAsLong() : 0;
    }

    /** Newest first. */
    static List<JsonObject> newestFirst(List<JsonObject> records) {
        List<JsonObject> sorted = new ArrayList<>(records);
        sorted.sort((a, b) -> Long.compare(time(b), time(a)));
        return sorted;
    }
}
