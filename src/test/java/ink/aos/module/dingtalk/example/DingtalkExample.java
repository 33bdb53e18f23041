/*
 * Starts a full Spring Boot app with fixed demo credentials, no banner and only warnings logged.
 * It prints an access token, then treats each command-line argument as a login code and prints
 * either that user's fields or the error code and message.
 */
package ink.aos.module.dingtalk.example;

import ink.aos.module.dingtalk.config.EnableAosDingtalk;
import ink.aos.module.dingtalk.dto.UserInfo;
import ink.aos.module.dingtalk.service.DingtalkSimpleService;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * 钉钉示例：取凭证，再以各登录码取用户
 */
@SpringBootApplication
@EnableCaching
@EnableAosDingtalk
public class DingtalkExample {

	public static void main(String[] args) {
		// Try-with-resources closes the context, which ends the app once every code has been
		// printed.
		try (ConfigurableApplicationContext context = new SpringApplicationBuilder(DingtalkExample.class)
				.properties("aos.dingtalk.dingtalk-app.appkey=dingdemo", "aos.dingtalk.dingtalk-app.secret=demosecret",
						"spring.main.banner-mode=off", "logging.level.root=warn")
				.run(args)) {
			DingtalkSimpleService service = context.getBean(DingtalkSimpleService.class);
			System.out.println("access_token: " + service.getAccessToken().getAccessToken());
			for (String code : args) {
				UserInfo user = service.getUserInfo(code);
				// A nonzero errcode, such as 40078 for an unknown code, prints the error instead
				// of the user fields.
				System.out.println(code + ": " + (user.getErrcode() == 0
						? "userid=" + user.getUserid() + " sys_level=" + user.getSysLevel() + " is_sys=" + user.isSys()
						: "errcode=" + user.getErrcode() + " errmsg=" + user.getErrmsg()));
			}
		}
	}
}
