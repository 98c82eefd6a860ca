/*
 * Carries a picked place as five independent string fields, each written and read through its own
 * setter and getter; nothing here checks the values, so a field that is never set stays null.
 */
package com.torvavex.douyin.event;

/**
 * Posted when a location has been picked for a video being posted.
 */
public class PushVideoLocationChangeEvent {
    /**
     * Latitude and longitude are kept as text, not numbers, and nothing in this class checks their
     * format or range.
     */
    private String lat;
    private String lng;
    private String province;
    private String city;
    private String address;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
