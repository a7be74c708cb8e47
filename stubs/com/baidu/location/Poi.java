// Stand-in for the Baidu Location SDK (com.baidu.location.Poi), which is not served: a place near the location.
package com.baidu.location;

public class Poi {
    private final String name;

    Poi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
