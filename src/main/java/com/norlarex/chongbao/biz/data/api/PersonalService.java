/*
 * Declares the account and profile endpoints as a Retrofit interface. Each method maps to one POST
 * path relative to the client's base URL, sends its argument as the JSON body and returns an
 * RxJava Observable of the decoded reply. All but two methods wrap the payload in HttpReq and read
 * an HttpJSONResult envelope, whose type argument fixes how the payload is parsed. The two
 * verification-code calls that take a bare QueryVerifyCodeReq send it unwrapped and read a
 * NetResponse instead. Each subscription to a returned Observable issues its own request.
 */
package com.norlarex.chongbao.biz.data.api;

import com.norlarex.chongbao.biz.data.req.EmptyReq;
import com.norlarex.chongbao.biz.data.req.HttpReq;
import com.norlarex.chongbao.biz.login.data.req.ForgetPasswordReq;
import com.norlarex.chongbao.biz.login.data.req.LoginReq;
import com.norlarex.chongbao.biz.login.data.req.QueryVerifyCodeReq;
import com.norlarex.chongbao.biz.login.data.req.ScanCodeReq;
import com.norlarex.chongbao.biz.login.data.req.ThirdBindReq;
import com.norlarex.chongbao.biz.login.data.req.ThirdLoginReq;
import com.norlarex.chongbao.biz.login.data.req.UserIdReq;
import com.norlarex.chongbao.biz.login.data.req.VerifyLoginReq;
import com.norlarex.chongbao.biz.login.data.resp.RespLogin;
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
import com.norlarex.chongbao.biz.personal.data.resp.UserSettingResp;
import com.norlarex.chongbao.biz.relation.data.entity.OtherHomePageEntity;
import com.norlarex.chongbao.tec.http.HttpJSONResult;
import com.norlarex.chongbao.tec.networks.bases.NetResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PersonalService {

    /**
     * Password login reads a RespLogin payload. The verify-code, automatic and third-party logins
     * and queryUserInfo read the same type, so they share one response model.
     */
    @POST("user/login")
    Observable<HttpJSONResult<RespLogin>> login(@Body HttpReq<LoginReq> req);

    @POST("user/userLoginByCode")
    Observable<HttpJSONResult<RespLogin>> loginByVerifyCode(@Body HttpReq<VerifyLoginReq> req);

    /**
     * 自动登录
     */
    @POST("user/automaticLogin")
    Observable<HttpJSONResult<RespLogin>> automaticLogin(@Body HttpReq<UserIdReq> req);


    /**
     * Sends an EmptyReq payload and reads the reply as RespLogin, the model the login calls
     * return.
     */
    @POST("user/queryUserInfo")
    Observable<HttpJSONResult<RespLogin>> queryUserInfo(@Body HttpReq<EmptyReq> req);
    /**
     * 查询他的个人信息
     */
    @POST("user/queryOtherUserInfoById")
    Observable<HttpJSONResult<OtherHomePageEntity>> queryUserInfoById(@Body HttpReq<UserIdReq> req);

    @POST("user/thirdPartyLogin")
    Observable<HttpJSONResult<RespLogin>> thirdPartyLogin(@Body HttpReq<ThirdLoginReq> req);

    /**
     * Takes a ThirdBindReq rather than the ThirdLoginReq of thirdPartyLogin, yet reads the same
     * RespLogin payload.
     */
    @POST("user/thirdPartyLoginBind")
    Observable<HttpJSONResult<RespLogin>> thirdPartyLoginBind(@Body HttpReq<ThirdBindReq> req);

    /**
     * Posts the bare QueryVerifyCodeReq with no HttpReq wrapper and reads a NetResponse. The
     * overload below posts to the same path; Java tells the two apart by parameter type, so
     * passing an HttpReq selects the other one.
     */
    @POST("user/queryValiCode")
    Observable<NetResponse> queryVerifyCode(@Body QueryVerifyCodeReq req);


    /**
     * Declared with the raw HttpJSONResult type, so no payload type is bound and callers get the
     * envelope without a typed payload.
     */
    @POST("user/forgetPassword")
    Observable<HttpJSONResult> forgetPassword(@Body HttpReq<ForgetPasswordReq> req);


    /**
     *退出登录
     */
    @POST("user/logout")
    Observable<HttpJSONResult<Object>> userLogout(@Body HttpReq<EmptyReq> req);

    /**
     * 修改密码
     */
    @POST("user/modifyByPassword")
    Observable<HttpJSONResult<Object>> modifyByPassword(@Body HttpReq<ModifyPwdReq> req);

    /**
     * 绑定推送ID
     */
    @POST("user/modifyUserRegistrId")
    Observable<HttpJSONResult<Object>> modifyUserRegistrId(@Body HttpReq<RegistrationIdReq> req);

    /**
     * 修改个人信息
     */
    @POST("user/modifyUserInfo")
    Observable<HttpJSONResult<Object>> modifyUserInfo(@Body HttpReq<ModifyUserInfoReq> req);

    /**
     * Like the bare queryVerifyCode, sends QueryVerifyCodeReq unwrapped and reads NetResponse, but
     * posts to user/verifyValiCode.
     */
    @POST("user/verifyValiCode")
    Observable<NetResponse> verifyValiCodeCode(@Body QueryVerifyCodeReq req);

    /**
     * Same path as the bare overload above, but wraps the request in HttpReq and reads an
     * HttpJSONResult whose payload is left as Object.
     */
    @POST("user/queryValiCode")
    Observable<HttpJSONResult<Object>> queryVerifyCode(@Body HttpReq<QueryVerifyCodeReq> req);

    /**
     * Reads a typed ReplacePhoneCodeResp payload, while replaceMobile below takes the separate
     * NewPhoneReq type and returns its payload as a String.
     */
    @POST("user/replaceMobileSendMsg")
    Observable<HttpJSONResult<ReplacePhoneCodeResp>> replaceMobileSendMsg(@Body HttpReq<NewMoblieReq> req);

    @POST("user/replaceMobile")
    Observable<HttpJSONResult<String>> replaceMobile(@Body HttpReq<NewPhoneReq> req);

    @POST("user/realNameChAuthentically")
    Observable<HttpJSONResult<Object>> realNameChAuthentically(@Body HttpReq<VerifiedReq> req);

    /**
     * Posts to a petTrends path rather than user, sending MyPostReq and decoding MyPostResp.
     */
    @POST("petTrends/queryPetTrendsDetail")
    Observable<HttpJSONResult<MyPostResp>> getQueryPetTrendsDetail(@Body HttpReq<MyPostReq> req);

    /*获取用户的设置信息*/
    @POST("user/getUserSettingInfo")
    Observable<HttpJSONResult<UserSettingResp>> getUserSettingInfo(@Body HttpReq<EmptyReq> req);

    /*保存意见反馈的数据*/
    @POST("userSuggess/saveUserSuggessInfo")
    Observable<HttpJSONResult<Object>> saveUserSuggessInfo(@Body HttpReq<FeedBackReq> req);

    /*获取用户的徽章列表*/
    @POST("user/getBadgeLogList")
    Observable<HttpJSONResult<List<BadgeResp>>> getBadgeLogList(@Body HttpReq<EmptyReq> req);

    /*获取二维码链接*/

    @POST("user/getScanQrCodeLink")
    Observable<HttpJSONResult<String>> getScanQrCodeLink(@Body HttpReq<ScanCodeReq> req);
}
