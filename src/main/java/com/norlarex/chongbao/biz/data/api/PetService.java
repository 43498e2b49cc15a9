/*
 * Declares the pet-post endpoints as a Retrofit interface: adoption and find-or-lost listings,
 * details, comments and upvotes, home-page search, map and banner data, sharing and version
 * checks. Every method posts an HttpReq-wrapped body to a path relative to the base URL and
 * returns an RxJava Observable. All methods but appVersion read an HttpJSONResult, whose type
 * argument decides how the reply payload is parsed. Several paths are declared more than once with
 * different request or response types. For these, the method a caller picks, not the path, decides
 * which model the reply is decoded into.
 */
package com.norlarex.chongbao.biz.data.api;

import com.norlarex.chongbao.biz.data.req.EmptyReq;
import com.norlarex.chongbao.biz.data.req.HttpReq;
import com.norlarex.chongbao.biz.data.req.VersionCheckReq;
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
import com.norlarex.chongbao.biz.pet.data.req.CommentaryReq;
import com.norlarex.chongbao.biz.pet.data.req.PageFindReq;
import com.norlarex.chongbao.biz.pet.data.req.PetAdoptReq;
import com.norlarex.chongbao.biz.pet.data.req.SIdReq;
import com.norlarex.chongbao.tec.http.HttpJSONResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PetService {

    /**
     * 找回收养宠物列表
     */
    @POST("petTrends/queryAdoptInfo")
    Observable<HttpJSONResult<PetAdoptionItemResp>> queryAdoptInfo(@Body HttpReq<AdoptPetsInfoReq> req);
    /**
     * 收养宠物分享链接获取
     */
    @POST("share/getShareInfo")
    Observable<HttpJSONResult<PetShareInfoResp>> getShareInfo(@Body HttpReq<PetShareInfoReq> req);

    /**
     * 保存用户分享的链接
     */
    @POST("share/saveUserShareInfo")
    Observable<HttpJSONResult<Object>> saveUserShareInfo(@Body HttpReq<SaveUserReq> req);


    /**
     * Shares petTrends/queryPetTrendsDetailById with queryAdoptDetailById below. This variant
     * sends PageFindReq and decodes FindOrLostDetailResp; the other sends AdoptionDetailReq and
     * decodes AdoptionDetailResp. Calling the variant that doesn't match the post parses its JSON
     * into the other model.
     */
    @POST("petTrends/queryPetTrendsDetailById")
    Observable<HttpJSONResult<FindOrLostDetailResp>> queryFindOrLostDetailById(@Body HttpReq<PageFindReq> req);

    /**
     * 收养宠物（点击一次收养 运营数据加1）
     */
    @POST("adopt/adoptShare")
    Observable<HttpJSONResult<Object>> adoptShare(@Body HttpReq<PetAdoptReq> req);

    /**
     * 查找我收养的宠物列表
     */
    @POST("adopt/queryMyAdoptInfo")
    Observable<HttpJSONResult<PetAdoptionItemResp>> queryMyAdoptInfo(@Body HttpReq<MyAdoptionListReq> req);

    /**
     * 查找我寻找/寻回的详细信息列表
     */
    @POST("findOrLost/queryMyFindOrLostDetail")
    Observable<HttpJSONResult<FindOrLostSearchResp>> queryMyFindOrLostDetail(@Body HttpReq<MyAdoptionListReq> req);

    /**
     * 通过详情id拿到详细信息列表
     */
    @POST("petTrends/queryPetTrendsDetailById")
    Observable<HttpJSONResult<AdoptionDetailResp>> queryAdoptDetailById(@Body HttpReq<AdoptionDetailReq> req);

    /**
     * 地图定位快照
     */
    @POST("petTrends/queryHomePageMapInfo")
    Observable<HttpJSONResult<LocationHomeMapResp>> queryHomePageMapInfo(@Body HttpReq<HomeMapInfoReq> req);

    /**
     * 发布收养宠物
     */
    @POST("adopt/saveAdoptInfo")
    Observable<HttpJSONResult<AdoptionPublishResp>> saveAdoptInfo(@Body HttpReq<AdoptionPublishReq> req);

    /**
     * 发布寻找/寻回
     */
    @POST("findOrLost/saveFindOrLostInfo")
    Observable<HttpJSONResult<FindOrLostPublishResp>> saveFindOrLostInfo(@Body HttpReq<FindOrLostPublishReq> req);

    /**
     * 寻找/寻回的详情页面的评论
     *
     * @param req 请求对象
     * @return 返回的实体
     */
    @POST("petTrends/petTrendsComment")
    Observable<HttpJSONResult<FindOrLostDetailCommentResp>> findOrLostComment(@Body HttpReq<CommentaryReq> req);

    /**
     * 寻找/寻回点赞评论接口petTrends/petTrendsCommentUpvote
     *
     * @param req 请求对象
     * @return 点赞后的返回
     */
    @POST("petTrends/petTrendsCommentUpvote")
    Observable<HttpJSONResult<FindOrLostDetailCommentZanResp>> findOrLostCommentUpvote(@Body HttpReq<FindOrLostCommentSoptZanReq> req);

    /**
     * Adoption counterpart of findOrLostCommentUpvote above. It uses its own adopt path, request
     * and response types inside the same HttpReq and HttpJSONResult envelope.
     */
    @POST("adopt/adoptCommentUpvote")
    Observable<HttpJSONResult<AdoptionDetailCommentZanResp>> adoptCommentUpvote(@Body HttpReq<AdoptionCommentSoptZanReq> req);

    /**
     * 收养宠物的详情页面的评论
     *
     * @param req 请求对象
     * @return 返回的实体
     */
    @POST("adopt/adoptInfoComment")
    Observable<HttpJSONResult<PetDetailCommentResp>> adoptInfoComment(@Body HttpReq<AdoptionCommentReq> req);

    /**
     * Unlike the other calls here, the reply is not typed as HttpJSONResult. The Observable emits
     * whatever the converter produces for Object, so callers have to inspect its shape themselves.
     * getAppVersion below posts to a different appVersion path with a typed request and reply.
     */
    @POST("appVersion/all")
    Observable<Object> appVersion(@Body HttpReq<EmptyReq> emptyReqHttpReq);

    /*删除Adopt*/
    @POST("adopt/deleteAdopInfoById")
    Observable<HttpJSONResult<String>> deleteAdopInfoById(@Body HttpReq<AdoptionDeleteReq> req);

    /*删除findOrLost*/

    @POST("petTrends/deletePetTrendsInfoById")
    Observable<HttpJSONResult<Object>> deleteFindOrLostInfoById(@Body HttpReq<AdoptionDeleteReq> req);

    /**
     * Sends only an SIdReq, the same request type RelationService.queryFollowCount takes, and
     * leaves the reply payload as Object.
     */
    @POST("findOrLost/modMyPublishStatus")
    Observable<HttpJSONResult<Object>> modMyPublishStatus(@Body HttpReq<SIdReq> req);


    /**
     * Reads the combined HomePageSearchResp from homePage/homePageSearch. The four methods below
     * all post HomePageSearchDetailReq to the separate detail path.
     */
    @POST("homePage/homePageSearch")
    Observable<HttpJSONResult<HomePageSearchResp>> homePageSearch(@Body HttpReq<HomePageSearchReq> req);

    /**
     * First of four declarations of homePage/homePageSearchDetail that take the same
     * HomePageSearchDetailReq and differ only in the response model. The method chosen decides
     * whether the payload is decoded as public-welfare, adoption, organization or find-or-lost
     * results; this one uses PublicWelfareSearchResp.
     */
    @POST("homePage/homePageSearchDetail")
    Observable<HttpJSONResult<PublicWelfareSearchResp>> publicWelfareSearchDetail(@Body HttpReq<HomePageSearchDetailReq> req);

    /**
     * Same path and request as publicWelfareSearchDetail; decodes the payload as
     * PetAdoptionSearchItemResp.
     */
    @POST("homePage/homePageSearchDetail")
    Observable<HttpJSONResult<PetAdoptionSearchItemResp>> petAdoptionSearchDetail(@Body HttpReq<HomePageSearchDetailReq> req);

    /**
     * Same path and request as publicWelfareSearchDetail; decodes the payload as
     * OrganizationSearchResp.
     */
    @POST("homePage/homePageSearchDetail")
    Observable<HttpJSONResult<OrganizationSearchResp>> organizationSearchDetail(@Body HttpReq<HomePageSearchDetailReq> req);


    /**
     * Same path and request as publicWelfareSearchDetail; decodes the payload as
     * FindOrLostSearchResp, the model queryMyFindOrLostDetail also returns.
     */
    @POST("homePage/homePageSearchDetail")
    Observable<HttpJSONResult<FindOrLostSearchResp>> findOrLostSearchDetail(@Body HttpReq<HomePageSearchDetailReq> req);


    /**
     * Posts to appVersion/getAppVersion and reads VersionCheckResp inside the HttpJSONResult
     * envelope. VersionCheckService.getAppVersion posts the same request type to
     * appVersion/getAppVersion.shtml and reads VersionCheckResp unwrapped.
     */
    @POST("appVersion/getAppVersion")
    Observable<HttpJSONResult<VersionCheckResp>> getAppVersion(@Body HttpReq<VersionCheckReq> req);

    /**
     * Method name and path differ: this posts MyHomeBannerMessageReq to petTrends/getFindOrLostNow
     * and decodes MyHomeBannerMessageResp.
     */
    @POST("petTrends/getFindOrLostNow")
    Observable<HttpJSONResult<MyHomeBannerMessageResp>> getHomeBannerMessage(@Body HttpReq<MyHomeBannerMessageReq> req);

    /**
     * The path segment HomePagePetTrends begins with a capital letter, unlike the other petTrends
     * paths here. The reply is decoded as MyPetLoveResp.
     */
    @POST("petTrends/HomePagePetTrends")
    Observable<HttpJSONResult<MyPetLoveResp>> getPetLoveList(@Body HttpReq<MyPetLoveReq> req);


    /*发宠圈*/
    @POST("petTrends/savePetTrends")
    Observable<HttpJSONResult<Object>> savePetTrends(@Body HttpReq<SavePetTrendsReq> req);

    /*为宠物宠圈点赞*/
    @POST("petTrends/giveThumbsUp")
    Observable<HttpJSONResult<Object>> giveThumbsUp(@Body HttpReq<PetTrendsIdReq> req);
}
