/*
 * Holds one school's numeric id and its name; the id is a boxed Integer, so it may be null.
 */
package com.zalleza.baopin.ui.resume.bean;

/**
 * A school found by name.
 */
public class SchoolBean {
    private Integer id;
    private String schoolName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
