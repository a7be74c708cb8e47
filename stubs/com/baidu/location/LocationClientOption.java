// Stand-in for the Baidu Location SDK (com.baidu.location.LocationClientOption), which is not served.
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
