package ink.aos.module.dingtalk.config;

public class Constant {

	/**
	 * ACCESS_TOKEN and CODE are placeholders replaced in DingtalkService.
	 */
	public static final String USER_INFO_URL = "https://oapi.dingtalk.com/user/getuserinfo?access_token=ACCESS_TOKEN&code=CODE";
	
	public static final String ACCESS_TOKEN_URL = "https://oapi.dingtalk.com/gettoken?appkey=APPKEY&appsecret=APPSECRET";
	/**
	 * 缓存KEY
	 */
	public static final String CACHE_KEY = "_aos_dingtalk_";
}
