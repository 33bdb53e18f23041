/*
 * Holds the DingTalk API base URL, read once from system property aos.dingtalk.url when the class
 * loads, and request URL templates whose uppercase placeholders DingtalkService fills in.
 */
package ink.aos.module.dingtalk.config;

public class Constant {

	/**
	 * 接口地址，取系统属性 aos.dingtalk.url
	 */
	public static final String URL = System.getProperty("aos.dingtalk.url", "https://oapi.dingtalk.com");

	public static final String USER_INFO_URL = URL + "/user/getuserinfo?access_token=ACCESS_TOKEN&code=CODE";
	
	public static final String ACCESS_TOKEN_URL = URL + "/gettoken?appkey=APPKEY&appsecret=APPSECRET";
	/**
	 * 缓存KEY
	 */
	public static final String CACHE_KEY = "_aos_dingtalk_";
}
