/*
 * Response of the DingTalk user-info request, read by Jackson in DingtalkService; JsonProperty
 * maps the keys userid, sys_level and is_sys onto these fields.
 */
package ink.aos.module.dingtalk.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UserInfo extends AbstractRespDTO{
	
	
	@JsonProperty("userid")
    private String userid;
	
	@JsonProperty("sys_level")
    private String sysLevel;
	
	/**
	 * Primitive, so it stays false when the response has no is_sys key.
	 */
	@JsonProperty("is_sys")
    private boolean isSys;


	public String getUserid() {
		return userid;
	}


	public void setUserid(String userid) {
		this.userid = userid;
	}


	public String getSysLevel() {
		return sysLevel;
	}


	public void setSysLevel(String sysLevel) {
		this.sysLevel = sysLevel;
	}


	public boolean isSys() {
		return isSys;
	}


	public void setSys(boolean sys) {
		isSys = sys;
	}
	
	
	
	
}
