/*
 * Flat data holder for one user's profile: text fields such as full name, city, education, mail
 * and head image URL, and int values such as age, working years, completeness and several
 * counters. Getters return stored values unchanged; ints start at 0 and strings at null until set.
 */
package com.zalleza.baopin.ui.main.bean;

public class MyInfoBean {
    private int age;
    /**
     * collectionAttention, myDelivery and myInterview are plain counters set independently, with
     * no check that they are non-negative.
     */
    private int collectionAttention;
    private String education;
    private String fullName;
    private String headImageUrl;
    private int myDelivery;
    private int myInterview;
    /**
     * No range is enforced, so any int passed to setPerfection is returned as is.
     */
    private int perfection;
    private String presentAddressCity;
    private int yearsOfWorking;
    private String mail;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getCollectionAttention() {
        return collectionAttention;
    }

    public void setCollectionAttention(int collectionAttention) {
        this.collectionAttention = collectionAttention;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public int getMyDelivery() {
        return myDelivery;
    }

    public void setMyDelivery(int myDelivery) {
        this.myDelivery = myDelivery;
    }

    public int getMyInterview() {
        return myInterview;
    }

    public void setMyInterview(int myInterview) {
        this.myInterview = myInterview;
    }

    public int getPerfection() {
        return perfection;
    }

    public void setPerfection(int perfection) {
        this.perfection = perfection;
    }

    public String getPresentAddressCity() {
        return presentAddressCity;
    }

    public void setPresentAddressCity(String presentAddressCity) {
        this.presentAddressCity = presentAddressCity;
    }

    public int getYearsOfWorking() {
        return yearsOfWorking;
    }

    public void setYearsOfWorking(int yearsOfWorking) {
        this.yearsOfWorking = yearsOfWorking;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }
}
