/*
 * Holds the app-wide constants: the root of the bundled web pages, the server domain and the API
 * addresses built from it, storage paths, sharing settings, and the field names and error codes
 * used in server responses. Every address is built once, when the class is first loaded, by
 * joining strings onto DOMAIN and then BASE_API_URL, so all endpoints share one host prefix.
 */
package com.zalleza.baopin.Config;

import android.os.Environment;

public class Constants {
	/**
	 * Root of the HTML pages packaged in the app's assets; the pagers load pages such as HTML_ROOT
	 * + "message.html" from here.
	 */
	public static final String HTML_ROOT = "file:///android_asset/www/";

    public static String APP_NAME = "保聘网";
    public static String APP_DATA = "baopinwang_data";
    // 域名
    public static String DOMAIN = System.getProperty("baopin.domain", "https://www.jobsite.example/");
    /**
     * Because these fields are final and built from DOMAIN at class load, assigning DOMAIN later
     * does not change any URL already built here.
     */
    public static final String BASE_API_URL = Constants.DOMAIN + "index.php/";
    public static final String LOG_POST_URL = Constants.BASE_API_URL + "api/crash/post";                                   //上传错误日志
    public static final String AD_POST_URL = Constants.BASE_API_URL + "api/ad/index";                                      //获取主页广告
    public static final String JOB_POST_URL = Constants.BASE_API_URL + "api/jobs/lists"; 								//获取职位内容推荐内容
    public static final String USER_RESUME_COMPELETE_URL = Constants.BASE_API_URL + "api/user/resume_complete"; 			//获取用户简历完成状态
    /**
     * The same ad endpoint as AD_POST_URL, with the type carried in the query string.
     */
    public static final String SPLASH_POST_URL = Constants.BASE_API_URL + "api/ad/index?type=splash";                      //获取开始页图片
    public static final String SMS_URL = Constants.BASE_API_URL + "api/sms/reg";                                       //获取短信验证码地址
    public static final String REG_URL = Constants.BASE_API_URL + "api/login/reg";                                       //注册
    public static final String FORGET_URL = Constants.BASE_API_URL + "api/login/forget";                                //忘记密码
    public static final String SMSLogin_URL = Constants.BASE_API_URL + "api/login/sms";                                //短信登录
    public static final String PASSLogin_URL = Constants.BASE_API_URL + "api/login/pass";                                //密码登录
    public static final String Ucenter_URL = Constants.BASE_API_URL + "api/user/ucenter";                                //用户中心
    public static final String Resume_URL = Constants.BASE_API_URL + "api/user/ucenter?resume=1";                     //简历中心
    public static final String Message_URL = Constants.BASE_API_URL + "api/user/msg";                                   //消息中心
    public static final String MSGCUNT_URL = Constants.BASE_API_URL + "api/user/msgcount";                              //消息数量
    public static final String AREA_URL = Constants.BASE_API_URL + "api/city/change";                                   //地库请求
    public static final String WEIPAY_URL = Constants.BASE_API_URL + "user/oapi/weipay";                                //支付接口
    public static final String FLEXIBLE_THUMBNAIL = Constants.BASE_API_URL + "jobs/thumb/index";                       //职位缩略图
    public static final String SEARCH_PAGE = Constants.BASE_API_URL + "search/page/index";
    /** 缓存目录 */
    public static final String SD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    public static final String BASE_PATH = SD_PATH + "/baopin/";
    /**
     * BASE_API_URL already ends with a slash, so this joins "index.php/" and "/api/client/android"
     * as written.
     */
    public static final String CHECK_UPDATE_URL = BASE_API_URL + "/api/client/android";
    public static final String BASE_IMAGE_CACHE = BASE_PATH + "images/";
    /**
     * Integer code for passing a search keyword, kept apart from the string constants.
     */
    public static final int MSG_CODE_SEARCHKEY  = 20;   			// 搜索关键字
    public static final String SP_SIGN_PRIVATGE_KEY = "YOUR_SIGN_KEY";  //防伪验证密钥
    //qq app_key
    public static final String TENCENT_APP_KEY = "YOUR_TENCENT_APP_KEY";
    // wx app_id
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    // 微博app_key
    public static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";
    public static final String WEIBO_REDIRECT_URL = "http://auth.jobsite.example/";
    /**
     * Comma-separated list of permissions, written as adjacent string pieces that are joined at
     * compile time.
     */
    public static final String WEIBO_SCOPE = "email,direct_messages_read,direct_messages_write,"
            + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            + "follow_app_official_microblog," + "invitation_write";
    // ****************************************请求返回结果字段定义******************************************
    public class Response {
        /**
         * Names of fields that are looked up in a server response.
         */
        public static final String INFO = "info";
        // 返回信息中的状态码
        public static final String CODE = "code";
        //提示消息
        public static final String MSG = "message";
        // 返回信息中的结果信息
        public static final String RES = "result";
        public static final String STATUS = "status";
        public static final String STATE = "state";
        public static final String DATAS = "datas";
        /*********************** 错误代码定义说明 ************************/
        // 请求返回Token验证错误
        public static final int RESPONSE_CODE_TOKEN_EMPTY = -100;
        public static final int RESPONSE_CODE_TOKEN_EXPIRE = -101;
        public static final int RESPONSE_CODE_TOKEN_INVALID = -102;
    }
}
