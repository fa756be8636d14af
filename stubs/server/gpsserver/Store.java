package gpsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the GPS platform server stand-in (see GpsPlatformServer).
 * The stand-in server's state: the data file as loaded (then changed by the calls that save
 * something), the login tokens handed out, and the helpers every endpoint family uses. Times in
 * the file are ages ("ageMinutes", "gpsAgeMinutes", "createDaysAgo") or offsets within a day, so
 * what is served is always relative to now.
 */
class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** A device whose last contact is older than this is offline. */
    static final int ONLINE_MINUTES = 10;

    JsonObject data;
    final Map<String, JsonObject> tokens = new HashMap<>();

    void load() {
        String path = System.getProperty("gpsserver.data", "stubs/server/data.json");
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + path, e);
        }
        tokens.clear();
    }

    // ---- reply bodies ----

    static JsonObject ok(JsonElement data, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("retCode", 0);
        o.addProperty("errId", "");
        o.addProperty("message", "");
        o.addProperty("tokenId", token == null ? "" : token);
        o.add("data", data);
        return o;
    }

    static JsonObject fail(int retCode, String errId, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("retCode", retCode);
        o.addProperty("errId", errId);
        o.addProperty("message", message);
        o.addProperty("tokenId", "");
        o.addProperty("data", "");
        return o;
    }

    static JsonObject tokenFail() {
        return fail(-1003, "-1003", "tokenId????");
    }

    /** A list for a parser that accepts "" as "nothing": "" when empty. */
    static JsonElement listOrEmpty(JsonArray a) {
        return a.size() == 0 ? new com.google.gson.JsonPrimitive("") : a;
    }

    // ---- json helpers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            put(o, (String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v instanceof JsonElement) {
            o.add(k, (JsonElement) v);
        } else if (v instanceof Number) {
            o.addProperty(k, (Number) v);
        } else if (v instanceof Boolean) {
            o.addProperty(k, (Boolean) v);
        } else {
            o.addProperty(k, v == null ? "" : v.toString());
        }
    }

    /** The value as text: "" when absent or null, numbers without a fraction as integers. */
    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        String v = s(o, k);
        try {
            return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean has(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull();
    }

    JsonArray arr(String name) {
        return data.getAsJsonArray(name);
    }

    List<JsonObject> list(String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(name)) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    JsonObject find(String name, String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonObject o : list(name)) {
            if (s(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    int nextId(String name, String key) {
        int max = 0;
        for (JsonObject o : list(name)) {
            max = Math.max(max, i(o, key));
        }
        return max + 1;
    }

    /** One page (1-based) of a list; pageSize absent gives 10. */
    static <T> List<T> page(List<T> all, Request r) {
        int page = Math.max(1, r.num("curPage", 1));
        int size = Math.max(1, r.num("pageSize", 10));
        int from = (page - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---- time ----

    static LocalDateTime now() {
        return LocalDateTime.now().withNano(0);
    }

    static String ago(double minutes) {
        return now().minusSeconds((long) (minutes * 60)).format(TIME);
    }

    static LocalDateTime parseTime(String text, LocalDateTime fallback) {
        try {
            return LocalDateTime.parse(text.trim(), TIME);
        } catch (Exception e) {
            try {
                return LocalDate.parse(text.trim(), DAY).atStartOfDay();
            } catch (Exception e2) {
                return fallback;
            }
        }
    }

    // ---- accounts and what they may see ----

    String login(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        return token;
    }

    JsonObject account(Request r) {
        return tokens.get(r.get("tokenId"));
    }

    boolean isDeviceAccount(JsonObject account) {
        return s(account, "accounttype").equals("0");
    }

    /** The partner ids under (and including) the given one. */
    List<Integer> subtree(int partnerId) {
        List<Integer> ids = new ArrayList<>();
        ids.add(partnerId);
        for (int k = 0; k < ids.size(); k++) {
            for (JsonObject p : list("partners")) {
                if (i(p, "parentid") == ids.get(k) && !ids.contains(i(p, "id"))) {
                    ids.add(i(p, "id"));
                }
            }
        }
        return ids;
    }

    int accountPartner(JsonObject account) {
        if (isDeviceAccount(account)) {
            return i(find("devices", "sn", s(account, "sn")), "partnerid");
        }
        return i(account, "partnerid");
    }

    /** Devices the account sees: a partner's subtree, or a device account's own vehicle. */
    List<JsonObject> devices(JsonObject account) {
        List<JsonObject> l = new ArrayList<>();
        if (isDeviceAccount(account)) {
            JsonObject own = find("devices", "sn", s(account, "sn"));
            for (JsonObject d : list("devices")) {
                if (d == own || (i(own, "vehicleid") != 0 && i(d, "vehicleid") == i(own, "vehicleid"))) {
                    l.add(d);
                }
            }
            return l;
        }
        List<Integer> partners = subtree(i(account, "partnerid"));
        for (JsonObject d : list("devices")) {
            if (partners.contains(i(d, "partnerid"))) {
                l.add(d);
            }
        }
        return l;
    }

    List<JsonObject> vehicles(JsonObject account) {
        List<JsonObject> l = new ArrayList<>();
        if (isDeviceAccount(account)) {
            JsonObject v = find("vehicles", "id", s(find("devices", "sn", s(account, "sn")), "vehicleid"));
            if (v != null) {
                l.add(v);
            }
            return l;
        }
        List<Integer> partners = subtree(i(account, "partnerid"));
        for (JsonObject v : list("vehicles")) {
            if (partners.contains(i(v, "partnerId"))) {
                l.add(v);
            }
        }
        return l;
    }

    JsonObject device(JsonObject account, String key, String value) {
        for (JsonObject d : devices(account)) {
            if (s(d, key).equals(value) && !value.isEmpty()) {
                return d;
            }
        }
        return null;
    }

    JsonObject vehicle(JsonObject account, String id) {
        for (JsonObject v : vehicles(account)) {
            if (s(v, "id").equals(id)) {
                return v;
            }
        }
        return null;
    }

    // ---- derived device state ----

    JsonObject type(JsonObject device) {
        return find("deviceTypes", "id", s(device, "typeid"));
    }

    boolean activated(JsonObject device) {
        return has(device, "commAgeMinutes");
    }

    boolean online(JsonObject device) {
        return activated(device) && d(device, "commAgeMinutes") <= ONLINE_MINUTES;
    }

    List<JsonObject> unhandledAlarms(String sn) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : list("alarms")) {
            if (s(a, "sn").equals(sn) && i(a, "status") != 3) {
                l.add(a);
            }
        }
        return l;
    }

    /** The state text the lists show, and its colour code (1 green, 2 blue, 3 black, 4 grey). */
    String[] state(JsonObject device) {
        if (!activated(device)) {
            return new String[]{"设备未激活", "3"};
        }
        if (!online(device)) {
            return new String[]{"离线", "4"};
        }
        if (device.get("moving").getAsBoolean()) {
            return new String[]{"行驶", "1"};
        }
        return new String[]{"静止", "2"};
    }

    String gpsTime(JsonObject device) {
        return has(device, "gpsAgeMinutes") ? ago(d(device, "gpsAgeMinutes")) : "";
    }

    String commTime(JsonObject device) {
        return has(device, "commAgeMinutes") ? ago(d(device, "commAgeMinutes")) : "";
    }

    /** The device's main position, or null when it never reported one. */
    JsonObject gpsinfo(JsonObject device) {
        if (!has(device, "gps")) {
            return null;
        }
        JsonObject g = device.getAsJsonObject("gps");
        String time = gpsTime(device);
        return obj("sn", s(device, "sn"), "gpstime", time, "devtime", time, "intime", commTime(device),
                "locationType", s(device, "locationType"), "lat", s(g, "lat"), "lng", s(g, "lng"),
                "speed", online(device) ? s(g, "speed") : "0", "direction", s(g, "direction"),
                "satelliteNum", s(g, "satelliteNum"));
    }

    /** The positions from every location source (GPS, base station, WIFI). */
    JsonArray otherGpsInfo(JsonObject device) {
        JsonArray a = new JsonArray();
        if (!has(device, "other")) {
            return a;
        }
        double base = d(device, "gpsAgeMinutes");
        for (JsonElement e : device.getAsJsonArray("other")) {
            JsonObject p = e.getAsJsonObject();
            a.add(obj("sn", s(device, "sn"), "locationType", s(p, "locationType"), "lat", s(p, "lat"), "lng", s(p, "lng"),
                    "gpstime", ago(base + d(p, "ageMinutes")),
                    "speed", s(p, "locationType").equals("1") && online(device) ? s(device.getAsJsonObject("gps"), "speed") : "0"));
        }
        return a;
    }

    /** The vehicle's owner: the registered user, else the name and phone saved with the vehicle. */
    String ownerName(JsonObject vehicle) {
        JsonObject user = find("users", "userid", s(vehicle, "userId"));
        return user != null ? s(user, "username") : s(vehicle, "userName");
    }

    String ownerPhone(JsonObject vehicle) {
        JsonObject user = find("users", "userid", s(vehicle, "userId"));
        return user != null ? s(user, "mobile") : s(vehicle, "userPhone");
    }

    String partnerName(int id) {
        return s(find("partners", "id", String.valueOf(id)), "partnername");
    }

    String createTime(JsonObject o, String daysKey) {
        return now().minusDays(i(o, daysKey)).withHour(10).withMinute(0).withSecond(0).format(TIME);
    }

    // ---- tracks and the figures computed from them ----

    JsonObject track(JsonObject device) {
        String name = s(device, "track");
        return name.isEmpty() ? null : data.getAsJsonObject("tracks").getAsJsonObject(name);
    }

    /** The device has a track on a day from its activation to its last position. */
    boolean hasDay(JsonObject device, LocalDate day) {
        if (track(device) == null || !has(device, "gpsAgeMinutes")) {
            return false;
        }
        LocalDate first = now().toLocalDate().minusDays(i(device, "activeDaysAgo"));
        LocalDate last = now().minusSeconds((long) (d(device, "gpsAgeMinutes") * 60)).toLocalDate();
        return !day.isBefore(first) && !day.isAfter(last);
    }

    /** Track points between two times: each point is [secondOfDay, lat, lng, speed, direction, satellites, locationType]. */
    List<Object[]> points(JsonObject device, LocalDateTime from, LocalDateTime to, String locationType) {
        List<Object[]> l = new ArrayList<>();
        JsonObject t = track(device);
        if (t == null || to.isBefore(from)) {
            return l;
        }
        for (LocalDate day = from.toLocalDate(); !day.isAfter(to.toLocalDate()) && l.size() < 20000; day = day.plusDays(1)) {
            if (!hasDay(device, day)) {
                continue;
            }
            for (JsonElement e : t.getAsJsonArray("points")) {
                JsonArray p = e.getAsJsonArray();
                LocalDateTime at = day.atStartOfDay().plusSeconds(p.get(0).getAsInt());
                if (at.isBefore(from) || at.isAfter(to)) {
                    continue;
                }
                if (!locationType.isEmpty() && !p.get(6).getAsString().equals(locationType)) {
                    continue;
                }
                l.add(new Object[]{at, p.get(1).getAsString(), p.get(2).getAsString(), p.get(3).getAsString(),
                        p.get(4).getAsString(), p.get(5).getAsString(), p.get(6).getAsString()});
            }
        }
        return l;
    }

    static double meters(List<Object[]> points) {
        double m = 0;
        for (int k = 1; k < points.size(); k++) {
            double lat1 = Math.toRadians(Double.parseDouble((String) points.get(k - 1)[1]));
            double lat2 = Math.toRadians(Double.parseDouble((String) points.get(k)[1]));
            double dLat = lat2 - lat1;
            double dLng = Math.toRadians(Double.parseDouble((String) points.get(k)[2]) - Double.parseDouble((String) points.get(k - 1)[2]));
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            m += 2 * 6371000 * Math.asin(Math.sqrt(h));
        }
        return m;
    }

    /** The trips of a day: each with its times and driving figures. */
    List<JsonObject> trips(JsonObject device, LocalDate day) {
        List<JsonObject> l = new ArrayList<>();
        JsonObject t = track(device);
        if (t == null || !hasDay(device, day)) {
            return l;
        }
        int n = 0;
        for (JsonElement e : t.getAsJsonArray("trips")) {
            JsonObject trip = e.getAsJsonObject().deepCopy();
            LocalDateTime on = day.atStartOfDay().plusSeconds(i(trip, "start"));
            LocalDateTime off = day.atStartOfDay().plusSeconds(i(trip, "end"));
            double m = meters(points(device, on, off, ""));
            put(trip, "index", n++);
            put(trip, "accOnTime", on.format(TIME));
            put(trip, "accOffTime", off.format(TIME));
            put(trip, "meters", Math.round(m));
            put(trip, "fuel", Math.round(m / 100000 * d(device, "oilPer100") * 1000));
            l.add(trip);
        }
        return l;
    }

    /** Sum of one trip figure over a day (meters, fuel in ml, counts, seconds). */
    long dayTotal(JsonObject device, LocalDate day, String key) {
        long sum = 0;
        for (JsonObject trip : trips(device, day)) {
            sum += "dur".equals(key) ? i(trip, "end") - i(trip, "start") : i(trip, key);
        }
        return sum;
    }

    /** The first and last day of a report period: 1 today, 2 yesterday, 3 this week, 4 last week, 5 this month, 6 last month. */
    static LocalDate[] period(String period) {
        LocalDate today = now().toLocalDate();
        LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
        switch (period) {
            case "2":
                return new LocalDate[]{today.minusDays(1), today.minusDays(1)};
            case "3":
                return new LocalDate[]{monday, today};
            case "4":
                return new LocalDate[]{monday.minusDays(7), monday.minusDays(1)};
            case "5":
                return new LocalDate[]{today.withDayOfMonth(1), today};
            case "6":
                LocalDate first = today.withDayOfMonth(1).minusMonths(1);
                return new LocalDate[]{first, today.withDayOfMonth(1).minusDays(1)};
            case "1":
                return new LocalDate[]{today, today};
            default:
                return null;
        }
    }

    /** The devices that report driving figures (OBD terminals). */
    List<JsonObject> obdDevices(JsonObject account) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : devices(account)) {
            if (i(type(d), "isObd") == 1) {
                l.add(d);
            }
        }
        return l;
    }

    static boolean matches(String query, String... values) {
        if (query == null || query.trim().isEmpty()) {
            return true;
        }
        for (String v : values) {
            if (v != null && v.contains(query.trim())) {
                return true;
            }
        }
        return false;
    }
}
