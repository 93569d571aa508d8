/*
 * Part of the stand-in for the app's backend server (see StandInServer): the route table, one
 * handler per endpoint of ApiInterface, each answering from the request and the state in Org.
 */
package com.callanor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.callanor.server.StandInServer.b;
import static com.callanor.server.StandInServer.d;
import static com.callanor.server.StandInServer.fail;
import static com.callanor.server.StandInServer.l;
import static com.callanor.server.StandInServer.m;
import static com.callanor.server.StandInServer.o;
import static com.callanor.server.StandInServer.ok;
import static com.callanor.server.StandInServer.s;
import static com.callanor.server.StandInServer.strs;

/**
 * Registers the handlers on a server.
 */
final class Routes {

    private Routes() {
    }

    static void register(StandInServer srv) {
        account(srv);
        places(srv);
        charging(srv);
        money(srv);
        records(srv);
    }

    // ---- sign-in, profile, settings ----

    private static void account(StandInServer srv) {
        srv.on("POST auth/validate", r -> {
            Org org = r.org;
            JsonObject info = o(r.body, "userInfo"), address = o(r.body, "address");
            if (!orgOk(info))
                return fail("Invalid OrgId");
            String email = s(info, "email"), mobile = s(address, "mobile"), social = s(info, "socialId");
            Org.User u = org.find(email, mobile);
            if (u == null) {
                if (!social.isEmpty())
                    return fail(404, "User Not Exist", m());
                String otp = org.sendOtp(null, email.isEmpty() ? mobile : email);
                return fail(404, "User Not Exist", m("otp", Org.base64(otp)));
            }
            if (!"Driver".equals(u.role))
                return fail(403, "Unauthorized Access", null);
            if (!social.isEmpty())
                return ok(org.userView(u, org.issue(u)));
            org.sendOtp(u, null);
            return ok(org.userView(u, ""));
        });
        srv.on("POST auth/login", r -> {
            Org org = r.org;
            JsonObject info = o(r.body, "userInfo");
            if (!orgOk(info))
                return fail("Invalid OrgId");
            Org.User u = org.find(s(info, "email"), s(o(r.body, "address"), "mobile"));
            if (u == null)
                return fail(404, "User Not Exist", null);
            if (!u.verified)
                return fail("Email Not Verified");
            if (!u.enabled)
                return fail("User is disabled");
            if (u.password.isEmpty() || !u.password.equals(s(info, "password")))
                return fail("invalid password");
            if (!"Driver".equals(u.role))
                return fail(403, "Unauthorized Access", null);
            if (u.twoFactor && b(info, "firstFactor")) {
                org.sendOtp(u, null);
                return ok(org.userView(u, ""));
            }
            return ok(org.userView(u, org.issue(u)));
        });
        srv.on("POST auth/otpVerification", r -> {
            JsonObject info = o(r.body, "userInfo");
            Org.User u = r.org.find(s(info, "email"), s(o(r.body, "address"), "mobile"));
            if (u == null)
                return fail(404, "User Not Exist", null);
            if (u.otp.isEmpty() || !u.otp.equals(s(info, "otp")))
                return fail("Invalid OTP");
            u.signInOtp = u.otp;
            u.otp = "";
            return ok(r.org.userView(u, r.org.issue(u)));
        });
        srv.on("POST auth/resendOTP", r -> {
            Org.User u = r.org.find(s(o(r.body, "userInfo"), "email"), s(o(r.body, "address"), "mobile"));
            if (u == null)
                return fail(404, "User Not Exist", null);
            r.org.sendOtp(u, null);
            return ok(null);
        });
        srv.on("POST auth/resetPassword", r -> {
            Org.User u = r.org.find(s(o(r.body, "userInfo"), "email"), s(o(r.body, "address"), "mobile"));
            if (u == null)
                return fail(404, "User Not Exist", null);
            r.org.mails.add(m("to", u.email, "subject", "Reset your password", "uuid", u.uuid));
            return ok(null);
        });
        srv.on("POST auth/register", r -> {
            Org org = r.org;
            JsonObject info = o(r.body, "userInfo"), address = o(r.body, "address");
            String email = s(info, "email").trim(), mobile = Org.digits(s(address, "mobile"));
            String first = s(info, "firstName").trim(), last = s(info, "lastName").trim();
            if (!orgOk(info))
                return fail("Invalid OrgId");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                return fail("invalid emailId");
            if (mobile.length() < 6 || mobile.length() > 15)
                return fail("Invalid parameter mobile");
            if (!first.matches("[\\p{L} .'-]+"))
                return fail("Invalid parameter firstName");
            if (!last.isEmpty() && !last.matches("[\\p{L} .'-]+"))
                return fail("Invalid parameter lastName");
            if (org.byEmail(email) != null)
                return fail("Email Already Exists");
            if (org.byMobile(mobile) != null)
                return fail("Phone Number Already Exists");
            Org.User u = org.user(email, s(info, "password"), first, last, mobile);
            u.countryId = (int) l(info, "countryId");
            setAddress(u, address);
            return ok(org.userView(u, org.issue(u)));
        });
        srv.on("GET user", r -> ok(r.org.userView(r.user, r.token)));
        srv.on("PUT user", r -> {
            JsonObject info = o(r.body, "userInfo");
            String first = s(info, "firstName").trim(), last = s(info, "lastName").trim();
            if (!first.matches("[\\p{L} .'-]+"))
                return fail("Invalid parameter firstName");
            if (!last.isEmpty() && !last.matches("[\\p{L} .'-]+"))
                return fail("Invalid parameter lastName");
            r.user.firstName = first;
            r.user.lastName = last;
            setAddress(r.user, o(r.body, "address"));
            return ok(null);
        });
        srv.on("DELETE user", r -> {
            r.org.signOut(r.user);
            r.org.users.remove(r.user.uuid);
            return ok(null);
        });
        srv.on("DELETE logout", r -> {
            r.org.tokens.remove(r.token);
            return ok(null);
        });
        srv.on("POST changePassword", r -> {
            String old = s(r.body, "oldPassword"), neu = s(r.body, "newPassword");
            if (!old.equals(r.user.password))
                return fail("Invalid parameter oldPassword");
            if (!neu.equals(s(r.body, "confirmPassword")))
                return fail("Confirm Password should match with New Password");
            if (neu.equals(old))
                return fail("New Password should not be same as Old Password");
            r.user.password = neu;
            return ok(null);
        });
        srv.on("PUT twoFactorAuthentication", r -> {
            Org.User u = r.user;
            if (!u.enabled)
                return fail("User is disabled");
            boolean on = b(r.body, "twoFactorAuthentication");
            String otp = s(r.body, "otp"), password = s(r.body, "password");
            if (!password.isEmpty() && !password.equals(u.password))
                return fail("invalid password");
            // The app sends the code it last signed in with, or the one sent for this switch.
            if (!otp.isEmpty() && !otp.equals(u.otp) && !otp.equals(u.signInOtp))
                return fail("Invalid OTP");
            if (on && otp.isEmpty() && password.isEmpty()) {
                r.org.sendOtp(u, null);
                return ok(null);
            }
            u.otp = "";
            u.twoFactor = on;
            return ok(null);
        });
        srv.on("GET settings", r -> {
            Map<String, Object> settings = new LinkedHashMap<>(r.user.settings);
            settings.put("uuid", r.user.uuid);
            return ok(settings);
        });
        srv.on("POST settings", r -> {
            for (String key : r.user.settings.keySet())
                if (r.body.has(key))
                    r.user.settings.put(key, key.equals("langId") ? (Object) s(r.body, key) : (Object) b(r.body, key));
            return ok(null);
        });
        srv.on("POST contactUs", r -> {
            String subject = s(r.body, "subject").trim(), message = s(r.body, "message").trim();
            if (!r.user.uuid.equals(s(r.body, "uuid")))
                return fail(404, "User Not Exist", null);
            if (subject.isEmpty())
                return fail("Invalid Parameter Subject");
            if (message.isEmpty())
                return fail("Invalid Parameter Message");
            if (message.length() < 10)
                return fail("Message is Too Short");
            if (message.length() > 1000)
                return fail("Message is Too Long");
            r.org.messages.add(m("uuid", r.user.uuid, "email", s(r.body, "email"), "subject", subject, "message", message,
                    "referNo", s(r.body, "referNo"), "sendCopyToUser", b(r.body, "sendCopyToUser")));
            if (b(r.body, "sendCopyToUser"))
                r.org.mails.add(m("to", r.user.email, "subject", subject));
            return ok(null);
        });
    }

    private static boolean orgOk(JsonObject info) {
        String org = s(info, "orgId");
        return org.isEmpty() || org.equals(String.valueOf(Org.ORG_ID));
    }

    /** Copies the address fields given; an empty mobile or country code keeps the one on file. */
    private static void setAddress(Org.User u, JsonObject address) {
        for (String key : List.of("addressLine1", "addressLine2", "city", "state", "country", "zipCode", "countryCode", "mobile"))
            if (!s(address, key).isEmpty() || !(key.equals("mobile") || key.equals("countryCode")))
                u.address.put(key, s(address, key));
    }

    // ---- config, map, search, sites, stations ----

    private static void places(StandInServer srv) {
        srv.on("GET info/config", r -> r.ql("orgId") == Org.ORG_ID ? ok(r.org.config()) : fail("Invalid OrgId"));
        srv.on("GET info/network", r -> ok(r.org.networks));
        srv.on("GET info/stations", r -> {
            List<Object> list = new ArrayList<>();
            for (Org.Station st : r.org.stations.values())
                list.add(m("referNo", st.referNo, "stationName", st.name));
            return ok(list);
        });
        srv.on("GET info/map", r -> ok(sites(r.org, null, who(r.org, "", ""), 0, 0, 0)));
        srv.on("POST info/filter", r -> ok(sites(r.org, r.body, who(r.org, s(r.body, "uuid"), s(r.body, "deviceToken")),
                d(r.body, "lat"), d(r.body, "lng"), d(r.body, "radius"))));
        srv.on("POST info/nearMeStations", r -> ok(sites(r.org, r.body, who(r.org, s(r.body, "uuid"), s(r.body, "deviceToken")),
                d(r.body, "lat"), d(r.body, "lng"), d(r.body, "radius") > 0 ? d(r.body, "radius") : 50)));
        srv.on("GET info/sites", r -> ok(sites(r.org, null, who(r.org, "", ""), r.qd("lat"), r.qd("lng"), r.qd("radius"))));
        srv.on("POST info/tripPlanner", r -> {
            List<JsonObject> points = new ArrayList<>();
            points.add(o(r.body, "startLocation"));
            points.add(o(r.body, "endLocation"));
            JsonElement steps = r.body.get("steps");
            if (steps != null && steps.isJsonArray())
                for (JsonElement step : steps.getAsJsonArray())
                    if (step.isJsonObject())
                        points.add(step.getAsJsonObject());
            JsonObject filter = o(r.body, "filter");
            double radius = d(filter, "radius") > 0 ? d(filter, "radius") : 5;
            List<Object> list = new ArrayList<>();
            for (Org.Site site : r.org.sites.values()) {
                boolean near = false;
                for (JsonObject p : points)
                    near |= p.has("latitude") && Org.miles(d(p, "latitude"), d(p, "longitude"), site.lat, site.lng) <= radius;
                Map<String, Object> view = near ? r.org.siteView(site, filter, who(r.org, s(filter, "uuid"), ""),
                        d(o(r.body, "startLocation"), "latitude"), d(o(r.body, "startLocation"), "longitude")) : null;
                if (view != null)
                    list.add(view);
            }
            return ok(list);
        });
        srv.on("GET info/search", r -> {
            String query = r.q("query").trim().toLowerCase(Locale.US);
            List<Object> list = new ArrayList<>();
            Org.Who who = who(r.org, r.q("uuid"), "");
            for (Org.Site site : r.org.sites.values()) {
                boolean match = !query.isEmpty() && (site.name.toLowerCase(Locale.US).contains(query)
                        || site.address.toLowerCase(Locale.US).contains(query));
                for (Org.Station st : site.stations)
                    match |= !query.isEmpty() && (st.name.toLowerCase(Locale.US).contains(query)
                            || st.referNo.toLowerCase(Locale.US).contains(query));
                if (match)
                    list.add(r.org.siteView(site, null, who, r.qd("lat"), r.qd("lng")));
            }
            return list.isEmpty() ? fail(404, "Record Not Found", list) : ok(list);
        });
        srv.on("GET info/stationIdFromReferNo", r -> {
            String refer = r.q("referNo").trim();
            List<Object> exact = new ArrayList<>(), partial = new ArrayList<>();
            for (Org.Station st : r.org.stations.values()) {
                if (st.referNo.equalsIgnoreCase(refer) || st.name.equalsIgnoreCase(refer))
                    exact.add(m("id", st.id));
                else if (!refer.isEmpty() && (st.referNo.toLowerCase(Locale.US).contains(refer.toLowerCase(Locale.US))
                        || st.name.toLowerCase(Locale.US).contains(refer.toLowerCase(Locale.US))))
                    partial.add(m("id", st.id));
            }
            List<Object> list = exact.isEmpty() ? partial : exact;
            return list.isEmpty() ? fail(404, "Station Id Not Exist", list) : ok(list);
        });
        srv.on("POST info/siteDetails", r -> {
            Org.Site site = r.org.sites.get(l(r.body, "siteId"));
            if (site == null)
                return fail(404, "Record Not Found", null);
            return ok(r.org.siteView(site, null, who(r.org, s(r.body, "uuid"), s(r.body, "deviceToken")), d(r.body, "lat"), d(r.body, "lng")));
        });
        srv.on("POST info/site/notifyMe", r -> {
            if (!r.org.sites.containsKey(l(r.body, "siteId")))
                return fail(404, "Record Not Found", null);
            r.org.siteNotices.add(m("siteId", l(r.body, "siteId"), "uuid", s(r.body, "uuid"), "deviceToken", s(r.body, "deviceToken"),
                    "powerOutage", b(r.body, "powerOutage"), "scheduledMaintenance", b(r.body, "scheduledMaintenance")));
            return ok(null);
        });
        srv.on("GET stationDetails", r -> station(r, new Org.Who(r.user, r.user.uuid, "")));
        srv.on("GET info/stationDetails", r -> station(r, who(r.org, "", r.q("deviceToken"))));
        srv.on("GET activeTransactions", r -> active(r, new Org.Who(r.user, r.user.uuid, "")));
        srv.on("GET info/activeTransactions", r -> active(r, who(r.org, "", r.q("deviceToken"))));
        srv.on("GET portListBasedOnSite", r -> {
            Org.Site site = r.org.sites.get(r.ql("siteId"));
            if (site == null)
                return fail(404, "Record Not Found", List.of());
            Org.Who who = new Org.Who(r.user, r.user.uuid, "");
            List<Object> list = new ArrayList<>();
            for (Org.Station st : site.stations)
                for (Org.Port p : st.ports) {
                    int waiting = 0;
                    for (Map<String, Object> n : r.org.notices)
                        if (p.id == (long) n.get("portId"))
                            waiting++;
                    list.add(m("stationId", st.id, "referNo", st.referNo, "stationName", st.name, "stationType", "Public",
                            "evseType", "DC".equals(st.chargerType) ? "DC Fast" : "Level 2", "stationMode", st.mode,
                            "stationStatus", st.online ? "Online" : "Offline", "currencyType", Org.CURRENCY,
                            "currencySymbol", Org.SYMBOL, "reservation", st.reservation, "reservationFee", st.reservationFee,
                            "portId", p.id, "connectorId", p.id, "connectorName", p.connectorName, "connectorType", p.connector,
                            "chargerType", st.chargerType, "capacity", p.capacity, "portStatus", p.status,
                            "activeTransactionFlag", who.owns(p.session), "notifyMeCount", waiting));
                }
            return ok(list);
        });
    }

    private static Org.Who who(Org org, String uuid, String device) {
        return new Org.Who(org.users.get(uuid), uuid, device);
    }

    /** Sites with the stations and ports that pass the filter, nearest first when a radius is given. */
    private static List<Object> sites(Org org, JsonObject filter, Org.Who who, double lat, double lng, double radius) {
        List<Org.Site> near = new ArrayList<>();
        for (Org.Site site : org.sites.values())
            if (radius <= 0 || lat == 0 && lng == 0 || org.distance(site, lat, lng) <= radius)
                near.add(site);
        near.sort(Comparator.comparingDouble(site -> org.distance(site, lat, lng)));
        List<Object> list = new ArrayList<>();
        for (Org.Site site : near) {
            Map<String, Object> view = org.siteView(site, filter, who, lat, lng);
            if (view != null)
                list.add(view);
        }
        return list;
    }

    private static Object station(StandInServer.Req r, Org.Who who) {
        Org.Station st = r.org.stations.get(r.ql("stationId"));
        return st == null ? fail(404, "Record Not Found", null) : ok(r.org.stationView(st, who, r.qd("lat"), r.qd("lng")));
    }

    private static Object active(StandInServer.Req r, Org.Who who) {
        Org.Station st = r.org.stations.get(r.ql("stationId"));
        return st == null ? fail(404, "Record Not Found", null) : ok(r.org.activeView(st, who));
    }

    // ---- OCPP, sessions, reservations, presence ----

    private static void charging(StandInServer srv) {
        srv.on("POST info/ocpp/request", r -> ocpp(r.org, r.body));
        srv.on("GET chargingSession", r -> ok(r.org.sessionView(r.org.active(new Org.Who(r.user, r.user.uuid, "")))));
        srv.on("GET info/chargingSession", r -> ok(r.org.sessionView(r.org.active(who(r.org, "", r.q("deviceToken"))))));
        srv.on("GET chargingSessionBasedOnSessionId", r -> sessionById(r));
        srv.on("GET info/chargingSessionBasedOnSessionId", r -> sessionById(r));
        srv.on("GET info/ocpp/meterValues", r -> {
            Org.Session s = r.org.session(r.q("sessionId"));
            return s == null ? fail(404, "Record Not Found", List.of()) : ok(r.org.meterValues(s));
        });
        srv.on("POST info/reportChargerIssue", r -> {
            r.org.issues.add(m("report", r.body.toString()));
            return ok(null);
        });
        srv.on("POST info/serverFailed", r -> {
            r.org.issues.add(m("serverFailed", r.body.toString()));
            return ok(null);
        });
        srv.on("POST info/currentScreen", r -> {
            r.org.screens.put(s(r.body, "deviceToken"), m("screen", s(r.body, "screen"), "uuid", s(r.body, "uuid"),
                    "siteId", l(r.body, "siteId"), "stationId", l(r.body, "stationId"), "sessionId", s(r.body, "sessionId")));
            return ok(null);
        });
        srv.on("DELETE info/currentScreen", r -> {
            Map<String, Object> screen = r.org.screens.get(r.q("deviceToken"));
            if (screen != null && r.q("screen").equals(screen.get("screen")))
                r.org.screens.remove(r.q("deviceToken"));
            return ok(null);
        });
        srv.on("GET reservation", r -> {
            List<Object> list = new ArrayList<>();
            for (Org.Port p : r.org.ports.values())
                if (new Org.Who(r.user, r.user.uuid, "").owns(p.reservation))
                    list.add(r.org.reservationView(p));
            return ok(list);
        });
        srv.on("POST notifyMe", r -> {
            long station = l(r.body, "stationId"), port = l(r.body, "portId");
            if (!r.org.stations.containsKey(station))
                return fail(404, "Record Not Found", null);
            for (Map<String, Object> n : r.org.notices)
                if (station == (long) n.get("stationId") && port == (long) n.get("portId") && r.user.uuid.equals(n.get("uuid")))
                    return fail("Station ID Already Exists");
            r.org.notices.add(m("stationId", station, "portId", port, "uuid", r.user.uuid, "deviceToken", s(r.body, "deviceToken")));
            return ok(null);
        });
        srv.on("GET chargingActivity", r -> {
            Org org = r.org;
            long from = org.parse(r.q("startDate")), to = org.parse(r.q("endDate"));
            List<Org.Session> done = new ArrayList<>();
            for (Org.Session s : org.sessions)
                if (s.end > 0 && s.uuid.equals(r.user.uuid) && s.start >= from && (to == 0 || s.start <= to))
                    done.add(s);
            done.sort(Comparator.comparingLong((Org.Session s) -> s.start).reversed());
            Map<String, double[]> days = new LinkedHashMap<>();
            for (int i = done.size() - 1; i >= 0; i--) {
                double[] day = days.computeIfAbsent(org.date(done.get(i).start).substring(0, 10), k -> new double[2]);
                day[0] += done.get(i).total;
                day[1] += done.get(i).kWh;
            }
            List<Object> graph = new ArrayList<>();
            days.forEach((day, v) -> graph.add(m("caption", day.substring(5), "spent", Org.r2(v[0]), "kWhUsed", Org.r2(v[1]))));
            int limit = Math.max(1, (int) r.ql("limit")), start = (int) r.ql("start");
            List<Object> content = new ArrayList<>();
            for (int i = start * limit; i < done.size() && i < (start + 1) * limit; i++)
                content.add(org.activityView(done.get(i)));
            return ok(m("graph", graph, "list", m("content", content, "size", limit, "number", start, "totalElements", done.size())));
        });
        srv.on("GET chargingActivityInfo", r -> {
            Org.Session s = r.org.session(r.q("sessionId"));
            return s == null || !s.uuid.equals(r.user.uuid) ? fail(404, "Record Not Found", null) : ok(r.org.activityView(s));
        });
        srv.on("GET sendMail", r -> {
            Org.Session s = r.org.session(r.q("sessionId"));
            if (s == null || s.end == 0 || !s.uuid.equals(r.user.uuid))
                return fail(404, "Record Not Found", null);
            r.org.mails.add(m("to", r.user.email, "subject", "Charging receipt " + s.id, "sessionId", s.id, "total", s.total));
            return ok(null);
        });
    }

    private static Object sessionById(StandInServer.Req r) {
        Org.Session s = r.org.session(r.q("sessionId"));
        return s == null ? fail(404, "Record Not Found", m("sessionId", "")) : ok(r.org.sessionView(s));
    }

    private static Map<String, Object> ocppAnswer(String status, String message) {
        return m("status", status, "message", message);
    }

    /** The charger commands: each checks the port and payer, then changes ports and sessions. */
    private static Object ocpp(Org org, JsonObject body) {
        String type = s(body, "requestType"), uuid = s(body, "uuid");
        Org.Station st = org.stations.get(l(body, "stationId"));
        Org.Port p = org.ports.get(l(body, "connectorId"));
        boolean guest = "Guest".equalsIgnoreCase(s(body, "userType"));
        Org.User u = guest ? null : org.users.get(uuid);
        Map<String, Object> g = guest ? org.guests.get(uuid) : null;
        Org.Who who = new Org.Who(u, uuid, g == null ? "" : (String) g.get("deviceToken"));
        if (st == null || p == null || p.station != st || u == null && g == null)
            return ocppAnswer("Rejected", "Rejected");
        if (!st.online)
            return ocppAnswer("Rejected", "Station Disconnected");
        switch (type) {
            case "RemoteStart": {
                if (List.of("Faulted", "Unavailable", "Inoperative", "Blocked", "Out of order").contains(p.status))
                    return ocppAnswer("Rejected", "Unavailable");
                if (p.session != null)
                    return ocppAnswer("Rejected", "InUse");
                if (p.reservation != null && !who.owns(p.reservation))
                    return ocppAnswer("Rejected", "Reserved");
                if (st.group > 0 && !org.member(u, st.group))
                    return ocppAnswer("Rejected", "Station not in public group");
                if (org.active(who) != null)
                    return ocppAnswer("Rejected", "Active Session");
                String payment = s(body, "paymentType"), reward = s(body, "rewardType");
                long cardId = 0;
                if (g != null) {
                    if (l(body, "stationId") != (long) g.get("stationId") || !"Authorized".equals(g.get("status")))
                        return ocppAnswer("Rejected", "Rejected");
                    g.put("status", "Used");
                } else if ("Card".equalsIgnoreCase(payment)) {
                    Map<String, Object> card = org.findCard(u, String.valueOf(l(body, "cardId")));
                    if (card == null)
                        card = org.findCard(u, s(body, "customerId"));
                    if (card == null)
                        return ocppAnswer("Rejected", "Invalid Card");
                    if (org.expired(card))
                        return ocppAnswer("Rejected", "Card Expired");
                    cardId = (long) card.get("id");
                } else if ("Reward".equalsIgnoreCase(payment)) {
                    double left = "Amount".equals(reward) ? u.rAmount : "kWh".equals(reward) ? u.rKwh
                            : "Time".equals(reward) ? u.rTime : u.rSessions;
                    if (left <= 0)
                        return ocppAnswer("Rejected", "InSufficient funds");
                } else if (st.price + st.fee > 0 && u.balance < Org.LOW_BALANCE) {
                    return ocppAnswer("Rejected", "InSufficient funds");
                }
                p.reservation = null;
                org.startSession(uuid, who.device, u != null ? u.mobile() : String.valueOf(g.get("phone")), p,
                        payment.isEmpty() ? "Wallet" : payment, reward, cardId, org.now());
                return ocppAnswer("Accepted", "Accepted");
            }
            case "RemoteStop":
                if (p.session == null || !who.owns(p.session))
                    return ocppAnswer("Rejected", "Session already stopped");
                org.close(p.session, org.now());
                return ocppAnswer("Accepted", "Accepted");
            case "ReserveNow": {
                if (u == null || !st.reservation)
                    return ocppAnswer("Rejected", "Rejected");
                if (List.of("Faulted", "Unavailable", "Inoperative").contains(p.status))
                    return ocppAnswer("Rejected", p.status.equals("Faulted") ? "Faulted" : "Unavailable");
                if (p.reservation != null || "Reserved".equals(p.status))
                    return ocppAnswer("Rejected", "Reserved");
                if (p.session != null || !"Available".equals(p.status))
                    return ocppAnswer("Rejected", "Occupied");
                for (Org.Port other : org.ports.values())
                    if (who.owns(other.reservation))
                        return ocppAnswer("Rejected", "Rejected");
                if (u.balance < st.reservationFee)
                    return ocppAnswer("Rejected", "InSufficient funds");
                org.debit(u, st.reservationFee, "Reservation Fee", "", org.now());
                org.reserve(u, p);
                return ocppAnswer("Accepted", "Accepted");
            }
            case "CancelReservation": {
                long id = l(body, "reservationId");
                if (!who.owns(p.reservation) || id != 0 && id != (long) p.reservation.get("reservationId"))
                    return ocppAnswer("Rejected", "Rejected");
                p.reservation = null;
                if ("Reserved".equals(p.status))
                    p.status = "Available";
                org.debit(u, st.cancelFee, "Cancel Reservation Fee", "", org.now());
                return ocppAnswer("Accepted", "Accepted");
            }
            default:
                return ocppAnswer("Rejected", "Rejected");
        }
    }

    // ---- wallet, cards, payments, guests ----

    @SuppressWarnings("unchecked")
    private static void money(StandInServer srv) {
        srv.on("GET balance", r -> ok(r.org.account(r.user)));
        srv.on("GET transactionHistory", r -> {
            List<Map<String, Object>> list = new ArrayList<>(r.user.transactions);
            list.sort(Comparator.comparing((Map<String, Object> t) -> (String) t.get("date")).reversed());
            return ok(list);
        });
        srv.on("GET stripe/card", r -> {
            List<Map<String, Object>> list = new ArrayList<>(r.user.cards);
            list.sort(Comparator.comparing(c -> !Boolean.TRUE.equals(c.get("defaultCard"))));
            return ok(list);
        });
        srv.on("POST stripe/card", r -> {
            Map<String, Object> card = addCard(r.org, r.user, r.body);
            return card == null ? fail("Payment Failed") : ok(card);
        });
        srv.on("PUT stripe/defaultCard", r -> {
            Map<String, Object> card = r.org.findCard(r.user, s(r.body, "cardId"));
            if (card == null)
                card = r.org.findCard(r.user, s(r.body, "id"));
            if (card == null)
                return fail(404, "Record Not Found", null);
            if (r.org.expired(card))
                return fail("Card Expired");
            for (Map<String, Object> c : r.user.cards)
                c.put("defaultCard", c == card);
            return ok(null);
        });
        srv.on("DELETE stripe/card", r -> {
            Org.User u = r.user;
            Map<String, Object> card = r.org.findCard(u, r.q("cardId"));
            if (card == null)
                return fail(404, "Record Not Found", null);
            if (Boolean.TRUE.equals(((Map<?, ?>) card.get("autoReload")).get("flag")))
                return fail("Card Exists In AutoReload");
            if (u.balance < 0)
                return fail("Negative Balance");
            Org.Session s = r.org.active(new Org.Who(u, u.uuid, ""));
            if (s != null && s.cardId == (long) card.get("id"))
                return fail("Active Session");
            boolean activeRfid = false;
            for (Map<String, Object> c : u.rfid)
                activeRfid |= "Activated".equals(c.get("status"));
            if (u.cards.size() == 1 && activeRfid)
                return fail("Maintain minimum one card");
            u.cards.remove(card);
            if (Boolean.TRUE.equals(card.get("defaultCard")) && !u.cards.isEmpty())
                u.cards.get(0).put("defaultCard", true);
            return ok(null);
        });
        srv.on("POST stripe/addAmountWithSavingCard", r -> {
            Map<String, Object> card = addCard(r.org, r.user, r.body);
            return card == null ? fail("Payment Failed") : topUp(r.org, r.user, d(r.body, "amount"), "Card", (String) card.get("cardType"));
        });
        srv.on("POST stripe/addAmountWithoutSavingCard", r -> declined(s(r.body, "tokenId")) ? fail("Payment Failed")
                : topUp(r.org, r.user, d(r.body, "amount"), "Card", s(r.body, "cardType")));
        srv.on("POST stripe/addAmountWithExistingCard", r -> {
            Map<String, Object> card = r.org.findCard(r.user, s(r.body, "customerId"));
            if (card == null)
                card = r.org.findCard(r.user, s(r.body, "cardId"));
            if (card == null)
                return fail(404, "Record Not Found", null);
            if (r.org.expired(card))
                return fail("Card Expired");
            return topUp(r.org, r.user, d(r.body, "amount"), "Card", (String) card.get("cardType"));
        });
        srv.on("POST stripe/googlePay", r -> declined(s(r.body, "token")) ? fail("Payment Failed")
                : topUp(r.org, r.user, d(r.body, "amount") / 100, "Google Pay", s(r.body, "cardType")));
        srv.on("GET stripe/payDueAmount", r -> {
            Org.User u = r.user;
            if (u.balance >= 0)
                return ok(null);
            Map<String, Object> card = r.org.defaultCard(u);
            if (card == null)
                return fail(404, "Card Not Found", null);
            if (r.org.expired(card))
                return fail("Card Expired");
            r.org.credit(u, -u.balance, "Due Amount", "Card", (String) card.get("cardType"), "", r.org.now());
            return ok(null);
        });
        srv.on("POST stripe/autoReload", r -> {
            Map<String, Object> card = r.org.findCard(r.user, s(r.body, "cardId"));
            if (card == null)
                card = r.org.findCard(r.user, s(r.body, "id"));
            if (card == null)
                return fail(404, "Record Not Found", null);
            if (r.org.expired(card))
                return fail("Card Expired");
            boolean on = b(r.body, "flag");
            for (Map<String, Object> c : r.user.cards)
                if (on)
                    ((Map<String, Object>) c.get("autoReload")).put("flag", false);
            // The app sends the threshold as amount and the sum to load as recurringAmount.
            card.put("autoReload", m("id", r.org.next(), "amount", d(r.body, "amount"), "recurringAmount", d(r.body, "recurringAmount"),
                    "cardNo", card.get("cardNo"), "cardId", card.get("cardId"), "flag", on));
            return ok(null);
        });
        srv.on("POST razorpay/capture", r -> s(r.body, "paymentId").isEmpty() ? fail("Payment Failed")
                : topUp(r.org, r.user, d(r.body, "amount"), "Razorpay", ""));
        srv.on("POST guest/stripe/authorizeAmount", r -> authorize(r.org, r.body, "stripe"));
        srv.on("POST guest/razorpay/authorizeAmount", r -> authorize(r.org, r.body, "razorpay"));
        srv.on("POST guest/freeven/authorizeAmount", r -> authorize(r.org, r.body, "freeven"));
    }

    /** Stripe's test token for a declined card, or no token at all. */
    private static boolean declined(String token) {
        return token.isEmpty() || token.startsWith("tok_chargeDeclined");
    }

    private static Map<String, Object> addCard(Org org, Org.User u, JsonObject body) {
        if (declined(s(body, "tokenId")))
            return null;
        Map<String, Object> card = org.card(u, s(body, "cardType"), s(body, "cardNo"), s(body, "expiryMonth"),
                s(body, "expiryYear"), s(body, "cardId"));
        if (!s(body, "cardName").isEmpty())
            card.put("cardName", s(body, "cardName"));
        card.put("billingZipcode", s(body, "billingZipcode"));
        card.put("billingAddress1", s(body, "billingAddress1"));
        if (b(body, "defaultCard"))
            for (Map<String, Object> c : u.cards)
                c.put("defaultCard", c == card);
        return card;
    }

    private static Object topUp(Org org, Org.User u, double amount, String mode, String cardType) {
        if (amount <= 0)
            return fail("Payment Failed");
        org.credit(u, amount, "Wallet Recharge", mode, cardType, "", org.now());
        return ok(null);
    }

    /** Guest pre-authorisation for one port; the answer's uuid then starts the session. */
    private static Object authorize(Org org, JsonObject body, String kind) {
        Org.Station st = org.stations.get(l(body, "stationId"));
        Org.Port p = org.ports.get(l(body, "portId"));
        if (st == null || !st.referNo.equalsIgnoreCase(s(body, "referNo")) && !s(body, "referNo").isEmpty())
            return fail(404, "Invalid Station Id", null);
        if (p == null || p.station != st)
            p = st.ports.get(Math.max(0, Math.min(st.ports.size() - 1, (int) l(body, "portPosition"))));
        String phone = Org.digits(s(body, "phone"));
        if (org.byMobile(phone) != null)
            return fail("Phone Number Already Registered");
        for (Org.Session s : org.sessions)
            if (s.end == 0 && org.guests.containsKey(s.uuid) && phone.equals(Org.digits(s.phone)))
                return fail("Phone Number Already In Use");
        if (p.session != null)
            return fail("Station Already In Use");
        if (p.reservation != null)
            return fail("Port Reserved");
        if (!"Available".equals(p.status) || !st.online)
            return fail("Port Not Available");
        double amount = d(body, "authorizeAmount");
        if (kind.equals("stripe") && (amount <= 0 || s(body, "tokenId").isEmpty()))
            return fail("Preauthorization Failed");
        if (kind.equals("stripe") && declined(s(body, "tokenId")) || kind.equals("razorpay") && s(body, "paymentId").isEmpty())
            return fail("Payment Failed");
        String uuid = "GU-" + org.next();
        org.guests.put(uuid, m("uuid", uuid, "deviceToken", s(body, "deviceToken"), "phone", phone, "email", s(body, "email"),
                "amount", amount, "currencyCode", s(body, "currencyCode"), "stationId", st.id, "portId", p.id,
                "kind", kind, "status", "Authorized"));
        return ok(m("uuid", uuid));
    }

    // ---- promo codes, groups, RFID, EVs, favourites, reviews, images ----

    @SuppressWarnings("unchecked")
    private static void records(StandInServer srv) {
        srv.on("GET promoCode", r -> ok(r.user.promos));
        srv.on("GET sessionPromoCode", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> code : r.org.codes)
                if (used(r.user, (String) code.get("promoCode")) == null)
                    list.add(code);
            return ok(list);
        });
        srv.on("POST promoCode", r -> {
            String code = s(r.body, "code").trim();
            Map<String, Object> found = null;
            for (Map<String, Object> c : r.org.codes)
                if (code.equalsIgnoreCase((String) c.get("promoCode")))
                    found = c;
            if (found == null)
                return fail("Invalid PromoCode");
            if (used(r.user, code) != null)
                return fail("Promocode Already Used");
            double amount = (double) found.get("amount");
            switch ((String) found.get("category")) {
                case "Amount": r.user.rAmount += amount; break;
                case "kWh": r.user.rKwh += amount; break;
                case "Time": r.user.rTime += amount; break;
                default: r.user.rSessions += amount;
            }
            Map<String, Object> entry = new LinkedHashMap<>(found);
            entry.put("date", r.org.date(r.org.now()));
            r.user.promos.add(entry);
            return ok(entry);
        });
        srv.on("GET driverGroup", r -> {
            List<Object> open = new ArrayList<>();
            for (Map<String, Object> g : r.org.groups)
                if (request(r.user, (long) g.get("id")) == null)
                    open.add(g);
            return ok(m("list", open, "request", r.user.groupRequests));
        });
        srv.on("POST driverGroup", r -> {
            long id = l(r.body, "driverGroupId") > 0 ? l(r.body, "driverGroupId") : l(r.body, "id");
            Map<String, Object> group = null;
            for (Map<String, Object> g : r.org.groups)
                if (id == (long) g.get("id"))
                    group = g;
            if (group == null)
                return fail(404, "Record Not Found", null);
            Map<String, Object> old = request(r.user, id);
            if (old != null && !"Declined".equals(old.get("status")))
                return fail("Request is in progress");
            r.user.groupRequests.remove(old);
            r.user.groupRequests.add(r.org.request(group, "Pending"));
            return ok(null);
        });
        srv.on("GET rfid", r -> {
            List<Object> all = new ArrayList<>();
            for (Map<String, Object> c : r.user.rfid)
                if (r.q("status").isEmpty() || r.q("status").equalsIgnoreCase((String) c.get("status")))
                    all.add(c);
            int limit = Math.max(1, (int) r.ql("limit")), start = (int) r.ql("start");
            List<Object> page = all.subList(Math.min(all.size(), start * limit), Math.min(all.size(), (start + 1) * limit));
            return ok(m("content", new ArrayList<>(page), "size", limit, "number", start, "totalElements", all.size()));
        });
        srv.on("POST rfid/activate", r -> {
            Map<String, Object> card = rfid(r.user, s(r.body, "rfidHex"));
            if (card == null)
                return fail("Invalid Card");
            if ("Activated".equals(card.get("status")))
                return fail("Card Already Activated");
            card.put("status", "Activated");
            return ok(null);
        });
        srv.on("POST rfid/deactivate", r -> {
            Map<String, Object> card = rfid(r.user, s(r.body, "rfidHex"));
            if (card == null)
                return fail(404, "Record Not Found", null);
            if (r.org.active(new Org.Who(r.user, r.user.uuid, "")) != null)
                return fail("Active Session");
            card.put("status", "DeActivated");
            return ok(null);
        });
        srv.on("POST rfid", r -> {
            String hex = s(r.body, "rfidHex").trim();
            for (Org.User u : r.org.users.values())
                if (rfid(u, hex) != null)
                    return fail("card already exist");
            if (hex.isEmpty())
                return fail("Invalid Card");
            r.user.rfid.add(m("orgId", Org.ORG_ID, "rfidHex", hex, "cardType", s(r.body, "cardType").isEmpty() ? "External-RFID"
                    : s(r.body, "cardType"), "status", s(r.body, "status").isEmpty() ? "Not Activated" : s(r.body, "status")));
            return ok(null);
        });
        srv.on("GET rfid/history", r -> {
            List<Object> newestFirst = new ArrayList<>(r.user.orders);
            Collections.reverse(newestFirst);
            return ok(newestFirst);
        });
        srv.on("POST rfid/request", r -> rfidOrder(r.org, r.user, r.body));
        srv.on("GET rfid/shippingAddress", r -> ok(r.user.shipping));
        srv.on("DELETE rfid/shippingAddress", r -> {
            Map<String, Object> address = null;
            for (Map<String, Object> a : r.user.shipping)
                if (r.ql("addressId") == (long) a.get("id"))
                    address = a;
            if (address == null)
                return fail(404, "Record Not Found", null);
            for (Map<String, Object> order : r.user.orders)
                if (r.ql("addressId") == (long) ((Map<String, Object>) order.get("address")).get("id"))
                    return fail("RFID exists");
            r.user.shipping.remove(address);
            return ok(null);
        });
        srv.on("GET ev", r -> ok(r.user.evs));
        srv.on("POST ev", r -> {
            Object error = evError(r.body);
            if (error != null)
                return error;
            Map<String, Object> ev = m("id", l(r.body, "id"), "vehicleId", r.org.next());
            setEv(ev, r.body);
            r.user.evs.add(ev);
            return ok(null);
        });
        srv.on("PUT ev", r -> {
            Map<String, Object> ev = ev(r.user, l(r.body, "vehicleId"));
            if (ev == null)
                return fail(404, "Record Not Found", null);
            Object error = evError(r.body);
            if (error != null)
                return error;
            setEv(ev, r.body);
            return ok(null);
        });
        srv.on("DELETE ev", r -> {
            Map<String, Object> ev = ev(r.user, r.ql("vehicleId"));
            if (ev == null)
                return fail(404, "Record Not Found", null);
            r.user.evs.remove(ev);
            return ok(null);
        });
        srv.on("GET favourite", r -> {
            List<Object> list = new ArrayList<>();
            Org.Who who = new Org.Who(r.user, r.user.uuid, "");
            for (Org.Site site : r.org.sites.values()) {
                Map<String, Object> view = r.org.siteView(site, null, who, r.qd("lat"), r.qd("lng"));
                if (view == null)
                    continue;
                ((List<Map<String, Object>>) view.get("stations")).removeIf(st -> !r.user.favourites.contains((Long) st.get("id")));
                if (!((List<?>) view.get("stations")).isEmpty())
                    list.add(view);
            }
            return ok(list);
        });
        srv.on("POST favourite", r -> {
            long id = l(r.body, "stationId");
            if (!r.org.stations.containsKey(id))
                return fail(404, "Record Not Found", null);
            boolean added = r.user.favourites.add(id);
            if (!added)
                r.user.favourites.remove(id);
            return ok(m("status", added ? "added" : "removed"));
        });
        srv.on("GET reviewGraph", r -> {
            List<Object> counts = new ArrayList<>();
            for (int star = 5; star >= 1; star--) {
                int n = 0;
                for (Map<String, Object> review : r.org.reviews)
                    if (r.ql("stationId") == (long) review.get("stationId") && star == (int) review.get("rating"))
                        n++;
                counts.add(m("rating", (double) star, "count", n));
            }
            return ok(m("avgRating", r.org.rating(r.ql("stationId"))[0], "totalCount", counts));
        });
        srv.on("GET review", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> review : r.org.reviews)
                if (r.ql("stationId") == (long) review.get("stationId"))
                    all.add(review);
            all.sort(Comparator.comparing((Map<String, Object> x) -> (String) x.get("date")).reversed());
            int limit = Math.max(1, (int) r.ql("limit")), start = (int) r.ql("start");
            List<Object> page = new ArrayList<>(all.subList(Math.min(all.size(), start * limit), Math.min(all.size(), (start + 1) * limit)));
            return ok(m("content", page, "number", start, "size", limit, "totalElements", all.size()));
        });
        srv.on("POST review", r -> {
            long station = l(r.body, "stationId");
            if (!r.org.stations.containsKey(station))
                return fail(404, "Record Not Found", null);
            for (Map<String, Object> review : r.org.reviews)
                if (station == (long) review.get("stationId") && r.user.uuid.equals(review.get("uuid")))
                    return fail("Review Already Exists");
            if (l(r.body, "rating") < 1 || l(r.body, "rating") > 5)
                return fail("Invalid parameter rating");
            Map<String, Object> review = m("id", r.org.next(), "stationId", station, "uuid", r.user.uuid,
                    "fullName", (r.user.firstName + " " + r.user.lastName).trim());
            setReview(r.org, review, r.body);
            r.org.reviews.add(review);
            return ok(null);
        });
        srv.on("PUT review", r -> {
            Map<String, Object> review = review(r.org, r.user, l(r.body, "id"));
            if (review == null)
                return fail(404, "Record Not Found", null);
            if (l(r.body, "rating") < 1 || l(r.body, "rating") > 5)
                return fail("Invalid parameter rating");
            setReview(r.org, review, r.body);
            return ok(null);
        });
        srv.on("DELETE review", r -> {
            Map<String, Object> review = review(r.org, r.user, r.ql("reviewId"));
            if (review == null)
                return fail(404, "Record Not Found", null);
            r.org.reviews.remove(review);
            return ok(null);
        });
        srv.on("POST uploadImage", r -> {
            Object error = fileError(r);
            return error != null ? error : ok(saveFile(r));
        });
        srv.on("POST station/uploadImage", r -> {
            Org.Site site = r.org.sites.get(r.ql("siteId"));
            Org.Station st = r.org.stations.get(r.ql("stationId"));
            if (site == null && st == null)
                return fail(404, "Record Not Found", null);
            List<Map<String, Object>> images = st != null ? st.images : site.images;
            if (images.size() >= 10)
                return fail("Image Upload Limit Exceeded");
            Object error = fileError(r);
            if (error != null)
                return error;
            Map<String, Object> image = saveFile(r);
            images.add(image);
            return ok(image);
        });
        srv.on("GET files/", r -> r.org.files.get(fileId(r.path)));
        srv.on("GET pages/", r -> new StandInServer.Blob(("<html><body><h1>" + r.path.substring(6).replace('-', ' ')
                + "</h1><p>Acme Power</p></body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=UTF-8"));
    }

    private static Map<String, Object> used(Org.User u, String code) {
        for (Map<String, Object> p : u.promos)
            if (code.equalsIgnoreCase((String) p.get("promoCode")))
                return p;
        return null;
    }

    private static Map<String, Object> request(Org.User u, long group) {
        for (Map<String, Object> r : u.groupRequests)
            if (group == (long) r.get("id"))
                return r;
        return null;
    }

    private static Map<String, Object> rfid(Org.User u, String hex) {
        for (Map<String, Object> c : u.rfid)
            if (!hex.isEmpty() && hex.equalsIgnoreCase((String) c.get("rfidHex")))
                return c;
        return null;
    }

    /** Orders RFID cards and FOBs: pays for them, keeps the address and adds the cards, not yet activated. */
    @SuppressWarnings("unchecked")
    private static Object rfidOrder(Org org, Org.User u, JsonObject body) {
        for (Map<String, Object> order : u.orders)
            for (Map<String, Object> c : u.rfid)
                if (order.get("orderId").equals(c.get("orderId")) && "Not Activated".equals(c.get("status")))
                    return fail("RFID request is in progress");
        int rfids = (int) l(body, "noOfRFIDCards"), fobs = (int) l(body, "noOfFOBCards");
        if (rfids < 0 || fobs < 0 || rfids + fobs == 0 || rfids + fobs > 5)
            return fail("Invalid parameter noOfRFIDCards");
        double amount = Org.r2(rfids * 10.0 + fobs * 12.0);
        if ("Card".equalsIgnoreCase(s(body, "paymentType"))) {
            Map<String, Object> card = org.findCard(u, s(body, "customerId"));
            if (card == null)
                return fail("Payment Failed");
            if (org.expired(card))
                return fail("Card Expired");
            org.transaction(u, amount, 0, "RFID Order", "Card", (String) card.get("cardType"), "", org.now());
        } else {
            if (u.balance < amount)
                return fail("Insufficient Balance");
            org.debit(u, amount, "RFID Order", "", org.now());
        }
        JsonObject given = o(body, "address");
        Map<String, Object> address = null;
        for (Map<String, Object> a : u.shipping)
            if (l(given, "id") == (long) a.get("id"))
                address = a;
        if (address == null) {
            address = m("id", org.next());
            for (String key : List.of("addressLine1", "addressLine2", "city", "state", "country", "zipCode", "countryCode", "mobile"))
                address.put(key, s(given, key));
            u.shipping.add(address);
        }
        String orderId = "ORD" + org.next();
        u.orders.add(m("orderId", orderId, "address", address, "amount", amount, "count", rfids + fobs, "date", org.date(org.now())));
        for (int i = 0; i < rfids + fobs; i++)
            u.rfid.add(m("orgId", Org.ORG_ID, "rfidHex", String.format("04%08X", org.next() * 7919), "cardType",
                    i < rfids ? "RFID" : "FOB", "status", "Not Activated", "orderId", orderId));
        return ok(m("orderId", orderId));
    }

    private static Object evError(JsonObject body) {
        if (s(body, "make").trim().isEmpty())
            return fail("Invalid parameter make");
        if (s(body, "model").trim().isEmpty())
            return fail("Invalid parameter model");
        return null;
    }

    private static void setEv(Map<String, Object> ev, JsonObject body) {
        for (String key : List.of("year", "make", "model", "connectorType", "vehicleType", "image"))
            ev.put(key, s(body, key));
    }

    private static Map<String, Object> ev(Org.User u, long vehicleId) {
        for (Map<String, Object> ev : u.evs)
            if (vehicleId == (long) ev.get("vehicleId"))
                return ev;
        return null;
    }

    private static Map<String, Object> review(Org org, Org.User u, long id) {
        for (Map<String, Object> review : org.reviews)
            if (id == (long) review.get("id") && u.uuid.equals(review.get("uuid")))
                return review;
        return null;
    }

    /** Rating, text, date and the uploaded images the review names by id. */
    private static void setReview(Org org, Map<String, Object> review, JsonObject body) {
        review.put("rating", (int) l(body, "rating"));
        review.put("review", s(body, "review"));
        review.put("date", org.date(org.now()));
        List<Object> images = new ArrayList<>();
        JsonElement given = body.get("images");
        if (given != null && given.isJsonArray())
            for (JsonElement e : given.getAsJsonArray()) {
                long id = e.isJsonObject() ? l(e.getAsJsonObject(), "id") : 0;
                if (org.files.containsKey(id)) {
                    String url = org.base + "files/" + id;
                    images.add(m("id", id, "image", url, "displayName", "", "url", url, "images", url));
                }
            }
        review.put("images", images);
    }

    private static Object fileError(StandInServer.Req r) {
        if (r.file == null || r.file.length == 0)
            return fail("Invalid File");
        return r.file.length > Org.MAX_FILE ? fail("File is too large") : null;
    }

    private static Map<String, Object> saveFile(StandInServer.Req r) {
        long id = r.org.next();
        String name = r.fileName.toLowerCase(Locale.US);
        r.org.files.put(id, new StandInServer.Blob(r.file, name.endsWith(".png") ? "image/png" : "image/jpeg"));
        String url = r.org.base + "files/" + id;
        return m("id", id, "image", url, "displayName", r.fileName, "url", url, "images", url);
    }

    private static long fileId(String path) {
        try {
            return Long.parseLong(path.substring(path.indexOf('/') + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
