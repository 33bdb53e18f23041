/*
 * Wraps DingtalkService with the app key and secret from DingtalkProperties, so callers need only
 * a login code. Each getUserInfo call first gets a token through getAccessToken, which
 * DingtalkService serves from its cache until the token expires.
 */
package ink.aos.module.dingtalk.service;

import ink.aos.module.dingtalk.config.DingtalkProperties;
import ink.aos.module.dingtalk.dto.AccessToken;
import ink.aos.module.dingtalk.dto.UserInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 钉钉简单化服务类，自动获取凭证
 */
public class DingtalkSimpleService {
	
	
	
	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private DingtalkProperties dingtalkProperties;
	
	@Autowired
	private DingtalkService dingtalkService;

	public DingtalkSimpleService() {
		
	}
	
	
	public  AccessToken getAccessToken() {
		// Reads the key and secret from the dingtalkApp group of the bound properties on every
		// call.
		return dingtalkService.getAccessToken(dingtalkProperties.getDingtalkApp().getAppkey(), dingtalkProperties.getDingtalkApp().getSecret());
	}
	
	
	public UserInfo getUserInfo(String code) {
		return dingtalkService.getUserInfo(getAccessToken(), code);
	}

}
