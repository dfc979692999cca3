/*
 * An immutable pair of city id and name. Both are set once in the constructor and never change.
 */
package com.jbase.bus.bean;

/**
 * A city: its id and name.
 */
public class CityBean {
    private final String cityId;
    private final String cityName;

    public CityBean(String cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
