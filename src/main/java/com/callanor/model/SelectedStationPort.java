/*
 * Holds a chosen station port together with a session id and an action string; fields are set only
 * through the constructors and read back through getters, with no setters.
 */
package com.callanor.model;

public class SelectedStationPort {
    private String sessionId;
    private String action;
    private Long stationId;
    private int portPosition;

    /**
     * Defaults give empty strings and zero ids instead of null.
     */
    public SelectedStationPort() {
        this.sessionId = "";
        this.action = "";
        this.stationId = 0L;
        this.portPosition = 0;
    }

    public SelectedStationPort(String sessionId, String action, long stationId, int portPosition) {
        this.sessionId = sessionId;
        this.action = action;
        this.stationId = stationId;
        this.portPosition = portPosition;
    }

    public String getAction() {
        return action;
    }

    public int getPortPosition() {
        return portPosition;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Long getStationId() {
        return stationId;
    }
}
