/*
 * Declares the social and messaging endpoints as a Retrofit interface: follows and follow counts,
 * likes, about-me and notice lists, and the rongyun group calls. Each method posts an
 * HttpReq-wrapped body to one path and returns an RxJava Observable. All methods but dismissGroup
 * read an HttpJSONResult envelope. The list endpoints bind List element types so the converter
 * builds typed lists, while the rongyun calls leave the payload as Object for callers to
 * interpret.
 */
package com.norlarex.chongbao.biz.data.api;

import com.norlarex.chongbao.biz.data.req.EmptyReq;
import com.norlarex.chongbao.biz.data.req.HttpReq;
import com.norlarex.chongbao.biz.personal.data.resp.UserFollowCountResp;
import com.norlarex.chongbao.biz.pet.data.req.SIdReq;
import com.norlarex.chongbao.biz.relation.data.req.FollowDetailsReq;
import com.norlarex.chongbao.biz.relation.data.req.FollowInfoReq;
import com.norlarex.chongbao.biz.relation.data.req.FollowUserReq;
import com.norlarex.chongbao.biz.relation.data.req.IMCreateGroupReq;
import com.norlarex.chongbao.biz.relation.data.req.MyLikeListReq;
import com.norlarex.chongbao.biz.relation.data.req.RelatedToMe;
import com.norlarex.chongbao.biz.relation.data.resp.FollowDetailsResp;
import com.norlarex.chongbao.biz.relation.data.resp.FollowRelationResp;
import com.norlarex.chongbao.biz.relation.data.resp.FollowUserResp;
import com.norlarex.chongbao.biz.relation.data.resp.MyLikeListResp;
import com.norlarex.chongbao.biz.relation.data.resp.RelatedToMeBean;
import com.norlarex.chongbao.biz.relation.data.resp.SystemNoticeBean;
import com.norlarex.chongbao.tec.http.HttpJSONResult;
import com.norlarex.chongbao.tec.im.data.ConversationListResp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RelationService {


    /**
     * 查询用户被关注信息
     */
    @POST("follow/queryUserBeFollowInfo")
    Observable<HttpJSONResult<FollowUserResp>> queryUserBeFollowInfo(@Body HttpReq<FollowInfoReq> req);

    /**
     * 查询关注的信息
     */
    @POST("follow/queryUserFollowInfo")
    Observable<HttpJSONResult<FollowUserResp>> queryUserFollowInfo(@Body HttpReq<FollowInfoReq> req);

    /**
     * 根据ids 查询 关注,粉丝,动态数量信息
     */
    @POST("follow/queryFollowCount")
    Observable<HttpJSONResult<UserFollowCountResp>> queryFollowCount(@Body HttpReq<SIdReq> req);


    /**
     * 根据ids 查询 关注,粉丝的详细信息
     */
    @POST("message/getFollowMomentInfo")
    Observable<HttpJSONResult<FollowDetailsResp>> queryFollowDetailsCount(@Body HttpReq<FollowDetailsReq> req);

    /**
     * 关注用户
     */
    @POST("follow/followUser")
    Observable<HttpJSONResult<FollowRelationResp>> followUser(@Body HttpReq<FollowUserReq> req);

    /**
     * 取消关注用户
     */
    @POST("follow/cancelFollowUser")
    Observable<HttpJSONResult<String>> cancelFollowUser(@Body HttpReq<FollowUserReq> req);


    /**
     * 查询我的点赞列表
     */
    @POST("aboutme/listMySupport")
    Observable<HttpJSONResult<MyLikeListResp>> getListMySuppoet(@Body HttpReq<MyLikeListReq> req);

    /*查询与我相关的列表*/
    @POST("aboutme/getAboutMeList.shtml")
    Observable<HttpJSONResult<List<RelatedToMeBean>>> relatedToMeList(@Body HttpReq<RelatedToMe> req);


    /*查询通知消息*/
    @POST("aboutme/getSystemMessageList")
    Observable<HttpJSONResult<List<SystemNoticeBean>>> queryNoticeList(@Body HttpReq<RelatedToMe> req);

    /**
     * 融云相关接口
     */

    @POST("rongyun/getToken")
    Observable<HttpJSONResult<Object>> getRongIMToken(@Body HttpReq<IMCreateGroupReq> req);

    /**
     * createGroup, findGroupUserList, rongIMrefreshUser and joinGroup all send the same
     * IMCreateGroupReq as getRongIMToken. Which of its fields each call fills is therefore not
     * told apart by type.
     */
    @POST("rongyun/createGroup")
    Observable<HttpJSONResult<Object>> createGroup(@Body HttpReq<IMCreateGroupReq> req);

    @POST("rongyun/findGroupUserList")
    Observable<HttpJSONResult<Object>> findGroupUserList(@Body HttpReq<IMCreateGroupReq> req);


    @POST("rongyun/refreshUser")
    Observable<HttpJSONResult<Object>> rongIMrefreshUser(@Body HttpReq<IMCreateGroupReq> req);

    @POST("rongyun/joinGroup")
    Observable<HttpJSONResult<Object>> joinGroup(@Body HttpReq<IMCreateGroupReq> req);
    /**
     * Sits among the rongyun calls but posts to an activity path with an EmptyReq body, and
     * decodes a list of ConversationListResp.
     */
    @POST("activity/getJoinActList")
    Observable<HttpJSONResult<List<ConversationListResp>>> getJoinActList(@Body HttpReq<EmptyReq> req);

    /**
     * The only method in this interface whose reply is not wrapped in HttpJSONResult. The
     * Observable emits whatever the converter produces for Object from the raw body.
     */
    @POST("rongyun/dismissGroup")
    Observable<Object> dismissGroup(@Body HttpReq<IMCreateGroupReq> req);

}
