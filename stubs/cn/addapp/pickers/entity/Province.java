// Stand-in for Android-Pickers (cn.addapp.pickers.entity.Province), which is not served:
// a province of the address data with its cities, filled by JSON parsing (keys areaName, cities).
package cn.addapp.pickers.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Province implements Serializable {
    private String areaName;
    private List<City> cities = new ArrayList<>();

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
