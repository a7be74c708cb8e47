/*
 * Groups a resume into nested parts: a header with photo, contact, basic information, job
 * intention, and four lists for work, education, certificates and skill labels. Each part is its
 * own static class with plain getters and setters, so any part or list can be null when unset, and
 * nothing here supplies defaults. Two nested classes are also sent alone: SelelctActivity posts a
 * BaseMessageBean under event 101 and an OccupationIntentionBean under event 102, each with a
 * single field filled. Some values appear with different types in different parts, so code copying
 * between parts must convert them.
 */
package com.zalleza.baopin.ui.resume.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's resume.
 */
public class ResumeBean {
    /**
     * The resume id sits at the top, and the basic information and job intention parts each have
     * their own resumeId field, which must be set separately when a part is sent alone.
     */
    private String resumeId;
    /**
     * Plain text; SelfEvaluationActivity saves it through a ResumeInput, not through this class.
     */
    private String selfEvaluation;
    /**
     * The display header overlaps the basic information but holds age and years of working instead
     * of a birthday.
     */
    private ResumeMessageWithHeadImgBean resumeMessageWithHeadImg;
    private ContactMethodBean contactMethod;
    private BaseMessageBean baseMessage;
    private OccupationIntentionBean occupationIntention;
    /**
     * Lists keep their order as set; an empty list and null are different states, and both are
     * possible.
     */
    private List<WorkExperiencesBean> workExperiences;
    private List<EducationExperiencesBean> educationExperiences;
    /**
     * Certificates hold only a name here.
     */
    private List<ResumeCertificatesBean> resumeCertificates;
    private List<ResumeSkillLabelsBean> resumeSkillLabels;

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

    public ResumeMessageWithHeadImgBean getResumeMessageWithHeadImg() {
        return resumeMessageWithHeadImg;
    }

    public void setResumeMessageWithHeadImg(ResumeMessageWithHeadImgBean resumeMessageWithHeadImg) {
        this.resumeMessageWithHeadImg = resumeMessageWithHeadImg;
    }

    public ContactMethodBean getContactMethod() {
        return contactMethod;
    }

    public void setContactMethod(ContactMethodBean contactMethod) {
        this.contactMethod = contactMethod;
    }

    public BaseMessageBean getBaseMessage() {
        return baseMessage;
    }

    public void setBaseMessage(BaseMessageBean baseMessage) {
        this.baseMessage = baseMessage;
    }

    public OccupationIntentionBean getOccupationIntention() {
        return occupationIntention;
    }

    public void setOccupationIntention(OccupationIntentionBean occupationIntention) {
        this.occupationIntention = occupationIntention;
    }

    public List<WorkExperiencesBean> getWorkExperiences() {
        return workExperiences;
    }

    public void setWorkExperiences(List<WorkExperiencesBean> workExperiences) {
        this.workExperiences = workExperiences;
    }

    public List<EducationExperiencesBean> getEducationExperiences() {
        return educationExperiences;
    }

    public void setEducationExperiences(List<EducationExperiencesBean> educationExperiences) {
        this.educationExperiences = educationExperiences;
    }

    public List<ResumeCertificatesBean> getResumeCertificates() {
        return resumeCertificates;
    }

    public void setResumeCertificates(List<ResumeCertificatesBean> resumeCertificates) {
        this.resumeCertificates = resumeCertificates;
    }

    public List<ResumeSkillLabelsBean> getResumeSkillLabels() {
        return resumeSkillLabels;
    }

    public void setResumeSkillLabels(List<ResumeSkillLabelsBean> resumeSkillLabels) {
        this.resumeSkillLabels = resumeSkillLabels;
    }

    /**
     * gender is "1" for female.
     */
    public static class ResumeMessageWithHeadImgBean {
        /**
         * The image address as a string; nothing here checks it.
         */
        private String headImageUrl;
        private String fullName;
        /**
         * A String here but an Integer in BaseMessageBean, so comparing the two needs a
         * conversion.
         */
        private String gender;
        /**
         * Boxed, so a missing age is null; unboxing a null into an int throws
         * NullPointerException.
         */
        private Integer age;
        private String presentAddressCity;
        /**
         * Also boxed; null means unknown rather than zero years.
         */
        private Integer yearsOfWorking;

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public Integer getAge() {
            return age;
        }

        public void setAge(Integer age) {
            this.age = age;
        }

        public String getPresentAddressCity() {
            return presentAddressCity;
        }

        public void setPresentAddressCity(String presentAddressCity) {
            this.presentAddressCity = presentAddressCity;
        }

        public Integer getYearsOfWorking() {
            return yearsOfWorking;
        }

        public void setYearsOfWorking(Integer yearsOfWorking) {
            this.yearsOfWorking = yearsOfWorking;
        }
    }

    /**
     * Mobile number and mail address as strings, so leading zeros and plus signs survive.
     */
    public static class ContactMethodBean {
        private String mobile;
        private String mail;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMail() {
            return mail;
        }

        public void setMail(String mail) {
            this.mail = mail;
        }
    }

    /**
     * Also the body of the basic information update. gender 1 is female.
     */
    public static class BaseMessageBean {
        private String resumeId;
        private String fullName;
        /**
         * SelelctActivity type 1 sets this as a zero-padded yyyy-MM-dd, with the day clamped to
         * the month's length.
         */
        private String birthday;
        /**
         * Boxed, so an update can leave it null; SelelctActivity type 2 sets the wheel index, 0
         * for 男 and 1 for 女.
         */
        private Integer gender;
        /**
         * Boxed like weight, so each is null when not given.
         */
        private Integer stature;
        private Integer weight;
        /**
         * Two address pairs, home and present, each a province and a city set independently;
         * nothing here ties a city to its province.
         */
        private String province;
        private String city;
        private String presentAddressProvince;
        private String presentAddressCity;

        public String getResumeId() {
            return resumeId;
        }

        public void setResumeId(String resumeId) {
            this.resumeId = resumeId;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public Integer getGender() {
            return gender;
        }

        public void setGender(Integer gender) {
            this.gender = gender;
        }

        public Integer getStature() {
            return stature;
        }

        public void setStature(Integer stature) {
            this.stature = stature;
        }

        public Integer getWeight() {
            return weight;
        }

        public void setWeight(Integer weight) {
            this.weight = weight;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getPresentAddressProvince() {
            return presentAddressProvince;
        }

        public void setPresentAddressProvince(String presentAddressProvince) {
            this.presentAddressProvince = presentAddressProvince;
        }

        public String getPresentAddressCity() {
            return presentAddressCity;
        }

        public void setPresentAddressCity(String presentAddressCity) {
            this.presentAddressCity = presentAddressCity;
        }
    }

    /**
     * Also the body of the job intention update. expectAnnualSalary is in 10,000s.
     */
    public static class OccupationIntentionBean {
        private String resumeId;
        private String expectedWorkAddressProvince;
        private String expectedWorkAddressCity;
        /**
         * A String, so nothing here checks that it is a number.
         */
        private String expectAnnualSalary;
        /**
         * Filled together with desiredIndustryName from the same configuration entry when
         * SelelctActivity sends an industry.
         */
        private String desiredIndustryId;
        private String desiredIndustryName;
        /**
         * Set by SelelctActivity type 3 to the chosen name, so it holds display text rather than
         * an id.
         */
        private String expectedStatus;
        /**
         * One intention can list many expected positions, each with its own resumeId and
         * positionId.
         */
        private List<ExpectedPositionNamesBean> expectedPositionNames;

        public String getResumeId() {
            return resumeId;
        }

        public void setResumeId(String resumeId) {
            this.resumeId = resumeId;
        }

        public String getExpectedWorkAddressProvince() {
            return expectedWorkAddressProvince;
        }

        public void setExpectedWorkAddressProvince(String expectedWorkAddressProvince) {
            this.expectedWorkAddressProvince = expectedWorkAddressProvince;
        }

        public String getExpectedWorkAddressCity() {
            return expectedWorkAddressCity;
        }

        public void setExpectedWorkAddressCity(String expectedWorkAddressCity) {
            this.expectedWorkAddressCity = expectedWorkAddressCity;
        }

        public String getExpectAnnualSalary() {
            return expectAnnualSalary;
        }

        public void setExpectAnnualSalary(String expectAnnualSalary) {
            this.expectAnnualSalary = expectAnnualSalary;
        }

        public String getDesiredIndustryId() {
            return desiredIndustryId;
        }

        public void setDesiredIndustryId(String desiredIndustryId) {
            this.desiredIndustryId = desiredIndustryId;
        }

        public String getDesiredIndustryName() {
            return desiredIndustryName;
        }

        public void setDesiredIndustryName(String desiredIndustryName) {
            this.desiredIndustryName = desiredIndustryName;
        }

        public String getExpectedStatus() {
            return expectedStatus;
        }

        public void setExpectedStatus(String expectedStatus) {
            this.expectedStatus = expectedStatus;
        }

        public List<ExpectedPositionNamesBean> getExpectedPositionNames() {
            return expectedPositionNames;
        }

        public void setExpectedPositionNames(List<ExpectedPositionNamesBean> expectedPositionNames) {
            this.expectedPositionNames = expectedPositionNames;
        }

        /**
         * Serializable: the list is passed in an Intent.
         */
        public static class ExpectedPositionNamesBean implements Serializable {
            private String resumeId;
            /**
             * The id and the display name travel together, so a list passed in an Intent keeps
             * both.
             */
            private String positionId;
            private String expectedPositionName;

            public String getResumeId() {
                return resumeId;
            }

            public void setResumeId(String resumeId) {
                this.resumeId = resumeId;
            }

            public String getPositionId() {
                return positionId;
            }

            public void setPositionId(String positionId) {
                this.positionId = positionId;
            }

            public String getExpectedPositionName() {
                return expectedPositionName;
            }

            public void setExpectedPositionName(String expectedPositionName) {
                this.expectedPositionName = expectedPositionName;
            }
        }
    }

    /**
     * resignationTime "-1" means up to now.
     */
    public static class WorkExperiencesBean {
        private String id;
        private String companyName;
        private String jobTitle;
        private String companyAddressCity;
        /**
         * Times are strings, and nothing here orders or compares them.
         */
        private String entryTime;
        private String resignationTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public String getCompanyAddressCity() {
            return companyAddressCity;
        }

        public void setCompanyAddressCity(String companyAddressCity) {
            this.companyAddressCity = companyAddressCity;
        }

        public String getEntryTime() {
            return entryTime;
        }

        public void setEntryTime(String entryTime) {
            this.entryTime = entryTime;
        }

        public String getResignationTime() {
            return resignationTime;
        }

        public void setResignationTime(String resignationTime) {
            this.resignationTime = resignationTime;
        }
    }

    public static class EducationExperiencesBean {
        private String id;
        private String schoolName;
        /**
         * Education shows a badge address here, while AddEducationInputBean refers to the badge by
         * schoolBadgeId.
         */
        private String schoolBadgeUrl;
        private String majorName;
        private String educationBackground;
        /**
         * Years are strings; the enrollment and graduation pickers (types 5 and 6 with jumpType 2)
         * return yyyy-MM.
         */
        private String enrollmentYear;
        private String graduationYear;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getSchoolBadgeUrl() {
            return schoolBadgeUrl;
        }

        public void setSchoolBadgeUrl(String schoolBadgeUrl) {
            this.schoolBadgeUrl = schoolBadgeUrl;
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

    /**
     * Only the name is kept for each certificate.
     */
    public static class ResumeCertificatesBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Only the label text is kept for each skill label.
     */
    public static class ResumeSkillLabelsBean {
        private String skillLabelName;

        public String getSkillLabelName() {
            return skillLabelName;
        }

        public void setSkillLabelName(String skillLabelName) {
            this.skillLabelName = skillLabelName;
        }
    }
}
