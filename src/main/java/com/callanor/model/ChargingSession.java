/*
 * Models a charging session exchanged as JSON through Gson: figures such as SOC, kWh, duration,
 * spent and miles, the port id and uuid, plus nested StatusNotification and Station objects. The
 * no-argument and copy constructors leave no field null. The copy constructor also copies the
 * nested objects through their own copy constructors instead of sharing them. Getters and setters
 * pass values through unchanged, so nulls stored through setters reach callers. PowerActiveImport
 * is a separate value type for power and SoC readings with a display time.
 */
package com.callanor.model;

import com.callanor.utils.AppConfig;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChargingSession {
    @SerializedName("sessionId") @Expose
    private String sessionId;
    @SerializedName("chargerType") @Expose
    private String chargerType;
    @SerializedName("soc") @Expose
    private Double SOC;
    @SerializedName("socStart") @Expose
    private Double socStart;
    @SerializedName("kWh") @Expose
    private Double kWh;
    @SerializedName("duration") @Expose
    private Double duration;
    @SerializedName("spent") @Expose
    private Double spent;
    @SerializedName("miles") @Expose
    private Double miles;
    /**
     * This is held as the raw string from the "powerActiveImport" key and is not parsed into
     * PowerActiveImport here.
     */
    @SerializedName("powerActiveImport") @Expose
    private String powerActiveImportValue;
    @SerializedName("portId") @Expose
    private Long portId;
    @SerializedName("uuid") @Expose
    private String uuid;
    @SerializedName("statusNotification") @Expose
    private StatusNotification statusNotification;
    @SerializedName("station") @Expose
    private Station station;

    public ChargingSession() {
        this.sessionId = "";
        this.chargerType = "";
        this.SOC = 0.0;
        this.socStart = 0.0;
        this.kWh = 0.0;
        this.duration = 0.0;
        this.spent = 0.0;
        this.miles = 0.0;
        this.powerActiveImportValue = "";
        this.portId = 0L;
        this.uuid = "";
        // Nested objects start as empty instances, so callers can read their fields without first
        // checking the parent for null.
        this.statusNotification = new StatusNotification();
        this.station = new Station();
    }
    /**
     * Copies scalar fields with null turned into 0.0, 0L or an empty string, and builds new nested
     * objects. Later changes to the source's StatusNotification or Station therefore do not show
     * in the copy, and a null nested object becomes a default one.
     */
    public ChargingSession(ChargingSession session) {
        this.sessionId = session.sessionId == null ? "" : session.sessionId;
        this.chargerType = session.chargerType == null ? "" : session.chargerType;
        this.SOC = session.SOC == null ? 0.0 : session.SOC;
        this.socStart = session.socStart == null ? 0.0 : session.socStart;
        this.kWh = session.kWh == null ? 0.0 : session.kWh;
        this.duration = session.duration == null ? 0.0 : session.duration;
        this.spent = session.spent == null ? 0.0 : session.spent;
        this.miles = session.miles == null ? 0.0 : session.miles;
        this.powerActiveImportValue = session.powerActiveImportValue == null ? "" : session.powerActiveImportValue;
        this.portId = session.portId == null ? 0L : session.portId;
        this.uuid = session.uuid == null ? "" : session.uuid;
        this.statusNotification = session.statusNotification == null ? new StatusNotification() : new StatusNotification(session.statusNotification);
        // Station's copy constructor substitutes AppConfig currency values, so a copied session
        // can carry currency fields that were null in the source.
        this.station = session.station == null ? new Station() : new Station(session.station);
    }

    /**
     * From here on, the getters return fields as stored, with no null substitution.
     */
    public String getChargerType() {
        return chargerType;
    }
    public void setChargerType(String chargerType) {
        this.chargerType = chargerType;
    }

    public Double getDuration() {
        return duration;
    }
    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public Double getMiles() {
        return miles;
    }
    public void setMiles(Double miles) {
        this.miles = miles;
    }

    public Long getPortId() {
        return portId;
    }
    public void setPortId(Long portId) {
        this.portId = portId;
    }

    public String getPowerActiveImportValue() {
        return powerActiveImportValue;
    }
    public void setPowerActiveImportValue(String powerActiveImportValue) {
        this.powerActiveImportValue = powerActiveImportValue;
    }

    public Double getSOC() {
        return SOC;
    }
    public void setSOC(Double SOC) {
        this.SOC = SOC;
    }

    public String getSessionId() {
        return sessionId;
    }
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public Double getSocStart() {
        return socStart;
    }
    public void setSocStart(Double socStart) {
        this.socStart = socStart;
    }

    public Double getSpent() {
        return spent;
    }
    public void setSpent(Double spent) {
        this.spent = spent;
    }

    public Station getStation() {
        return station;
    }
    /**
     * Unlike the copy constructor, setStation and setStatusNotification store the given object
     * itself, so the caller and this session share it.
     */
    public void setStation(Station station) {
        this.station = station;
    }

    public StatusNotification getStatusNotification() {
        return statusNotification;
    }
    public void setStatusNotification(StatusNotification statusNotification) {
        this.statusNotification = statusNotification;
    }

    public String getUuid() {
        return uuid;
    }
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Double getkWh() {
        return kWh;
    }
    public void setkWh(Double kWh) {
        this.kWh = kWh;
    }

    /**
     * Holds the station summary nested in a session; its JSON key "currencyType" maps to
     * currencyCode.
     */
    public static class Station {
        @SerializedName("id") @Expose
        private Long id;
        @SerializedName("referNo") @Expose
        private String referNo;
        @SerializedName("name") @Expose
        private String name;
        @SerializedName("address") @Expose
        private String address;
        @SerializedName("stationType") @Expose
        private String stationType;
        @SerializedName("capacity") @Expose
        private Double capacity;
        @SerializedName("currencyType") @Expose
        private String currencyCode;
        @SerializedName("currencySymbol") @Expose
        private String currencySymbol;

        /**
         * The currency fields default to empty strings here, whereas the copy constructor falls
         * back to AppConfig values.
         */
        public Station() {
            this.id = 0L;
            this.referNo = "";
            this.name = "";
            this.address = "";
            this.stationType = "";
            this.capacity = 0.0;
            this.currencyCode = "";
            this.currencySymbol = "";
        }
        /**
         * Scalars that are null become 0L, an empty string or 0.0, as in the default constructor.
         */
        public Station(Station station) {
            this.id = station.id == null ? 0L : station.id;
            this.referNo = station.referNo == null ? "" : station.referNo;
            this.name = station.name == null ? "" : station.name;
            this.address = station.address == null ? "" : station.address;
            this.stationType = station.stationType == null ? "" : station.stationType;
            this.capacity = station.capacity == null ? 0.0 : station.capacity;
            // A missing currency code or symbol in the source is replaced by the app-wide
            // AppConfig value rather than an empty string.
            this.currencyCode = station.currencyCode == null ? AppConfig.CURRENCY_CODE : station.currencyCode;
            this.currencySymbol = station.currencySymbol == null ? AppConfig.CURRENCY_SYMBOL : station.currencySymbol;
        }

        public String getAddress() {
            return address;
        }
        public void setAddress(String address) {
            this.address = address;
        }

        public Double getCapacity() {
            return capacity;
        }
        public void setCapacity(Double capacity) {
            this.capacity = capacity;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }
        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }
        public void setCurrencySymbol(String currencySymbol) {
            this.currencySymbol = currencySymbol;
        }

        public Long getId() {
            return id;
        }
        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }

        public String getReferNo() {
            return referNo;
        }
        public void setReferNo(String referNo) {
            this.referNo = referNo;
        }

        public String getStationType() {
            return stationType;
        }
        public void setStationType(String stationType) {
            this.stationType = stationType;
        }
    }

    /**
     * Wraps the single status string under the "status" JSON key; it is empty by default and in
     * copies of a null status.
     */
    public static class StatusNotification {
        @SerializedName("status") @Expose
        private String status;

        public StatusNotification() {
            this.status = "";
        }
        public StatusNotification(StatusNotification statusNotification) {
            this.status = statusNotification.status == null ? "" : statusNotification.status;
        }

        public String getStatus() {
            return status;
        }
        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Holds one power reading. JSON supplies the timestamp, unit, power value and SoC value, while
     * time has no Gson annotation and is filled by the constructors or setTime.
     */
    public static class PowerActiveImport {
        @SerializedName("createdTimestamp") @Expose
        private String dateTime;
        @SerializedName("PowerActiveImportUnit") @Expose
        private String powerUnit;
        @SerializedName("PowerActiveImportValue") @Expose
        private Float power;
        @SerializedName("SoCValue") @Expose
        private Float soc;
        private String time;

        public PowerActiveImport() {
            this.dateTime = "";
            this.powerUnit = "";
            this.power = 0f;
            this.soc = 0f;
            // time starts at "00:00" rather than empty, matching the copy constructor.
            this.time = "00:00";
        }
        /**
         * Copies the four JSON-backed fields with null turned into an empty string or 0f, but
         * resets time to "00:00" instead of copying it. A reading copied after setTime("14:30")
         * therefore comes back with "00:00".
         */
        public PowerActiveImport(PowerActiveImport lastPower) {
            this.dateTime = lastPower.dateTime == null ? "" : lastPower.dateTime;
            this.powerUnit = lastPower.powerUnit == null ? "" : lastPower.powerUnit;
            this.power = lastPower.power == null ? 0f : lastPower.power;
            this.soc = lastPower.soc == null ? 0f : lastPower.soc;
            this.time = "00:00";
        }

        /**
         * Builds a reading from given power, soc and time, with empty dateTime and powerUnit. The
         * Float arguments are stored as given, so null stays null.
         */
        public PowerActiveImport(Float power, Float soc, String time) {
            this.dateTime = "";
            this.powerUnit = "";
            this.power = power;
            this.soc = soc;
            this.time = time;
        }

        public String getDateTime() {
            return dateTime;
        }
        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        /**
         * Returns the boxed Float as stored; unboxing a null from here throws
         * NullPointerException.
         */
        public Float getPower() {
            return power;
        }
        public void setPower(Float power) {
            this.power = power;
        }

        public String getPowerUnit() {
            return powerUnit;
        }
        public void setPowerUnit(String powerUnit) {
            this.powerUnit = powerUnit;
        }

        public Float getSoc() {
            return soc;
        }
        public void setSoc(Float soc) {
            this.soc = soc;
        }

        public String getTime() {
            return time;
        }
        public void setTime(String time) {
            this.time = time;
        }

    }
}
