/*
 * One desired work location from a job intention, with a helper that quotes its code for posting.
 */
package com.zalleza.baopin.Entity;

/**
 * 求职意向中的一条期望地点
 */
public class ResumeIntentionDesiredLocation {
	public String add_time;  
    public String l_id;   //唯一ID
    public String location_code;   												//地库代码
    public String location_value;       //期望地名
    public String modify_time;
    public String user_id;   //用户ID

	public String toPostString(){
		return "\"" + this.location_code + "\"";
	}
}
