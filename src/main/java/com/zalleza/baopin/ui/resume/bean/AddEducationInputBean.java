/*
 * Carries one education entry's fields exactly as set, with no checking or conversion. The boxed
 * schoolBadgeId can stay null, while the primitive educationBackgroundId reads 0 when never set.
 */
package com.zalleza.baopin.ui.resume.bean;

/**
 * One education entry, read for editing and sent to add or change it.
 */
public class AddEducationInputBean {
    private String id;
    private String resumeId;
    private String schoolName;
    /**
     * Integer rather than int, so a missing badge can be expressed as null.
     */
    private Integer schoolBadgeId;
    private String majorName;
    /**
     * The name and its id are separate fields; SelelctActivity type 9 returns both, as
     * educationType and educationTypeId, with the id there as a String and here as an int.
     */
    private String educationBackground;
    private int educationBackgroundId;
    /**
     * Years are kept as strings, and no format is enforced here.
     */
    private String enrollmentYear;
    private String graduationYear;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResumeId() {
        return resumeId;
    }

    public void setResumeId(String resumeId) {
        this.resumeId = resumeId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public Integer getSchoolBadgeId() {
        return schoolBadgeId;
    }

    public void setSchoolBadgeId(Integer schoolBadgeId) {
        this.schoolBadgeId = schoolBadgeId;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getEducationBackground() {
        return educationBackground;
    }

    public void setEducationBackground(String educationBackground) {
        this.educationBackground = educationBackground;
    }

    public int getEducationBackgroundId() {
        return educationBackgroundId;
    }

    public void setEducationBackgroundId(int educationBackgroundId) {
        this.educationBackgroundId = educationBackgroundId;
    }

    public String getEnrollmentYear() {
        return enrollmentYear;
    }

    public void setEnrollmentYear(String enrollmentYear) {
        this.enrollmentYear = enrollmentYear;
    }

    public String getGraduationYear() {
        return graduationYear;
    }

    public void setGraduationYear(String graduationYear) {
        this.graduationYear = graduationYear;
    }
}
