/*
 * Collects search filter values in one Serializable object: string ids, Integer values and two
 * lists of small nested beans. Integer wrappers instead of ints let each numeric filter stay null
 * when unset. The nested beans also implement Serializable, since serializing the outer object
 * requires every element of its lists to be serializable as well.
 */
package com.zalleza.baopin.ui.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 职位搜索
 */
public class SearchInputBean implements Serializable {
    /**
     * 期望行业
     */
    private String industryCategoryId;
    /**
     * 工作年限
     */
    private String longStaticWorld;
    /**
     * 期望城市
     */
    private String positionAddressCity;
    /**
     * 发布时间(天)
     */
    private Integer releaseTime;
    /**
     * 期望薪资(下)
     */
    private Integer salaryBelow;
    /**
     * 期望薪资(上)
     */
    private Integer salaryTop;
    /**
     * 最高学历要求
     */
    private List<EducationsBean> educations;
    /**
     * 职位特点
     */
    private List<PositionCharactersBean> positionCharacters;

    public String getIndustryCategoryId() {
        return industryCategoryId;
    }

    public void setIndustryCategoryId(String industryCategoryId) {
        this.industryCategoryId = industryCategoryId;
    }

    public String getLongStaticWorld() {
        return longStaticWorld;
    }

    public void setLongStaticWorld(String longStaticWorld) {
        this.longStaticWorld = longStaticWorld;
    }

    public String getPositionAddressCity() {
        return positionAddressCity;
    }

    public void setPositionAddressCity(String positionAddressCity) {
        this.positionAddressCity = positionAddressCity;
    }

    /**
     * Returns null when no release-time filter was set, so unboxing it into an int without a check
     * would throw a NullPointerException.
     */
    public Integer getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(Integer releaseTime) {
        this.releaseTime = releaseTime;
    }

    /**
     * salaryBelow and salaryTop are set independently; nothing here ensures the lower bound is not
     * above the upper one.
     */
    public Integer getSalaryBelow() {
        return salaryBelow;
    }

    public void setSalaryBelow(Integer salaryBelow) {
        this.salaryBelow = salaryBelow;
    }

    public Integer getSalaryTop() {
        return salaryTop;
    }

    public void setSalaryTop(Integer salaryTop) {
        this.salaryTop = salaryTop;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this bean's filter.
     */
    public List<EducationsBean> getEducations() {
        return educations;
    }

    public void setEducations(List<EducationsBean> educations) {
        this.educations = educations;
    }

    public List<PositionCharactersBean> getPositionCharacters() {
        return positionCharacters;
    }

    public void setPositionCharacters(List<PositionCharactersBean> positionCharacters) {
        this.positionCharacters = positionCharacters;
    }

    /**
     * Each element wraps one character string; positionCharacters holds a list of these wrappers
     * rather than plain strings.
     */
    public static class PositionCharactersBean implements Serializable{
        private String positionCharacter;

        public String getPositionCharacter() {
            return positionCharacter;
        }

        public void setPositionCharacter(String positionCharacter) {
            this.positionCharacter = positionCharacter;
        }
    }

    /**
     * Wraps one education string, and educations holds a list of these wrappers, which allows
     * several values in one search.
     */
    public static class EducationsBean implements Serializable{

        private String education;

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }
    }
}
