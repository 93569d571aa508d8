/*
 * Builds a charging-station request as public fields, identifying station, connector and reference
 * number together with payment and reward choices. Every constructor fills orgId and clientId from
 * AppConfig. All but the no-argument one pick the requester at construction: a signed-in user's
 * uuid with type NORMAL, otherwise Guest.uuid with type GUEST. Guest.uuid must therefore be set
 * before a guest request is built.
 */
package com.callanor.model;

import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;

public class OCPP {
    public String uuid;
    public long stationId;
    public long connectorId;
    public String referNo;
    public String requestType;
    public long reservationId;
    public String rewardType;
    public String paymentType;
    public String customerId;
    public String cardNo;
    public long cardId;
    public String clientId;          // AppConfig.DEVICE_TYPE
    public int orgId;
    public String userType;

    /**
     * Default request with an empty uuid, wallet payment and a normal user type; ids are 0 and
     * strings empty.
     */
    public OCPP() {
        this.stationId = 0;
        this.connectorId = 0;
        this.referNo = "";
        this.requestType = "";

        this.uuid = "";
        this.reservationId = 0;
        this.customerId = "";
        this.cardId = 0;
        this.cardNo = "";
        this.rewardType = "";
        this.orgId = AppConfig.ORG_ID;
        this.clientId = AppConfig.DEVICE_TYPE;
        this.paymentType = AppKeyValue.WALLET;
        this.userType = AppKeyValue.NORMAL;
    }

    /**
     * Constructor for a request tied to an existing reservation; card fields are left empty.
     */
    public OCPP(long stationId, String referNo, long connectorId, long reservationId, String requestType) {
        this.stationId = stationId;
        this.connectorId = connectorId;
        this.referNo = referNo;
        this.requestType = requestType;
        this.reservationId = reservationId;
        this.customerId = "";
        this.cardId = 0;
        this.cardNo = "";
        this.rewardType= "";

        this.orgId = AppConfig.ORG_ID;
        this.clientId = AppConfig.DEVICE_TYPE;

        // User.session() decides the identity, so the same call yields a normal or a guest request
        // depending on sign-in state at that moment.
        if (User.session()) {
            this.uuid = User.getUuid();
            this.userType = AppKeyValue.NORMAL;
        } else {
            this.uuid = Guest.uuid;
            this.userType = AppKeyValue.GUEST;
        }
    }

    /**
     * Constructor for a request with a chosen payment and reward type but no card and no
     * reservation, so reservationId is 0.
     */
    public OCPP(long stationId, String referNo, long connectorId, String requestType, String paymentType, String rewardType) {
        this.stationId = stationId;
        this.connectorId = connectorId;
        this.referNo = referNo;
        this.requestType = requestType;
        this.paymentType = paymentType;
        this.rewardType = rewardType;
        this.reservationId = 0;
        this.customerId = "";
        this.cardId = 0;
        this.cardNo = "";
        this.orgId = AppConfig.ORG_ID;
        this.clientId = AppConfig.DEVICE_TYPE;

        if (User.session()) {
            this.uuid = User.getUuid();
            this.userType = AppKeyValue.NORMAL;
        } else {
            this.uuid = Guest.uuid;
            this.userType = AppKeyValue.GUEST;
        }
    }

    /**
     * Card payment variant: customer id and card id come from the CreditCard, and every occurrence
     * of AppKeyValue.CARD_MASK is removed from its card number before sending.
     */
    public OCPP(long stationId, String referNo, long connectorId, String requestType, String paymentType, String rewardType, CreditCard creditCard) {
        this.stationId = stationId;
        this.connectorId = connectorId;
        this.referNo = referNo;
        this.requestType = requestType;
        this.paymentType = paymentType;
        this.rewardType = rewardType;
        this.reservationId = 0;
        this.customerId = creditCard.getCustomerId();
        this.cardId = creditCard.getId();
        this.cardNo = creditCard.getCardNo().replace(AppKeyValue.CARD_MASK, "");
        this.orgId = AppConfig.ORG_ID;
        this.clientId = AppConfig.DEVICE_TYPE;

        if (User.session()) {
            this.uuid = User.getUuid();
            this.userType = AppKeyValue.NORMAL;
        } else {
            this.uuid = Guest.uuid;
            this.userType = AppKeyValue.GUEST;
        }
    }

    public long getConnectorId() {
        return connectorId;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getReferNo() {
        return referNo;
    }

    public String getRequestType() {
        return requestType;
    }

    public long getReservationId() {
        return reservationId;
    }

    public long getStationId() {
        return stationId;
    }

    public String getUuid() {
        return uuid;
    }
}
