// Stand-in for Android-Pickers (cn.addapp.pickers.entity.City), which is not served:
// a city of the address data with its counties, filled by JSON parsing (keys areaName, counties).
package cn.addapp.pickers.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class City implements Serializable {
    private String areaName;
    private List<County> counties = new ArrayList<>();

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<County> getCounties() {
        return counties;
    }

    public void setCounties(List<County> counties) {
        this.counties = counties;
    }
}
