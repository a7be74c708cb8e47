package com.zalleza.baopin.ui.resume.bean;

/**
 * A skill certificate; id is empty for one typed in by the user.
 */
public class SkillCertificateBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
