/*
 * A station id, a port id and a status string together.
 */
package com.callanor.model;

public class PortStatus {
    private Long portId, stationId;
    private String status;

    /**
     * Starts with zero ids and an empty status, so the getters never return null unless a setter
     * passes null.
     */
    public PortStatus() {
        portId = 0l;
        stationId = 0l;
        status = "";
    }

    /**
     * The station id comes first in the parameters, though portId is declared first.
     */
    public PortStatus(long stationId, long portId, String status) {
        this.portId = portId;
        this.stationId = stationId;
        this.status = status;
    }

    public Long getPortId() {
        return portId;
    }

    public Long getStationId() {
        return stationId;
    }

    public String getStatus() {
        return status;
    }

    public void setPortId(Long portId) {
        this.portId = portId;
    }

    public void setStationId(Long stationId) {
        this.stationId = stationId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
