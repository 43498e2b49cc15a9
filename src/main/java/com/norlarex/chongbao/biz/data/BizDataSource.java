/*
 * Declares the app's business data calls as one interface. They cover login and verification
 * codes, upload credentials, image addresses and version checks, personal data, chat groups, home
 * page searches, adoption and lost-pet posts, organizations with their activities and moments,
 * follow relations and phone changes. Each method takes one request object, a few plain values or
 * nothing. Each returns an RxJava Observable typed to its response, so callers get the result by
 * subscribing, not from a return value. Where a response has no class of its own, the type is
 * Observable<Object> or Observable<String>. The interface holds no state of its own.
 */
package com.norlarex.chongbao.biz.data;

import com.norlarex.chongbao.biz.data.req.EmptyReq;
import com.norlarex.chongbao.biz.data.req.SaveImageReq;
import com.norlarex.chongbao.biz.data.req.StsReq;
import com.norlarex.chongbao.biz.data.req.VersionCheckReq;
import com.norlarex.chongbao.biz.data.resp.StsResp;
import com.norlarex.chongbao.biz.data.resp.VersionCheckResp;
import com.norlarex.chongbao.biz.home.data.req.AdoptPetsInfoReq;
import com.norlarex.chongbao.biz.home.data.req.AdoptionCommentReq;
import com.norlarex.chongbao.biz.home.data.req.AdoptionCommentSoptZanReq;
import com.norlarex.chongbao.biz.home.data.req.AdoptionDeleteReq;
import com.norlarex.chongbao.biz.home.data.req.AdoptionDetailReq;
import com.norlarex.chongbao.biz.home.data.req.AdoptionPublishReq;
import com.norlarex.chongbao.biz.home.data.req.FindOrLostCommentSoptZanReq;
import com.norlarex.chongbao.biz.home.data.req.FindOrLostPublishReq;
import com.norlarex.chongbao.biz.home.data.req.HomeMapInfoReq;
import com.norlarex.chongbao.biz.home.data.req.HomePageSearchDetailReq;
import com.norlarex.chongbao.biz.home.data.req.HomePageSearchReq;
import com.norlarex.chongbao.biz.home.data.req.MyAdoptionListReq;
import com.norlarex.chongbao.biz.home.data.req.MyHomeBannerMessageReq;
import com.norlarex.chongbao.biz.home.data.req.MyPetLoveReq;
import com.norlarex.chongbao.biz.home.data.req.PetShareInfoReq;
import com.norlarex.chongbao.biz.home.data.req.PetTrendsIdReq;
import com.norlarex.chongbao.biz.home.data.req.SavePetTrendsReq;
import com.norlarex.chongbao.biz.home.data.req.SaveUserReq;
import com.norlarex.chongbao.biz.home.data.resp.AdoptionDetailCommentZanResp;
import com.norlarex.chongbao.biz.home.data.resp.AdoptionDetailResp;
import com.norlarex.chongbao.biz.home.data.resp.AdoptionPublishResp;
import com.norlarex.chongbao.biz.home.data.resp.FindOrLostDetailCommentResp;
import com.norlarex.chongbao.biz.home.data.resp.FindOrLostDetailCommentZanResp;
import com.norlarex.chongbao.biz.home.data.resp.FindOrLostDetailResp;
import com.norlarex.chongbao.biz.home.data.resp.FindOrLostPublishResp;
import com.norlarex.chongbao.biz.home.data.resp.FindOrLostSearchResp;
import com.norlarex.chongbao.biz.home.data.resp.HomePageSearchResp;
import com.norlarex.chongbao.biz.home.data.resp.MyHomeBannerMessageResp;
import com.norlarex.chongbao.biz.home.data.resp.MyPetLoveResp;
import com.norlarex.chongbao.biz.home.data.resp.OrganizationSearchResp;
import com.norlarex.chongbao.biz.home.data.resp.PetAdoptionItemResp;
import com.norlarex.chongbao.biz.home.data.resp.PetAdoptionSearchItemResp;
import com.norlarex.chongbao.biz.home.data.resp.PetDetailCommentResp;
import com.norlarex.chongbao.biz.home.data.resp.PetShareInfoResp;
import com.norlarex.chongbao.biz.home.data.resp.PublicWelfareSearchResp;
import com.norlarex.chongbao.biz.location.data.resp.LocationHomeMapResp;
import com.norlarex.chongbao.biz.login.data.req.ForgetPasswordReq;
import com.norlarex.chongbao.biz.login.data.req.LoginReq;
import com.norlarex.chongbao.biz.login.data.req.QueryVerifyCodeReq;
import com.norlarex.chongbao.biz.login.data.req.ThirdBindReq;
import com.norlarex.chongbao.biz.login.data.req.ThirdLoginReq;
import com.norlarex.chongbao.biz.login.data.req.UserIdReq;
import com.norlarex.chongbao.biz.login.data.req.VerifyLoginReq;
import com.norlarex.chongbao.biz.login.data.resp.RespLogin;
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
import com.norlarex.chongbao.biz.personal.data.req.FeedBackReq;
import com.norlarex.chongbao.biz.personal.data.req.ModifyPwdReq;
import com.norlarex.chongbao.biz.personal.data.req.ModifyUserInfoReq;
import com.norlarex.chongbao.biz.personal.data.req.MyPostReq;
import com.norlarex.chongbao.biz.personal.data.req.NewMoblieReq;
import com.norlarex.chongbao.biz.personal.data.req.NewPhoneReq;
import com.norlarex.chongbao.biz.personal.data.req.RegistrationIdReq;
import com.norlarex.chongbao.biz.personal.data.req.VerifiedReq;
import com.norlarex.chongbao.biz.personal.data.resp.BadgeResp;
import com.norlarex.chongbao.biz.personal.data.resp.MyPostResp;
import com.norlarex.chongbao.biz.personal.data.resp.ReplacePhoneCodeResp;
import com.norlarex.chongbao.biz.personal.data.resp.UserFollowCountResp;
import com.norlarex.chongbao.biz.personal.data.resp.UserSettingResp;
import com.norlarex.chongbao.biz.pet.data.req.CommentaryReq;
import com.norlarex.chongbao.biz.pet.data.req.PageFindReq;
import com.norlarex.chongbao.biz.pet.data.req.PageSizeReq;
import com.norlarex.chongbao.biz.pet.data.req.PetAdoptReq;
import com.norlarex.chongbao.biz.pet.data.req.SIdReq;
import com.norlarex.chongbao.biz.relation.data.entity.OtherHomePageEntity;
import com.norlarex.chongbao.biz.relation.data.req.FollowInfoReq;
import com.norlarex.chongbao.biz.relation.data.req.FollowUserReq;
import com.norlarex.chongbao.biz.relation.data.req.IMCreateGroupReq;
import com.norlarex.chongbao.biz.relation.data.req.MyLikeListReq;
import com.norlarex.chongbao.biz.relation.data.resp.FollowDetailsResp;
import com.norlarex.chongbao.biz.relation.data.resp.FollowRelationResp;
import com.norlarex.chongbao.biz.relation.data.resp.FollowUserResp;
import com.norlarex.chongbao.biz.relation.data.resp.MyLikeListResp;
import com.norlarex.chongbao.biz.relation.data.resp.RelatedToMeBean;
import com.norlarex.chongbao.biz.relation.data.resp.SystemNoticeBean;
import com.norlarex.chongbao.tec.http.HttpJSONResult;
import com.norlarex.chongbao.tec.im.data.ConversationListResp;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Several methods share one request type, so a field added to that type reaches every call that
 * uses it. HomePageSearchDetailReq feeds five home page searches. IMCreateGroupReq serves
 * creating, joining and listing a group. ActivityQueryReq serves activity detail, thumbs-up and
 * share. AdoptionDeleteReq serves both delete calls, and MyAdoptionListReq both of the user's own
 * lists. getJoinActList is overloaded: with an EmptyReq it yields a List of ConversationListResp,
 * and with no argument it yields an untyped Object. List results are typed List in some methods
 * and ArrayList in others.
 */
public interface BizDataSource {

    /**
     * Password login. It and the next four login and bind calls all emit RespLogin, so one handler
     * for the logged-in user's data can serve every entry path. Only the request type picks the
     * path: LoginReq here, then VerifyLoginReq, ThirdLoginReq, ThirdBindReq or UserIdReq below.
     */
    Observable<RespLogin> login(LoginReq reqEntity);

    /**
     * Login through a VerifyLoginReq. It emits the same RespLogin as password login, so switching
     * a screen between the two needs no change to the response handling.
     */
    Observable<RespLogin> loginByVerifyCode(VerifyLoginReq reqEntity);

    /**
     * Login through a third-party account described by ThirdLoginReq. The result has the same
     * RespLogin shape as the other login calls.
     */
    Observable<RespLogin> thirdPartyLogin(ThirdLoginReq reqEntity);

    /**
     * Binds a third-party account through ThirdBindReq. Like the login calls, it answers with
     * RespLogin, not a separate bind result, so the caller receives the user data in the same
     * form.
     */
    Observable<RespLogin> thirdPartyLoginBind(ThirdBindReq reqEntity);

    /**
     * Logs in with only a UserIdReq, the same request type that queryUserInfoById takes, but emits
     * RespLogin instead of OtherHomePageEntity. Changing UserIdReq affects both calls.
     */
    Observable<RespLogin> automaticLogin(UserIdReq reqEntity);

    /**
     * Requests a verification code. The emitted value is typed Object, so reading any field from
     * it needs a cast, while a subscriber that only waits for completion or an error needs none.
     */
    Observable<Object> queryVerifyCode(QueryVerifyCodeReq reqEntity);

    /**
     * Resets a forgotten password. Unlike the other calls here, it emits the HttpJSONResult type
     * from the tec.http package, not a business response class or Object.
     */
    Observable<HttpJSONResult> forgetPassword(ForgetPasswordReq reqEntity);

    /**
     * 获取config.getStsAddr接口获取sts配置信息
     *
     * @param reqEntity
     * @return
     */
    Observable<StsResp> getStsAddr(StsReq reqEntity);

    /**
     * 修改图片地址
     *
     * @param reqEntity
     * @return
     */
    Observable<Object> updateImageAddr(SaveImageReq reqEntity);

    /**
     * 获取版本更新信息
     *
     * @param reqEntity
     * @return
     */
    Observable<VersionCheckResp> getAppVersion(VersionCheckReq reqEntity);

//    *****************************************  个人  **********************************************************

    /**
     * 首页地图信息
     *
     * @return
     */
    Observable<LocationHomeMapResp> queryHomePageMapInfo(HomeMapInfoReq req);

    /**
     * 获取用户信息
     *
     * @return
     */
    Observable<RespLogin> queryUserInfo();

    /**
     * 获取个人设置信息
     *
     * @return
     */
    Observable<UserSettingResp> getUserSettingInfo();

    /**
     * 查询喜欢的宠物
     *
     * @param entity
     * @return
     */
    Observable<MyPetLoveResp> getPetLoveList(MyPetLoveReq entity);

    /**
     * 用户信息注册极光id
     *
     * @param entity
     * @return
     */
    Observable<Object> modifyUserRegistrId(RegistrationIdReq entity);

    /**
     * 获取我发布的宠事
     *
     * @param entity
     * @return
     */
    Observable<MyPostResp> getQueryPetTrendsDetail(MyPostReq entity);

    /**
     * 修改我的发布状态
     *
     * @param entity
     * @return
     */
    Observable<Object> modMyPublishStatus(SIdReq entity);


    /**
     * 宠事点赞
     *
     * @param entity
     * @return
     */
    Observable<Object> giveThumbsUp(PetTrendsIdReq entity);

    /**
     * 提交意见反馈
     *
     * @param entity
     * @return
     */
    Observable<Object> saveUserSuggessInfo(FeedBackReq entity);

    /**
     * 修改密码
     *
     * @param entity
     * @return
     */
    Observable<Object> modifyByPassword(ModifyPwdReq entity);

    /**
     * 保存我的宠事发布内容
     *
     * @param entity
     * @return
     */
    Observable<Object> savePetTrends(SavePetTrendsReq entity);

    /**
     * 退出登录
     *
     * @return
     */
    Observable<Object> userLogout();

    /**
     * 查询首页宠事点赞消息数和分享消息数
     *
     * @param reqEntity
     * @return
     */
    Observable<MyHomeBannerMessageResp> getHomeBannerMessage(MyHomeBannerMessageReq reqEntity);

    /**
     * 获取徽章记录信息
     *
     * @return
     */
    Observable<List<BadgeResp>> getBadgeLogList();

    /**
     * 保存分享信息
     *
     * @param reqEntity
     * @return
     */
    Observable<Object> saveUserShareInfo(SaveUserReq reqEntity);

    /**
     * 查询用户信息
     *
     * @param entity
     * @return
     */
    Observable<OtherHomePageEntity> queryUserInfoById(UserIdReq entity);

    /**
     * 获取消息信息列表
     *
     * @param entity
     * @return
     */
    Observable<List<ConversationListResp>> getJoinActList(EmptyReq entity);

    /**
     * 获取首页活动列表
     *
     * @param entity
     * @return
     */
    Observable<List<ActivityItemResp>> getMainPageActList(EmptyReq entity);

    /**
     * 获取通知列表
     *
     * @return
     */
    Observable<List<SystemNoticeBean>> queryNoticeList(int page, int pageSize);

    //  *****************************************  群组  **********************************************************

    /**
     * 建群
     *
     * @param entity
     * @return
     */
    Observable<Object> createGroup(IMCreateGroupReq entity);

    /**
     * 加入群
     *
     * @param entity
     * @return
     */
    Observable<Object> joinGroup(IMCreateGroupReq entity);

    /**
     * 获取群用户
     *
     * @param entity
     * @return
     */
    Observable<Object> findGroupUserList(IMCreateGroupReq entity);


//  ******************************************首页**********************************************************

    /**
     * 宠事
     * <p>
     * 根据不同标签和经纬度查找宠事信息
     *
     * @param reqEntity
     * @return
     */
    Observable<HomePageSearchResp> homePageSearch(HomePageSearchReq reqEntity);

    /**
     * 首页详情搜索（组织）
     *
     * @param reqEntity
     * @return
     */
    Observable<OrganizationSearchResp> homePageSearchDetail(HomePageSearchDetailReq reqEntity);

    /**
     * 根据页码和查找类型查询公益拯救信息
     *
     * @param entity 请求参数实体
     * @return
     */
    Observable<PublicWelfareSearchResp> publicWelfareSearchDetail(HomePageSearchDetailReq entity);

    /**
     * 查询寻宠走失信息
     *
     * @param reqEntity
     * @return
     */
    Observable<FindOrLostSearchResp> findOrLostSearchDetail(HomePageSearchDetailReq reqEntity);

    /**
     * 根据宠事ID删除宠事信息
     *
     * @param reqEntity
     * @return
     */
    Observable<String> deleteAdopInfoById(AdoptionDeleteReq reqEntity);

    /**
     * 根据公益拯救页码信息查询公益拯救详情
     *
     * @param reqEntity
     * @return
     */
    Observable<AdoptionDetailResp> queryAdoptDetailById(AdoptionDetailReq reqEntity);

    /**
     * 查询宠物资讯评论
     *
     * @param reqEntity
     * @return
     */
    Observable<PetDetailCommentResp> adoptInfoComment(AdoptionCommentReq reqEntity);

    /**
     * 查询宠物资讯评论点赞
     *
     * @param reqEntity
     * @return
     */
    Observable<AdoptionDetailCommentZanResp> adoptCommentUpvote(AdoptionCommentSoptZanReq reqEntity);

    /**
     * 宠物公益保存宠物信息
     *
     * @param reqEntity
     * @return
     */
    Observable<AdoptionPublishResp> saveAdoptInfo(AdoptionPublishReq reqEntity);

    /**
     * 查询领养信息列表
     *
     * @param reqEntity
     * @return
     */
    Observable<PetAdoptionItemResp> queryAdoptInfo(AdoptPetsInfoReq reqEntity);

    /**
     * 查询寻宠走失详情
     */
    Observable<FindOrLostDetailResp> queryFindOrLostDetailById(PageFindReq reqEntity);

    /**
     * 保存寻宠走失信息
     */
    Observable<FindOrLostPublishResp> saveFindOrLostInfo(FindOrLostPublishReq reqEntity);

    /**
     * 删除寻宠走失信息
     */
    Observable<Object> deleteFindOrLostInfoById(AdoptionDeleteReq reqEntity);

    /**
     * 我的领养列表
     *
     * @param reqEntity
     * @return
     */
    Observable<PetAdoptionItemResp> queryMyAdoptInfo(MyAdoptionListReq reqEntity);

    /**
     * 我的寻宠走失列表
     */
    Observable<FindOrLostSearchResp> queryMyFindOrLostDetail(MyAdoptionListReq reqEntity);


    /**
     * 查询关注详情
     *
     * @return
     */
    Observable<FollowDetailsResp> queryFollowDetailsCount(String userId, int type, int page, String pageSize, String token);

    //  ******************************************首页  资讯**********************************************************


    /**
     * 查询资讯详情评论点赞
     *
     * @param reqEntity
     * @return
     */
    Observable<FindOrLostDetailCommentZanResp> findOrLostCommentUpvote(FindOrLostCommentSoptZanReq reqEntity);

    /**
     * 查询宠物资讯评论
     *
     * @param reqEntity
     * @return
     */
    Observable<FindOrLostDetailCommentResp> findOrLostComment(CommentaryReq reqEntity);

    /**
     * 获取扫码链接
     *
     * @param type
     * @param code
     * @return
     */
    Observable<String> getScanQrCodeLink(int type, String code);


//  ******************************************组织活动**********************************************************

    /**
     * 接口描述：获取分享内容
     *
     * @return
     */
    Observable<PetShareInfoResp> getShareInfo(PetShareInfoReq reqEntity);

    /**
     * 领养信息分享
     */
    Observable<Object> adoptShare(PetAdoptReq reqEntity);

    /**
     * 角色管理设置角色
     *
     * @param entity
     * @return
     */
    Observable<Object> updateMemberLevel(UpdateMemberStateReq entity);

    /**
     * 获取加入组织申请列表
     *
     * @return
     */
    Observable<ArrayList<OrgMemberBean>> getWaitCheckOrganizationMembersByOrgId(OrgIdReq entity);

    /**
     * 处理加入申请
     *
     * @param entity
     * @return
     */
    Observable<Object> updateMemberState(CheckJoinRequestReq entity);

    /**
     * 我加入的组织
     *
     * @param entity
     * @return
     */
    Observable<OrgListResp> getJoinOrgList(PageSizeReq entity);

    /**
     * 查询我参加的活动
     *
     * @param entity
     * @return
     */
    Observable<List<OrganAndActivityResp>> queryJoinOrganActivityList(PageSizeReq entity);

    /**
     * 纠错信息
     *
     * @param entity
     * @return
     */
    Observable<Object> organizationUpdate(OrganizationUpdateReq entity);

    /**
     * 组织详情
     *
     * @param entity
     * @return
     */
    Observable<ArrayList<OrgDetailResp>> getOrganizationInfo(OrgIdReq entity);

    /**
     * 获取参加的活动
     *
     * @return
     */
    Observable<Object> getJoinActList();

    /**
     * 获取组织信息
     *
     * @param entiy
     * @return
     */
    Observable<ArrayList<OrgDetailResp>> getOrganizationInfoListByName(QueryOrgListByNameReq entiy);

    /**
     * 修改组织信息
     *
     * @return
     */
    Observable<Object> updateOrgAffiche(UpdateAfficheReq reqBean);

    /**
     * 根据城市检索组织列表
     *
     * @return
     */
    Observable<ArrayList<OrgDetailResp>> getCityOrgList(CityOrgReq reqBean);

    /**
     * 获取组织成员
     *
     * @return
     */
    Observable<ArrayList<OrgMemberBean>> getOrganizationMembersByOrgId(QueryOrgMemberReq entity);


    /**
     * 加入组织
     *
     * @param reqEntity
     * @return
     */
    Observable<Object> addMermber(JoinedOrgReq reqEntity);

    /**
     * 创建组织
     *
     * @param reqEntity
     * @return
     */
    Observable<Object> createOrganization(CreateOrganizationReq reqEntity);

    /**
     * 提交动态
     *
     * @param reqEntity
     * @return
     */
    Observable<Object> addMoment(MomentPublishReq reqEntity);


    /**
     * 组织列表
     *
     * @param entity
     * @return
     */
    Observable<OrgListResp> getOrganizationInfoList(PageSizeReq entity);

    /**
     * 动态列表
     *
     * @return
     */
    Observable<MomentListResp> getMomentListByActId(MomentBeanReq entity);

    /**
     * 查询支持我的宠事
     *
     * @param reqEntity
     * @return
     */
    Observable<MyLikeListResp> getListMySupport(MyLikeListReq reqEntity);

    /**
     * 相关我的 列表页
     *
     * @param page
     * @param pageSize
     * @return
     */
    Observable<List<RelatedToMeBean>> relatedToMeList(int page, int pageSize);

    /**
     * 动态列表点赞
     */
    Observable<Object> giveMomentThumbsUp(MomentThumbUpReq reqEntity);


    /**
     * 添加动态评论
     */
    Observable<Object> addMomentComment(MomentCommentReq reqEntity);

    /**
     * 查看动态评论
     */
    Observable<Object> getCommentByMId(MomentIdReq reqEntity);


    /**
     * 查看动态点赞和评论
     */
    Observable<MomentDetailBean> getMomentDetail(MomentIdReq reqEntity);

    /**
     * 组织通信录
     *
     * @return
     */
    Observable<String> organizationGetLetter();

//  ******************************************实名认证**********************************************************

    /**
     * 发起实名认证
     */
    Observable<Object> realNameChAuthentically(VerifiedReq verifiedReq);

//  ******************************************个人信息**********************************************************

    /**
     * 修改用户信息
     */
    Observable<Object> modifyUserInfo(ModifyUserInfoReq reqEntity);

    /**
     * 首页域名搜索（宠物）
     *
     * @param reqEntity
     * @return
     */
    Observable<PetAdoptionSearchItemResp> petAdoptionSearchDetail(HomePageSearchDetailReq reqEntity);

    /**
     * 首页域名搜索（组织）
     *
     * @param reqBean
     * @return
     */
    Observable<OrganizationSearchResp> organizationSearchDetail(HomePageSearchDetailReq reqBean);

    /**
     * 查询粉丝和关注数量
     */
    Observable<UserFollowCountResp> queryFollowCount(SIdReq reqBean);


    /**
     * 取消关注用户
     */
    Observable<String> cancelFollowUser(FollowUserReq entity);


    /**
     * 关注用户
     */
    Observable<FollowRelationResp> followUser(FollowUserReq reqBean);

    /**
     * 关注用户信息详情
     *
     * @param entity
     * @return
     */
    Observable<FollowUserResp> queryUserFollowInfo(FollowInfoReq entity);

    /**
     * 粉丝用户信息详情
     *
     * @param entity
     * @return
     */
    Observable<FollowUserResp> queryUserBeFollowInfo(FollowInfoReq entity);

    /**
     * 更换手机号发送验证码
     */
    Observable<ReplacePhoneCodeResp> replaceMobileSendMsg(NewMoblieReq entity);

    /**
     * 更换手机号
     */
    Observable<String> replaceMobile(NewPhoneReq entity);

    /**
     * 设置活动签到
     */
    Observable<Object> activitySetSign(ActivitySetSignReq reqEntity);

    /**
     * 活动签到
     */
    Observable<Object> activitySign(ActivitySignReq reqEntity);

    /**
     * 活动列表
     *
     * @param reqEntity
     * @return
     */
    Observable<List<ActivityItemResp>> activityListByOrgId(OrgIdReq reqEntity);

    /**
     * 活动列表
     *
     * @param reqEntity
     * @return
     */
    Observable<List<ActivityItemResp>> activityListByParams(ActivitySearchReq reqEntity);

    /**
     * 活动详情
     *
     * @param reqEntity
     * @return
     */
    Observable<ActivityItemResp> activityDetail(ActivityQueryReq reqEntity);

    /**
     * 创建活动
     *
     * @param reqEntity
     * @return
     */
    Observable<ActivityItemResp> activityCreate(CreateActivityReq reqEntity);

    /**
     * 活动加入
     *
     * @param reqEntity
     * @return
     */
    Observable<Object> joinActivity(ActivityJoinReq reqEntity);

    /**
     * 活动点赞
     *
     * @param reqEntity
     * @return
     */
    Observable<Object> giveActivityThumbsUp(ActivityQueryReq reqEntity);

    /**
     * 活动评论
     *
     * @param reqEntity
     * @return
     */
    Observable<Object> addActivityComment(ActivityCommentReq reqEntity);

    /**
     * 更新活动状态
     *
     * @param reqEntity
     * @return
     */
    Observable<Object> activityUpdateActState(ActivityUpdateState reqEntity);

    /*
     * 通知更新
     */
    Observable<Object> activityUpdateNotice(ActivityUpdateNotice reqEntity);

    /*
     * 公告更新
     */
    Observable<Object> activityUpdateAffiche(ActivityUpdateAffiche reqEntity);

    /**
     * 活动分享
     *
     * @param reqEntity
     * @return
     */
    Observable<Object> activityShare(ActivityQueryReq reqEntity);
}
