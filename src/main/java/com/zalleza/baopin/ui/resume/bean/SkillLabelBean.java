package com.zalleza.baopin.ui.resume.bean;

/**
 * A skill label of a resume, or a suggested one.
 */
public class SkillLabelBean {
    private String resumeId;
    private String skillLabelName;

    public String getResumeId() {
        return resumeId;
    }

    public void setResumeId(String resumeId) {
        this.resumeId = resumeId;
    }

    public String getSkillLabelName() {
        return skillLabelName;
    }

    public void setSkillLabelName(String skillLabelName) {
        this.skillLabelName = skillLabelName;
    }
}
