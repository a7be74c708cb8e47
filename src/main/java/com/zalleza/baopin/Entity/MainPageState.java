/*
 * Serializable holder for the figures shown on a job seeker's home page: application and interview
 * counts, resume status and completion, unread messages, profile name and avatar, follow and
 * favourite counts, and support contact details. Nested in it is ResumeInfo, which holds four
 * per-section resume values. Values are written and read only through plain setters and getters,
 * with no checks or derived values, so any field that is never set keeps the Java default of 0 or
 * null.
 */
package com.zalleza.baopin.Entity;

import java.io.Serializable;

/**
 * Implements Serializable so a whole state object can be written out, for example into a Bundle or
 * an Intent extra; every field it holds must be serializable too.
 */
public class MainPageState implements Serializable {

	/**
	 * Fixed stream version, so instances written with this class layout stay readable while that
	 * layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String service_phone;
	private int deliver_success_num; // 投递成功数
	private int invitation_for_an_interview_num;// 面试邀请数
	private int not_appropriate_num;// 不合适数
	private int applied_num;
	private int resume_status; // 简历状态
	private String description;
	/**
	 * Completion is stored as text, not as a number, and is passed through unchanged.
	 */
	private String resume_complete; // 简历完成度
	/**
	 * An int flag rather than a boolean; the getter returns whatever number was stored.
	 */
	private int is_need_fill_micro_resume;// 是否需要填写微简历
	private String service_time;

	private int unread_message_num; // 未读消息数
	private String true_name;
	private String avatar;
	/**
	 * Nested object; serializing MainPageState also serializes this value, which is why ResumeInfo
	 * implements Serializable.
	 */
	private ResumeInfo resume_info;

	private int hr_focus_num; // 感兴趣
	private int enterprise_view_num; // 看过我
	private int black_list_num; // 黑名单
	private int favorited_num; // 收藏职位

	private int subscribe_nums; // 订阅数量
	private int myfollowed_company_new;
	private int followed_num;
	
	public int getApplied_num() {
		return applied_num;
	}

	public String getAvatar() {
		return avatar;
	}

	public int getBlack_list_num() {
		return black_list_num;
	}

	public int getDeliver_success_num() {
		return deliver_success_num;
	}

	public String getDescription() {
		return description;
	}

	public int getEnterprise_view_num() {
		return enterprise_view_num;
	}

	public int getFavorited_num() {
		return favorited_num;
	}

	public int getFollowed_num() {
		return followed_num;
	}

	public int getHr_focus_num() {
		return hr_focus_num;
	}

	/**
	 * Second name for the interview-invitation count; reads the same field as
	 * getInvitation_for_an_interview_num.
	 */
	public int getInterview_num() {
		return invitation_for_an_interview_num;
	}

	public int getInvitation_for_an_interview_num() {
		return invitation_for_an_interview_num;
	}

	public int getIs_need_fill_micro_resume() {
		return is_need_fill_micro_resume;
	}

	public int getMyfollowed_company_new() {
		return myfollowed_company_new;
	}

	public int getNot_appropriate_num() {
		return not_appropriate_num;
	}

	public String getResume_complete() {
		return resume_complete;
	}

	public ResumeInfo getResume_info() {
		return resume_info;
	}

	public int getResume_status() {
		return resume_status;
	}

	public String getService_phone() {
		return service_phone;
	}

	public String getService_time() {
		return service_time;
	}

	public int getSubscribe_nums() {
		return subscribe_nums;
	}

	public String getTrue_name() {
		return true_name;
	}

	public int getUnread_message_num() {
		return unread_message_num;
	}

	public void setApplied_num(int applied_num) {
		this.applied_num = applied_num;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setBlack_list_num(int black_list_num) {
		this.black_list_num = black_list_num;
	}

	public void setDeliver_success_num(int deliver_success_num) {
		this.deliver_success_num = deliver_success_num;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEnterprise_view_num(int enterprise_view_num) {
		this.enterprise_view_num = enterprise_view_num;
	}

	public void setFavorited_num(int favorited_num) {
		this.favorited_num = favorited_num;
	}

	public void setFollowed_num(int followed_num) {
		this.followed_num = followed_num;
	}

	public void setHr_focus_num(int hr_focus_num) {
		this.hr_focus_num = hr_focus_num;
	}

	/**
	 * Writes the same field as setInvitation_for_an_interview_num, so the two setters overwrite
	 * each other: setting 3 here and then 5 through the other leaves both getters returning 5.
	 */
	public void setInterview_num(int interview_num) {
		this.invitation_for_an_interview_num = interview_num;
	}

	public void setInvitation_for_an_interview_num(int invitation_for_an_interview_num) {
		this.invitation_for_an_interview_num = invitation_for_an_interview_num;
	}

	public void setIs_need_fill_micro_resume(int is_need_fill_micro_resume) {
		this.is_need_fill_micro_resume = is_need_fill_micro_resume;
	}

	public void setMyfollowed_company_new(int myfollowed_company_new) {
		this.myfollowed_company_new = myfollowed_company_new;
	}

	public void setNot_appropriate_num(int not_appropriate_num) {
		this.not_appropriate_num = not_appropriate_num;
	}

	public void setResume_complete(String resume_complete) {
		this.resume_complete = resume_complete;
	}

	public void setResume_info(ResumeInfo resume_info) {
		this.resume_info = resume_info;
	}

	public void setResume_status(int resume_status) {
		this.resume_status = resume_status;
	}

	public void setService_phone(String service_phone) {
		this.service_phone = service_phone;
	}

	public void setService_time(String service_time) {
		this.service_time = service_time;
	}

	public void setSubscribe_nums(int subscribe_nums) {
		this.subscribe_nums = subscribe_nums;
	}

	public void setTrue_name(String true_name) {
		this.true_name = true_name;
	}

	public void setUnread_message_num(int unread_message_num) {
		this.unread_message_num = unread_message_num;
	}

	/**
	 * Static nested class, so it can be created and serialized without an enclosing MainPageState;
	 * it must stay Serializable because MainPageState keeps a reference to it.
	 */
	public static class ResumeInfo implements Serializable {
		/**
		 * Four int values, one each for base info, intention, work experience and education; each
		 * is 0 until set.
		 */
		private int get_base;
		private int get_intention;
		private int get_work_exps;
		private int get_edu_exps;

		public int getGet_base() {
			return get_base;
		}

		public int getGet_edu_exps() {
			return get_edu_exps;
		}

		public int getGet_intention() {
			return get_intention;
		}
		
		public int getGet_work_exps() {
			return get_work_exps;
		}
		
		public void setGet_base(int get_base) {
			this.get_base = get_base;
		}
		
		public void setGet_edu_exps(int get_edu_exps) {
			this.get_edu_exps = get_edu_exps;
		}

		public void setGet_intention(int get_intention) {
			this.get_intention = get_intention;
		}
		
		public void setGet_work_exps(int get_work_exps) {
			this.get_work_exps = get_work_exps;
		} 
	}
}
