/*
 * Base for parsed DingTalk replies, holding errcode and errmsg; unknown JSON fields are ignored,
 * and a missing errcode stays 0.
 */
package ink.aos.module.dingtalk.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 钉钉返回基类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class AbstractRespDTO {

	private int errcode;

	private String errmsg;

	public int getErrcode() {
		return errcode;
	}

	public String getErrmsg() {
		return errmsg;
	}
}
