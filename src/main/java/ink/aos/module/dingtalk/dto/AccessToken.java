/*
 * Token reply whose access_token is mapped by name, plus an endTime in epoch milliseconds that
 * callers set, since the reply carries expires_in instead.
 */
package ink.aos.module.dingtalk.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 访问凭证
 */
public class AccessToken extends AbstractRespDTO {

	@JsonProperty("access_token")
	private String accessToken;

	private Long endTime;

	public String getAccessToken() {
		return accessToken;
	}

	public Long getEndTime() {
		return endTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}
}
