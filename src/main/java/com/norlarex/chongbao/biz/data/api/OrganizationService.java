/*
 * Retrofit declarations for moments, organizations and activities, with paths relative to the
 * Retrofit base URL. Every method POSTs an HttpReq that wraps a typed request body and returns an
 * Observable of HttpJSONResult. Payload types range from concrete beans and lists to Object or
 * String, and in those cases the caller must interpret the data itself. Paged queries such as
 * getAboutMeList, getOrganizationInfoList, getJoinOrgList and queryJoinOrganActivityList share
 * PageSizeReq.
 */
package com.norlarex.chongbao.biz.data.api;

import com.norlarex.chongbao.biz.data.req.EmptyReq;
import com.norlarex.chongbao.biz.data.req.HttpReq;
import com.norlarex.chongbao.biz.organization.data.req.ActivityCommentReq;
import com.norlarex.chongbao.biz.organization.data.req.ActivityJoinReq;
import com.norlarex.chongbao.biz.organization.data.req.ActivityQueryReq;
import com.norlarex.chongbao.biz.organization.data.req.ActivitySearchReq;
import com.norlarex.chongbao.biz.organization.data.req.ActivitySetSignReq;
import com.norlarex.chongbao.biz.organization.data.req.ActivitySignReq;
import com.norlarex.chongbao.biz.organization.data.req.ActivityUpdateAffiche;
import com.norlarex.chongbao.biz.organization.data.req.ActivityUpdateNotice;
import com.norlarex.chongbao.biz.organization.data.req.ActivityUpdateState;
import com.norlarex.chongbao.biz.organization.data.req.CheckJoinRequestReq;
import com.norlarex.chongbao.biz.organization.data.req.CityOrgReq;
import com.norlarex.chongbao.biz.organization.data.req.CreateActivityReq;
import com.norlarex.chongbao.biz.organization.data.req.CreateOrganizationReq;
import com.norlarex.chongbao.biz.organization.data.req.JoinedOrgReq;
import com.norlarex.chongbao.biz.organization.data.req.MomentBeanReq;
import com.norlarex.chongbao.biz.organization.data.req.MomentCommentReq;
import com.norlarex.chongbao.biz.organization.data.req.MomentIdReq;
import com.norlarex.chongbao.biz.organization.data.req.MomentPointReq;
import com.norlarex.chongbao.biz.organization.data.req.MomentPublishReq;
import com.norlarex.chongbao.biz.organization.data.req.MomentThumbUpReq;
import com.norlarex.chongbao.biz.organization.data.req.OrgIdReq;
import com.norlarex.chongbao.biz.organization.data.req.OrganizationUpdateReq;
import com.norlarex.chongbao.biz.organization.data.req.QueryOrgListByNameReq;
import com.norlarex.chongbao.biz.organization.data.req.QueryOrgMemberReq;
import com.norlarex.chongbao.biz.organization.data.req.UpdateAfficheReq;
import com.norlarex.chongbao.biz.organization.data.req.UpdateMemberStateReq;
import com.norlarex.chongbao.biz.organization.data.resp.ActivityItemResp;
import com.norlarex.chongbao.biz.organization.data.resp.MomentDetailBean;
import com.norlarex.chongbao.biz.organization.data.resp.MomentListResp;
import com.norlarex.chongbao.biz.organization.data.resp.OrgDetailResp;
import com.norlarex.chongbao.biz.organization.data.resp.OrgListResp;
import com.norlarex.chongbao.biz.organization.data.resp.OrgMemberBean;
import com.norlarex.chongbao.biz.organization.data.resp.OrganAndActivityResp;
import com.norlarex.chongbao.biz.pet.data.req.PageSizeReq;
import com.norlarex.chongbao.tec.http.HttpJSONResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getOrganizationInfoListByName and getOrgListByOrgName both post to
 * organization/getOrgListByOrgName with the same request type and differ only in result typing.
 * getOrganizationInfo returns a list even though it takes a single OrgIdReq. Six endpoints send
 * EmptyReq, so they carry no typed fields: updateUser, organizationGetLetter, getMainPageActList,
 * activityNumByActName, activityListByActName and getJoinActList. Path strings such as addMermber
 * must match the server exactly.
 */
public interface OrganizationService {

    /**
     * 查询组织创建的动态列表
     */
    @POST("moment/getMomentListByActId")
    Observable<HttpJSONResult<MomentListResp>> getMomentListByActId(@Body HttpReq<MomentBeanReq> req);

    /**
     * 动态分享
     */
    @POST("moment/share")
    Observable<HttpJSONResult<Object>> momentshare(@Body HttpReq<MomentPointReq> req);

    /**
     * 点赞动态，取消点赞
     */
    @POST("moment/giveThumbsUp")
    Observable<HttpJSONResult<Object>> giveMomentThumbsUp(@Body HttpReq<MomentThumbUpReq> req);

    /**
     * 获取动态信息
     */
    @POST("moment/getMomentDetail")
    Observable<HttpJSONResult<MomentDetailBean>> getMomentDetail(@Body HttpReq<MomentIdReq> req);

    /**
     * 将动态的评论信息发布到后台
     *
     */
    @POST("moment/addComment")
    Observable<HttpJSONResult<Object>> addMomentComment(@Body HttpReq<MomentCommentReq> req);

    /**
     * 获取动态点赞列表
     */
    @POST("moment/getMomentFabulousList")
    Observable<HttpJSONResult<Object>> getMomentFabulousList(@Body HttpReq<MomentPointReq> req);

    /**
     * 根据动态ID获取评论列表
     */
    @POST("moment/getCommentByMId")
    Observable<HttpJSONResult<Object>> getCommentByMId(@Body HttpReq<MomentIdReq> req);

    /**
     * 发布动态
     */
    @POST("moment/addMoment")
    Observable<HttpJSONResult<Object>> addMoment(@Body HttpReq<MomentPublishReq> req);

    /**
     * 获取与我相关的动态列表
     */
    @POST("aboutme/getAboutMeList")
    Observable<HttpJSONResult<MomentListResp>> getAboutMeList(@Body HttpReq<PageSizeReq> req);

    /**
     * 创建组织
     */
    @POST("organization/save")
    Observable<HttpJSONResult<Object>> createOrganization(@Body HttpReq<CreateOrganizationReq> req);

    /**
     * 查询组织信息列表
     */
    @POST("organization/getOrgList")
    Observable<HttpJSONResult<OrgListResp>> getOrganizationInfoList(@Body HttpReq<PageSizeReq> req);

    /**
     * 查询当前用户所在城市中的组织信息
     */
    @POST("organization/getOrganizationByOrgCity")
    Observable<HttpJSONResult<ArrayList<OrgDetailResp>>> getCityOrgList(@Body HttpReq<CityOrgReq> req);

    /**
     * 查询当前用户所在组织的信息列表
     */
    @POST("organization/getJoinOrgList")
    Observable<HttpJSONResult<OrgListResp>> getJoinOrgList(@Body HttpReq<PageSizeReq> req);

    /**
     * 按组织名称模糊搜索
     */
    @POST("organization/getOrgListByOrgName")
    Observable<HttpJSONResult<ArrayList<OrgDetailResp>>> getOrganizationInfoListByName(@Body HttpReq<QueryOrgListByNameReq> req);

    /**
     * 根据组织的orgID获取组织信息
     */
    @POST("organization/getOrganizationInfo")
    Observable<HttpJSONResult<ArrayList<OrgDetailResp>>> getOrganizationInfo(@Body HttpReq<OrgIdReq> req);

    /**
     * 更新组织信息
     */
    @POST("organization/update")
    Observable<HttpJSONResult<Object>> organizationUpdate(@Body HttpReq<OrganizationUpdateReq> req);

    /**
     * 查询组织成员
     */
    @POST("organization/getOrganizationMembersByOrgId")
    Observable<HttpJSONResult<ArrayList<OrgMemberBean>>> getOrganizationMembersByOrgId(@Body HttpReq<QueryOrgMemberReq> req);

    /**
     * 查询待审核的组织成员
     */
    @POST("organization/getWaitCheckOrganizationMembersByOrgId")
    Observable<HttpJSONResult<ArrayList<OrgMemberBean>>> getWaitCheckOrganizationMembersByOrgId(@Body HttpReq<OrgIdReq> req);

    /**
     * 根据组织ID更新成员的状态
     */
    @POST("organization/updateMemberState")
    Observable<HttpJSONResult<Object>> updateMemberState(@Body HttpReq<CheckJoinRequestReq> req);

    /**
     * 添加成员到某个组织
     */
    @POST("organization/addMermber")
    Observable<HttpJSONResult<Object>> addMermber(@Body HttpReq<JoinedOrgReq> req);

    /**
     * 更新成员的等级
     */
    @POST("organization/updateMemberLevel")
    Observable<HttpJSONResult<Object>> updateMemberLevel(@Body HttpReq<UpdateMemberStateReq> req);

    /**
     * 更新组织公告
     */
    @POST("organization/updateOrgAffiche")
    Observable<HttpJSONResult<Object>> updateOrgAffiche(@Body HttpReq<UpdateAfficheReq> req);

    /**
     * 按组织名称获取组织
     */
    @POST("organization/getOrgListByOrgName")
    Observable<HttpJSONResult<Object>> getOrgListByOrgName(@Body HttpReq<QueryOrgListByNameReq> req);

    /**
     * 加入活动
     */
    @POST("activity/joinActivity")
    Observable<HttpJSONResult<Object>> joinActivity(@Body HttpReq<ActivityJoinReq> req);

    /**
     * 创建活动
     */
    @POST("activity/save")
    Observable<HttpJSONResult<ActivityItemResp>> activityCreate(@Body HttpReq<CreateActivityReq> req);


    /**
     * 查询加入的组织及活动列表
     */
    @POST("organization/queryJoinOrganActivityList")
    Observable<HttpJSONResult<List<OrganAndActivityResp>>> queryJoinOrganActivityList(@Body HttpReq<PageSizeReq> req);

    /**
     * 分享
     */
    @POST("activity/share")
    Observable<HttpJSONResult<Object>> activityShare(@Body HttpReq<ActivityQueryReq> req);

    /**
     * 更新用户信息
     */
    @POST("user/save")
    Observable<HttpJSONResult<Object>> updateUser(@Body HttpReq<EmptyReq> req);

    /**
     * 获取组织通知
     */
    @POST("organization/getLetter")
    Observable<HttpJSONResult<String>> organizationGetLetter(@Body HttpReq<EmptyReq> req);

    /**
     * 根据活动ID查询活动
     */
    @POST("activity/activityDetail")
    Observable<HttpJSONResult<ActivityItemResp>> activityDetail(@Body HttpReq<ActivityQueryReq> req);

    /**
     * 更新活动状态
     */
    @POST("activity/updateActState")
    Observable<HttpJSONResult<Object>> activityUpdateActState(@Body HttpReq<ActivityUpdateState> req);

    /**
     * 更新活动通知
     */
    @POST("activity/updateNotice")
    Observable<HttpJSONResult<Object>> activityUpdateNotice(@Body HttpReq<ActivityUpdateNotice> req);

    /**
     * 更新活动公告
     */
    @POST("activity/updateAffiche")
    Observable<HttpJSONResult<Object>> activityUpdateAffiche(@Body HttpReq<ActivityUpdateAffiche> req);

    /**
     * 设置签到
     */
    @POST("activity/setSign")
    Observable<HttpJSONResult<Object>> activitySetSign(@Body HttpReq<ActivitySetSignReq> req);

    /**
     * 签到
     */
    @POST("activity/sign")
    Observable<HttpJSONResult<Object>> activitySign(@Body HttpReq<ActivitySignReq> req);

    /**
     * 查询活动
     */
    @POST("activity/activityListByParams")
    Observable<HttpJSONResult<List<ActivityItemResp>>> activityListByParams(@Body HttpReq<ActivitySearchReq> req);

    /**
     * 根据组织ID查询活动
     */
    @POST("activity/activityListByOrgId")
    Observable<HttpJSONResult<List<ActivityItemResp>>> activityListByOrgId(@Body HttpReq<OrgIdReq> req);

    /**
     * 查询主界面我加入的活动列表
     */
    @POST("activity/getMainPageActList")
    Observable<HttpJSONResult<List<ActivityItemResp>>> getMainPageActList(@Body HttpReq<EmptyReq> req);


    /**
     * 点赞
     */
    @POST("activity/giveThumbsUp")
    Observable<HttpJSONResult<Object>> giveActivityThumbsUp(@Body HttpReq<ActivityQueryReq> req);

    /**
     * 活动添加评论
     */
    @POST("activity/addComment")
    Observable<HttpJSONResult<Object>> addActivityComment(@Body HttpReq<ActivityCommentReq> req);

    /**
     * 根据活动名称查看是否已经创建
     */
    @POST("activity/activityNumByActName")
    Observable<HttpJSONResult<Object>> activityNumByActName(@Body HttpReq<EmptyReq> req);

    /**
     * 按活动名称模糊搜索
     */
    @POST("activity/activityListByActName")
    Observable<HttpJSONResult<Object>> activityListByActName(@Body HttpReq<EmptyReq> req);

    /**
     * 查询加入的所有活动
     */
    @POST("activity/getJoinActList")
    Observable<HttpJSONResult<Object>> getJoinActList(@Body HttpReq<EmptyReq> req);
}
