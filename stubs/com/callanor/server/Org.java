/*
 * Part of the stand-in for the app's backend server (see StandInServer): the state it keeps for
 * one org (ORG_ID 761) - users, sites, stations, ports, sessions, money - its seed, the business
 * rules that change it, and the JSON views the app reads.
 */
package com.callanor.server;

import com.google.gson.JsonObject;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import static com.callanor.server.StandInServer.m;

/**
 * The org's state and rules. Not thread-safe: StandInServer calls it under its own lock.
 */
final class Org {

    static final int ORG_ID = 761;
    static final String CURRENCY = "USD", SYMBOL = "&#36;", MI = "mi";
    static final double LOW_BALANCE = 5, BATTERY_KWH = 60, MAX_FILE = 5 * 1024 * 1024;
    /** The app's names (R.array.list_of_connector_types) of the ports' connector codes, where they differ. */
    static final Map<String, String> CONNECTOR_LABELS = Map.of("J1772", "Type 1 (J1772)");

    final String base;
    long offset;
    private long seq = 5000;
    private final Random random = new Random();
    private final SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();
    final Map<Long, Site> sites = new LinkedHashMap<>();
    final Map<Long, Station> stations = new LinkedHashMap<>();
    final Map<Long, Port> ports = new LinkedHashMap<>();
    final List<Session> sessions = new ArrayList<>();
    final Map<String, Map<String, Object>> guests = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> screens = new LinkedHashMap<>();
    final Map<Long, StandInServer.Blob> files = new HashMap<>();
    final List<Map<String, Object>> networks = new ArrayList<>(), groups = new ArrayList<>(), codes = new ArrayList<>(),
            reviews = new ArrayList<>(), notices = new ArrayList<>(), siteNotices = new ArrayList<>(),
            messages = new ArrayList<>(), issues = new ArrayList<>(), mails = new ArrayList<>();

    /** A driver account and everything kept under it. */
    static final class User {
        String uuid, digitalId, email, password = "", firstName, lastName = "", role = "Driver", otp = "", signInOtp = "";
        int countryId = 1;
        boolean enabled = true, verified = true, twoFactor;
        double balance, rAmount, rKwh, rTime, rSessions;
        Map<String, Object> address, settings;
        final List<Map<String, Object>> evs = new ArrayList<>(), cards = new ArrayList<>(), transactions = new ArrayList<>(),
                promos = new ArrayList<>(), rfid = new ArrayList<>(), shipping = new ArrayList<>(), orders = new ArrayList<>(),
                groupRequests = new ArrayList<>();
        final Set<Long> favourites = new HashSet<>();

        String mobile() {
            return String.valueOf(address.get("mobile"));
        }
    }

    static final class Site {
        long id, network;
        String name, address, note = "";
        double lat, lng;
        boolean open24x7 = true, outage, maintenance;
        final List<Station> stations = new ArrayList<>();
        final List<Map<String, Object>> images = new ArrayList<>(), facilities = new ArrayList<>();
    }

    static final class Station {
        // priceGroup: the driver group whose approved members pay the group's price here
        long id, group, priceGroup;
        Site site;
        String referNo, name, chargerType, mode = "Public", profile = "";
        double capacity, price, fee = 0.5, reservationFee = 1, cancelFee = 0.5, tax = 7.75;
        boolean reservation = true, online = true, privateAccess;
        final List<Port> ports = new ArrayList<>();
        // bands: the time-based prices of the profile, {startTime, endTime ("HH:mm" UTC), price}, every day
        final List<Map<String, Object>> images = new ArrayList<>(), bands = new ArrayList<>();
    }

    static final class Port {
        long id;
        Station station;
        String name, connector, connectorName, status = "Available";
        double capacity;
        Session session;
        Map<String, Object> reservation;
    }

    static final class Session {
        String id, uuid, device = "", phone = "", payment = "Wallet", reward = "", status = "Charging";
        Port port;
        long start, end, cardId;
        double socStart, power, price, kWh, energy, fee, tax, total, rewardValue;
    }

    /** Who asks: a signed-in user's uuid, or a guest's device token. */
    static final class Who {
        final String uuid, device;
        final User user;

        Who(User user, String uuid, String device) {
            this.user = user;
            this.uuid = uuid == null ? "" : uuid;
            this.device = device == null ? "" : device;
        }

        boolean owns(Session s) {
            return s != null && (!uuid.isEmpty() && uuid.equals(s.uuid) || !device.isEmpty() && device.equals(s.device));
        }

        boolean owns(Map<String, Object> reservation) {
            return reservation != null && !uuid.isEmpty() && uuid.equals(reservation.get("uuid"));
        }
    }

    Org(String base) {
        this.base = base;
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        seed();
    }

    // ---- seed ----

    private void seed() {
        networks.add(m("id", 1L, "orgName", "Acme Power", "logo", base + "files/network-1.png"));
        networks.add(m("id", 2L, "orgName", "Volt Partners", "logo", base + "files/network-2.png"));
        groups.add(group(1, "Fleet Alpha", 0.25));
        groups.add(group(2, "Campus Staff", 0.20));
        codes.add(m("promoCode", "WELCOME10", "category", "Amount", "amount", 10.0));
        codes.add(m("promoCode", "KWH5", "category", "kWh", "amount", 5.0));
        codes.add(m("promoCode", "TIME30", "category", "Time", "amount", 30.0));
        codes.add(m("promoCode", "FIRSTFREE", "category", "First-Charge", "amount", 1.0));

        Site uc = site(101, 1, "University Center", "4199 Campus Dr, Irvine, CA 92612", 33.6490, -117.8405);
        uc.facilities.add(image("Restrooms"));
        uc.facilities.add(image("Coffee"));
        uc.images.add(image("university-center.jpg"));
        Station s1 = station(uc, 1001, "ACM1001", "UC Level 2", "AC", 7.2, 0.35);
        port(s1, 10011, "J1772", "J1772");
        port(s1, 10012, "J1772", "J1772");
        Station s2 = station(uc, 1002, "ACM1002", "UC DC Fast", "DC", 62.5, 0.48);
        port(s2, 10021, "CCS1", "CCS Combo 1");
        port(s2, 10022, "CHAdeMO", "CHAdeMO").status = "Faulted";

        Site nc = site(102, 1, "Newport Center Garage", "401 Newport Center Dr, Newport Beach, CA 92660", 33.6163, -117.8758);
        nc.open24x7 = false;
        nc.facilities.add(image("Shopping"));
        Station s3 = station(nc, 1003, "ACM1003", "Garage Free Chargers", "AC", 11, 0);
        s3.mode = "Freeven";
        s3.fee = 0;
        s3.reservation = false;
        port(s3, 10031, "J1772", "J1772");
        port(s3, 10032, "Tesla", "Tesla");
        Station s4 = station(nc, 1004, "ACM1004", "Fleet Bay", "AC", 7.2, 0.25);
        s4.mode = "drivergroup";
        s4.group = 1;
        s4.privateAccess = true;
        port(s4, 10041, "J1772", "J1772");

        Site hb = site(103, 2, "Harbor Business Park", "3 Civic Plaza, Newport Beach, CA 92660", 33.6605, -117.8620);
        hb.outage = true;
        hb.note = "Utility power work in progress";
        Station s5 = station(hb, 1005, "VPN1005", "Harbor Ultra Fast", "DC", 150, 0.56);
        s5.online = false;
        port(s5, 10051, "CCS1", "CCS Combo 1").status = "Unavailable";
        port(s5, 10052, "CCS1", "CCS Combo 1").status = "Unavailable";

        Site mv = site(104, 1, "Mission Viejo Plaza", "27000 Crown Valley Pkwy, Mission Viejo, CA 92691", 33.5590, -117.6700);
        Station s6 = station(mv, 1006, "ACM1006", "Plaza Time of Use", "AC", 7.2, 0.30);
        s6.profile = "Time of use";
        s6.bands.add(m("startTime", "00:00", "endTime", "06:00", "price", 0.18));
        s6.bands.add(m("startTime", "16:00", "endTime", "21:00", "price", 0.52));
        s6.priceGroup = 1;
        port(s6, 10061, "J1772", "J1772");
        port(s6, 10062, "J1772", "J1772");

        User d = user("driver@example.com", "Charge123", "Dana", "Driver", "9495550101");
        long visa = (long) card(d, "Visa", "4242", "12", "30", null).get("id");
        card(d, "MasterCard", "4444", "01", "21", null);
        d.evs.add(m("id", 11L, "vehicleId", next(), "year", "2022", "make", "Chevrolet", "model", "Bolt EV",
                "connectorType", "J1772", "vehicleType", "BEV", "image", ""));
        d.favourites.add(1001L);
        d.rfid.add(rfid("04A1B2C3D4", "RFID", "Activated"));
        d.rfid.add(rfid("04FFEE0011", "External-RFID", "Not Activated"));
        d.rfid.add(rfid("0455667788", "FOB", "DeActivated"));
        d.shipping.add(new LinkedHashMap<>(d.address));
        d.groupRequests.add(request(groups.get(0), "Approved"));
        d.rAmount = 5;
        d.rSessions = 1;
        credit(d, 80, "Wallet Recharge", "Card", "Visa", "", now() - 12 * 86_400_000L);
        Session past = startSession(d.uuid, "", d.mobile(), ports.get(10011L), "Wallet", "", 0, now() - 3 * 86_400_000L);
        close(past, past.start + 45 * 60_000L);
        past = startSession(d.uuid, "", d.mobile(), ports.get(10021L), "Card", "", visa, now() - 10 * 86_400_000L);
        close(past, past.start + 30 * 60_000L);
        d.balance = 50;
        reviews.add(m("id", next(), "stationId", 1001L, "uuid", d.uuid, "fullName", "Dana Driver", "rating", 4,
                "review", "Easy to find, two ports.", "date", date(now() - 2 * 86_400_000L), "images", new ArrayList<>()));

        User t = user("twofa@example.com", "Secure123", "Toni", "Factor", "9495550102");
        t.twoFactor = true;
        t.balance = 2;
        User other = user("other@example.com", "Other1234", "Omar", "Other", "9495550103");
        other.balance = 40;
        startSession(other.uuid, "", other.mobile(), ports.get(10012L), "Wallet", "", 0, now() - 25 * 60_000L);
        reserve(other, ports.get(10032L));
        reviews.add(m("id", next(), "stationId", 1001L, "uuid", other.uuid, "fullName", "Omar Other", "rating", 5,
                "review", "Fast and reliable.", "date", date(now() - 86_400_000L), "images", new ArrayList<>()));
        User n = user("newbie@example.com", "Newbie123", "Nico", "Newbie", "9495550104");
        n.balance = -12.5;
        user("disabled@example.com", "Disabled1", "Dee", "Disabled", "9495550105").enabled = false;
        user("unverified@example.com", "Verify123", "Una", "Verified", "9495550106").verified = false;
        user("operator@example.com", "Operator1", "Opal", "Operator", "9495550107").role = "Admin";
    }

    private Site site(long id, long network, String name, String address, double lat, double lng) {
        Site s = new Site();
        s.id = id;
        s.network = network;
        s.name = name;
        s.address = address;
        s.lat = lat;
        s.lng = lng;
        sites.put(id, s);
        return s;
    }

    private Station station(Site site, long id, String referNo, String name, String chargerType, double kW, double price) {
        Station s = new Station();
        s.id = id;
        s.site = site;
        s.referNo = referNo;
        s.name = name;
        s.chargerType = chargerType;
        s.capacity = kW;
        s.price = price;
        site.stations.add(s);
        stations.put(id, s);
        return s;
    }

    private Port port(Station station, long id, String connector, String connectorName) {
        Port p = new Port();
        p.id = id;
        p.station = station;
        p.name = "Port-" + (station.ports.size() + 1);
        p.connector = connector;
        p.connectorName = connectorName;
        p.capacity = station.capacity;
        station.ports.add(p);
        ports.put(id, p);
        return p;
    }

    private Map<String, Object> group(long id, String name, double price) {
        return m("id", id, "name", name, "freeChargingHour", 0.0, "freeChargingMinute", 30.0, "freeChargingkWh", 0.0,
                "chargerType", "AC", "vendingPriceUnit", "kWh", "vendingPrice", price, "transactionFee", 0.0);
    }

    Map<String, Object> request(Map<String, Object> group, String status) {
        Map<String, Object> r = new LinkedHashMap<>(group);
        r.put("status", status);
        r.put("requestedDate", date(now()));
        return r;
    }

    private Map<String, Object> rfid(String hex, String type, String status) {
        return m("orgId", ORG_ID, "rfidHex", hex, "cardType", type, "status", status);
    }

    Map<String, Object> image(String name) {
        long id = next();
        String url = base + "files/" + name;
        return m("id", id, "image", url, "displayName", name.replaceAll("\\..*", ""), "url", url, "images", url);
    }

    User user(String email, String password, String first, String last, String mobile) {
        User u = new User();
        u.uuid = UUID.randomUUID().toString();
        u.digitalId = "DG" + next();
        u.email = email;
        u.password = password;
        u.firstName = first;
        u.lastName = last;
        u.address = m("id", next(), "addressLine1", "100 Main St", "addressLine2", "", "city", "Irvine", "state", "CA",
                "country", "United States", "zipCode", "92612", "countryCode", "+1", "mobile", mobile);
        u.settings = m("langId", "en", "email", true, "notification", true, "rfidStatus", true, "sessionEnds", true,
                "sms", false, "stationAvailability", true);
        users.put(u.uuid, u);
        return u;
    }

    Map<String, Object> card(User u, String brand, String last4, String month, String year, String cardId) {
        long id = next();
        cardId = cardId == null || cardId.isEmpty() ? "card_" + id : cardId;
        Map<String, Object> c = m("id", id, "cardId", cardId, "cardNo", last4, "expiryMonth", month, "expiryYear", year,
                "cardName", u.firstName + " " + u.lastName, "cardType", brand, "defaultCard", u.cards.isEmpty(),
                "billingZipcode", u.address.get("zipCode"), "billingAddress1", u.address.get("addressLine1"),
                "customerId", "cus_" + id, "autoReload", m("id", 0L, "amount", 0.0, "recurringAmount", 0.0, "cardNo", last4,
                        "cardId", cardId, "flag", false));
        u.cards.add(c);
        return c;
    }

    // ---- clock, ids, formats ----

    long now() {
        return System.currentTimeMillis() + offset;
    }

    long next() {
        return ++seq;
    }

    String date(long millis) {
        return utc.format(new Date(millis));
    }

    /** A date-time as the app reads a price slot's: "yyyy-MM-dd HH:mm:ss.SSS". */
    String stamp(long millis) {
        return date(millis) + String.format(Locale.US, ".%03d", millis % 1000);
    }

    long parse(String date) {
        try {
            return utc.parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    static double miles(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return r2(3958.8 * 2 * Math.asin(Math.sqrt(a)));
    }

    /** Expires reservations whose time is up. */
    void tick() {
        for (Port p : ports.values())
            if (p.reservation != null && (long) p.reservation.get("end") < now()) {
                p.reservation = null;
                if ("Reserved".equals(p.status))
                    p.status = "Available";
            }
    }

    // ---- users, tokens, OTPs ----

    User byToken(String token) {
        String uuid = token == null ? null : tokens.get(token);
        return uuid == null ? null : users.get(uuid);
    }

    User byEmail(String email) {
        for (User u : users.values())
            if (!email.isEmpty() && u.email.equalsIgnoreCase(email.trim()))
                return u;
        return null;
    }

    User byMobile(String mobile) {
        String digits = digits(mobile);
        for (User u : users.values())
            if (!digits.isEmpty() && digits(u.mobile()).equals(digits))
                return u;
        return null;
    }

    /** By e-mail when one is given, else by mobile number. */
    User find(String email, String mobile) {
        return email != null && !email.trim().isEmpty() ? byEmail(email) : byMobile(mobile);
    }

    String issue(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.uuid);
        return token;
    }

    void signOut(User u) {
        tokens.values().removeIf(u.uuid::equals);
    }

    /** Generates and "sends" an OTP to a user, or to a contact that has no account yet. */
    String sendOtp(User u, String contact) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        if (u != null)
            u.otp = otp;
        else
            otps.put(contact.contains("@") ? contact.trim().toLowerCase(Locale.US) : digits(contact), otp);
        return otp;
    }

    String lastOtp(String contact) {
        User u = contact.contains("@") ? byEmail(contact) : byMobile(contact);
        if (u != null && !u.otp.isEmpty())
            return u.otp;
        return otps.get(contact.contains("@") ? contact.trim().toLowerCase(Locale.US) : digits(contact));
    }

    static String base64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes());
    }

    Map<String, Object> userView(User u, String token) {
        Map<String, Object> address = new LinkedHashMap<>(u.address);
        address.put("phone", address.remove("mobile"));
        return m("uuid", u.uuid, "token", token, "digitalId", u.digitalId, "userName", u.email, "firstName", u.firstName,
                "lastName", u.lastName, "email", u.email, "enabled", u.enabled, "roles", m("roleName", u.role),
                "profiles", m("status", u.verified ? "ACTIVE" : "INACTIVE", "twoFactorAuthentication", u.twoFactor,
                        "lang", u.settings.get("langId"), "countryId", u.countryId, "countryCode", country(u.countryId)[1],
                        "countryName", country(u.countryId)[0], "zipCode", u.address.get("zipCode")),
                "address", address, "account", account(u), "ev", u.evs);
    }

    Map<String, Object> account(User u) {
        return m("id", Long.valueOf(u.digitalId.substring(2)), "accountBalance", r2(u.balance), "currencyCode", CURRENCY,
                "currencySymbol", SYMBOL, "reward", m("amount", r2(u.rAmount), "kWh", r2(u.rKwh), "time", r2(u.rTime),
                        "chargingSession", u.rSessions));
    }

    static final String[][] COUNTRIES = {{"United States", "US"}, {"Canada", "CA"}, {"India", "IN"}};

    static String[] country(int id) {
        return COUNTRIES[id >= 1 && id <= COUNTRIES.length ? id - 1 : 0];
    }

    Map<String, Object> config() {
        List<Object> countries = new ArrayList<>();
        for (int i = 0; i < COUNTRIES.length; i++)
            countries.add(m("id", i + 1, "name", COUNTRIES[i][0], "countryCode", COUNTRIES[i][1]));
        return m("appVersion", 7L, "fobprice", 12.0, "rfidprice", 10.0, "rfidlimitPerOrder", 5,
                "autoReloadMinAmount", 10.0, "autoReloadMaxAmount", 200.0,
                "recurringAmount", List.of(m("amount", 20.0), m("amount", 50.0), m("amount", 100.0)),
                "addMoneyMinAmount", 10.0, "addMoneyMaxAmount", 500.0, "addMoneyOption1", 20.0, "addMoneyOption2", 50.0,
                "addMoneyOption3", 100.0, "lowBalance", LOW_BALANCE, "sgst", 0.0, "cgst", 0.0, "userProcessingFee", 0.0,
                "currencyCode", CURRENCY, "currencySymbol", SYMBOL, "reservationTime", 15.0, "notifyLimit", 5,
                "reviewImageLimit", 3, "stationImageLimit", 10, "termsOfUse", base + "pages/terms-of-use",
                "privacy", base + "pages/privacy", "aboutUs", base + "pages/about-us", "faq", base + "pages/faq",
                "stripe", List.of(m("pk", base64("pk_test_standin"), "currencyCode", CURRENCY)),
                "razorpay", m("keyId", base64("rzp_test_standin")), "supportMobile", "+1 949 555 0100",
                "supportEmail", "support@example.com", "country", countries);
    }

    // ---- money ----

    Map<String, Object> transaction(User u, double debit, double credit, String type, String mode, String cardType,
                                    String sessionId, long when) {
        Map<String, Object> t = m("id", next(), "amtDebit", r2(debit), "amtCredit", r2(credit), "currencyType", CURRENCY,
                "currencySymbol", SYMBOL, "transactionType", credit > 0 ? "Credit" : "Debit", "comment", type,
                "date", date(when), "paymentMode", mode, "cardType", cardType, "sessionId", sessionId, "status", "Success");
        u.transactions.add(t);
        return t;
    }

    void credit(User u, double amount, String type, String mode, String cardType, String sessionId, long when) {
        u.balance = r2(u.balance + amount);
        transaction(u, 0, amount, type, mode, cardType, sessionId, when);
    }

    /** Takes from the wallet, then tops it up from the card set for auto-reload if it fell below its threshold (amount). */
    void debit(User u, double amount, String type, String sessionId, long when) {
        if (amount <= 0)
            return;
        u.balance = r2(u.balance - amount);
        transaction(u, amount, 0, type, "Wallet", "", sessionId, when);
        for (Map<String, Object> c : u.cards) {
            @SuppressWarnings("unchecked") Map<String, Object> reload = (Map<String, Object>) c.get("autoReload");
            if (Boolean.TRUE.equals(reload.get("flag")) && !expired(c) && u.balance < (double) reload.get("amount"))
                credit(u, (double) reload.get("recurringAmount"), "Auto Reload", "Card", (String) c.get("cardType"), "", when);
        }
    }

    boolean expired(Map<String, Object> card) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.setTimeInMillis(now());
        int year = (int) d(card.get("expiryYear")), month = (int) d(card.get("expiryMonth"));
        if (year < 100)
            year += 2000;
        return year * 12 + month < cal.get(Calendar.YEAR) * 12 + cal.get(Calendar.MONTH) + 1;
    }

    static double d(Object o) {
        try {
            return Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A saved card by numeric id, Stripe card id or customer id. */
    Map<String, Object> findCard(User u, String key) {
        for (Map<String, Object> c : u.cards)
            if (!key.isEmpty() && (key.equals(String.valueOf(c.get("id"))) || key.equals(c.get("cardId")) || key.equals(c.get("customerId"))))
                return c;
        return null;
    }

    Map<String, Object> defaultCard(User u) {
        for (Map<String, Object> c : u.cards)
            if (Boolean.TRUE.equals(c.get("defaultCard")))
                return c;
        return u.cards.isEmpty() ? null : u.cards.get(0);
    }

    // ---- charging ----

    Session active(Who who) {
        for (Session s : sessions)
            if (s.end == 0 && who.owns(s))
                return s;
        return null;
    }

    Session session(String id) {
        for (Session s : sessions)
            if (s.id.equals(id))
                return s;
        return null;
    }

    Session startSession(String uuid, String device, String phone, Port p, String payment, String reward, long cardId, long start) {
        Session s = new Session();
        s.id = "S" + next();
        s.uuid = uuid;
        s.device = device;
        s.phone = phone;
        s.port = p;
        s.payment = payment;
        s.reward = reward == null ? "" : reward;
        s.cardId = cardId;
        s.start = start;
        s.socStart = 20 + random.nextInt(30);
        s.power = r2(p.capacity * 0.9);
        s.price = price(p.station, users.get(uuid), start);
        p.session = s;
        p.status = "Charging";
        sessions.add(s);
        return s;
    }

    double kwh(Session s) {
        return s.end > 0 ? s.kWh : kwhAt(s, now());
    }

    /** Energy metered by a time: the port's power until the battery is full. */
    static double kwhAt(Session s, long t) {
        double kwh = Math.min(s.power * (t - s.start) / 3_600_000.0, (100 - s.socStart) / 100 * BATTERY_KWH);
        return Math.round(kwh * 1000) / 1000.0;
    }

    double minutes(Session s) {
        return Math.round(((s.end > 0 ? s.end : now()) - s.start) / 6000.0) / 10.0;
    }

    double soc(Session s) {
        return Math.min(100, Math.round((s.socStart + kwh(s) * 100 / BATTERY_KWH) * 10) / 10.0);
    }

    /** Ends a session: bills it (rewards first, then wallet, card or the guest's pre-authorisation). */
    void close(Session s, long end) {
        s.kWh = kwhAt(s, end);
        s.end = end;
        s.status = "Completed";
        Station st = s.port.station;
        s.energy = r2(s.kWh * s.price);
        s.fee = st.fee;
        s.tax = r2((s.energy + s.fee) * st.tax / 100);
        s.total = r2(s.energy + s.fee + s.tax);
        s.port.session = null;
        s.port.status = "Available";
        User u = users.get(s.uuid);
        if (u == null) {
            Map<String, Object> guest = guests.get(s.uuid);
            if (guest != null)
                guest.put("charged", Math.min(s.total, d(guest.get("amount"))));
            return;
        }
        if ("Reward".equalsIgnoreCase(s.payment)) {
            double minutes = minutes(s);
            switch (s.reward) {
                case "Amount":
                    s.rewardValue = Math.min(u.rAmount, s.total);
                    u.rAmount = r2(u.rAmount - s.rewardValue);
                    break;
                case "kWh":
                    double free = Math.min(u.rKwh, s.kWh);
                    u.rKwh = r2(u.rKwh - free);
                    s.rewardValue = Math.min(s.total, r2(free * s.price * (1 + st.tax / 100)));
                    break;
                case "Time":
                    double freeMinutes = Math.min(u.rTime, minutes);
                    u.rTime = r2(u.rTime - freeMinutes);
                    s.rewardValue = minutes == 0 ? 0 : r2(s.total * freeMinutes / minutes);
                    break;
                default:
                    u.rSessions = Math.max(0, u.rSessions - 1);
                    s.rewardValue = s.total;
            }
        }
        double due = r2(s.total - s.rewardValue);
        Map<String, Object> card = "Card".equalsIgnoreCase(s.payment) ? findCard(u, String.valueOf(s.cardId)) : null;
        if (card != null)
            transaction(u, due, 0, "Charging Session", "Card", (String) card.get("cardType"), s.id, end);
        else
            debit(u, due, "Charging Session", s.id, end);
    }

    void reserve(User u, Port p) {
        p.reservation = m("reservationId", next(), "uuid", u.uuid, "end", now() + 15 * 60_000L);
        p.status = "Reserved";
    }

    // ---- views ----

    Map<String, Object> activeTransaction(Port p, Who who) {
        if (p.session == null)
            return m("status", "", "flag", false);
        return m("status", who.owns(p.session) ? p.session.status : "Port Not Available", "flag", false);
    }

    long reservationId(Port p, Who who) {
        return who.owns(p.reservation) ? (long) p.reservation.get("reservationId") : 0L;
    }

    boolean member(User u, long group) {
        if (u != null)
            for (Map<String, Object> r : u.groupRequests)
                if (group == (long) r.get("id") && "Approved".equals(r.get("status")))
                    return true;
        return false;
    }

    /** The driver group whose price the user pays at the station (approved members only), or null. */
    Map<String, Object> priceGroup(Station st, User u) {
        for (Map<String, Object> g : groups)
            if (st.priceGroup == (long) g.get("id") && member(u, st.priceGroup))
                return g;
        return null;
    }

    /**
     * The station's price slot at a time of day (UTC): the time-based band it falls in, else the
     * standard price from the band before to the band after.
     */
    Map<String, Object> slot(Station st, long t) {
        String time = date(t).substring(11, 16), start = "00:00", end = "23:59";
        for (Map<String, Object> band : st.bands) {
            String from = (String) band.get("startTime"), to = (String) band.get("endTime");
            if (time.compareTo(from) >= 0 && time.compareTo(to) < 0)
                return m("name", st.profile, "startTime", from, "endTime", to, "price", band.get("price"));
            if (to.compareTo(time) <= 0 && to.compareTo(start) > 0)
                start = to;
            if (from.compareTo(time) > 0 && from.compareTo(end) < 0)
                end = from;
        }
        return m("name", "Standard", "startTime", start, "endTime", end, "price", st.price);
    }

    /** What the user pays per kWh at the station at a time: the approved group's price, else the slot's. */
    double price(Station st, User u, long t) {
        Map<String, Object> group = priceGroup(st, u);
        return (double) (group != null ? group.get("vendingPrice") : slot(st, t).get("price"));
    }

    /** The station's time-based and driver-group price fields for the user, as of now. */
    Map<String, Object> pricing(Station st, User u) {
        Map<String, Object> group = priceGroup(st, u);
        Object now = slot(st, now()).get("price");
        return m("isTimeBasedPrice", !st.bands.isEmpty(), "timeBasedPrice", now, "timeBasedPriceUnit", "kWh",
                "timeBasedStandardPrice", st.price, "timeBasedStandardPriceUnit", "kWh", "timeBasedChargerType", st.chargerType,
                "isTimeBasedDriverGroupPrice", group != null, "timeBasedDriverGroupPrice", group == null ? null : group.get("vendingPrice"),
                "timeBasedDriverGroupPriceUnit", group == null ? null : group.get("vendingPriceUnit"),
                "timeBasedDriverGroupStandardPrice", now, "timeBasedDriverGroupStandardPriceUnit", "kWh",
                "timeBasedDriverGroupChargerType", group == null ? null : group.get("chargerType"));
    }

    /** The station's time-based prices (TimeBasedPricing, DynamicProfile.Price). */
    List<Object> bandViews(Station st) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> band : st.bands)
            list.add(m("startTime", band.get("startTime"), "endTime", band.get("endTime"), "price", band.get("price"),
                    "priceUnit", "kWh", "chargerType", st.chargerType));
        return list;
    }

    /** The station's time-based prices as a dynamic profile (DynamicProfile): this month, every weekday. */
    Map<String, Object> profileView(Station st) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.setTimeInMillis(now());
        DateFormatSymbols names = DateFormatSymbols.getInstance(Locale.US);
        List<Object> days = new ArrayList<>();
        for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++)
            days.add(m("dayId", day, "day", names.getWeekdays()[day], "prices", bandViews(st)));
        int month = cal.get(Calendar.MONTH);
        return m("id", st.id, "profileName", st.profile, "standardPrice", st.price, "standardPriceUnit", "kWh",
                "month", List.of(m("monthId", month + 1, "month", names.getMonths()[month], "day", days)));
    }

    double distance(Site s, double lat, double lng) {
        return lat == 0 && lng == 0 ? 0 : miles(lat, lng, s.lat, s.lng);
    }

    /** Map/list shape of a site (SiteToStation); null when no port passes the filter. */
    Map<String, Object> siteView(Site s, JsonObject filter, Who who, double lat, double lng) {
        List<Object> list = new ArrayList<>(), profiles = new ArrayList<>();
        boolean groupPrice = false;
        for (Station st : s.stations) {
            List<Object> portList = new ArrayList<>();
            for (Port p : st.ports)
                if (filter == null || keep(filter, s, st, p))
                    portList.add(m("id", p.id, "displayName", p.name, "connectorName", p.connectorName,
                            "connectorType", p.connector, "capacity", p.capacity, "status", p.status,
                            "ocppActiveTransaction", activeTransaction(p, who), "advPricing", false,
                            "vendingPricePerUnit", st.price, "vendingPriceUnit", "kWh", "postLimitTiming", 0.0,
                            "postTimeLimitPrice", 0.0, "reservationId", reservationId(p, who)));
            if (portList.isEmpty())
                continue;
            Map<String, Object> station = stationCommon(st, who);
            if (!st.bands.isEmpty())
                profiles.add(profileView(st));
            groupPrice |= (boolean) station.get("isTimeBasedDriverGroupPrice");
            station.put("portQuantity", st.ports.size());
            station.put("distance", distance(s, lat, lng));
            station.put("distanceUnit", MI);
            station.put("currencyType", CURRENCY);
            station.put("currencySymbol", SYMBOL);
            station.put("rating", rating(st.id)[0]);
            station.put("ports", portList);
            list.add(station);
        }
        if (list.isEmpty())
            return null;
        Map<String, Object> net = networks.get((int) s.network - 1);
        long[] busy = new long[24];
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        for (Session x : sessions)
            if (x.port.station.site == s) {
                cal.setTimeInMillis(x.start);
                busy[cal.get(Calendar.HOUR_OF_DAY)]++;
            }
        List<Object> busyTimes = new ArrayList<>(), timings = new ArrayList<>();
        for (int h = 0; h < 24; h++)
            busyTimes.add(m("hour", h, "count", busy[h]));
        String[] days = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
        if (!s.open24x7)
            for (int i = 0; i < days.length; i++)
                timings.add(m("day", days[i], "id", i + 1, "timing", List.of(m("openingTime", "06:00", "closingTime", "22:00"))));
        return m("id", s.id, "name", s.name, "orgId", (long) ORG_ID, "address", s.address, "landMark", "",
                "latitude", s.lat, "longitude", s.lng, "logo", net.get("logo"), "currencyType", CURRENCY,
                "currencySymbol", SYMBOL, "distance", distance(s, lat, lng), "distanceUnit", MI, "publicAccess", true,
                "privateAccess", false, "fleetAccess", false, "roaming", false, "operatorName", net.get("orgName"),
                "operatorLogo", net.get("logo"), "ownerName", net.get("orgName"), "ownerLogo", net.get("logo"),
                "parkingType", "Free", "parkingPrice", 0.0, "parkingPriceNotes", "", "ada", "Yes", "siteNote", s.note,
                "open24x7", s.open24x7, "siteTimings", timings, "userProcessingFee", 0.0, "payAsYouGoProcessingFee", 0.5,
                "payAsYouGoPreAuthorizationAmount", 20.0, "salesTaxPerc", 7.75, "sgst", 0.0, "cgst", 0.0,
                "privacy", base + "pages/privacy", "termsOfUse", base + "pages/terms-of-use", "isPowerOutage", s.outage,
                "isScheduledMaintenance", s.maintenance, "isDriverGroupPrice", groupPrice, "isTimeBasedPrice", !profiles.isEmpty(),
                "facilities", s.facilities, "images", s.images, "siteBusyTime", busyTimes, "dynamicPricing", profiles,
                "stations", list);
    }

    /** Whether a port passes the map filter (connector as the app names it, charger type, capacity band, status, network, free). */
    static boolean keep(JsonObject f, Site s, Station st, Port p) {
        List<String> capacity = StandInServer.strs(f, "capacity");
        boolean inBand = capacity.isEmpty();
        for (String band : capacity) {
            String[] n = band.replaceAll("[^0-9.]+", " ").trim().split(" ");
            inBand |= band.startsWith(">=") ? st.capacity >= d(n[0]) : st.capacity >= d(n[0]) && st.capacity < d(n[n.length - 1]) + 1;
        }
        return inBand && has(StandInServer.strs(f, "connectorType"), CONNECTOR_LABELS.getOrDefault(p.connector, p.connector))
                && has(StandInServer.strs(f, "chargerType"), st.chargerType) && has(StandInServer.strs(f, "status"), p.status)
                && has(StandInServer.strs(f, "network"), String.valueOf(s.network))
                && !(StandInServer.b(StandInServer.o(f, "price"), "free") && st.price > 0);
    }

    private static boolean has(List<String> wanted, String value) {
        if (wanted.isEmpty())
            return true;
        for (String w : wanted)
            if (w.equalsIgnoreCase(value))
                return true;
        return false;
    }

    /** Fields the station shapes share. */
    private Map<String, Object> stationCommon(Station st, Who who) {
        Map<String, Object> v = m("id", st.id, "uid", "ST-" + st.id, "referNo", st.referNo, "name", st.name, "address", st.site.address,
                "stationType", "Public", "stationMode", st.mode, "evseType", "DC".equals(st.chargerType) ? "DC Fast" : "Level 2",
                "chargerType", st.chargerType, "capacity", st.capacity, "reservation", st.reservation,
                "reservationFee", st.reservationFee, "cancelReservationFee", st.cancelFee, "transactionFee", st.fee,
                "driverGroup", st.group > 0 && member(who.user, st.group), "connectedTimeFlag", false,
                "connectedTimeUnits", "min", "connectedTimePrice", 0.0, "graceTime", 0.0,
                "stationProvision", m("startTime", "00:00", "endTime", "23:59"));
        v.putAll(pricing(st, who.user));
        return v;
    }

    /** Station screen shape (Station). */
    Map<String, Object> stationView(Station st, Who who, double lat, double lng) {
        Map<String, Object> v = stationCommon(st, who);
        Site s = st.site;
        Map<String, Object> net = networks.get((int) s.network - 1);
        double[] rating = rating(st.id);
        boolean notify = false;
        for (Map<String, Object> n : notices)
            notify |= st.id == (long) n.get("stationId") && who.uuid.equals(n.get("uuid"));
        v.putAll(m("siteId", s.id, "stationName", st.name, "stationAddress", s.address, "operatorName", net.get("orgName"),
                "operatorLogo", net.get("logo"), "ownerName", net.get("orgName"), "ownerLogo", net.get("logo"),
                "rating", rating[0], "reviewCount", (long) rating[1], "stationStatus", st.online ? "Online" : "Offline",
                "ada", "Yes", "userProcessingFee", 0.0, "payAsYouGoProcessingFee", 0.5,
                "payAsYouGoPreAuthorizationAmount", "Freeven".equals(st.mode) ? 0.0 : 20.0, "salesTaxPerc", st.tax,
                "sgst", 0.0, "cgst", 0.0, "privacy", base + "pages/privacy", "termsOfUse", base + "pages/terms-of-use",
                "favourite", who.user != null && who.user.favourites.contains(st.id), "notify", notify,
                "portQuantity", st.ports.size(), "ports", portViews(st, who), "images", st.images,
                "coordinates", m("latitude", s.lat, "longitude", s.lng),
                "site", m("uid", "SI-" + s.id, "currencyCode", CURRENCY, "currencySymbol", SYMBOL, "parkingType", "Free",
                        "parkingPrice", 0.0, "parkingPriceNotes", "", "distance", distance(s, lat, lng), "distanceUnit", MI,
                        "publicAccess", !st.privateAccess, "privateAccess", st.privateAccess, "fleetAccess", false),
                "facilities", s.facilities, "timeBasedPricing", bandViews(st)));
        return v;
    }

    List<Object> portViews(Station st, Who who) {
        List<Object> list = new ArrayList<>();
        for (Port p : st.ports)
            list.add(m("id", p.id, "displayName", p.name, "capacity", p.capacity,
                    "standard", m("name", p.connector, "displayName", p.connectorName),
                    "statusNotification", m("status", p.status), "ocppActiveTransaction", activeTransaction(p, who),
                    "reservationId", reservationId(p, who), "vendingPricePerUnit", st.price, "vendingPriceUnit", "kWh",
                    "advPricing", false, "postTimeLimitPrice", 0.0, "postLimitTiming", 0.0));
        return list;
    }

    /** Live port states of a station (activeTransactions). */
    Map<String, Object> activeView(Station st, Who who) {
        Map<String, Object> common = stationCommon(st, who);
        boolean notify = false;
        for (Map<String, Object> n : notices)
            notify |= st.id == (long) n.get("stationId") && who.uuid.equals(n.get("uuid"));
        Map<String, Object> v = m("ports", portViews(st, who), "chargerType", st.chargerType, "capacity", st.capacity,
                "salesTaxPerc", st.tax, "transactionFee", st.fee, "notify", notify, "connectedTimeFlag", false,
                "connectedTimeUnits", "min", "connectedTimePrice", 0.0, "graceTime", 0.0, "stationMode", st.mode,
                "privateAccess", st.privateAccess, "publicAccess", !st.privateAccess, "fleetAccess", false,
                "driverGroup", common.get("driverGroup"));
        v.putAll(pricing(st, who.user));
        return v;
    }

    /** Average rating and count of a station's reviews. */
    double[] rating(long stationId) {
        double sum = 0, count = 0;
        for (Map<String, Object> r : reviews)
            if (stationId == (long) r.get("stationId")) {
                sum += ((Number) r.get("rating")).doubleValue();
                count++;
            }
        return new double[]{count == 0 ? 0 : Math.round(sum / count * 10) / 10.0, count};
    }

    Map<String, Object> sessionView(Session s) {
        if (s == null)
            return m("sessionId", "");
        Station st = s.port.station;
        double kwh = kwh(s);
        boolean full = s.end == 0 && soc(s) >= 100;
        return m("sessionId", s.id, "chargerType", st.chargerType, "soc", soc(s), "socStart", s.socStart, "kWh", kwh,
                "duration", minutes(s), "spent", s.end > 0 ? s.total : r2(kwh * s.price), "miles", r2(kwh * 3.5),
                "powerActiveImport", s.end > 0 || full ? "0" : String.valueOf(s.power), "portId", s.port.id, "uuid", s.uuid,
                "statusNotification", m("status", s.end > 0 ? "Available" : s.status),
                "station", m("id", st.id, "referNo", st.referNo, "name", st.name, "address", st.site.address,
                        "stationType", "Public", "capacity", st.capacity, "currencyType", CURRENCY, "currencySymbol", SYMBOL));
    }

    /** One meter sample per minute from the start of the session to its end (or now). */
    List<Object> meterValues(Session s) {
        List<Object> list = new ArrayList<>();
        long end = s.end > 0 ? s.end : now();
        for (long t = s.start; t <= end; t += 60_000L) {
            double kwh = kwhAt(s, t);
            double soc = Math.min(100, s.socStart + kwh * 100 / BATTERY_KWH);
            list.add(m("createdTimestamp", date(t), "PowerActiveImportUnit", "kW",
                    "PowerActiveImportValue", soc >= 100 ? 0.0 : s.power, "SoCValue", Math.round(soc * 10) / 10.0));
        }
        return list;
    }

    Map<String, Object> activityView(Session s) {
        Station st = s.port.station;
        Port p = s.port;
        double kwh = kwh(s), minutes = minutes(s);
        String start = date(s.start), end = s.end > 0 ? date(s.end) : "";
        Map<String, Object> slot = slot(st, s.start);
        return m("id", s.id, "sessionId", s.id, "referNo", st.referNo, "stationName", st.name, "address", st.site.address,
                "ownedBy", networks.get((int) st.site.network - 1).get("orgName"), "displayName", p.name,
                "evseType", "DC".equals(st.chargerType) ? "DC Fast" : "Level 2", "connectorType", p.connector,
                "connectorName", p.connectorName, "chargerType", st.chargerType, "stationMode", st.mode,
                "transactionStatus", s.end > 0 ? "Completed" : "Charging", "kWhUsed", kwh, "startDate", start, "endDate", end,
                "socStartVal", s.socStart, "socEndVal", soc(s), "duration", minutes, "chargeDuration", minutes,
                "idleTime", 0.0, "vendingPricePerUnit", s.price, "vendingPriceUnit", "kWh", "combinationBilling", false,
                "transactionFee", s.fee, "cost", s.energy, "combinationCost", 0.0, "idleFee", 0.0, "postPrice", false,
                "userProcessingFee", 0.0, "saleTaxPerc", st.tax, "saleTaxVal", s.tax, "totalAmount", s.total,
                "rewardType", s.reward, "rewardValue", s.rewardValue, "currencyCode", CURRENCY, "currencySymbol", SYMBOL,
                "sessionPricing", List.of(m("id", 1L, "dynamicProfileName", slot.get("name"), "portPriceStart", slot.get("startTime"),
                        "portPriceEnd", slot.get("endTime"), "startTimeStamp", stamp(s.start),
                        "endTimeStamp", stamp(s.end > 0 ? s.end : now()), "portPrice", s.price,
                        "portPriceUnit", "kWh", "sessionDurationInMin", minutes, "totalKwUsed", kwh, "totalEnergyCost", s.energy)));
    }

    Map<String, Object> reservationView(Port p) {
        Station st = p.station;
        return m("reservationId", p.reservation.get("reservationId"), "portId", p.id, "portName", p.name,
                "connectorType", p.connector, "connectorName", p.connectorName,
                "idTag", users.containsKey(p.reservation.get("uuid")) ? users.get(p.reservation.get("uuid")).digitalId : "", "endTime", date((long) p.reservation.get("end")),
                "cancelReservationFee", st.cancelFee, "currencyType", CURRENCY, "currencySymbol", SYMBOL,
                "station", m("id", st.id, "referNo", st.referNo, "name", st.name, "address", st.site.address,
                        "chargerType", st.chargerType));
    }
}
