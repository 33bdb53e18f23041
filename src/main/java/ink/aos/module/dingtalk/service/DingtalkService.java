/*
 * Gets DingTalk access tokens and user info through HTTP GET and parses the JSON with Jackson.
 * getAccessToken looks in a cache named CACHE_KEY plus the appkey under the key access_token. It
 * returns the entry while its endTime is still ahead; otherwise newAccessToken asks for a fresh
 * token and caches it only when errcode is 0. getUserInfo sends such a token and a login code to
 * get the user.
 */
package ink.aos.module.dingtalk.service;

import com.fasterxml.jackson.databind.ObjectMapper;

import ink.aos.module.dingtalk.config.Constant;
import ink.aos.module.dingtalk.dto.AccessToken;
import ink.aos.module.dingtalk.dto.UserInfo;
import ink.aos.module.dingtalk.util.HttpClient;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.Cache;
import org.springframework.cache.CacheManager;

/**
 * 钉钉服务类
 */
public class DingtalkService {
	
	
	private Logger logger = LoggerFactory.getLogger(getClass());
	
	/**
	 * JSON
	 */
	private ObjectMapper objectMapper = new ObjectMapper();
	
	
	@Autowired
	private CacheManager cacheManager;

	
	public AccessToken getAccessToken(String appkey,String appsecret) {
		Cache.ValueWrapper valueWrapper = cacheManager.getCache(Constant.CACHE_KEY+appkey).get("access_token");
		if (valueWrapper != null) {
			AccessToken accessToken = (AccessToken) valueWrapper.get();
			// endTime is set locally when the token is fetched, so an expired entry is not removed
			// but replaced by a refetch.
			if(System.currentTimeMillis()<accessToken.getEndTime()) {
				return accessToken;
			}
		}
		//过期或缓存为空
		return newAccessToken(appkey,appsecret);
	}
	
	private AccessToken newAccessToken(String appkey,String appsecret) {
		AccessToken accessToken = null;
		// The appkey and appsecret are put into the template's APPKEY and APPSECRET placeholders.
		String _url = Constant.ACCESS_TOKEN_URL.replaceAll("APPKEY", appkey).replaceAll("APPSECRET", appsecret);
		String response = HttpClient.doGet(_url);
		try {
			accessToken = objectMapper.readValue(response, AccessToken.class);
			// token treated as valid for 119 minutes from now
			// For example, a token fetched at t ms gets endTime t + 7,140,000.
			accessToken.setEndTime(System.currentTimeMillis()+7140000L);
			// An error response still gets an endTime and is returned, but it is not cached, so
			// the next call asks again.
			if (accessToken.getErrcode() == 0) {
				cacheManager.getCache(Constant.CACHE_KEY+appkey).put("access_token", accessToken);
			}
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
		}
		// Null if the response could not be parsed; the exception is only logged.
		return accessToken;
	}
	
	public UserInfo getUserInfo(AccessToken accessToken,String code) {
		
		// The token string is read straight from accessToken, so a null token cannot be passed
		// here.
		String _url = Constant.USER_INFO_URL.replaceAll("ACCESS_TOKEN", accessToken.getAccessToken()).replaceAll("CODE", code);
		String response = HttpClient.doGet(_url);
		UserInfo userInfo = null;
		try {
			userInfo = objectMapper.readValue(response, UserInfo.class);
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
		}
		// Null when parsing failed.
		return userInfo;
	}

}
