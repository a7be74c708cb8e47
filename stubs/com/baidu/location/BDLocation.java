// Stand-in for the Baidu Location SDK (com.baidu.location.BDLocation), which is not served: one location fix.
package com.baidu.location;

import java.util.List;

public class BDLocation {
    /** Location types as the SDK numbers them: a fix, and a failure for want of any basis to locate from. */
    static final int TYPE_GPS = 61;
    static final int TYPE_NONE = 62;

    int locType;
    String time;
    double latitude;
    double longitude;
    float radius;
    String countryCode;
    String country;
    String province;
    String cityCode;
    String city;
    String district;
    String street;
    String locationDescribe;
    List<Poi> poiList;

    public int getLocType() {
        return locType;
    }

    public String getTime() {
        return time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    /** The address in one line, as the SDK gives it: country, province, city, district and street joined. */
    public String getAddrStr() {
        if (province == null) {
            return null;
        }
        return country + province + city + district + street;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
