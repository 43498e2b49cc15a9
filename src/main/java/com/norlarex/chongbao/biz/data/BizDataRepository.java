/*
 * Acts as the app's single network data source. Each method wraps a request object and the
 * application context in an HttpReq and sends it through one of five service proxies, all built
 * from the same base HTTP configuration. The caller gets back an RxJava Observable. Most methods
 * map the reply through an HttpResultFunc built with the context and a fresh instance of the
 * expected result type, so subscribers receive a typed payload; updateImageAddr and forgetPassword
 * hand back the service's Observable unmapped. The class is a lazily created singleton reached
 * through getInstance, and the context given on the call that creates it is the one every later
 * request carries.
 */
package com.norlarex.chongbao.biz.data;

import android.content.Context;

import com.norlarex.chongbao.biz.data.api.OrganizationService;
import com.norlarex.chongbao.biz.data.api.OssService;
import com.norlarex.chongbao.biz.data.api.PersonalService;
import com.norlarex.chongbao.biz.data.api.PetService;
import com.norlarex.chongbao.biz.data.api.RelationService;
import com.norlarex.chongbao.biz.data.req.EmptyReq;
import com.norlarex.chongbao.biz.data.req.HttpReq;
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
import com.norlarex.chongbao.biz.login.data.req.ScanCodeReq;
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
import com.norlarex.chongbao.tec.http.HttpManager;
import com.norlarex.chongbao.tec.http.HttpResultFunc;
import com.norlarex.chongbao.tec.im.data.ConversationListResp;
import com.norlarex.chongbao.tec.utils.EmptyUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 数据仓库
 */
public class BizDataRepository implements BizDataSource {

    /**
     * Proxy used by getStsAddr and updateImageAddr alone. Like the other four proxies, it is
     * created once in the constructor and then shared by every caller of the singleton.
     */
    private final OssService mOssService;
    /**
     * Proxy behind the adoption, find-or-lost, home search, map, banner, sharing, pet trend and
     * version-check calls.
     */
    private final PetService petService;
    /**
     * Proxy behind the organization, member, activity, moment and main-page activity calls, plus
     * the no-argument getJoinActList.
     */
    private final OrganizationService organizationService;
    /**
     * Proxy behind the login, verify code, account, settings, badge and registration-id calls, and
     * also getQueryPetTrendsDetail.
     */
    private final PersonalService personalService;
    /**
     * Proxy behind the follow, notice, group and conversation-list calls, and getListMySupport.
     */
    private final RelationService relationService;
    /**
     * Holds the application context that getInstance passes in, never an Activity, so the
     * long-lived singleton does not keep a screen alive. It is handed to every HttpReq and every
     * HttpResultFunc below. Although not final, it is assigned only in the constructor.
     */
    private Context mContext;

    /**
     * Private, so getInstance is the only way to obtain a repository. Each create call asks the
     * same Retrofits.base configuration for a proxy, and the five lines differ only in the
     * interface class. A new service would follow the same pattern, with a field and a create call
     * here.
     */
    private BizDataRepository(Context context) {
        this.mContext = context;
        mOssService = HttpManager.getRetrofit(HttpManager.Retrofits.base).create(OssService.class);
        petService = HttpManager.getRetrofit(HttpManager.Retrofits.base).create(PetService.class);
        organizationService = HttpManager.getRetrofit(HttpManager.Retrofits.base).create(OrganizationService.class);
        personalService = HttpManager.getRetrofit(HttpManager.Retrofits.base).create(PersonalService.class);
        relationService = HttpManager.getRetrofit(HttpManager.Retrofits.base).create(RelationService.class);
    }

    /**
     * Synchronized on the class, so two threads racing on the first call cannot build two
     * repositories; the cost is that every call takes the lock, not just the first. The argument
     * is reduced to its application context before anything else happens. On later calls that
     * context is computed but not stored, because the existing instance is returned.
     */
    public synchronized static BizDataRepository getInstance(Context context) {
        context = EmptyUtils.checkNotNull(context).getApplicationContext();
        // Creates the instance lazily on first use. Nothing in this class resets sInstance, so the
        // first context stays in use for the rest of the process.
        if (sInstance == null) {
            sInstance = new BizDataRepository(context);
        }
        return sInstance;
    }

    /**
     * Declared after getInstance, which is legal because a static field may be used inside a
     * method body before its declaration. It is read and written only inside the synchronized
     * getInstance.
     */
    private static BizDataRepository sInstance;


    /**
     * Shows the pattern most methods follow. The request goes into an HttpReq with the context,
     * the service returns an Observable, and map applies an HttpResultFunc whose second argument
     * is a new instance of the result type, here StsResp. The diamond infers HttpResultFunc's type
     * from that argument and the declared return type, so the two must agree for the method to
     * compile.
     */
    @Override
    public Observable<StsResp> getStsAddr(StsReq req) {
        return mOssService.getStsAddr(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new StsResp()));
    }

    /**
     * No HttpResultFunc is applied, unlike getStsAddr. The service's Observable is returned as is,
     * so subscribers get whatever the service emits, typed only as Object.
     */
    @Override
    public Observable<Object> updateImageAddr(SaveImageReq req) {
        return mOssService.updateImageAddr(new HttpReq<>(req, mContext));
    }

    /**
     * Shares RespLogin as its result with loginByVerifyCode, thirdPartyLogin, thirdPartyLoginBind
     * and automaticLogin. A caller can therefore treat the outcome of any of these login paths the
     * same way.
     */
    @Override
    public Observable<RespLogin> login(LoginReq req) {
        return personalService.login(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new RespLogin()));
    }

    @Override
    public Observable<RespLogin> loginByVerifyCode(VerifyLoginReq req) {
        return personalService.loginByVerifyCode(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new RespLogin()));
    }

    /**
     * Spells out the HttpReq type argument that the diamond infers in the other methods. The call
     * yields no typed payload, so a plain Object goes to HttpResultFunc.
     */
    @Override
    public Observable<Object> queryVerifyCode(QueryVerifyCodeReq req) {
        return personalService.queryVerifyCode(new HttpReq<QueryVerifyCodeReq>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    /**
     * Sends a NewMoblieReq and, unlike queryVerifyCode, maps the reply to a ReplacePhoneCodeResp
     * rather than Object.
     */
    @Override
    public Observable<ReplacePhoneCodeResp> replaceMobileSendMsg(NewMoblieReq req) {
        return personalService.replaceMobileSendMsg(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new ReplacePhoneCodeResp()));
    }

    @Override
    public Observable<RespLogin> thirdPartyLogin(ThirdLoginReq req) {
        return personalService.thirdPartyLogin(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new RespLogin()));
    }

    @Override
    public Observable<RespLogin> thirdPartyLoginBind(ThirdBindReq req) {
        return personalService.thirdPartyLoginBind(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new RespLogin()));
    }

    @Override
    public Observable<Object> modifyUserInfo(ModifyUserInfoReq req) {
        return personalService.modifyUserInfo(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    /**
     * Methods without parameters still build an HttpReq around a new EmptyReq. As a result, every
     * service method receives the same wrapper type, context included.
     */
    @Override
    public Observable<RespLogin> queryUserInfo() {
        return personalService.queryUserInfo(new HttpReq<>(new EmptyReq(), mContext)).map(new HttpResultFunc<>(mContext, new RespLogin()));
    }

    @Override
    public Observable<Object> modifyByPassword(ModifyPwdReq req) {
        return personalService.modifyByPassword(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    /**
     * Returns the service's HttpJSONResult directly and skips HttpResultFunc. The caller therefore
     * has to read the result envelope itself instead of receiving a typed payload.
     */
    @Override
    public Observable<HttpJSONResult> forgetPassword(ForgetPasswordReq req) {
        return personalService.forgetPassword(new HttpReq<>(req, mContext));
    }

    /**
     * Takes the same UserIdReq as queryUserInfoById but yields a RespLogin, like the other login
     * calls.
     */
    @Override
    public Observable<RespLogin> automaticLogin(UserIdReq req) {
        return personalService.automaticLogin(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new RespLogin()));
    }

    /**
     * Maps to OtherHomePageEntity, the result type used for another user's page, while taking the
     * same request type as automaticLogin.
     */
    @Override
    public Observable<OtherHomePageEntity> queryUserInfoById(UserIdReq req) {
        return personalService.queryUserInfoById(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new OtherHomePageEntity()));
    }

    /**
     * Builds the ScanCodeReq here from type and non, in that order, so callers pass plain values
     * instead of a request object. The reply is mapped to a String.
     */
    @Override
    public Observable<String> getScanQrCodeLink(int type, String non) {
        ScanCodeReq req = new ScanCodeReq(type, non);
        return personalService.getScanQrCodeLink(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, ""));
    }

    @Override
    public Observable<Object> saveUserSuggessInfo(FeedBackReq req) {
        return personalService.saveUserSuggessInfo(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    @Override
    public Observable<Object> realNameChAuthentically(VerifiedReq req) {
        return personalService.realNameChAuthentically(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    /**
     * Completes a mobile change with a NewPhoneReq and yields a String, while replaceMobileSendMsg
     * above takes a NewMoblieReq.
     */
    @Override
    public Observable<String> replaceMobile(NewPhoneReq req) {
        return personalService.replaceMobile(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, ""));
    }

    /**
     * Takes no arguments and sends an EmptyReq, like queryUserInfo and userLogout.
     */
    @Override
    public Observable<UserSettingResp> getUserSettingInfo() {
        return personalService.getUserSettingInfo(new HttpReq<>(new EmptyReq(), mContext)).map(new HttpResultFunc<>(mContext, new UserSettingResp()));
    }

    @Override
    public Observable<Object> userLogout() {
        return personalService.userLogout(new HttpReq<>(new EmptyReq(), mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    /**
     * For list results, HttpResultFunc is given a new ArrayList. The element type of that list
     * comes from the declared return type, here List<BadgeResp>.
     */
    @Override
    public Observable<List<BadgeResp>> getBadgeLogList() {
        return personalService.getBadgeLogList(new HttpReq<>(new EmptyReq(), mContext)).map(new HttpResultFunc<>(mContext, new ArrayList<>()));
    }

    @Override
    public Observable<Object> modifyUserRegistrId(RegistrationIdReq req) {
        return personalService.modifyUserRegistrId(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    /**
     * Takes an SIdReq, the same request type that queryFollowCount sends to the relation service.
     */
    @Override
    public Observable<Object> modMyPublishStatus(SIdReq req) {
        return petService.modMyPublishStatus(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    /**
     * Maps to FindOrLostPublishResp, while saveAdoptInfo below maps to AdoptionPublishResp.
     */
    @Override
    public Observable<FindOrLostPublishResp> saveFindOrLostInfo(FindOrLostPublishReq req) {
        return petService.saveFindOrLostInfo(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new FindOrLostPublishResp()));
    }

    @Override
    public Observable<Object> adoptShare(PetAdoptReq req) {
        return petService.adoptShare(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    @Override
    public Observable<AdoptionPublishResp> saveAdoptInfo(AdoptionPublishReq req) {
        return petService.saveAdoptInfo(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new AdoptionPublishResp()));
    }

    /**
     * Both follow calls take a FollowUserReq, but they differ in result: following yields a
     * FollowRelationResp, while cancelFollowUser yields only a String.
     */
    @Override
    public Observable<FollowRelationResp> followUser(FollowUserReq req) {
        return relationService.followUser(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new FollowRelationResp()));
    }

    @Override
    public Observable<String> cancelFollowUser(FollowUserReq req) {
        return relationService.cancelFollowUser(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, ""));
    }

    @Override
    public Observable<FollowUserResp> queryUserFollowInfo(FollowInfoReq req) {
        return relationService.queryUserFollowInfo(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new FollowUserResp()));
    }

    /**
     * Uses the same request and result types as queryUserFollowInfo; only the service method
     * called is different.
     */
    @Override
    public Observable<FollowUserResp> queryUserBeFollowInfo(FollowInfoReq req) {
        return relationService.queryUserBeFollowInfo(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new FollowUserResp()));
    }

    @Override
    public Observable<UserFollowCountResp> queryFollowCount(SIdReq req) {
        return relationService.queryFollowCount(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new UserFollowCountResp()));
    }

    /**
     * Packs the five arguments into a FollowDetailsReq in the order type, page, pageSize, keyword,
     * fuserId. Because page and pageSize are both int, and type and keyword are both String,
     * swapped arguments still compile, so callers must keep this order.
     */
    @Override
    public Observable<FollowDetailsResp> queryFollowDetailsCount(String type,int page,int pageSize,String keyword,String fuserId) {
        FollowDetailsReq req = new FollowDetailsReq(type,page,pageSize,keyword,fuserId);
        return relationService.queryFollowDetailsCount(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new FollowDetailsResp()));
    }

    /**
     * Wraps page and pageSize in a RelatedToMe. queryNoticeList below reuses the same request
     * class for its own paging and also maps to a list.
     */
    @Override
    public Observable<List<RelatedToMeBean>> relatedToMeList(int page,int pageSize) {
        RelatedToMe relatedToMe = new RelatedToMe(page, pageSize);
        return relationService.relatedToMeList(new HttpReq<>(relatedToMe, mContext)).map(new HttpResultFunc<>(mContext, new ArrayList<>()));
    }

    @Override
    public Observable<List<SystemNoticeBean>> queryNoticeList(int page,int pageSize) {
        RelatedToMe relatedToMe = new RelatedToMe(page, pageSize);
        return relationService.queryNoticeList(new HttpReq<>(relatedToMe, mContext)).map(new HttpResultFunc<>(mContext, new ArrayList<>()));
    }

    /**
     * Organization calls start here. Those that only report success, like this one, map to a plain
     * Object.
     */
    @Override
    public Observable<Object> createOrganization(CreateOrganizationReq req) {
        return organizationService.createOrganization(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    /**
     * getJoinOrgList and getOrganizationInfoList take the same PageSizeReq and both map to
     * OrgListResp. queryJoinOrganActivityList takes that request too but yields a List.
     */
    @Override
    public Observable<OrgListResp> getJoinOrgList(PageSizeReq req) {
        return organizationService.getJoinOrgList(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new OrgListResp()));
    }

    @Override
    public Observable<List<OrganAndActivityResp>> queryJoinOrganActivityList(PageSizeReq req) {
        return organizationService.queryJoinOrganActivityList(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new ArrayList<>()));
    }

    /**
     * Declares ArrayList rather than List as its result, as do getCityOrgList,
     * getOrganizationInfoListByName and the two member queries. The ArrayList passed to
     * HttpResultFunc is therefore inferred as ArrayList of the declared element type.
     */
    @Override
    public Observable<ArrayList<OrgDetailResp>> getOrganizationInfo(OrgIdReq req) {
        return organizationService.getOrganizationInfo(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new ArrayList<>()));
    }

    @Override
    public Observable<ArrayList<OrgDetailResp>> getCityOrgList(CityOrgReq req) {
        return organizationService.getCityOrgList(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new ArrayList<>()));
    }

    /**
     * Asks for members by organization with an OrgIdReq. getOrganizationMembersByOrgId further
     * down uses a QueryOrgMemberReq instead, so the two are not interchangeable.
     */
    @Override
    public Observable<ArrayList<OrgMemberBean>> getWaitCheckOrganizationMembersByOrgId(OrgIdReq req) {
        return organizationService.getWaitCheckOrganizationMembersByOrgId(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new ArrayList<>()));
    }

    @Override
    public Observable<OrgListResp> getOrganizationInfoList(PageSizeReq req) {
        return organizationService.getOrganizationInfoList(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new OrgListResp()));
    }

    @Override
    public Observable<ArrayList<OrgDetailResp>> getOrganizationInfoListByName(QueryOrgListByNameReq req) {
        return organizationService.getOrganizationInfoListByName(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new ArrayList<>()));
    }

    /**
     * Takes an UpdateMemberStateReq, while updateMemberState below takes a CheckJoinRequestReq.
     * The request type to build follows the method signature, not the similar names.
     */
    @Override
    public Observable<Object> updateMemberLevel(UpdateMemberStateReq req) {
        return organizationService.updateMemberLevel(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    @Override
    public Observable<ArrayList<OrgMemberBean>> getOrganizationMembersByOrgId(QueryOrgMemberReq req) {
        return organizationService.getOrganizationMembersByOrgId(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new ArrayList<>()));
    }

    @Override
    public Observable<Object> updateMemberState(CheckJoinRequestReq req) {
        return organizationService.updateMemberState(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    /**
     * Takes a JoinedOrgReq and yields Object. The method name is spelled addMermber here and on
     * the service.
     */
    @Override
    public Observable<Object> addMermber(JoinedOrgReq req) {
        return organizationService.addMermber(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    @Override
    public Observable<Object> updateOrgAffiche(UpdateAfficheReq req) {
        return organizationService.updateOrgAffiche(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    @Override
    public Observable<Object> organizationUpdate(OrganizationUpdateReq req) {
        return organizationService.organizationUpdate(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    /**
     * Takes no arguments, sends an EmptyReq and maps the reply to a String.
     */
    @Override
    public Observable<String> organizationGetLetter() {
        return organizationService.organizationGetLetter(new HttpReq<>(new EmptyReq(), mContext)).map(new HttpResultFunc<>(mContext, ""));
    }

    /**
     * Maps the created activity to an ActivityItemResp, the same type activityDetail yields and
     * the element type of the activity lists.
     */
    @Override
    public Observable<ActivityItemResp> activityCreate(CreateActivityReq req) {
        return organizationService.activityCreate(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new ActivityItemResp()));
    }

    @Override
    public Observable<Object> activitySetSign(ActivitySetSignReq req) {
        return organizationService.activitySetSign(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    /**
     * Takes an ActivityQueryReq, a request type also sent by activityShare and
     * giveActivityThumbsUp.
     */
    @Override
    public Observable<ActivityItemResp> activityDetail(ActivityQueryReq req) {
        return organizationService.activityDetail(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new ActivityItemResp()));
    }

    @Override
    public Observable<List<ActivityItemResp>> activityListByOrgId(OrgIdReq req) {
        return organizationService.activityListByOrgId(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new ArrayList<>()));
    }

    @Override
    public Observable<Object> joinActivity(ActivityJoinReq req) {
        return organizationService.joinActivity(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    /**
     * The three activity update methods take types without the Req suffix, but each is wrapped in
     * HttpReq exactly like the other requests.
     */
    @Override
    public Observable<Object> activityUpdateAffiche(ActivityUpdateAffiche affiche) {
        return organizationService.activityUpdateAffiche(new HttpReq<>(affiche, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    @Override
    public Observable<Object> activityUpdateNotice(ActivityUpdateNotice notice) {
        return organizationService.activityUpdateNotice(new HttpReq<>(notice, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    @Override
    public Observable<Object> activityUpdateActState(ActivityUpdateState state) {
        return organizationService.activityUpdateActState(new HttpReq<>(state, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    @Override
    public Observable<Object> activitySign(ActivitySignReq req) {
        return organizationService.activitySign(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    @Override
    public Observable<Object> activityShare(ActivityQueryReq req) {
        return organizationService.activityShare(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    /**
     * Overloaded. This no-argument version goes to organizationService and yields Object, while
     * getJoinActList(EmptyReq) further down goes to relationService and yields a
     * List<ConversationListResp>. Which one runs depends only on whether an EmptyReq is passed.
     */
    @Override
    public Observable<Object> getJoinActList() {
        return organizationService.getJoinActList(new HttpReq<>(new EmptyReq(), mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    @Override
    public Observable<Object> addActivityComment(ActivityCommentReq req) {
        return organizationService.addActivityComment(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    @Override
    public Observable<Object> giveActivityThumbsUp(ActivityQueryReq req) {
        return organizationService.giveActivityThumbsUp(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    /**
     * Searches activities by an ActivitySearchReq and, like activityListByOrgId, maps to a List of
     * ActivityItemResp.
     */
    @Override
    public Observable<List<ActivityItemResp>> activityListByParams(ActivitySearchReq req) {
        return organizationService.activityListByParams(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new ArrayList<>()));
    }

    /**
     * queryAdoptInfo and queryMyAdoptInfo both map to PetAdoptionItemResp but take different
     * request types. queryMyFindOrLostDetail reuses MyAdoptionListReq with a FindOrLostSearchResp
     * result.
     */
    @Override
    public Observable<PetAdoptionItemResp> queryAdoptInfo(AdoptPetsInfoReq req) {
        return petService.queryAdoptInfo(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new PetAdoptionItemResp()));
    }

    @Override
    public Observable<PetAdoptionItemResp> queryMyAdoptInfo(MyAdoptionListReq req) {
        return petService.queryMyAdoptInfo(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new PetAdoptionItemResp()));
    }

    @Override
    public Observable<FindOrLostSearchResp> queryMyFindOrLostDetail(MyAdoptionListReq req) {
        return petService.queryMyFindOrLostDetail(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new FindOrLostSearchResp()));
    }

    /**
     * Maps to LocationHomeMapResp, a result type from the location package, although the call goes
     * through petService.
     */
    @Override
    public Observable<LocationHomeMapResp> queryHomePageMapInfo(HomeMapInfoReq req) {
        return petService.queryHomePageMapInfo(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new LocationHomeMapResp()));
    }

    @Override
    public Observable<HomePageSearchResp> homePageSearch(HomePageSearchReq req) {
        return petService.homePageSearch(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new HomePageSearchResp()));
    }

    @Override
    public Observable<OrganizationSearchResp> homePageSearchDetail(HomePageSearchDetailReq req) {
        return petService.organizationSearchDetail(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new OrganizationSearchResp()));
    }

    /**
     * The search-detail methods all take a HomePageSearchDetailReq. Each pairs a service method
     * with its own result type.
     */
    @Override
    public Observable<PublicWelfareSearchResp> publicWelfareSearchDetail(HomePageSearchDetailReq req) {
        return petService.publicWelfareSearchDetail(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new PublicWelfareSearchResp()));
    }

    @Override
    public Observable<OrganizationSearchResp> organizationSearchDetail(HomePageSearchDetailReq req) {
        return petService.organizationSearchDetail(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new OrganizationSearchResp()));
    }

    @Override
    public Observable<FindOrLostSearchResp> findOrLostSearchDetail(HomePageSearchDetailReq req) {
        return petService.findOrLostSearchDetail(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new FindOrLostSearchResp()));
    }

    @Override
    public Observable<PetAdoptionSearchItemResp> petAdoptionSearchDetail(HomePageSearchDetailReq req) {
        return petService.petAdoptionSearchDetail(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new PetAdoptionSearchItemResp()));
    }

    /**
     * Adoption detail, comment and upvote calls follow, each pairing its request with a dedicated
     * result type.
     */
    @Override
    public Observable<AdoptionDetailResp> queryAdoptDetailById(AdoptionDetailReq req) {
        return petService.queryAdoptDetailById(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new AdoptionDetailResp()));
    }

    @Override
    public Observable<PetDetailCommentResp> adoptInfoComment(AdoptionCommentReq req) {
        return petService.adoptInfoComment(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new PetDetailCommentResp()));
    }

    /**
     * deleteAdopInfoById and deleteFindOrLostInfoById take the same AdoptionDeleteReq. The first
     * yields a String, the second an Object.
     */
    @Override
    public Observable<String> deleteAdopInfoById(AdoptionDeleteReq req) {
        return petService.deleteAdopInfoById(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, ""));
    }

    @Override
    public Observable<Object> deleteFindOrLostInfoById(AdoptionDeleteReq req) {
        return petService.deleteFindOrLostInfoById(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    @Override
    public Observable<AdoptionDetailCommentZanResp> adoptCommentUpvote(AdoptionCommentSoptZanReq req) {
        return petService.adoptCommentUpvote(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new AdoptionDetailCommentZanResp()));
    }

    /**
     * Fetches find-or-lost detail with a PageFindReq from the pet package, while the comment and
     * upvote calls use their own request types.
     */
    @Override
    public Observable<FindOrLostDetailResp> queryFindOrLostDetailById(PageFindReq req) {
        return petService.queryFindOrLostDetailById(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new FindOrLostDetailResp()));
    }

    @Override
    public Observable<FindOrLostDetailCommentResp> findOrLostComment(CommentaryReq req) {
        return petService.findOrLostComment(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new FindOrLostDetailCommentResp()));
    }

    @Override
    public Observable<FindOrLostDetailCommentZanResp> findOrLostCommentUpvote(FindOrLostCommentSoptZanReq req) {
        return petService.findOrLostCommentUpvote(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new FindOrLostDetailCommentZanResp()));
    }

    /**
     * relationService overload of getJoinActList. It returns the conversation list as a List,
     * using a new ArrayList for HttpResultFunc.
     */
    @Override
    public Observable<List<ConversationListResp>> getJoinActList(EmptyReq req) {
        return relationService.getJoinActList(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new ArrayList<>()));
    }

    /**
     * Version checking goes through petService and maps to VersionCheckResp.
     */
    @Override
    public Observable<VersionCheckResp> getAppVersion(VersionCheckReq req) {
        return petService.getAppVersion(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new VersionCheckResp()));
    }

    /**
     * Sends an EmptyReq to organizationService and yields the main-page activities as a List of
     * ActivityItemResp.
     */
    @Override
    public Observable<List<ActivityItemResp>> getMainPageActList(EmptyReq req) {
        return organizationService.getMainPageActList(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new ArrayList<>()));
    }

    /**
     * Maps to MyHomeBannerMessageResp; getPetLoveList likewise maps to MyPetLoveResp.
     */
    @Override
    public Observable<MyHomeBannerMessageResp> getHomeBannerMessage(MyHomeBannerMessageReq req) {
        return petService.getHomeBannerMessage(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new MyHomeBannerMessageResp()));
    }

    @Override
    public Observable<MyPetLoveResp> getPetLoveList(MyPetLoveReq req) {
        return petService.getPetLoveList(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new MyPetLoveResp()));
    }

    /**
     * The moment calls go to organizationService. Add, comment and thumbs-up yield Object, and
     * getCommentByMId also returns comments only as Object.
     */
    @Override
    public Observable<Object> addMoment(MomentPublishReq req) {
        return organizationService.addMoment(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    @Override
    public Observable<Object> addMomentComment(MomentCommentReq req) {
        return organizationService.addMomentComment(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    @Override
    public Observable<Object> getCommentByMId(MomentIdReq req) {
        return organizationService.getCommentByMId(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    @Override
    public Observable<Object> giveMomentThumbsUp(MomentThumbUpReq req) {
        return organizationService.giveMomentThumbsUp(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    /**
     * Lists moments for an activity with a MomentBeanReq, while getMomentDetail uses the
     * MomentIdReq shared with getCommentByMId.
     */
    @Override
    public Observable<MomentListResp> getMomentListByActId(MomentBeanReq req) {
        return organizationService.getMomentListByActId(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new MomentListResp()));
    }

    @Override
    public Observable<MomentDetailBean> getMomentDetail(MomentIdReq req) {
        return organizationService.getMomentDetail(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new MomentDetailBean()));
    }

    /**
     * createGroup, joinGroup and findGroupUserList all take an IMCreateGroupReq and yield Object.
     * findGroupUserList's result is therefore untyped.
     */
    @Override
    public Observable<Object> createGroup(IMCreateGroupReq req) {
        return relationService.createGroup(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    @Override
    public Observable<Object> joinGroup(IMCreateGroupReq req) {
        return relationService.joinGroup(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    @Override
    public Observable<Object> findGroupUserList(IMCreateGroupReq req) {
        return relationService.findGroupUserList(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    /**
     * Share info is fetched as PetShareInfoResp, while saveUserShareInfo records a share and
     * yields Object.
     */
    @Override
    public Observable<PetShareInfoResp> getShareInfo(PetShareInfoReq req) {
        return petService.getShareInfo(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new PetShareInfoResp()));
    }

    @Override
    public Observable<Object> saveUserShareInfo(SaveUserReq req) {
        return petService.saveUserShareInfo(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    /**
     * savePetTrends and giveThumbsUp go through petService, whereas getQueryPetTrendsDetail below
     * goes through personalService.
     */
    @Override
    public Observable<Object> savePetTrends(SavePetTrendsReq req) {
        return petService.savePetTrends(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    @Override
    public Observable<Object> giveThumbsUp(PetTrendsIdReq req) {
        return petService.giveThumbsUp(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new Object()));
    }

    @Override
    public Observable<MyPostResp> getQueryPetTrendsDetail(MyPostReq req) {
        return personalService.getQueryPetTrendsDetail(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new MyPostResp()));
    }

    /**
     * Delegates to the service method spelled getListMySuppoet. Because the two names differ, a
     * search for one will not find the other.
     */
    @Override
    public Observable<MyLikeListResp> getListMySupport(MyLikeListReq req) {
        return relationService.getListMySuppoet(new HttpReq<>(req, mContext)).map(new HttpResultFunc<>(mContext, new MyLikeListResp()));
    }
}
