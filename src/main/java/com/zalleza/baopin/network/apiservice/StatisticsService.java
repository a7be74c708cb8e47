/*
 * Declares the app's HTTP API as a Retrofit interface; RestClient.getStatisticsService turns it
 * into a proxy, and each relative path resolves against the base URL set there. Every method
 * except getLogin1 returns Observable<Response<...>>, so those calls go through the RxJava call
 * adapters registered in RestClient, and the server's JSON envelope is parsed by the Gson
 * converter. Placeholders such as {pageSize} are filled from matching @Path arguments, @Body
 * objects are serialized to JSON, @Query values are appended to the URL, and image upload sends
 * one multipart part. Some names, such as getLogin and getWorkExprience, are overloaded and are
 * told apart only by their parameter lists.
 */
package com.zalleza.baopin.network.apiservice;

import com.zalleza.baopin.base.Response;
import com.zalleza.baopin.huanxinchat.cache.UserBean;
import com.zalleza.baopin.ui.login.bean.ChengePhoneInputbean;
import com.zalleza.baopin.ui.login.bean.LoginInput;
import com.zalleza.baopin.ui.login.bean.Loginbean;
import com.zalleza.baopin.ui.login.bean.Tokenbean;
import com.zalleza.baopin.ui.login.bean.ValidateMailVoInput;
import com.zalleza.baopin.ui.main.bean.EnterPositionBean;
import com.zalleza.baopin.ui.main.bean.EnterpriseInfoBean;
import com.zalleza.baopin.ui.main.bean.FindBean;
import com.zalleza.baopin.ui.main.bean.GangWeiBean;
import com.zalleza.baopin.ui.main.bean.MyInfoBean;
import com.zalleza.baopin.ui.main.bean.PositionDetalBean;
import com.zalleza.baopin.ui.main.bean.PositionInputBean;
import com.zalleza.baopin.ui.main.bean.SearchAllBean;
import com.zalleza.baopin.ui.main.bean.SearchInputBean;
import com.zalleza.baopin.ui.message.bean.MessageBean;
import com.zalleza.baopin.ui.message.bean.SecretaryMsgBean;
import com.zalleza.baopin.ui.mine.bean.CompanyBean;
import com.zalleza.baopin.ui.mine.bean.DeliveryBean;
import com.zalleza.baopin.ui.mine.bean.EnterpriseNameBean;
import com.zalleza.baopin.ui.mine.bean.InputFeedBackBean;
import com.zalleza.baopin.ui.mine.bean.InputHeadImgBean;
import com.zalleza.baopin.ui.mine.bean.InterViewBean;
import com.zalleza.baopin.ui.mine.bean.MyBaseBean;
import com.zalleza.baopin.ui.mine.bean.PrivacyListBean;
import com.zalleza.baopin.ui.mine.bean.SettingsPushBean;
import com.zalleza.baopin.ui.mine.bean.UpDataAppBean;
import com.zalleza.baopin.ui.mine.bean.UploadImgBean;
import com.zalleza.baopin.ui.resume.bean.AddEducationInputBean;
import com.zalleza.baopin.ui.resume.bean.AddWorkInputBean;
import com.zalleza.baopin.ui.resume.bean.ConfigurationBean;
import com.zalleza.baopin.ui.resume.bean.JobContentBean;
import com.zalleza.baopin.ui.resume.bean.PositionTypeBean;
import com.zalleza.baopin.ui.resume.bean.ResumeBean;
import com.zalleza.baopin.ui.resume.bean.ResumeInput;
import com.zalleza.baopin.ui.resume.bean.SchoolBean;
import com.zalleza.baopin.ui.resume.bean.SkillCertificateBean;
import com.zalleza.baopin.ui.resume.bean.SkillCertificatesInputBean;
import com.zalleza.baopin.ui.resume.bean.SkillFirstNode;
import com.zalleza.baopin.ui.resume.bean.SkillLabelBean;
import com.zalleza.baopin.ui.resume.bean.SkillTableInputBean;
import com.zalleza.baopin.widget.banner.BannerModel;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * API(Api Service)
 */

public interface StatisticsService {

    /*********登录**********/


    @POST("app/authentication/login")
    Observable<Response<String>> getLogin(@Body LoginInput mLoginInput);

    @FormUrlEncoded
    @POST("app/server/authentication/form")
    Observable<Response<Tokenbean>> getLogin(@Field("username") String name,
                             @Field("password") String psw,
                             @Field("grant_type") String grant_type,
                             @Field("scope") String scope);
    @FormUrlEncoded
    @Headers("Authorization:Basic <CLIENT_CREDENTIALS>")
    @POST("app/server/authentication/form")
    Call<Loginbean> getLogin1(@Field("username") String name,
                                             @Field("password") String psw,
                                             @Field("grant_type") String grant_type,
                                             @Field("scope") String scope);



    /**-----检查验证码-----**/
    @GET("app/authentication/sms/{smsType}/{phoneNum}")
    Observable<Response<String>> getYanzhengma(@Path("smsType") String smsCode, @Path("phoneNum") String phoneNum);

    /**------校验短信验证码是否正确---**/
    @PUT("app/authentication/v1/validation/sms/code")
    Observable<Response<String>> getSmsCode(@Body LoginInput mInput);

    /**-----注册接口-----**/
    @POST("app/authentication/register")
    Observable<Response<Object>> getRegister(@Header("Sms-Type") String smsCode, @Body LoginInput mInput);

    /**------重置密码----**/
    @PUT("app/authentication/v1/reset/password")
    Observable<Response<String>> getResetPass(@Body LoginInput mInput);

    /**------重置密码----**/
    @PUT("app/authentication/v1/reset/password/old")
    Observable<Response<Object>> getResetPassOld(@Body LoginInput mInput);

    /**--------微信登链-------**/
    @POST("app/authentication/register/wx")
    Observable<Response<String>> getWxRegister(@Body LoginInput input);

    /**-----微信登链验证手机----**/
    @POST("app/authentication/bind/phone")
    Observable<Response<String>> getWXPhone(@Header("Sms-Type") String smsCode, @Body LoginInput input);

    /**-----------我的页面相关接口-----------------**/
    @POST("app/v1/files/{uploadType}")
    @Multipart
    Observable<Response<UploadImgBean>> getUploadImg(@Path("uploadType") String uploadType, @Part MultipartBody.Part image);


    //完成信息
    @PUT("app/v1/info/profile")
    Observable<Response<Object>> getHeadImg(@Body InputHeadImgBean mInput);

    //个人信息入口
    @GET("app/v1/info")
    Observable<Response<MyInfoBean>> getInfo();

    //获取hx id
    @GET("app/v1/info/hx/id/{userHxId}")
    Observable<Response<UserBean>> getHxInfo(@Path("userHxId") String userHxId);

    //设置是否在线
    @PUT("app/v1/info/settings")
    Observable<Response<Object>> getSettingPush(@Body SettingsPushBean input);

    //获取专家级联菜单列表
    @GET("app/configuration/{configGroupName}")
    Observable<Response<List<ConfigurationBean>>> getConfiguration(@Path("configGroupName") String configGroupName);

    //获取问题反馈类型下拉列表

    @GET("work/content/case")
    Observable<Response<List<JobContentBean>>> getJobContent();

    //获取职位类型下拉列表
    @GET("app/v1/enterprise/position")
    Observable<Response<List<PositionTypeBean>>> getWorkExprience();

    //保存工作经验
    @POST("app/v1/work/experience")
    Observable<Response<Object>> getWorkExprience(@Body AddWorkInputBean mInput);

    //获取工作经验
    @GET("app/v1/work/experience/one/{workId}")
    Observable<Response<AddWorkInputBean>> getWorkExprienceId(@Path("workId") String workId);

    //删除工作经验
    @DELETE("app/v1/work/experience/{workId}")
    Observable<Response<Object>> getDelectWorkExprienceId(@Path("workId") String workId);

    //修改工作经验
    @PUT("app/v1/work/experience")
    Observable<Response<Object>> getWorkExpriencec(@Body AddWorkInputBean mInput);

    //保存教育经历
    @POST("app/v1/resume/education")
    Observable<Response<Object>> getEducationExprience(@Body AddEducationInputBean mInput);

    //获取教育经历
    @GET("app/v1/resume/education/{id}")
    Observable<Response<AddEducationInputBean>> getEducationExprienceId(@Path("id") String id);

    //修改教育经历
    @PUT("app/v1/resume/education")
    Observable<Response<Object>> getEducationExpriencec(@Body AddEducationInputBean mInput);

    //智能搜索-查询学校
    @GET("app/v1/resume/schools/{schoolName}")
    Observable<Response<List<SchoolBean>>> getSchoolUrl(@Path("schoolName") String schoolName);

    //总的接口入口
    @GET("app/v1/info/{enterpriseName}")
    Observable<Response<List<EnterpriseNameBean>>> getEnterprise(@Path("enterpriseName") String enterpriseName);

    //获取简历
    @GET("app/v1/resume")
    Observable<Response<ResumeBean>> getResume();

    //修改基本信息
    @PUT("app/v1/resume")
    Observable<Response<Object>> getResumeBase(@Body ResumeBean.BaseMessageBean mInput);

    //修改自我介绍
    @PUT("app/v1/resume/self")
    Observable<Response<Object>> getResumeSelf(@Body ResumeInput mInput);

    //反馈
    @POST("app/v1/feedback")
    Observable<Response<Object>> getFeekBack(@Body InputFeedBackBean mInput);

    //专家反馈
    @POST("app/v1/feedback/{type}")
    Observable<Response<Object>> getFeekBackqiye(@Path("type") String type, @Body InputFeedBackBean mInput);

    //修改意向
    @PUT("app/v1/resume/occupation")
    Observable<Response<Object>> getResumeOccupation(@Body ResumeBean.OccupationIntentionBean input);

    //获取简历完成度
    @GET("app/v1/resume/score")
    Observable<Response<MyBaseBean>> getResumeScore();

    //专家更改手机号
    @PUT("app/v1/resume/contact")
    Observable<Response<Object>> getContactPhone(@Body ChengePhoneInputbean mInput);

    //专家历史消息
    @GET("messages/{type}")
    Observable<Response<List<SecretaryMsgBean>>> getMessage0(@Path("type") int type, @Query("pageNum") int pageNum);

    //专家交互消息
    @GET("messages/new")
    Observable<Response<MessageBean>> getMessage();

    //版本更新
    @GET("version/android")
    Observable<Response<UpDataAppBean>> getUpDataApp();


    /***************************热门******************************/
    //banner
    @GET("v1/banner/search/banners/{type}")
    Observable<Response<List<BannerModel>>> getBanner(@Path("type") String type);

    //发现
    @GET("app/v1/discover")
    Observable<Response<List<FindBean>>> getDiscover();

    //黑名单
    @GET("app/v1/blacklist")
    Observable<Response<List<PrivacyListBean>>> getblacklist();

    //添加黑名单
    @POST("app/v1/blacklist/{enterpriseInfoId}")
    Observable<Response<Object>> getAddBlack(@Path("enterpriseInfoId") String enterpriseInfoId);

    //取消黑名单
    @GET("app/v1/info/black/{enterpriseId}")
    Observable<Response<Object>> getblackDelect(@Path("enterpriseId") String enterpriseId);

    //热门-岗位收藏列表
    @GET("app/v1/collections/collect/position/{pageSize}/{pageNum}")
    Observable<Response<GangWeiBean>> getCollectPos(@Path("pageSize") Integer pageSize, @Path("pageNum") Integer pageNum);

    //用户收藏岗位
    @POST("app/v1/collections/position/{positionId}")
    Observable<Response<Object>> getCollectPosition(@Path("positionId") String positionId);


    //热门-企业主页查看列表
    @GET("app/v1/collections/collect/company/{pageSize}/{pageNum}")
    Observable<Response<CompanyBean>> getCollectCom(@Path("pageSize") Integer pageSize, @Path("pageNum") Integer pageNum);

    //用户收藏企业
    @POST("app/v1/collections/enterprise/{enterpriseInfoId}")
    Observable<Response<Object>> getCollectEnter(@Path("enterpriseInfoId") String enterpriseInfoId);

    //热门-岗位类型列表
    @GET("app/v1/enterprise/station/{pageSize}/{pageNum}")
    Observable<Response<GangWeiBean>> getMainGangwei(@Path("pageSize") String pageSize, @Path("pageNum") String pageNum);

    //热门-历史搜索记录
    @GET("app/v1/user/search")
    Observable<Response<List<SearchAllBean>>> getSearch();

    //热门-搜索结果
    @POST("app/v1/collections/job/selection/{pageSize}/{pageNum}")
    Observable<Response<GangWeiBean>> getSearchResult(@Path("pageSize") Integer pageSize, @Path("pageNum") Integer pageNum, @Body SearchInputBean mInput);

    //热门-职位申请
    @POST("app/v1/info/apply")
    Observable<Response<Object>> getapplyPosition(@Body PositionInputBean mInput);


    //热门-岗位详情
    @GET("app/v1/enterprise/position/details/{positionId}")
    Observable<Response<PositionDetalBean>> getJobDetail(@Path("positionId") String positionId);

    //热门-邀约更改状态
    @PUT("app/v1/user/delivery/invitation/{relPositionId}/{type}")
    Observable<Response<Object>> getInvitionPos(@Path("relPositionId") String relPositionId, @Path("type") String type);

    //热门-面试通知查看列表
    @GET("app/v1/interview/group/{pageSize}/{pageNum}")
    Observable<Response<InterViewBean>> getInterview(@Path("pageSize") Integer pageSize, @Path("pageNum") Integer pageNum);

    //热门-面试全部通知查看列表
    @GET("app/v1/interview/all/{pageSize}/{pageNum}")
    Observable<Response<InterViewBean>> getInterviewAll(@Path("pageSize") Integer pageSize, @Path("pageNum") Integer pageNum);

    //热门-面试报到状态更改
    @PUT("app/v1/info/confirm/{relPositionId}/{type}")
    Observable<Response<Object>> getConfirm(@Path("relPositionId") String relPositionId, @Path("type") String type);


    //热门-默认执业证书列表
    @GET("app/v1/default/skill/certificate")
    Observable<Response<List<SkillFirstNode>>> getSkill();

    //热门-查询执业证书
    @GET("app/v1/skill/certificate/{resumeId}")
    Observable<Response<List<SkillCertificateBean>>> getSkillCertificate(@Path("resumeId") String resumeId);


    //热门-查询证书模糊
    @GET("app/v1/skill/certificate/likes/{name}")
    Observable<Response<List<SkillCertificateBean>>> getSkillLikes(@Path("name") String name);


    //热门-执业证书提交
    @POST("app/v1/skill/certificate")
    Observable<Response<Object>> getSkillCfput(@Body SkillCertificatesInputBean mInput);


    //热门-查询技能标签列表
    @GET("app/v1/resume/skill/label/{resumeId}")
    Observable<Response<List<SkillLabelBean>>> getSkillLabel(@Path("resumeId") String resumeId);

    //热门-查询备选技能标签列表
    @GET("app/v1/resume/skill/label")
    Observable<Response<List<SkillLabelBean>>> getSkillLabelHot();

    //热门-提交技能标签
    @POST("app/v1/resume/skill/label")
    Observable<Response<Object>> getSkillLabelput(@Body SkillTableInputBean mInput);



    /********************投递信箱******************/

    //-----投递信箱-录取信息-不同类型查看接口----

    @GET("app/v1/user/delivery/{pageSize}/{pageNum}")
    Observable<Response<DeliveryBean>> getDelivery(@Path("pageSize") Integer pageSize, @Path("pageNum") Integer pageNum);

    /**
     * Works like getDelivery with an extra type segment. For example, type "1", pageSize 10 and
     * pageNum 2 request app/v1/user/delivery/1/10/2. A null Integer or String passed for any path
     * parameter makes Retrofit throw IllegalArgumentException when the request is built.
     */
    @GET("app/v1/user/delivery/{type}/{pageSize}/{pageNum}")
    Observable<Response<DeliveryBean>> getDeliveryExamine(@Path("type") String type, @Path("pageSize") Integer pageSize, @Path("pageNum") Integer pageNum);

    //邮箱验证码
    @POST("app/v1/validation/mail/code")
    Observable<Response<Object>> getEmailYanzhengma(@Body ValidateMailVoInput mInput);

    //企业详情
    @GET("app/v1/enterprise/info/{enterpriseInfoId}")
    Observable<Response<EnterpriseInfoBean>> getEnterpriseInfo(@Path("enterpriseInfoId") String enterpriseInfoId);

    //企业职位
    @GET("app/v1/enterprise/positions/{enterpriseInfoId}")
    Observable<Response<EnterPositionBean>> getEnterprisePos(@Path("enterpriseInfoId") String enterpriseInfoId);
}
