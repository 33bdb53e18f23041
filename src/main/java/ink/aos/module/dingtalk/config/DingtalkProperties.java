/*
 * Binds settings under the aos.dingtalk prefix to one nested DingtalkApp holding the appkey and
 * secret; for example, aos.dingtalk.dingtalk-app.secret=s fills secret.
 */
package ink.aos.module.dingtalk.config;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 钉钉配置
 */
@ConfigurationProperties(prefix = "aos.dingtalk")
public class DingtalkProperties {

	/**
	 * Created up front, so getDingtalkApp gives an object even when no dingtalk-app keys are set,
	 * unless the setter is passed null.
	 */
	private DingtalkApp dingtalkApp = new DingtalkApp();

	public DingtalkApp getDingtalkApp() {
		return dingtalkApp;
	}

	public void setDingtalkApp(DingtalkApp dingtalkApp) {
		this.dingtalkApp = dingtalkApp;
	}

	/**
	 * 钉钉应用
	 */
	public static class DingtalkApp {

		private String appkey;

		private String secret;

		public String getAppkey() {
			return appkey;
		}

		public void setAppkey(String appkey) {
			this.appkey = appkey;
		}

		public String getSecret() {
			return secret;
		}

		public void setSecret(String secret) {
			this.secret = secret;
		}
	}
}
