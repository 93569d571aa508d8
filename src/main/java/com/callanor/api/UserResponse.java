/*
 * Defines the shapes that Gson fills from the server's JSON replies for user-related calls. Each
 * wrapper class pairs an integer status_code and a status_message with a data payload, and the
 * payload type differs per reply. Gson maps JSON keys to fields through @SerializedName, and
 * callers read the results back through the getters. Many getters return an empty object, an empty
 * list, an empty string, zero or false when the field is null, so callers can chain calls without
 * null checks. These fallbacks are built fresh on each call and are not stored, except in getOtp,
 * which writes its fallback back into the field.
 */
package com.callanor.api;

import com.callanor.model.AddressInfo;
import com.callanor.model.AutoReload;
import com.callanor.model.ChargingActivity;
import com.callanor.model.CreditCard;
import com.callanor.model.DriverGroup;
import com.callanor.model.EV;
import com.callanor.model.PromoCode;
import com.callanor.model.RFID;
import com.callanor.model.Reservation;
import com.callanor.model.Settings;
import com.callanor.model.SiteToStation;
import com.callanor.model.TransactionHistory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The warning suppression covers this outer class and every class nested inside it. The outer
 * class holds no fields of its own and only groups the reply types.
 */
@SuppressWarnings("ALL")
public class UserResponse {
    /**
     * Reply for the signed-in user's profile. This class is static, so it can be created without a
     * UserResponse instance; most wrappers further down are non-static inner classes. User is an
     * inner class of UserData, so every User instance is tied to an enclosing UserData.
     */
    public static class UserData {
        /**
         * Declared as a primitive int, so a reply that omits status_code leaves this at 0 rather
         * than null; callers comparing against a success code see 0 in that case.
         */
        @Expose
        @SerializedName(value = "status_code")
        private int status;
        @Expose
        @SerializedName(value = "status_message")
        private String message;
        /**
         * Holds the nested user object under the "data" key; getData hides a null here behind an
         * empty User.
         */
        @Expose
        @SerializedName(value = "data")
        private UserData.User data;

        public UserData.User getData() {
            // When data is null this builds a new User bound to this UserData and returns it
            // without storing it. Values set on that fallback are lost, and two calls return
            // different objects. For example, getData().getEmail() then returns null instead of
            // throwing.
            return data == null ? new User() : data;
        }

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Accepts null; getData then falls back to an empty User again.
         */
        public void setData(UserData.User data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Non-static inner class, so "new User()" compiles only where a UserData instance is
         * available, as in getData. Apart from getProfile and getOtp, its getters return fields as
         * stored, null included.
         */
        public class User {
            /**
             * Nested account object; getAccount returns it raw, so a reply without "account" gives
             * callers null.
             */
            @Expose
            @SerializedName(value = "account")
            private Account account;
            @Expose
            @SerializedName(value = "address")
            private Address address;
            @Expose
            @SerializedName(value = "digitalId")
            private String digitalId;
            @Expose
            @SerializedName(value = "email")
            private String email;
            @Expose
            @SerializedName(value = "enabled")
            private Boolean enabled;
            /**
             * Read from the JSON key "ev". getEvList returns the list as stored, so it is null
             * when the key is missing, unlike EVList.getEvList, which substitutes an empty list.
             */
            @Expose
            @SerializedName(value = "ev")
            private ArrayList<EV> evList;
            @Expose
            @SerializedName(value = "firstName")
            private String firstName;
            @Expose
            @SerializedName(value = "lastName")
            private String lastName;
            @Expose
            @SerializedName(value = "otp")
            private String otp;
            /**
             * The JSON key is "profiles", but the field maps to one Profile object, not a list; a
             * JSON array under this key would not fit this type.
             */
            @Expose
            @SerializedName(value = "profiles")
            private Profile profile;
            /**
             * As with "profiles", the plural key "roles" is mapped to a single Role object holding
             * one roleName.
             */
            @Expose
            @SerializedName(value = "roles")
            private Role role;
            /**
             * Kept exactly as the server sends it; nothing in this class checks or transforms it.
             */
            @Expose
            @SerializedName(value = "token")
            private String token;
            @Expose
            @SerializedName(value = "userName")
            private String userName;
            @Expose
            @SerializedName(value = "uuid")
            private String uuid;

            public Profile getProfile() {
                // Falls back to a new Profile whose fields are all null. For example,
                // getProfile().getTwoFactorAuthentication() on a reply without "profiles" yields
                // false through Profile's own fallback.
                return profile == null ? new Profile() : profile;
            }

            public UserData.User.Account getAccount() {
                return account;
            }

            public Address getAddress() {
                return address;
            }

            public String getDigitalId() {
                return digitalId;
            }

            public String getEmail() {
                return email;
            }

            public Boolean getEnabled() {
                return enabled;
            }

            public ArrayList<EV> getEvList() {
                return evList;
            }

            public String getFirstName() {
                return firstName;
            }

            public String getLastName() {
                return lastName;
            }

            public String getOtp() {
                // This is the only getter here that writes its fallback into the field. After the
                // first call a missing otp becomes "" permanently. If the object is later
                // serialized with Gson, which skips null fields by default, otp is written as an
                // empty string instead of being left out.
                otp = otp == null ? "" : otp;
                return otp;
            }

            public Role getRole() {
                return role;
            }

            public String getToken() {
                return token;
            }

            public String getUserName() {
                return userName;
            }

            public String getUuid() {
                return uuid;
            }

            public void setAccount(UserData.User.Account account) {
                this.account = account;
            }

            public void setAddress(Address address) {
                this.address = address;
            }

            public void setDigitalId(String digitalId) {
                this.digitalId = digitalId;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setEnabled(Boolean enabled) {
                this.enabled = enabled;
            }

            public void setEvList(ArrayList<EV> evList) {
                this.evList = evList;
            }

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            public void setLastName(String lastName) {
                this.lastName = lastName;
            }

            public void setOtp(String otp) {
                this.otp = otp;
            }

            public void setProfile(Profile profile) {
                this.profile = profile;
            }

            public void setRole(Role role) {
                this.role = role;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            /**
             * Wraps the single "roleName" value; the Java field is called name but is read from
             * the key "roleName".
             */
            public class Role {
                @Expose
                @SerializedName(value = "roleName")
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Per-user regional and security preferences; only twoFactorAuthentication gets a null
             * fallback, and every other getter can return null.
             */
            public class Profile {
                @Expose
                @SerializedName(value = "countryCode")
                private String countryCode;
                @Expose
                @SerializedName(value = "countryId")
                private Integer countryId;
                @Expose
                @SerializedName(value = "countryName")
                private String countryName;
                @Expose
                @SerializedName(value = "lang")
                private String language;
                @Expose
                @SerializedName(value = "status")
                private String status;
                @Expose
                @SerializedName(value = "twoFactorAuthentication")
                private Boolean twoFactorAuthentication;
                @Expose
                @SerializedName(value = "zipCode")
                private String zipCode;

                public Boolean getTwoFactorAuthentication() {
                    // Maps null to false, so a reply without "twoFactorAuthentication" reads as
                    // disabled. For example, null gives false, and Boolean.TRUE stays true. The
                    // setter can still store null, and this getter covers that case too.
                    return twoFactorAuthentication == null?false:twoFactorAuthentication;
                }

                public String getCountryCode() {
                    return countryCode;
                }

                public Integer getCountryId() {
                    return countryId;
                }

                public String getCountryName() {
                    return countryName;
                }

                public String getLanguage() {
                    return language;
                }

                public String getStatus() {
                    return status;
                }

                public String getZipCode() {
                    return zipCode;
                }

                public void setCountryCode(String countryCode) {
                    this.countryCode = countryCode;
                }

                public void setCountryId(Integer countryId) {
                    this.countryId = countryId;
                }

                public void setCountryName(String countryName) {
                    this.countryName = countryName;
                }

                public void setLanguage(String language) {
                    this.language = language;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setTwoFactorAuthentication(Boolean twoFactorAuthentication) {
                    this.twoFactorAuthentication = twoFactorAuthentication;
                }

                public void setZipCode(String zipCode) {
                    this.zipCode = zipCode;
                }
            }

            /**
             * Balance and currency nested in the user reply. It has the same keys as
             * AccountBalance.Account except "id", and the two classes are separate types, so an
             * instance of one cannot be passed where the other is expected.
             */
            public class Account {
                @Expose
                @SerializedName(value = "accountBalance")
                private Double accountBalance;
                @Expose
                @SerializedName(value = "currencyCode")
                private String currencyCode;
                @Expose
                @SerializedName(value = "currencySymbol")
                private String currencySymbol;
                /**
                 * Nested reward totals; getReward returns null when the key is absent.
                 */
                @Expose
                @SerializedName(value = "reward")
                private Reward reward;

                public Double getAccountBalance() {
                    return accountBalance;
                }

                public String getCurrencyCode() {
                    return currencyCode;
                }

                public String getCurrencySymbol() {
                    return currencySymbol;
                }

                public Reward getReward() {
                    return reward;
                }

                public void setAccountBalance(Double accountBalance) {
                    this.accountBalance = accountBalance;
                }

                public void setCurrencyCode(String currencyCode) {
                    this.currencyCode = currencyCode;
                }

                public void setCurrencySymbol(String currencySymbol) {
                    this.currencySymbol = currencySymbol;
                }

                public void setReward(Reward reward) {
                    this.reward = reward;
                }

                /**
                 * Four numeric counters read from "amount", "chargingSession", "kWh" and "time".
                 * This class has getters only, so in this code its values come only from
                 * deserialization.
                 */
                public class Reward {
                    @Expose
                    @SerializedName(value = "amount")
                    private Double amount;
                    @Expose
                    @SerializedName(value = "chargingSession")
                    private Double chargingSession;
                    @Expose
                    @SerializedName(value = "kWh")
                    private Double kWh;
                    @Expose
                    @SerializedName(value = "time")
                    private Double time;


                    public Double getAmount() {
                        return amount;
                    }

                    public Double getChargingSession() {
                        return chargingSession;
                    }

                    public Double getTime() {
                        return time;
                    }

                    /**
                     * The lower-case k in the name follows the field kWh; the value may be null
                     * because the field is a boxed Double.
                     */
                    public Double getkWh() {
                        return kWh;
                    }

                }
            }

            /**
             * Postal and contact details for the user. Two keys are renamed on the Java side: "id"
             * becomes addressId and "phone" becomes mobile.
             */
            public class Address {
                @Expose
                @SerializedName(value = "id")
                private Long addressId;
                @Expose
                @SerializedName(value = "addressLine1")
                private String addressLine1;
                @Expose
                @SerializedName(value = "addressLine2")
                private String addressLine2;
                @Expose
                @SerializedName(value = "city")
                private String city;
                @Expose
                @SerializedName(value = "country")
                private String country;
                @Expose
                @SerializedName(value = "countryCode")
                private String countryCode;
                /**
                 * Read from the JSON key "phone"; code that serializes this class writes it back
                 * under "phone", not "mobile".
                 */
                @Expose
                @SerializedName(value = "phone")
                private String mobile;
                @Expose
                @SerializedName(value = "state")
                private String state;
                @Expose
                @SerializedName(value = "zipCode")
                private String zipCode;

                public Long getAddressId() {
                    return addressId;
                }

                public String getAddressLine1() {
                    return addressLine1;
                }

                public String getAddressLine2() {
                    return addressLine2;
                }

                public String getCity() {
                    return city;
                }

                public String getCountry() {
                    return country;
                }

                public String getCountryCode() {
                    return countryCode;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getState() {
                    return state;
                }

                public String getZipCode() {
                    return zipCode;
                }

                public void setAddressId(Long addressId) {
                    this.addressId = addressId;
                }

                public void setAddressLine1(String addressLine1) {
                    this.addressLine1 = addressLine1;
                }

                public void setAddressLine2(String addressLine2) {
                    this.addressLine2 = addressLine2;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public void setCountry(String country) {
                    this.country = country;
                }

                public void setCountryCode(String countryCode) {
                    this.countryCode = countryCode;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public void setZipCode(String zipCode) {
                    this.zipCode = zipCode;
                }
            }
        }
    }

    /**
     * Reply for a balance lookup. Like UserData it is static, so it can be instantiated without an
     * enclosing UserResponse.
     */
    public static class AccountBalance {
        @Expose
        @SerializedName(value = "status_code")
        private int status;
        @Expose
        @SerializedName(value = "status_message")
        private String message;
        @Expose
        @SerializedName(value = "data")
        private Account data;

        public Account getData() {
            // Returns a new, unstored Account with all fields null when data is missing. For
            // example, getData().getAccountBalance() then yields null, not 0.
            return data == null?new Account():data;
        }

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }

        public void setData(Account data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public class Account {
            @Expose
            @SerializedName(value = "accountBalance")
            private Double accountBalance;
            @Expose
            @SerializedName(value = "currencyCode")
            private String currencyCode;
            @Expose
            @SerializedName(value = "currencySymbol")
            private String currencySymbol;
            /**
             * An account identifier that the user reply's Account does not carry; it is a boxed
             * Long, so it is null when the key is absent.
             */
            @Expose
            @SerializedName(value = "id")
            private Long id;
            @Expose
            @SerializedName(value = "reward")
            private Reward reward;

            public Double getAccountBalance() {
                return accountBalance;
            }

            public String getCurrencyCode() {
                return currencyCode;
            }

            public String getCurrencySymbol() {
                return currencySymbol;
            }

            public Long getId() {
                return id;
            }

            public Reward getReward() {
                return reward;
            }

            public void setAccountBalance(Double accountBalance) {
                this.accountBalance = accountBalance;
            }

            public void setCurrencyCode(String currencyCode) {
                this.currencyCode = currencyCode;
            }

            public void setCurrencySymbol(String currencySymbol) {
                this.currencySymbol = currencySymbol;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public void setReward(Reward reward) {
                this.reward = reward;
            }

            /**
             * Same four keys as the Reward in UserData.User.Account, declared again as a separate
             * type; it has no setters.
             */
            public class Reward {
                @Expose
                @SerializedName(value = "amount")
                private Double amount;
                @Expose
                @SerializedName(value = "chargingSession")
                private Double chargingSession;
                @Expose
                @SerializedName(value = "kWh")
                private Double kWh;
                @Expose
                @SerializedName(value = "time")
                private Double time;

                public Double getAmount() {
                    return amount;
                }

                public Double getChargingSession() {
                    return chargingSession;
                }

                public Double getTime() {
                    return time;
                }

                public Double getkWh() {
                    return kWh;
                }
            }
        }
    }

    /**
     * Reply carrying driver groups. This is a non-static inner class, so code outside UserResponse
     * needs an enclosing UserResponse instance to call "new" on it directly.
     */
    public class DriverGroupRequestList {
        @Expose
        @SerializedName(value = "status_code")
        private int status;
        @Expose
        @SerializedName(value = "status_message")
        private String message;
        @Expose
        @SerializedName(value = "data")
        private Data data;

        public Data getData() {
            return data == null ? new Data() : data;
        }

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Splits the payload into two lists of DriverGroup, read from the keys "list" and
         * "request".
         */
        public class Data {
            @Expose
            @SerializedName(value = "list")
            private ArrayList<DriverGroup> driverGroupList;
            @Expose
            @SerializedName(value = "request")
            private ArrayList<DriverGroup> driverGroupRequest;

            public ArrayList<DriverGroup> getDriverGroupList() {
                // Returns a new empty list when the field is null without storing it, so items
                // added to that returned list are not kept in this object.
                return driverGroupList == null ? new ArrayList<>() : driverGroupList;
            }

            public ArrayList<DriverGroup> getDriverGroupRequest() {
                // Same unstored empty-list fallback as getDriverGroupList, applied to the
                // "request" array.
                return driverGroupRequest == null ? new ArrayList<>() : driverGroupRequest;
            }

            public void setDriverGroupList(ArrayList<DriverGroup> driverGroupList) {
                this.driverGroupList = driverGroupList;
            }

            public void setDriverGroupRequest(ArrayList<DriverGroup> driverGroupRequest) {
                this.driverGroupRequest = driverGroupRequest;
            }
        }


    }

    /**
     * Here the "data" key holds a JSON array directly rather than an object wrapping one.
     */
    public class RFIDRequestHistory {
        @Expose
        @SerializedName(value = "status_code")
        private int status;
        @Expose
        @SerializedName(value = "status_message")
        private String message;
        @Expose
        @SerializedName(value = "data")
        private ArrayList<RFID.RFIDRequestHistory> rfidRequestHistoryList;

        public ArrayList<RFID.RFIDRequestHistory> getRfidRequestHistoryList() {
            // A null list becomes a fresh empty list on each call, so iteration by callers is safe
            // even when "data" is absent.
            return rfidRequestHistoryList == null?new ArrayList<>():rfidRequestHistoryList;
        }

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRfidRequestHistoryList(ArrayList<RFID.RFIDRequestHistory> rfidRequestHistoryList) {
            this.rfidRequestHistoryList = rfidRequestHistoryList;
        }

        public void setStatus(int status) {
            this.status = status;
        }

    }

    public class RFIDRequest {
        @Expose
        @SerializedName(value = "status_code")
        private int status;
        @Expose
        @SerializedName(value = "status_message")
        private String message;
        /**
         * Holds the object under "data" that carries the order identifier.
         */
        @Expose
        @SerializedName(value = "data")
        private RFIDOrder order;

        public RFIDOrder getOrder() {
            // Builds an unstored RFIDOrder when data is null. Combined with getOrderId, a chained
            // getOrder().getOrderId() yields "" instead of throwing when the reply has no data.
            return order == null ? new RFIDOrder() : order;
        }

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setOrder(RFIDOrder order) {
            this.order = order;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public class RFIDOrder {
            @Expose
            @SerializedName(value = "orderId")
            private String orderId;

            public String getOrderId() {
                // Maps null to an empty string, so callers can test isEmpty() rather than checking
                // for null.
                return orderId == null ? "" : orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }
        }
    }

    /**
     * Reply carrying one page of RFID cards together with paging numbers.
     */
    public class RFIDList {
        @Expose
        @SerializedName(value = "status_code")
        private int status;
        @Expose
        @SerializedName(value = "status_message")
        private String message;
        @Expose
        @SerializedName(value = "data")
        private Data data;

        public Data getData() {
            // Unlike most wrappers here, this returns data as stored, so it is null when the reply
            // has no "data". Callers must check it before calling getRfidCardList or the paging
            // getters.
            return data;
        }

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Page envelope. The keys "size", "number" and "totalElements" land in fields named limit,
         * start and total, and "content" holds the cards.
         */
        public class Data {
            @Expose
            @SerializedName(value = "size")
            private Integer limit;

            /**
             * Starts as an empty list, and Gson replaces it when "content" is present. The getter
             * still guards against null because setRfidCardList can store null.
             */
            @Expose
            @SerializedName(value = "content")
            private ArrayList<RFID.RFIDCard> rfidCardList = new ArrayList<>();

            @Expose
            @SerializedName(value = "number")
            private Integer start;

            @Expose
            @SerializedName(value = "totalElements")
            private Integer total;

            public Integer getTotal() {
                // Null becomes 0. For example, a reply without "totalElements" reports 0 total
                // items even if "content" holds cards.
                return total == null ? 0 : total;
            }

            public Integer getStart() {
                // Read from "number", so this is the page number the server reports rather than an
                // item offset; null becomes 0.
                return start == null ? 0 : start;
            }

            public Integer getLimit() {
                // Read from "size"; null becomes 0, so a caller dividing by this value must handle
                // 0.
                return limit == null?0:limit;
            }

            public ArrayList<RFID.RFIDCard> getRfidCardList() {
                return rfidCardList == null ? new ArrayList<>() : rfidCardList;
            }

            public void setLimit(Integer limit) {
                this.limit = limit;
            }

            public void setRfidCardList(ArrayList<RFID.RFIDCard> rfidCardList) {
                this.rfidCardList = rfidCardList;
            }

            public void setStart(Integer start) {
                this.start = start;
            }

            public void setTotal(Integer total) {
                this.total = total;
            }
        }
    }

    /**
     * Reply to a favourite change. The payload is an object with a single "status" string,
     * separate from the integer status_code on the wrapper.
     */
    public class FavouriteData {
        @Expose
        @SerializedName(value = "status_code")
        private int status;
        @Expose
        @SerializedName(value = "status_message")
        private String message;
        @Expose
        @SerializedName(value = "data")
        private FavouriteData.Data data;

        public FavouriteData.Data getData() {
            // An absent payload becomes a new Data whose getStatus returns "", so
            // getData().getStatus() never yields null.
            return data == null ? new Data() : data;
        }

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }

        public void setData(FavouriteData.Data data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public class Data {
            @Expose
            @SerializedName(value = "status")
            private String status;

            public String getStatus() {
                // Null becomes an empty string, so string comparisons on the result need no null
                // check.
                return status == null ? "" : status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }

    /**
     * Reply where "data" is a JSON array of SiteToStation entries.
     */
    public class FavouriteList {
        @Expose
        @SerializedName(value = "status_code")
        private int status;
        @Expose
        @SerializedName(value = "status_message")
        private String message;
        @Expose
        @SerializedName(value = "data")
        private ArrayList<SiteToStation> siteList;


        public ArrayList<SiteToStation> getSiteList() {
            // Returns a new, unstored empty list when the array is missing.
            return siteList == null ? new ArrayList<>() : siteList;
        }

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSiteList(ArrayList<SiteToStation> siteList) {
            this.siteList = siteList;
        }

        public void setStatus(int status) {
            this.status = status;
        }

    }

    /**
     * Reply whose "data" object maps to the model Settings type.
     */
    public class SettingsData {
        @Expose
        @SerializedName(value = "status_code")
        private int status;
        @Expose
        @SerializedName(value = "status_message")
        private String message;
        @Expose
        @SerializedName(value = "data")
        private Settings settings;

        public String getMessage() {
            return message;
        }

        public Settings getSettings() {
            // No fallback here: this returns null when the reply has no "data", so callers must
            // check for null before reading settings.
            return settings;
        }

        public int getStatus() {
            return status;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSettings(Settings settings) {
            this.settings = settings;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Reply where "data" is an array of Reservation entries.
     */
    public class ReservationList {
        @Expose
        @SerializedName(value = "status_code")
        private int status;
        @Expose
        @SerializedName(value = "status_message")
        private String message;
        @Expose
        @SerializedName(value = "data")
        private ArrayList<Reservation> reservationList;

        public ArrayList<Reservation> getReservationList() {
            // A missing array reads as a fresh empty list, which is not stored.
            return reservationList == null ? new ArrayList<>() : reservationList;
        }

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setReservationList(ArrayList<Reservation> reservationList) {
            this.reservationList = reservationList;
        }

        public void setStatus(int status) {
            this.status = status;
        }

    }

    /**
     * Reply where "data" is an array of CreditCard entries.
     */
    public class CreditCardList {
        @Expose
        @SerializedName(value = "status_code")
        private int status;
        @Expose
        @SerializedName(value = "status_message")
        private String message;
        @Expose
        @SerializedName(value = "data")
        private ArrayList<CreditCard> creditCardList;

        public ArrayList<CreditCard> getCreditCardList() {
            // Null becomes a new empty list on each call, so changes to that list are not kept in
            // this object.
            return creditCardList == null ? new ArrayList<>() : creditCardList;
        }

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }

        public void setCreditCardList(ArrayList<CreditCard> creditCardList) {
            this.creditCardList = creditCardList;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setStatus(int status) {
            this.status = status;
        }

    }

    /**
     * Reply where "data" is an array of EV entries. Its getter substitutes an empty list, unlike
     * the raw getEvList on UserData.User.
     */
    public class EVList {
        @Expose
        @SerializedName(value = "status_code")
        private int status;
        @Expose
        @SerializedName(value = "status_message")
        private String message;
        @Expose
        @SerializedName(value = "data")
        private ArrayList<EV> evList;

        public ArrayList<EV> getEvList() {
            return evList == null ? new ArrayList<>() : evList;
        }

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }

        public void setEvList(ArrayList<EV> evList) {
            this.evList = evList;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setStatus(int status) {
            this.status = status;
        }

    }

    /**
     * Reply where "data" is an array of AddressInfo entries.
     */
    public class ShippingAddressList {
        @Expose
        @SerializedName(value = "status_code")
        private int status;
        @Expose
        @SerializedName(value = "status_message")
        private String message;
        @Expose
        @SerializedName(value = "data")
        private ArrayList<AddressInfo> addressList;

        public ArrayList<AddressInfo> getAddressList() {
            // A missing array reads as a fresh, unstored empty list.
            return addressList == null ? new ArrayList<>() : addressList;
        }

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }

        public void setAddressList(ArrayList<AddressInfo> addressList) {
            this.addressList = addressList;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Reply where "data" is an array of PromoCode entries.
     */
    public class PromoCodeList {
        @Expose
        @SerializedName(value = "status_code")
        private int status;
        @Expose
        @SerializedName(value = "status_message")
        private String message;
        @Expose
        @SerializedName(value = "data")
        private ArrayList<PromoCode> promoCodeList;

        public ArrayList<PromoCode> getPromoCodeList() {
            // Null becomes a new empty list on each call.
            return promoCodeList == null ? new ArrayList<>() : promoCodeList;
        }

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPromoCodeList(ArrayList<PromoCode> promoCodeList) {
            this.promoCodeList = promoCodeList;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Reply carrying a single PromoCode object under "data" rather than a list.
     */
    public class PromoCodeData {
        @Expose
        @SerializedName(value = "status_code")
        private int status;
        @Expose
        @SerializedName(value = "status_message")
        private String message;
        @Expose
        @SerializedName(value = "data")
        private PromoCode promoCode;

        public PromoCode getPromoCode() {
            // Falls back to a new PromoCode from its no-argument constructor, which is not stored,
            // so the state callers see depends on that class's defaults.
            return promoCode == null ? new PromoCode() : promoCode;
        }

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPromoCode(PromoCode promoCode) {
            this.promoCode = promoCode;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Reply with chart points and one page of charging items under the same "data" object.
     */
    public class ChargingActivityData {
        @Expose
        @SerializedName(value = "status_code")
        private int status;
        @Expose
        @SerializedName(value = "status_message")
        private String message;
        @Expose
        @SerializedName(value = "data")
        private Data data;

        public Data getData() {
            return data == null ? new Data() : data;
        }

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public class Data {
            /**
             * Read from "graph"; getGraphItems substitutes an unstored empty list when the key is
             * missing.
             */
            @Expose
            @SerializedName(value = "graph")
            private ArrayList<ChargingActivity.Graph> graphItems;

            /**
             * The type here is the inner class List declared below, not java.util.List.
             */
            @Expose
            @SerializedName(value = "list")
            private List list;

            public ArrayList<ChargingActivity.Graph> getGraphItems() {
                return graphItems == null ? new ArrayList<>() : graphItems;
            }

            public List getList() {
                // Builds a new, unstored List page when absent. Its getters then report 0 for
                // total, start and limit, and an empty item list.
                return list == null ? new List() : list;
            }

            public void setGraphItems(ArrayList<ChargingActivity.Graph> graphItems) {
                this.graphItems = graphItems;
            }

            public void setList(List list) {
                this.list = list;
            }

            /**
             * This class is named List, so inside Data the simple name List refers to it; code
             * here that needs java.util.List must write the fully qualified name.
             */
            public class List {

                @Expose
                @SerializedName(value = "size")
                private Integer limit;

                /**
                 * Starts empty and is replaced by Gson when "content" is present. The getter still
                 * guards against null because setItems accepts null.
                 */
                @Expose
                @SerializedName(value = "content")
                private ArrayList<ChargingActivity.Item> items = new ArrayList<>();

                @Expose
                @SerializedName(value = "number")
                private Integer start;

                @Expose
                @SerializedName(value = "totalElements")
                private Integer total;

                public Integer getTotal() {
                    // Null becomes 0. For example, a page without "totalElements" reports 0 even
                    // if items are present.
                    return total == null ? 0 : total;
                }

                public Integer getStart() {
                    // Read from "number", the reported page number; null becomes 0.
                    return start == null ? 0 : start;
                }

                public Integer getLimit() {
                    // Read from "size"; null becomes 0, which a caller must handle before dividing
                    // by it.
                    return limit == null ? 0 : limit;
                }

                public ArrayList<ChargingActivity.Item> getItems() {
                    return items == null ? new ArrayList<>() : items;
                }

                public void setItems(ArrayList<ChargingActivity.Item> items) {
                    this.items = items;
                }

                public void setLimit(Integer limit) {
                    this.limit = limit;
                }

                public void setStart(Integer start) {
                    this.start = start;
                }

                public void setTotal(Integer total) {
                    this.total = total;
                }
            }
        }
    }

    /**
     * Reply whose "data" object maps to the model AutoReload settings.
     */
    public class AutoReloadData {
        @Expose
        @SerializedName(value = "status_code")
        private int status;
        @Expose
        @SerializedName(value = "status_message")
        private String message;
        @Expose
        @SerializedName(value = "data")
        private AutoReload autoReload;

        public AutoReload getAutoReload() {
            // Returns a new, unstored AutoReload when data is null, so values set on it are not
            // kept in this object.
            return autoReload == null ? new AutoReload() : autoReload;
        }

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }

        public void setAutoReload(AutoReload autoReload) {
            this.autoReload = autoReload;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Reply where "data" is an array of TransactionHistory entries.
     */
    public class TransactionHistoryData {
        @Expose
        @SerializedName(value = "status_code")
        private int status;
        @Expose
        @SerializedName(value = "status_message")
        private String message;
        @Expose
        @SerializedName(value = "data")
        private ArrayList<TransactionHistory> transactionHistoryList;

        public ArrayList<TransactionHistory> getTransactionHistoryList() {
            // Null becomes a fresh empty list on each call, so callers can iterate without
            // checking whether the reply had data.
            return transactionHistoryList == null ? new ArrayList<>() : transactionHistoryList;
        }

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTransactionHistoryList(ArrayList<TransactionHistory> transactionHistoryList) {
            this.transactionHistoryList = transactionHistoryList;
        }
    }

}
