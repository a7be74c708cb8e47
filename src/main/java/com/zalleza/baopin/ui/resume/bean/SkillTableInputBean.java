/*
 * Pairs a resume id with the full list of skill labels to store for it, kept as plain fields with
 * getters and setters.
 */
package com.zalleza.baopin.ui.resume.bean;

import java.util.List;

/**
 * Request body saving the resume's whole skill label list.
 */
public class SkillTableInputBean {
    private String resumeId;
    /**
     * Each SkillLabelBean also has its own resumeId field, separate from the one above; nothing in
     * this class keeps the two equal.
     */
    private List<SkillLabelBean> userResumeSkillLabelEntities;

    public String getResumeId() {
        return resumeId;
    }

    public void setResumeId(String resumeId) {
        this.resumeId = resumeId;
    }

    public List<SkillLabelBean> getUserResumeSkillLabelEntities() {
        return userResumeSkillLabelEntities;
    }

    public void setUserResumeSkillLabelEntities(List<SkillLabelBean> userResumeSkillLabelEntities) {
        this.userResumeSkillLabelEntities = userResumeSkillLabelEntities;
    }
}
