/*
 * Assembles a charger problem report from three public parts built in the constructor: user
 * details, station and port details with a timestamp, and a DeviceInfo built from the Context.
 * UserInfo is an inner, non-static class, so it needs an enclosing ChargerIssue and is created
 * here rather than on its own.
 */
package com.callanor.model;

import android.content.Context;

import com.callanor.utils.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ChargerIssue {
    public UserInfo userInfo;
    public MoreInfo moreInfo;
    public DeviceInfo deviceInfo;

    public ChargerIssue(Context context, StationShort station, Station.Port port, String OCPPRequestType) {
        userInfo = new UserInfo();
        moreInfo = new MoreInfo(station, port, OCPPRequestType);
        deviceInfo = new DeviceInfo(context);
    }

    public class UserInfo {
        public String uuid, name, email, countryCode, mobile, orgId, orgName;

        public UserInfo() {
            uuid = User.getUuid();
            name = User.fullName();
            email = User.getEmail();
            countryCode = User.getAddress().getCountryCode();
            mobile = User.getAddress().getMobile();
            orgId = String.valueOf(AppConfig.ORG_ID);
            orgName = AppConfig.ORG_NAME;

            // When there is no session, the User values read above are overwritten with Guest
            // values, uuid is cleared and the name is fixed to "Guest User".
            if (!User.session()) {
                uuid = "";
                name = "Guest User";
                email = Guest.email;
                countryCode = Guest.countryCode;
                mobile = Guest.mobile;
            }
        }
    }

    public static class MoreInfo {
        public String connectorName, connectorType;
        public long portId, stationId;
        public String refNo, requestType, timeZone, dateTime, OCPPResponseStatus, OCPPResponse, responseTime;

        public MoreInfo(StationShort station, Station.Port port, String OCPPRequestType) {
            // Changes the process-wide default locale to English before the time-zone name and the
            // date below are formatted with the default locale. The change stays in effect after
            // this constructor returns.
            Locale.setDefault(new Locale("en"));
            this.stationId = station.getStationId();
            this.refNo = station.getReferNo();
            this.portId = port.getId();
            this.connectorType = port.getConnector().getName();
            this.connectorName = port.getConnector().getDisplayName();
            this.requestType = OCPPRequestType;
            // Keeps only the capitals of the zone's display name. For example, "India Standard
            // Time" becomes "I S T" once its lowercase letters are removed, then "IST" once its
            // spaces are removed.
            this.timeZone = TimeZone.getDefault().getDisplayName().replaceAll("([a-z])", "").replace(" ", "");
            this.dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date().getTime());
            this.OCPPResponseStatus = "";
            this.OCPPResponse = "";
            this.responseTime = "";
        }
    }
}
