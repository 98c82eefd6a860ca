package com.torvavex.douyin.event;

/**
 * A place picked on the map page: its name and "lat,lng".
 */
public class PushVideoLocationEvent {
    private String name;
    /**
     * Both coordinates sit in one "lat,lng" string. This class never splits it.
     */
    private String location;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
