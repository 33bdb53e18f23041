/*
 * Spring configuration, active unless property aos.dingtalk is set to false, that binds
 * DingtalkProperties and registers DingtalkService and DingtalkSimpleService as beans.
 * DingtalkSimpleService gets both DingtalkService and the properties injected, so the two beans
 * work as a pair. DingtalkService also autowires a CacheManager, which must exist in the context.
 */
package ink.aos.module.dingtalk.config;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import ink.aos.module.dingtalk.service.DingtalkService;
import ink.aos.module.dingtalk.service.DingtalkSimpleService;

/**
 * AosDingtalk 启用类
 */
@Configuration
@ConditionalOnProperty(name = "aos.dingtalk", matchIfMissing = true)
@EnableConfigurationProperties({DingtalkProperties.class})
public class DingtalkConfiguration {

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private DingtalkProperties dingtalkProperties;

    // Logs at debug level each time Spring builds this configuration.
    public DingtalkConfiguration() {
       logger.debug("add aos dingtalk");
    }

	@Bean
	public DingtalkService dingtalkService() {
		return new DingtalkService();
	}

	@Bean
	public DingtalkSimpleService dingtalkSimpleService() {
		return new DingtalkSimpleService();
	}
}
