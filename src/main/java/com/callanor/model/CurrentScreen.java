/*
 * Records the screen a user is on together with the site, station, port and session it concerns,
 * plus the user's uuid and the device type and token. All values are set once in the constructor
 * and can only be read afterwards.
 */
package com.callanor.model;

import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;

public class CurrentScreen {
    private String uuid;
    private Long siteId;
    private Long stationId;
    private Long portId;
    private String sessionId;
    private String screen;
    private String deviceType;
    private String deviceToken;

    /**
     * The empty defaults are overwritten at once by the arguments, so a null sessionId or screen
     * is stored as null. uuid, device type and device token are read from User, AppConfig and
     * AppKeyValue at construction, so later changes to them do not reach an existing object.
     */
    public CurrentScreen(long siteId, long stationId, long portId, String sessionId, String screen) {
        this.siteId = 0l;
        this.stationId = 0l;
        this.portId = 0l;
        this.sessionId = "";
        this.screen = "";
        uuid = "";
        deviceType = "";
        deviceToken = "";

        this.siteId = siteId;
        this.stationId = stationId;
        this.portId = portId;
        this.sessionId = sessionId;
        this.screen = screen;
        uuid = User.getUuid();
        deviceType = AppConfig.DEVICE_TYPE;
        deviceToken = AppKeyValue.DEVICE_TOKEN;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public Long getPortId() {
        return portId;
    }

    public String getScreen() {
        return screen;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Long getSiteId() {
        return siteId;
    }

    public Long getStationId() {
        return stationId;
    }

    public String getUuid() {
        return uuid;
    }
}
