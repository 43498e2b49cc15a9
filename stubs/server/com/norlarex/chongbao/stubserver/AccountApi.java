/*
 * Stand-in for the app's backend, which can't be had here: account calls (SMS codes, the logins,
 * passwords, the user's profile) and the version check.
 */
package com.norlarex.chongbao.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import com.norlarex.chongbao.stubserver.BackendStub.Call;
import com.norlarex.chongbao.stubserver.BackendStub.Failure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Account endpoints. A login issues a fresh random token (and IM token) and answers with the
 * stored user as a RespLogin; the token names that user on later calls until logout.
 */
final class AccountApi {

    /** Code types, as the app's VerifyCodeType. */
    private static final int LOGIN_CODE = 0;
    private static final int PASSWORD_CODE = 1;
    private static final int BIND_CODE = 4;
    private static final int CHANGE_PHONE_CODE = 5;
    private static final int MOBILE_TAKEN = 108;
    private static final int NO_USER = 106;
    /** Welfare points each badge type (1 to 5) needs. */
    private static final int[] BADGE_POINTS = {100, 1000, 10000, 100000, 1000000};

    private final Store store;
    private final BackendStub stub;

    private AccountApi(BackendStub stub) {
        this.stub = stub;
        this.store = stub.store;
    }

    static void register(BackendStub stub) {
        AccountApi api = new AccountApi(stub);
        stub.on("user/queryValiCode", api::queryValiCode);
        stub.on("user/userLoginByCode", api::loginByCode);
        stub.on("user/login", api::login);
        stub.on("user/forgetPassword", api::forgetPassword);
        stub.on("user/modifyByPassword", api::modifyByPassword);
        stub.on("user/queryUserInfo", call -> api.respLogin(call.user(), call.token));
        stub.on("user/modifyUserRegistrId", api::modifyUserRegistrId);
        stub.on("user/thirdPartyLogin", api::thirdPartyLogin);
        stub.on("user/thirdPartyLoginBind", api::thirdPartyLoginBind);
        stub.on("user/logout", api::logout);
        stub.on("user/getUserSettingInfo", api::userSettingInfo);
        stub.on("appVersion/getAppVersion", api::appVersion);
        stub.on("user/modifyUserInfo", api::modifyUserInfo);
        stub.on("user/queryOtherUserInfoById", api::otherUserInfo);
        stub.on("user/replaceMobileSendMsg", api::replaceMobileSendMsg);
        stub.on("user/replaceMobile", api::replaceMobile);
        stub.on("user/realNameChAuthentically", api::realName);
        stub.on("userSuggess/saveUserSuggessInfo", api::feedback);
        stub.on("user/getBadgeLogList", api::badges);
    }

    /** QueryVerifyCodeReq(mobile, type): keeps a new code for the mobile and purpose. */
    private JsonElement queryValiCode(Call call) {
        store.issueCode(call.required("mobile"), call.integer("type", LOGIN_CODE));
        return JsonNull.INSTANCE;
    }

    /** VerifyLoginReq(mobile, code, codeType, registrationId); a new mobile is a new user. */
    private JsonElement loginByCode(Call call) {
        String mobile = call.required("mobile");
        checkCode(call, mobile, call.integer("codeType", LOGIN_CODE));
        JsonObject user = store.userByMobile(mobile);
        if (user == null) {
            user = newUser(mobile);
        }
        return logIn(user, call.str("registrationId"));
    }

    /** LoginReq(mobile, password, registrationId). */
    private JsonElement login(Call call) {
        JsonObject user = store.userByMobile(call.required("mobile"));
        String password = call.required("password");
        if (user == null || !password.equals(store.passwords.get(id(user)))) {
            throw new Failure(BackendStub.WRONG_PASSWORD, "账号或密码错误");
        }
        return logIn(user, call.str("registrationId"));
    }

    /** ForgetPasswordReq(mobile, code, password, type): sets a new password. */
    private JsonElement forgetPassword(Call call) {
        String mobile = call.required("mobile");
        String password = call.required("password");
        checkCode(call, mobile, call.integer("type", PASSWORD_CODE));
        JsonObject user = store.userByMobile(mobile);
        if (user == null) {
            throw new Failure(BackendStub.NO_ACCOUNT, "该手机号未注册");
        }
        store.passwords.put(id(user), password);
        return JsonNull.INSTANCE;
    }

    /** ModifyPwdReq(password): the logged-in user's new password. */
    private JsonElement modifyByPassword(Call call) {
        JsonObject user = call.user();
        store.passwords.put(id(user), call.required("password"));
        return JsonNull.INSTANCE;
    }

    /** RegistrationIdReq(registrationId): the push id of the logged-in user's device. */
    private JsonElement modifyUserRegistrId(Call call) {
        JsonObject user = call.user();
        user.addProperty("registrationId", call.str("registrationId"));
        touch(user);
        return JsonNull.INSTANCE;
    }

    /**
     * ThirdLoginReq(thirdToken, loginType): a known third-party account logs its user in; an
     * unknown one gets a RespLogin without mobile or token, naming the account to bind.
     */
    private JsonElement thirdPartyLogin(Call call) {
        String thirdToken = call.required("thirdToken");
        String loginType = call.required("loginType");
        String userId = store.thirdIds.get(loginType + ":" + thirdToken);
        if (userId != null) {
            return thirdReply(logIn(store.users.get(userId), ""), thirdToken, loginType);
        }
        JsonObject unknown = new JsonObject();
        String idField = thirdIdField(loginType);
        if (idField != null) {
            unknown.addProperty(idField, thirdToken);
        }
        return thirdReply(unknown, thirdToken, loginType);
    }

    /**
     * ThirdBindReq(thirdToken, loginType, mobile, code, codeType): binds the third-party account
     * to the mobile's user (created when new) and logs that user in.
     */
    private JsonElement thirdPartyLoginBind(Call call) {
        String thirdToken = call.required("thirdToken");
        String loginType = call.required("loginType");
        String mobile = call.required("mobile");
        checkCode(call, mobile, call.integer("codeType", BIND_CODE));
        JsonObject user = store.userByMobile(mobile);
        String key = loginType + ":" + thirdToken;
        String boundTo = store.thirdIds.get(key);
        if (boundTo != null && (user == null || !boundTo.equals(id(user)))) {
            throw new Failure(BackendStub.THIRD_ID_TAKEN, "该账号已绑定其他手机号");
        }
        if (user == null) {
            user = newUser(mobile);
        }
        String idField = thirdIdField(loginType);
        if (idField != null) {
            store.thirdIds.remove(loginType + ":" + BackendStub.string(user.get(idField)));
            user.addProperty(idField, thirdToken);
        }
        store.thirdIds.put(key, id(user));
        user.addProperty("bingStatus", 1);
        touch(user);
        return thirdReply(logIn(user, ""), thirdToken, loginType);
    }

    /** Ends the login of the token sent. */
    private JsonElement logout(Call call) {
        call.user();
        store.tokens.remove(call.token);
        return JsonNull.INSTANCE;
    }

    /**
     * UserSettingResp of the logged-in user: its mobile, whether it has a password and whether its
     * real name is checked (a realNameCheckStatus kept on its record, 0 when none).
     */
    private JsonElement userSettingInfo(Call call) {
        JsonObject user = call.user();
        JsonObject reply = new JsonObject();
        reply.addProperty("userId", id(user));
        reply.addProperty("mobile", BackendStub.string(user.get("mobile")));
        reply.addProperty("setPasswordStatus", store.passwords.containsKey(id(user)) ? 1 : 0);
        reply.addProperty("realNameCheckStatus",
                user.has("realNameCheckStatus") ? user.get("realNameCheckStatus").getAsInt() : 0);
        return reply;
    }

    /**
     * VersionCheckReq(appName, lastVer, platform): isNew 1 when the sent version is below the
     * latest published one, isUpdate "1" when it is below the lowest still supported.
     */
    private JsonElement appVersion(Call call) {
        String version = call.required("lastVer");
        JsonObject reply = new JsonObject();
        reply.addProperty("isNew", compareVersions(version, stub.latestVersion) < 0 ? 1 : 0);
        reply.addProperty("isUpdate", compareVersions(version, stub.minVersion) < 0 ? "1" : "0");
        reply.addProperty("content", "新版本 " + stub.latestVersion);
        reply.addProperty("url", stub.root() + "download/chongbao-" + stub.latestVersion + ".apk");
        return reply;
    }

    /**
     * ModifyUserInfoReq(nickName, birthday, sex, signName, address, headPic): the fields sent
     * replace the logged-in user's.
     */
    private JsonElement modifyUserInfo(Call call) {
        JsonObject user = call.user();
        for (String name : new String[]{"nickName", "birthday", "sex", "signName", "address", "headPic"}) {
            if (call.data.has(name) && !call.data.get(name).isJsonNull()) {
                user.add(name, call.data.get(name).deepCopy());
            }
        }
        touch(user);
        return JsonNull.INSTANCE;
    }

    /**
     * UserIdReq(userId) to OtherHomePageEntity: that user's profile, its follow counts and the
     * caller's follow status toward it (0 follows, 2 mutual, 1 not).
     */
    private JsonElement otherUserInfo(Call call) {
        String me = id(call.user());
        JsonObject other = store.users.get(call.required("userId"));
        if (other == null) {
            throw new Failure(NO_USER, "用户不存在");
        }
        JsonObject reply = new JsonObject();
        for (String name : new String[]{"userId", "nickName", "headPic", "signName"}) {
            reply.addProperty(name, BackendStub.string(other.get(name)));
        }
        reply.addProperty("welfareValue", welfareValue(store, id(other)));
        reply.addProperty("fansCount", store.fansCount(id(other)));
        reply.addProperty("followCount", store.followCount(id(other)));
        boolean iFollow = store.following.getOrDefault(me, Collections.emptySet()).contains(id(other));
        boolean followsMe = store.following.getOrDefault(id(other), Collections.emptySet()).contains(me);
        reply.addProperty("allFollowStatus", !iFollow ? 1 : followsMe ? 2 : 0);
        reply.addProperty("followStatus", iFollow ? 0 : 1);
        return reply;
    }

    /** NewMoblieReq(newMobile): keeps a code for binding that mobile, which no account may hold. */
    private JsonElement replaceMobileSendMsg(Call call) {
        call.user();
        String mobile = call.required("newMobile");
        if (store.userByMobile(mobile) != null) {
            throw new Failure(MOBILE_TAKEN, "该手机号已被绑定");
        }
        store.issueCode(mobile, CHANGE_PHONE_CODE);
        return new JsonObject();
    }

    /** NewPhoneReq(newMobile, newMobileCode): binds the new mobile to the logged-in user. */
    private JsonElement replaceMobile(Call call) {
        JsonObject user = call.user();
        String mobile = call.required("newMobile");
        if (!store.takeCode(mobile, CHANGE_PHONE_CODE, call.str("newMobileCode"))) {
            throw new Failure(BackendStub.WRONG_CODE, "验证码错误");
        }
        if (store.userByMobile(mobile) != null) {
            throw new Failure(MOBILE_TAKEN, "该手机号已被绑定");
        }
        user.addProperty("mobile", mobile);
        touch(user);
        RelationApi.notice(store, id(user), "手机号已更换", "您的账号已绑定新手机号 " + mobile);
        return new JsonPrimitive(mobile);
    }

    /** VerifiedReq(userName, idNo): the logged-in user's real name is checked (realNameCheckStatus 1). */
    private JsonElement realName(Call call) {
        JsonObject user = call.user();
        call.required("userName");
        call.required("idNo");
        user.addProperty("realNameCheckStatus", 1);
        touch(user);
        return JsonNull.INSTANCE;
    }

    /** FeedBackReq(content): kept, and the user is told of its receipt by a system notice. */
    private JsonElement feedback(Call call) {
        JsonObject user = call.user();
        JsonObject feedback = new JsonObject();
        feedback.addProperty("userId", id(user));
        feedback.addProperty("content", call.required("content"));
        feedback.addProperty("createTime", System.currentTimeMillis());
        store.feedbacks.add(feedback);
        RelationApi.notice(store, id(user), "意见反馈", "已收到您的反馈：" + call.str("content"));
        return JsonNull.INSTANCE;
    }

    /** EmptyReq to List&lt;BadgeResp&gt;: the badges the logged-in user's welfare points reached. */
    private JsonElement badges(Call call) {
        return Store.toArray(badges(store, id(call.user())));
    }

    /**
     * The badges the user's welfare points reached, lowest first: type 1 to 5 at BADGE_POINTS, its
     * sId "userId-type", and createTime when the points first came to its threshold.
     */
    static List<JsonObject> badges(Store store, String userId) {
        List<JsonObject> badges = new ArrayList<>();
        long points = 0;
        for (long[] earned : welfareRecords(store, userId)) {
            points += earned[1];
            while (badges.size() < BADGE_POINTS.length && points >= BADGE_POINTS[badges.size()]) {
                int type = badges.size() + 1;
                JsonObject badge = new JsonObject();
                badge.addProperty("sId", userId + "-" + type);
                badge.addProperty("id", userId + "-" + type);
                badge.addProperty("type", type);
                badge.addProperty("welfareValue", BADGE_POINTS[type - 1]);
                badge.addProperty("userId", userId);
                badge.addProperty("createTime", earned[0]);
                badges.add(badge);
            }
        }
        return badges;
    }

    /** The user's welfare points: the sum of its welfareRecords. */
    static int welfareValue(Store store, String userId) {
        int points = 0;
        for (long[] earned : welfareRecords(store, userId)) {
            points += earned[1];
        }
        return points;
    }

    /**
     * What earned the user welfare points, oldest first, as {time, points}, by the rules that
     * MineBadgeDetailsActivity lists: 10 for each activity joined and each organization joined
     * (not those it founded), 100 for each activity published and each pet adopted (as the
     * confirmed adopter), 1 for each like another user gave its posts, activities, moments or
     * comments. Invitations and exchanges have no path in the app.
     */
    private static List<long[]> welfareRecords(Store store, String userId) {
        List<long[]> records = new ArrayList<>();
        List<String> founded = new ArrayList<>();
        for (JsonObject activity : store.activities) {
            if (userId.equals(BackendStub.string(activity.get("founder")))) {
                founded.add(BackendStub.string(activity.get("sId")));
                records.add(new long[]{Store.time(activity), 100});
                likesGot(store, records, store.likes, activity, "sId", userId);
            }
        }
        for (JsonObject member : store.activityMembers) {
            if (userId.equals(BackendStub.string(member.get("userId")))
                    && !founded.contains(BackendStub.string(member.get("actId")))) {
                records.add(new long[]{Store.time(member), 10});
            }
        }
        for (JsonObject member : store.orgMembers) {
            // accepted (state 1), and not as the founder (joinType 0)
            if (userId.equals(BackendStub.string(member.get("userId"))) && member.get("state").getAsInt() == 1
                    && member.has("joinType") && member.get("joinType").getAsInt() != 0) {
                records.add(new long[]{Store.time(member), 10});
            }
        }
        for (JsonObject post : store.trends) {
            if (userId.equals(BackendStub.string(post.get("adopterId")))) {
                // the post's last change is its owner's confirming the adopter
                records.add(new long[]{post.get("updateTime").getAsLong(), 100});
            }
            if (userId.equals(BackendStub.string(post.get("userId")))) {
                likesGot(store, records, store.likes, post, "bussinessId", userId);
            }
        }
        for (JsonObject comment : store.comments) {
            if (userId.equals(BackendStub.string(comment.get("userId")))) {
                likesGot(store, records, store.commentLikes, comment, "sId", userId);
            }
        }
        for (JsonObject moment : store.moments) {
            if (userId.equals(BackendStub.string(moment.get("sUserId")))) {
                likesGot(store, records, store.circleLikes, moment, "sId", userId);
            }
        }
        for (JsonObject comment : store.circleComments) {
            if (userId.equals(BackendStub.string(comment.get("suserId")))) {
                likesGot(store, records, store.circleLikes, comment, "sId", userId);
            }
        }
        records.sort((a, b) -> Long.compare(a[0], b[0]));
        return records;
    }

    /** One point for each like that another user gave the record (its id in the field named). */
    private static void likesGot(Store store, List<long[]> records, Map<String, Set<String>> likes,
                                 JsonObject record, String idField, String userId) {
        String id = BackendStub.string(record.get(idField));
        for (String liker : likes.getOrDefault(id, Collections.emptySet())) {
            if (!liker.equals(userId)) {
                records.add(new long[]{store.likeTime(id, liker), 1});
            }
        }
    }

    /** A home-list post type (1 post, 2 lost, 3 found, 4 adoption) as a post screen's type. */
    private static int petType(int homeType) {
        return homeType >= 2 && homeType <= 4 ? homeType - 1 : homeType == 1 ? 4 : homeType;
    }

    private void checkCode(Call call, String mobile, int type) {
        if (!store.takeCode(mobile, type, call.str("code"))) {
            throw new Failure(BackendStub.WRONG_CODE, "验证码错误");
        }
    }

    private JsonObject newUser(String mobile) {
        String id = store.newId();
        JsonObject user = new JsonObject();
        user.addProperty("sId", id);
        user.addProperty("userId", id);
        user.addProperty("mobile", mobile);
        user.addProperty("nickName", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        user.addProperty("createTime", System.currentTimeMillis());
        touch(user);
        store.users.put(id, user);
        return user;
    }

    /**
     * Issues a token and an IM token for the user and answers with its RespLogin. The IM token is
     * "<user id>:<random>", which the IM stand-in connects as that user.
     */
    private JsonObject logIn(JsonObject user, String registrationId) {
        if (!registrationId.isEmpty()) {
            user.addProperty("registrationId", registrationId);
        }
        user.addProperty("userRongToken", id(user) + ":" + store.randomHex(16));
        String token = store.randomHex(16);
        store.tokens.put(token, id(user));
        return respLogin(user, token);
    }

    /** The user as RespLogin: its stored fields, the token, its follow counts and welfare points. */
    private JsonObject respLogin(JsonObject user, String token) {
        JsonObject reply = user.deepCopy();
        reply.addProperty("token", token);
        reply.addProperty("welfareValue", welfareValue(store, id(user)));
        reply.addProperty("fansCount", store.fansCount(id(user)));
        reply.addProperty("followCount", store.followCount(id(user)));
        return reply;
    }

    private static JsonObject thirdReply(JsonObject reply, String thirdToken, String loginType) {
        reply.addProperty("thirdToken", thirdToken);
        reply.addProperty("loginType", loginType);
        return reply;
    }

    /** The RespLogin field holding the account id of a login type: 1 Weibo, 2 WeChat, 3 QQ. */
    private static String thirdIdField(String loginType) {
        switch (loginType) {
            case "1":
                return "weiboId";
            case "2":
                return "wechatId";
            case "3":
                return "qqId";
            default:
                return null;
        }
    }

    private static String id(JsonObject user) {
        return user.get("sId").getAsString();
    }

    private static void touch(JsonObject user) {
        user.addProperty("updateTime", System.currentTimeMillis());
    }

    /** Compares dotted versions number by number, a missing number counting as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long m = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long n = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (m != n) {
                return Long.compare(m, n);
            }
        }
        return 0;
    }
}
