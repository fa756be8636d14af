package gpsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static gpsserver.Store.fail;
import static gpsserver.Store.i;
import static gpsserver.Store.obj;
import static gpsserver.Store.s;

/**
 * Part of the GPS platform server stand-in (see GpsPlatformServer).
 * Alarms: the counts by kind, the lists by kind, one alarm's detail and its handling, the alarm
 * kinds pushed to the account, and the legacy backuser alarm answers (user + session).
 */
class AlarmApi {

    static void register(GpsPlatformServer server) {
        server.api("deviceAlert/getAlertCount", AlarmApi::counts);
        server.api("deviceAlert/getDeviceAlertList", AlarmApi::alarms);
        server.api("deviceAlert/getDeviceAlertDetailById", AlarmApi::detail);
        server.api("deviceAlert/saveHandle", AlarmApi::handle);
        server.api("deviceAlert/queryHandles", AlarmApi::handles);
        server.api("deviceAlert/queryList", AlarmApi::alarmDevice);
        server.api("vehicleDanger/queryCanChoose", AlarmApi::kinds);
        server.api("vehicleDanger/queryTypes", AlarmApi::pushKinds);
        server.api("vehicleDanger/save", (s, r, a) -> pushKind(s, r, a, true));
        server.api("vehicleDanger/delTypes", (s, r, a) -> pushKind(s, r, a, false));
        server.path("/new-gps-web/backuser/getAlarmInfo", true, AlarmApi::legacyAlarms);
        server.path("/new-gps-web/backuser/getAlarmByVehicleIdPage", true, AlarmApi::legacyVehicleAlarms);
        server.path("/new-gps-web/backuser/getSummaryInfo", true, AlarmApi::legacySummary);
        server.path("/new-gps-web/backuser/getHighRiskAlarmInfo", true, AlarmApi::legacyHighRisk);
    }

    /** The account's alarms, newest first. */
    static List<JsonObject> visible(Store s, JsonObject account) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : s.list("alarms")) {
            if (s.device(account, "sn", s(a, "sn")) != null) {
                l.add(a);
            }
        }
        l.sort(Comparator.comparing(a -> time(a)));
        java.util.Collections.reverse(l);
        return l;
    }

    static String time(JsonObject alarm) {
        return Store.has(alarm, "time") ? s(alarm, "time") : Store.ago(Store.d(alarm, "ageMinutes"));
    }

    static boolean unhandled(JsonObject alarm) {
        return i(alarm, "status") != 3;
    }

    static JsonObject kind(Store s, JsonObject alarm) {
        return s.find("alarmKinds", "typeid", s(alarm, "typeid"));
    }

    /** Unhandled alarms of the six kinds the home page shows. */
    static Object counts(Store s, Request r, JsonObject account) {
        JsonObject c = obj("noTravelNo", 0, "losePowerNo", 0, "twoPointNo", 0, "noSingleNo", 0, "displacementNo", 0, "disassembleNo", 0);
        for (JsonObject a : visible(s, account)) {
            String key = s(kind(s, a), "count");
            if (unhandled(a) && !key.isEmpty()) {
                c.addProperty(key, i(c, key) + 1);
            }
        }
        return c;
    }

    /**
     * typeid or typeids (comma list) pick the kinds; alertstatus 1 unhandled, 2 or 3 handled,
     * anything else both; timeType 1 (opened from the home page counts) the unhandled ones;
     * query matches name, sn, plate or owner; paged.
     */
    static Object alarms(Store s, Request r, JsonObject account) {
        List<String> types = Arrays.asList((r.get("typeid") + "," + r.get("typeids")).split(","));
        boolean anyType = r.get("typeid").isEmpty() && r.get("typeids").isEmpty();
        String status = r.get("alertstatus");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject a : visible(s, account)) {
            JsonObject d = s.find("devices", "sn", s(a, "sn"));
            JsonObject v = s.find("vehicles", "id", s(d, "vehicleid"));
            boolean keep = anyType || types.contains(s(a, "typeid"));
            keep &= !status.equals("1") || unhandled(a);
            keep &= !(status.equals("2") || status.equals("3")) || !unhandled(a);
            keep &= !r.get("timeType").equals("1") || unhandled(a);
            keep &= Store.matches(r.get("query"), s(d, "devicename"), s(d, "sn"), s(v, "carNumber"), v == null ? "" : s.ownerName(v));
            if (keep) {
                all.add(a);
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonObject a : Store.page(all, r)) {
            JsonObject d = s.find("devices", "sn", s(a, "sn"));
            JsonObject v = s.find("vehicles", "id", s(d, "vehicleid"));
            rows.add(obj("id", i(a, "id"), "username", v == null ? "" : s.ownerName(v), "devicename", s(d, "devicename"),
                    "sn", s(a, "sn"), "carnumber", s(v, "carNumber"), "status", i(a, "status"), "alerttime", time(a),
                    "address", s(a, "address"), "typename", s(kind(s, a), "typename"), "batchnum", s(a, "batchnum"),
                    "mobileno", v == null ? "" : s.ownerPhone(v), "groupname", s(s.find("groups", "id", s(v, "groupId")), "groupName"),
                    "vinnumber", s(v, "vinNumber"), "partnername", s.partnerName(i(d, "partnerid"))));
        }
        return rows;
    }

    private static JsonObject find(Store s, JsonObject account, String key, String value) {
        for (JsonObject a : visible(s, account)) {
            if (s(a, key).equals(value) && !value.isEmpty()) {
                return a;
            }
        }
        return null;
    }

    /** The alarm with where it happened and where the device is now. */
    static Object detail(Store s, Request r, JsonObject account) {
        JsonObject a = find(s, account, "id", r.get("id"));
        if (a == null) {
            return fail(1, "1802", "报警不存在");
        }
        JsonObject d = s.find("devices", "sn", s(a, "sn"));
        JsonObject v = s.find("vehicles", "id", s(d, "vehicleid"));
        JsonObject now = s.gpsinfo(d);
        return obj("sn", s(a, "sn"), "devicename", s(d, "devicename"), "carnumber", s(v, "carNumber"),
                "partnername", s.partnerName(i(d, "partnerid")), "typeid", i(a, "typeid"), "typename", s(kind(s, a), "typename"),
                "alertLat", s(a, "lat"), "alertLng", s(a, "lng"), "address", s(a, "address"), "alerttime", time(a),
                "source", 1, "description", s(a, "description"), "newLat", s(now, "lat"), "newLng", s(now, "lng"),
                "speed", s(now, "speed"), "direction", s(now, "direction"), "devtime", s(now, "gpstime"),
                "communicationTime", s.commTime(d), "devStatus", s.state(d)[0]);
    }

    /** batchnum + handlecontent: the alarm becomes handled (status 3) with this record. */
    static Object handle(Store s, Request r, JsonObject account) {
        if (r.get("batchnum").isEmpty()) {
            return fail(1, "1801", "报警编号不能为空");
        }
        JsonObject a = find(s, account, "batchnum", r.get("batchnum"));
        if (a == null) {
            return fail(1, "1802", "报警不存在");
        }
        if (!unhandled(a)) {
            return fail(1, "1803", "该报警已处理");
        }
        if (r.get("handlecontent").trim().isEmpty()) {
            return fail(1, "1804", "处理内容不能为空");
        }
        a.addProperty("status", 3);
        int id = 0;
        for (JsonObject other : s.list("alarms")) {
            for (JsonElement h : other.getAsJsonArray("handles")) {
                id = Math.max(id, i(h.getAsJsonObject(), "id"));
            }
        }
        a.getAsJsonArray("handles").add(obj("id", id + 1, "operatorid", i(account, "id"), "operatorname", s(account, "useraccount"),
                "handlecontent", r.get("handlecontent").trim(), "time", Store.now().format(Store.TIME)));
        return new JsonPrimitive("");
    }

    static Object handles(Store s, Request r, JsonObject account) {
        JsonObject a = find(s, account, "batchnum", r.get("batchnum"));
        JsonArray rows = new JsonArray();
        if (a != null) {
            for (JsonElement e : a.getAsJsonArray("handles")) {
                JsonObject h = e.getAsJsonObject();
                rows.add(obj("id", i(h, "id"), "devicealertid", i(a, "id"), "batchnum", s(a, "batchnum"),
                        "operatorid", i(h, "operatorid"), "operatorname", s(h, "operatorname"), "handlecontent", s(h, "handlecontent"),
                        "createtime", Store.has(h, "time") ? s(h, "time") : Store.ago(Store.d(h, "ageMinutes"))));
            }
        }
        return Store.listOrEmpty(rows);
    }

    /** The device of the alarm with this batchnum. */
    static Object alarmDevice(Store s, Request r, JsonObject account) {
        JsonObject a = find(s, account, "batchnum", r.get("batchnum"));
        JsonArray rows = new JsonArray();
        if (a != null) {
            JsonObject d = s.find("devices", "sn", s(a, "sn"));
            rows.add(obj("sn", s(d, "sn"), "imei", s(d, "imei"), "devicename", s(d, "devicename")));
        }
        return Store.listOrEmpty(rows);
    }

    // ---- alarm kinds pushed to the account ----

    static Object kinds(Store s, Request r, JsonObject account) {
        JsonArray rows = new JsonArray();
        for (JsonObject k : s.list("alarmKinds")) {
            rows.add(obj("typeid", s(k, "typeid"), "typename", s(k, "typename")));
        }
        return rows;
    }

    static Object pushKinds(Store s, Request r, JsonObject account) {
        JsonArray rows = new JsonArray();
        int n = 0;
        for (JsonElement t : account.getAsJsonArray("pushTypes")) {
            rows.add(obj("id", ++n, "typeid", t.getAsString(), "typename", s(s.find("alarmKinds", "typeid", t.getAsString()), "typename")));
        }
        return rows;
    }

    static Object pushKind(Store s, Request r, JsonObject account, boolean add) {
        String typeid = r.get("typeid");
        if (s.find("alarmKinds", "typeid", typeid) == null) {
            return fail(1, "1901", "报警类型不存在");
        }
        JsonArray chosen = account.getAsJsonArray("pushTypes");
        JsonPrimitive t = new JsonPrimitive(typeid);
        if (add == chosen.contains(t)) {
            return fail(1, "1902", add ? "该类型已开启推送" : "该类型未开启推送");
        }
        if (add) {
            chosen.add(t);
        } else {
            chosen.remove(t);
        }
        return new JsonPrimitive("");
    }

    // ---- legacy backuser answers ----

    private static String name(Store s, String sn) {
        JsonObject d = s.find("devices", "sn", sn);
        return s(d, "devicename").isEmpty() ? sn : s(d, "devicename");
    }

    private static JsonObject reported(Store s, JsonObject a) {
        return obj("createTime", time(a), "sn", s(a, "sn"), "name", name(s, s(a, "sn")), "lat", s(a, "lat"), "lng", s(a, "lng"),
                "alarmType", s(kind(s, a), "legacyType"));
    }

    private static JsonObject statistic(Store s, JsonObject a) {
        return obj("createTime", time(a), "sn", s(a, "sn"), "name", name(s, s(a, "sn")), "type", s(kind(s, a), "legacyType"));
    }

    private static JsonObject fenceAlarm(Store s, JsonObject a) {
        JsonObject f = s.find("fences", "id", s(a, "fenceid"));
        return obj("name", name(s, s(a, "sn")), "sn", s(a, "sn"), "electricFenceType", s(kind(s, a), "legacyType"),
                "electricFenceName", s(f, "desc"), "alarmRange", f == null ? "" : s(f, "redius") + "米",
                "triggerType", s(kind(s, a), "typename"), "alarmTime", time(a));
    }

    /** alarmType 0: reported alarms, 1: statistics alarms, 2: fence alarms. */
    static Object legacyAlarms(Store s, Request r, JsonObject account) {
        String list = r.get("alarmType").equals("1") ? "statistics" : r.get("alarmType").equals("2") ? "fence" : "report";
        JsonArray rows = new JsonArray();
        for (JsonObject a : visible(s, account)) {
            if (s(kind(s, a), "legacyList").equals(list)) {
                rows.add(list.equals("report") ? reported(s, a) : list.equals("statistics") ? statistic(s, a) : fenceAlarm(s, a));
            }
        }
        return rows;
    }

    /** The alarms of the devices on vehicle vehicleId, page pageNum of pageSize, under data.list. */
    static Object legacyVehicleAlarms(Store s, Request r, JsonObject account) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject a : visible(s, account)) {
            JsonObject d = s.find("devices", "sn", s(a, "sn"));
            if (!r.get("vehicleId").isEmpty() && s(d, "vehicleid").equals(r.get("vehicleId"))) {
                all.add(a);
            }
        }
        int page = Math.max(1, r.num("pageNum", 1));
        int size = Math.max(1, r.num("pageSize", 10));
        JsonArray rows = new JsonArray();
        for (int k = (page - 1) * size; k < Math.min(all.size(), page * size); k++) {
            JsonObject a = all.get(k);
            rows.add(obj("createTime", time(a), "alarmName", s(kind(s, a), "typename"), "lat", s(a, "lat"), "lng", s(a, "lng"),
                    "address", s(a, "address")));
        }
        return obj("list", rows, "total", all.size(), "pageNum", page, "pageSize", size);
    }

    static Object legacySummary(Store s, Request r, JsonObject account) {
        int total = 0;
        int online = 0;
        int invalid = 0;
        for (JsonObject d : s.devices(account)) {
            total++;
            online += s.online(d) ? 1 : 0;
            invalid += s.activated(d) ? 0 : 1;
        }
        int alarms = 0;
        for (JsonObject a : visible(s, account)) {
            alarms += unhandled(a) ? 1 : 0;
        }
        return obj("vehicleCount", total, "onlineVehicleCount", online, "invalidVehicleCount", invalid,
                "offlineVehicleCount", total - online - invalid, "alarmCount", alarms);
    }

    /** Power cuts, fences left, second-pledge places and long stops. */
    static Object legacyHighRisk(Store s, Request r, JsonObject account) {
        JsonArray cutOff = new JsonArray();
        JsonArray outOfFence = new JsonArray();
        JsonArray repeatPledge = new JsonArray();
        JsonArray longStop = new JsonArray();
        for (JsonObject a : visible(s, account)) {
            String count = s(kind(s, a), "count");
            if (count.equals("losePowerNo")) {
                cutOff.add(reported(s, a));
            } else if (s(a, "typeid").equals("3")) {
                outOfFence.add(fenceAlarm(s, a));
            } else if (count.equals("twoPointNo")) {
                repeatPledge.add(fenceAlarm(s, a));
            } else if (count.equals("noTravelNo")) {
                longStop.add(statistic(s, a));
            }
        }
        return obj("cutOffList", cutOff, "outOfFenceList", outOfFence, "repeatPledgeList", repeatPledge, "longStopList", longStop);
    }
}
