/*
 * Carries a resume id and the new self-evaluation text as two plain mutable fields with getters
 * and setters; nothing checks them, so either may be null.
 */
package com.zalleza.baopin.ui.resume.bean;

/**
 * Request body of the self evaluation update.
 */
public class ResumeInput {
    private String resumeId;
    private String selfEvaluation;

    public String getResumeId() {
        return resumeId;
    }

    public void setResumeId(String resumeId) {
        this.resumeId = resumeId;
    }

    public String getSelfEvaluation() {
        return selfEvaluation;
    }

    public void setSelfEvaluation(String selfEvaluation) {
        this.selfEvaluation = selfEvaluation;
    }
}
