/*
 * Builds an alert subscription request in public fields, either for a whole site or for one port
 * of one station's connector. Each constructor stamps the user uuid from User.getUuid, the device
 * token from AppKeyValue.DEVICE_TOKEN and the organisation from AppConfig at the time it runs.
 */
package com.callanor.model;

import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;

public class NotifyMe {
    public long stationId;
    public long connectorId;
    public long portId;
    public boolean powerOutage;
    public boolean scheduledMaintenance;
    public long siteId;
    public String uuid;
    public String deviceToken;
    public String deviceType;
    public int orgId;
    public String orgName;

    /**
     * Site-level subscription; the station, connector and port ids keep their Java default of 0.
     */
    public NotifyMe(long siteId, boolean powerOutage, boolean scheduledMaintenance) {
        this.uuid = User.getUuid();
        this.siteId = siteId;
        this.powerOutage = powerOutage;
        this.scheduledMaintenance = scheduledMaintenance;
        this.deviceType = AppConfig.DEVICE_TYPE;
        this.deviceToken = AppKeyValue.DEVICE_TOKEN;
        this.orgId = AppConfig.ORG_ID;
        this.orgName = AppConfig.ORG_NAME;
    }

    /**
     * Port-level subscription; siteId stays 0 and both alert flags stay false.
     */
    public NotifyMe(long stationId, long connectorId, long portId) {
        this.uuid = User.getUuid();
        this.stationId = stationId;
        this.connectorId = connectorId;
        this.portId = portId;
        this.deviceType = AppConfig.DEVICE_TYPE;
        this.deviceToken = AppKeyValue.DEVICE_TOKEN;
        this.orgId = AppConfig.ORG_ID;
        this.orgName = AppConfig.ORG_NAME;
    }
}
