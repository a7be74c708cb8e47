/*
 * Holds one configuration entry as plain strings with no logic. SelelctActivity builds a wheel
 * from these entries, showing configGroupSequenceName and reading id back by the wheel's index.
 */
package com.zalleza.baopin.ui.resume.bean;

/**
 * One entry of a configuration group (industries, education levels, ...). select is set only on
 * the client: non-empty means selected.
 */
public class ConfigurationBean {
    /**
     * Empty for the 不限 entry that SelelctActivity creates for type 10.
     */
    private String id;
    private String configGroupName;
    private String configGroupSequenceName;
    private String resourcesValue;
    /**
     * A String rather than a boolean, so both null and empty read as not selected.
     */
    private String select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConfigGroupName() {
        return configGroupName;
    }

    public void setConfigGroupName(String configGroupName) {
        this.configGroupName = configGroupName;
    }

    public String getConfigGroupSequenceName() {
        return configGroupSequenceName;
    }

    public void setConfigGroupSequenceName(String configGroupSequenceName) {
        this.configGroupSequenceName = configGroupSequenceName;
    }

    public String getResourcesValue() {
        return resourcesValue;
    }

    public void setResourcesValue(String resourcesValue) {
        this.resourcesValue = resourcesValue;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }
}
