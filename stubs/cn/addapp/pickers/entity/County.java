// Stand-in for Android-Pickers (cn.addapp.pickers.entity.County), which is not served:
// a county of the address data, filled by JSON parsing (keys areaName).
package cn.addapp.pickers.entity;

import java.io.Serializable;

public class County implements Serializable {
    private String areaName;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
