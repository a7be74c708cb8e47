/*
 * Pairs a resume id with the full certificate list to store for it; getCertificates hands back the
 * stored list itself, so a caller's changes to it end up in the request.
 */
package com.zalleza.baopin.ui.resume.bean;

import java.util.List;

/**
 * Request body saving the resume's whole certificate list.
 */
public class SkillCertificatesInputBean {
    private String resumeId;
    private List<SkillCertificateBean> certificates;

    public String getResumeId() {
        return resumeId;
    }

    public void setResumeId(String resumeId) {
        this.resumeId = resumeId;
    }

    public List<SkillCertificateBean> getCertificates() {
        return certificates;
    }

    public void setCertificates(List<SkillCertificateBean> certificates) {
        this.certificates = certificates;
    }
}
