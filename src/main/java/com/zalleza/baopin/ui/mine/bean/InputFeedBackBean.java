/*
 * Mutable holder for a feedback entry: text fields for the issue, a mobile name and number, a type
 * and a collection id, plus a list of attached files, each pairing a file id with a display URL.
 * Every field starts null and is read and written only through its getter and setter.
 */
package com.zalleza.baopin.ui.mine.bean;

import java.util.List;

public class InputFeedBackBean {
	private String collectionId;

	public String getCollectionId() {
		return collectionId;
	}

	public void setCollectionId(String collectionId) {
		this.collectionId = collectionId;
	}
	private String issue;
	private String mobileName;
	private String mobileNumber;
	private String type;

	public String getIssue() {
		return issue;
	}

	public void setIssue(String issue) {
		this.issue = issue;
	}

	public String getMobileName() {
		return mobileName;
	}

	public void setMobileName(String mobileName) {
		this.mobileName = mobileName;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes to it show up in this bean; null
	 * until setFeedbackFiles is called.
	 */
	public List<FeedbackFilesBean> getFeedbackFiles() {
		return feedbackFiles;
	}

	public void setFeedbackFiles(List<FeedbackFilesBean> feedbackFiles) {
		this.feedbackFiles = feedbackFiles;
	}

	private List<FeedbackFilesBean> feedbackFiles;

	public static class FeedbackFilesBean {
		private String fileId;
		private String showUrl;

		public String getFileId() {
			return fileId;
		}

		public void setFileId(String fileId) {
			this.fileId = fileId;
		}

		public String getShowUrl() {
			return showUrl;
		}

		public void setShowUrl(String showUrl) {
			this.showUrl = showUrl;
		}
	}
}
