/*
 * Runs the module in small Spring contexts against an in-process HTTP server that answers both
 * token and login-code queries. Each context enables the module and caching with appkey k and
 * secret s. The tests check bean registration, token caching and expiry, that error replies are
 * not cached, and how user info is parsed.
 */
package ink.aos.module.dingtalk;

import static org.assertj.core.api.Assertions.assertThat;

import com.sun.net.httpserver.HttpServer;

import ink.aos.module.dingtalk.config.DingtalkProperties;
import ink.aos.module.dingtalk.config.EnableAosDingtalk;
import ink.aos.module.dingtalk.dto.AccessToken;
import ink.aos.module.dingtalk.dto.UserInfo;
import ink.aos.module.dingtalk.service.DingtalkService;
import ink.aos.module.dingtalk.service.DingtalkSimpleService;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.autoconfigure.cache.CacheAutoConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.cache.annotation.EnableCaching;

class DingtalkModuleTest {

	/**
	 * Counts tokens issued across all tests, so a test reads it first and compares against that
	 * value rather than a fixed number, since test order is not fixed.
	 */
	static AtomicInteger tokenRequests = new AtomicInteger();

	@EnableAosDingtalk
	@EnableCaching
	static class App {
	}

	ApplicationContextRunner runner = new ApplicationContextRunner()
			.withConfiguration(AutoConfigurations.of(CacheAutoConfiguration.class)).withUserConfiguration(App.class)
			.withPropertyValues("aos.dingtalk.dingtalk-app.appkey=k", "aos.dingtalk.dingtalk-app.secret=s");

	@BeforeAll
	static void startServer() throws Exception {
		// Port 0 lets the operating system pick a free port.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			// The reply is chosen by substrings of the query: code=c1 gives user u1, any other
			// code gives 40078, a query ending in appsecret=s gives a fresh token t1, t2 and so
			// on, and anything else gives 40089.
			String body = query.contains("code=c1") ? "{\"errcode\":0,\"userid\":\"u1\",\"sys_level\":2,\"is_sys\":true}"
					: query.contains("code=") ? "{\"errcode\":40078}"
					: query.endsWith("appsecret=s") ? "{\"errcode\":0,\"access_token\":\"t" + tokenRequests.incrementAndGet() + "\",\"expires_in\":7200}"
					: "{\"errcode\":40089}";
			exchange.sendResponseHeaders(200, body.length());
			exchange.getResponseBody().write(body.getBytes());
			exchange.close();
		});
		server.start();
		// Set after start so the real port is known; contexts built later see it because Spring's
		// environment includes system properties.
		System.setProperty("aos.dingtalk.url", "http://127.0.0.1:" + server.getAddress().getPort());
	}

	@Test
	void enablingGivesBothServicesUnlessSwitchedOff() {
		runner.run(context -> {
			assertThat(context).hasSingleBean(DingtalkService.class).hasSingleBean(DingtalkSimpleService.class);
			assertThat(context.getBean(DingtalkProperties.class).getDingtalkApp().getSecret()).isEqualTo("s");
		});
		runner.withPropertyValues("aos.dingtalk=false").run(context -> assertThat(context)
				.doesNotHaveBean(DingtalkService.class).doesNotHaveBean(DingtalkSimpleService.class));
	}

	@Test
	void tokenIsCachedUntilItRunsOutAndErrorsAreNot() {
		runner.run(context -> {
			DingtalkService service = context.getBean(DingtalkService.class);
			int before = tokenRequests.get();
			AccessToken token = service.getAccessToken("k", "s");
			assertThat(service.getAccessToken("k", "s")).isSameAs(token);
			assertThat(tokenRequests.get()).isEqualTo(before + 1);
			// Moving endTime into the past makes the cached token count as expired, so the next
			// call fetches a new token with a higher number.
			token.setEndTime(System.currentTimeMillis() - 1);
			assertThat(service.getAccessToken("k", "s").getAccessToken()).isNotEqualTo(token.getAccessToken());
			AccessToken refused = service.getAccessToken("x", "wrong");
			assertThat(refused.getErrcode()).isEqualTo(40089);
			// Getting a new object on the second call shows that the 40089 reply was not cached.
			assertThat(service.getAccessToken("x", "wrong")).isNotSameAs(refused);
		});
	}

	@Test
	void loginCodeGivesUserInfoOrErrcode() {
		runner.run(context -> {
			DingtalkSimpleService service = context.getBean(DingtalkSimpleService.class);
			UserInfo user = service.getUserInfo("c1");
			assertThat(user.getUserid()).isEqualTo("u1");
			// The numeric sys_level 2 in the reply is expected back as the string "2".
			assertThat(user.getSysLevel()).isEqualTo("2");
			assertThat(user.isSys()).isTrue();
			assertThat(service.getUserInfo("c2").getErrcode()).isEqualTo(40078);
		});
	}
}
