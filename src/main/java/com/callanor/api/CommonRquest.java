/*
 * Request bodies built on the client and sent as JSON; ContactUs is the only one.
 */
package com.callanor.api;

import com.callanor.model.User;
import com.callanor.utils.AppConfig;

public class CommonRquest {

    /**
     * Gson serializes these public fields by name. The default constructor fills the sender from
     * User and the organisation from AppConfig, and leaves the rest empty.
     */
    public static class ContactUs {
        public String uuid;
        public String email;
        public String subject;
        public String referNo;
        public String vehicleMake;
        public String vehicleModel;
        public String message;
        public Boolean sendCopyToUser;

        public String orgId;
        public String orgName;

        public ContactUs() {
            this.uuid = User.getUuid();
            this.email = User.getEmail();
            this.subject = "";
            this.referNo = "";
            this.vehicleMake = "";
            this.vehicleModel = "";
            this.message = "";
            this.sendCopyToUser = false;

            // Stored as a String, so the id goes out as quoted JSON text, e.g. "3" rather than 3.
            this.orgId = String.valueOf(AppConfig.ORG_ID);
            this.orgName = AppConfig.ORG_NAME;
        }
    }
}
