package io.rong.imkit;

import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for RongCloud's UI-kit context (RongCloud IM SDK: an outside chat service with its own
 * servers, app key and tokens, which can't be had here). It keeps the user profiles the app hands in
 * (the current user's, and those its providers give) and the app's info providers.
 */
public class RongContext {

    private static RongContext instance = new RongContext();

    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private final Map<String, Group> groupInfoCache = new HashMap<>();
    private RongIM.UserInfoProvider userInfoProvider;
    private boolean cacheUserInfo;
    private RongIM.GroupInfoProvider groupInfoProvider;
    private boolean cacheGroupInfo;

    public static RongContext getInstance() {
        return instance;
    }

    /** Starts afresh, with no profiles and no providers (RongIM.init). */
    static void reset() {
        instance = new RongContext();
    }

    /**
     * The cached profile of userId; when there is none, the one the user-info provider gives (kept
     * in the cache if the provider was set with isCache). Null when neither has one.
     */
    public UserInfo getUserInfoFromCache(String userId) {
        UserInfo userInfo = userInfoCache.get(userId);
        if (userInfo == null && userInfoProvider != null) {
            userInfo = userInfoProvider.getUserInfo(userId);
            if (userInfo != null && cacheUserInfo) {
                userInfoCache.put(userId, userInfo);
            }
        }
        return userInfo;
    }

    /** The same for a group's profile and the group-info provider. */
    public Group getGroupInfoFromCache(String groupId) {
        Group group = groupInfoCache.get(groupId);
        if (group == null && groupInfoProvider != null) {
            group = groupInfoProvider.getGroupInfo(groupId);
            if (group != null && cacheGroupInfo) {
                groupInfoCache.put(groupId, group);
            }
        }
        return group;
    }

    public void setGetUserInfoProvider(RongIM.UserInfoProvider provider, boolean isCache) {
        userInfoProvider = provider;
        cacheUserInfo = isCache;
    }

    void setGetGroupInfoProvider(RongIM.GroupInfoProvider provider, boolean isCache) {
        groupInfoProvider = provider;
        cacheGroupInfo = isCache;
    }

    void putUserInfo(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
    }
}
