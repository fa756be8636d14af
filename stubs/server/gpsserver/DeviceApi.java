package gpsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static gpsserver.Store.fail;
import static gpsserver.Store.i;
import static gpsserver.Store.obj;
import static gpsserver.Store.s;

/**
 * Part of the GPS platform server stand-in (see GpsPlatformServer).
 * Devices: the device lists and counts, one device's data and its save, following, positions and
 * tracks, fences, device commands (track-zy-web) and the message-push setting (track-gps-web).
 */
class DeviceApi {

    static void register(GpsPlatformServer server) {
        server.api("device/qryDeviceData", DeviceApi::deviceData);
        server.api("device/getDeviceById", DeviceApi::deviceById);
        server.api("device/saveOrUpdateDevice", DeviceApi::saveDevice);
        server.api("device/fllowDevice", DeviceApi::follow);
        server.api("device/getDeviceNumber", DeviceApi::deviceNumber);
        server.api("device/getDeviceList", DeviceApi::deviceList);
        server.api("device/findTrackHis", DeviceApi::track);
        server.api("device/getDevicePatternType", DeviceApi::patternTypes);
        server.api("fence/searchFence", DeviceApi::searchFence);
        server.api("fence/addUserFence", DeviceApi::addFence);
        server.api("fence/deleteFence", DeviceApi::deleteFence);
        server.path("/track-zy-web/api/deviceOrder/getDevOrder", true, DeviceApi::order);
        server.path("/track-zy-web/api/deviceOrder/save", true, DeviceApi::saveOrder);
        server.path("/track-gps-web/api/phonePush/getPhonePush", true, DeviceApi::phonePush);
    }

    /** One row of the device list, as the list, the login and the position screen read it. */
    static JsonObject row(Store s, JsonObject d) {
        String[] state = s.state(d);
        JsonObject type = s.type(d);
        JsonObject gps = s.gpsinfo(d);
        return obj("id", s(d, "id"), "sn", s(d, "sn"), "devicename", s(d, "devicename"),
                "vehicleState", state[0], "objectState", state[1], "communicationTime", s.commTime(d),
                "isFllow", d.get("follow").getAsBoolean() ? "0" : "1", "connectedtype", s(type, "connectedtype"),
                "deFenceid", s(d, "deFenceid"), "voltage", s(d, "voltage"), "signalgsm", s(d, "signalgsm"),
                "vId", i(d, "vehicleid") == 0 ? "" : s(d, "vehicleid"), "isObd", i(type, "isObd"),
                "typeid", s(d, "typeid"), "gpsinfo", gps == null ? "" : gps);
    }

    /** sn alone gives that device; otherwise the list filtered by partner, name, type and tab, paged. */
    static Object deviceData(Store s, Request r, JsonObject account) {
        List<JsonObject> all = new ArrayList<>();
        String tab = r.get("isOnlinevIds").isEmpty() ? "5" : r.get("isOnlinevIds");
        List<Integer> partners = s.subtree(s.accountPartner(account));
        if (!r.get("partnerid").isEmpty() && partners.contains(r.num("partnerid", -1)) && !s.isDeviceAccount(account)) {
            partners = s.subtree(r.num("partnerid", -1));
        }
        for (JsonObject d : s.devices(account)) {
            JsonObject type = s.type(d);
            boolean keep = r.get("sn").isEmpty() ? partners.contains(i(d, "partnerid")) : s(d, "sn").equals(r.get("sn"));
            keep &= Store.matches(r.get("devicename"), s(d, "devicename"), s(d, "sn"));
            String dt = r.get("devicetype");
            keep &= dt.isEmpty() || (dt.equals("ZY-M") ? i(type, "isObd") == 1 : s(type, "typecode").equals(dt));
            switch (tab) {
                case "0":
                    keep &= s.online(d);
                    break;
                case "1":
                    keep &= !s.online(d);
                    break;
                case "2":
                    keep &= !s.unhandledAlarms(s(d, "sn")).isEmpty();
                    break;
                case "3":
                    keep &= d.get("follow").getAsBoolean();
                    break;
                default:
                    break;
            }
            if (keep) {
                all.add(d);
            }
        }
        JsonArray a = new JsonArray();
        for (JsonObject d : r.has("curPage") ? Store.page(all, r) : all) {
            a.add(row(s, d));
        }
        JsonObject reply = Store.ok(Store.listOrEmpty(a), r.get("tokenId"));
        reply.add("page", obj("counts", all.size(), "curPage", r.num("curPage", 1), "pageSize", r.num("pageSize", all.size())));
        return reply;
    }

    static JsonObject deviceInfo(Store s, JsonObject d) {
        JsonObject type = s.type(d);
        return obj("id", i(d, "id"), "sn", s(d, "sn"), "devicename", s(d, "devicename"), "simphone", s(d, "simphone"),
                "typename", s(type, "typename"), "typeid", i(d, "typeid"), "typecode", s(type, "typecode"),
                "imei", s(d, "imei"), "iccid", s(d, "iccid"),
                "activetime", Store.has(d, "activeDaysAgo") ? s.createTime(d, "activeDaysAgo") : "",
                "partnerid", i(d, "partnerid"), "partnername", s.partnerName(i(d, "partnerid")), "vehicleid", i(d, "vehicleid"));
    }

    static Object deviceById(Store s, Request r, JsonObject account) {
        JsonObject d = s.device(account, "id", r.get("id"));
        return d == null ? fail(1, "1301", "设备不存在") : deviceInfo(s, d);
    }

    /** Saves name, type and partner; bindtype 1 also takes the device off its vehicle. */
    static Object saveDevice(Store s, Request r, JsonObject account) {
        JsonObject d = s.device(account, "id", r.get("id"));
        if (d == null) {
            d = s.device(account, "sn", r.get("sn"));
        }
        if (d == null) {
            return fail(1, "1301", "设备不存在");
        }
        if (r.has("typeid") && s.find("deviceTypes", "id", r.get("typeid")) == null) {
            return fail(1, "1302", "设备类型不存在");
        }
        if (r.has("partnerid") && !s.subtree(s.accountPartner(account)).contains(r.num("partnerid", -1))) {
            return fail(1, "1303", "合作商不存在");
        }
        if (r.has("devicename")) {
            d.addProperty("devicename", r.get("devicename").trim());
        }
        if (r.has("typeid")) {
            d.addProperty("typeid", r.num("typeid", i(d, "typeid")));
        }
        if (r.has("partnerid")) {
            d.addProperty("partnerid", r.num("partnerid", i(d, "partnerid")));
        }
        if (r.get("bindtype").equals("1")) {
            d.addProperty("vehicleid", 0);
        } else if (s.vehicle(account, r.get("vehicleid")) != null) {
            d.addProperty("vehicleid", r.num("vehicleid", 0));
        }
        return new JsonPrimitive("");
    }

    /** type "0" follows, "1" unfollows. */
    static Object follow(Store s, Request r, JsonObject account) {
        JsonObject d = s.device(account, "id", r.get("id"));
        if (d == null) {
            d = s.device(account, "sn", r.get("sn"));
        }
        if (d == null) {
            return fail(1, "1301", "设备不存在");
        }
        if (!r.get("type").equals("0") && !r.get("type").equals("1")) {
            return fail(1, "1304", "参数错误");
        }
        d.addProperty("follow", r.get("type").equals("0"));
        return new JsonPrimitive("");
    }

    static Object deviceNumber(Store s, Request r, JsonObject account) {
        int total = 0;
        int online = 0;
        for (JsonObject d : s.devices(account)) {
            total++;
            online += s.online(d) ? 1 : 0;
        }
        return obj("totalNo", total, "onlineNo", online, "offlineNo", total - online);
    }

    /** The device with this sn or IMEI; status 2 when it is already bound to a vehicle. */
    static Object deviceList(Store s, Request r, JsonObject account) {
        String key = r.get("imei").trim();
        JsonArray a = new JsonArray();
        for (JsonObject d : s.devices(account)) {
            if (!key.isEmpty() && (s(d, "sn").equals(key) || s(d, "imei").equals(key))) {
                a.add(obj("id", i(d, "id"), "sn", s(d, "sn"), "imei", s(d, "imei"), "typecode", s(s.type(d), "typecode"),
                        "status", i(d, "vehicleid") == 0 ? 1 : 2));
            }
        }
        return a;
    }

    /** The points between sTime and eTime, of one location source when locationType is sent. */
    static Object track(Store s, Request r, JsonObject account) {
        JsonArray a = new JsonArray();
        JsonObject d = s.device(account, "sn", r.get("sn"));
        LocalDateTime from = Store.parseTime(r.get("sTime"), null);
        LocalDateTime to = Store.parseTime(r.get("eTime"), null);
        if (d == null || from == null || to == null) {
            return a;
        }
        for (Object[] p : s.points(d, from, to, r.get("locationType").trim())) {
            a.add(obj("gpsinfo", obj("gpstime", ((LocalDateTime) p[0]).format(Store.TIME), "lat", p[1], "lng", p[2],
                    "speed", p[3], "direction", p[4], "satelliteNum", p[5], "locationType", p[6], "sn", s(d, "sn"))));
        }
        return a;
    }

    static Object patternTypes(Store s, Request r, JsonObject account) {
        JsonArray a = new JsonArray();
        for (JsonObject t : s.list("deviceTypes")) {
            if (r.get("deviceTypeId").isEmpty() || s(t, "id").equals(r.get("deviceTypeId"))) {
                a.add(obj("id", i(t, "id"), "name", s(t, "typecode"), "alert", t.get("alert")));
            }
        }
        return a;
    }

    // ---- fences ----

    static Object searchFence(Store s, Request r, JsonObject account) {
        JsonArray a = new JsonArray();
        for (JsonObject f : s.list("fences")) {
            boolean keep = s.device(account, "sn", s(f, "gsmsn")) != null;
            keep &= r.get("fenceid").isEmpty() || s(f, "id").equals(r.get("fenceid"));
            keep &= r.get("sn").isEmpty() || s(f, "gsmsn").equals(r.get("sn"));
            if (keep) {
                a.add(f);
            }
        }
        return a;
    }

    /** A round fence for the device gsmsn; the reply is the new fence id. */
    static Object addFence(Store s, Request r, JsonObject account) {
        JsonObject d = s.device(account, "sn", r.get("gsmsn"));
        if (d == null) {
            return fail(1, "1301", "设备不存在");
        }
        if (!s(d, "deFenceid").isEmpty()) {
            return fail(1, "1401", "该设备已设围栏，请先撤防");
        }
        double lat;
        double lng;
        double radius;
        try {
            lat = Double.parseDouble(r.get("circle.lat"));
            lng = Double.parseDouble(r.get("circle.lng"));
            radius = Double.parseDouble(r.get("circle.redius"));
        } catch (NumberFormatException e) {
            return fail(1, "1402", "围栏中心或半径有误");
        }
        if (radius <= 0 || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            return fail(1, "1402", "围栏中心或半径有误");
        }
        String id = String.valueOf(s.nextId("fences", "id"));
        s.arr("fences").add(obj("id", id, "fenceType", r.get("fenceType"), "desc", r.get("desc"), "gsmsn", s(d, "sn"),
                "lat", r.get("circle.lat"), "lng", r.get("circle.lng"), "redius", r.get("circle.redius")));
        d.addProperty("deFenceid", id);
        return new JsonPrimitive(id);
    }

    static Object deleteFence(Store s, Request r, JsonObject account) {
        JsonObject f = s.find("fences", "id", r.get("fenceId"));
        if (f == null || s.device(account, "sn", s(f, "gsmsn")) == null) {
            return fail(1, "1403", "围栏不存在");
        }
        for (Iterator<JsonElement> it = s.arr("fences").iterator(); it.hasNext(); ) {
            if (it.next() == f) {
                it.remove();
            }
        }
        for (JsonObject d : s.list("devices")) {
            if (s(d, "deFenceid").equals(s(f, "id"))) {
                d.addProperty("deFenceid", "");
            }
        }
        return new JsonPrimitive("");
    }

    // ---- device commands ----

    private static String orderName(Store s, String deviceType, String workPattern) {
        JsonArray names = s.data.getAsJsonObject("orderNames").getAsJsonArray(deviceType);
        int k = Integer.parseInt(workPattern) - 1;
        return names == null || k < 0 || k >= names.size() ? null : names.get(k).getAsString();
    }

    private static JsonObject findOrder(Store s, String sn, String deviceType, String workPattern) {
        for (JsonObject o : s.list("orders")) {
            if (s(o, "sn").equals(sn) && s(o, "device_type").equals(deviceType) && s(o, "work_pattern").equals(workPattern)) {
                return o;
            }
        }
        return null;
    }

    /** GET sn, device_type, work_pattern: the command's current setting and its choices. */
    static Object order(Store s, Request r, JsonObject account) {
        JsonObject d = s.device(account, "sn", r.get("sn"));
        if (d == null) {
            return fail(1, "1301", "设备不存在");
        }
        String type = r.get("device_type").matches("[01]") ? r.get("device_type") : s(s.type(d), "connectedtype");
        String pattern = r.get("work_pattern");
        String name = pattern.matches("\\d") ? orderName(s, type, pattern) : null;
        if (name == null) {
            return fail(1, "1501", "指令类型有误");
        }
        JsonObject o = findOrder(s, s(d, "sn"), type, pattern);
        String result = s(o, "result");
        String cache = s(o, "result_cache");
        if (type.equals("1") && pattern.equals("7")) {
            // 工作模式查询: what the device's other commands are set to, and what waits for it
            StringBuilder now = new StringBuilder();
            StringBuilder waiting = new StringBuilder();
            for (JsonObject other : s.list("orders")) {
                if (s(other, "sn").equals(s(d, "sn")) && s(other, "device_type").equals("1") && !s(other, "work_pattern").equals("7")) {
                    now.append(now.length() == 0 ? "" : "；").append(orderName(s, "1", s(other, "work_pattern")))
                            .append(s(other, "state").equals("1") ? "：开启" : "：关闭");
                    if (!s(other, "result_cache").isEmpty()) {
                        waiting.append(waiting.length() == 0 ? "" : "；").append(s(other, "result_cache"));
                    }
                }
            }
            result = now.length() == 0 ? "默认模式" : now.toString();
            cache = waiting.toString();
        }
        String state = o == null ? "0" : s(o, "state");
        String trackType = o == null ? (type.equals("1") && pattern.equals("2") ? "1" : "") : s(o, "track_type");
        return obj("id", s(o, "id"), "sn", s(d, "sn"), "device_type", type, "work_pattern", pattern, "state", state,
                "time_span", s(o, "time_span"), "track_time", s(o, "track_time"), "track_type", trackType,
                "result", result, "result_cache", cache, "workpat_details", name, "workpat_state", state,
                "time_span_arrs", s.arr("timeSpans"), "track_time_arrs", s.arr("trackTimes"));
    }

    /** Sends a command: an online device runs it now, an offline one gets it cached. */
    static Object saveOrder(Store s, Request r, JsonObject account) {
        JsonObject d = s.device(account, "sn", r.get("sn"));
        if (d == null) {
            return fail(1, "1301", "设备不存在");
        }
        String type = r.get("device_type").matches("[01]") ? r.get("device_type") : s(s.type(d), "connectedtype");
        String pattern = r.get("work_pattern");
        String name = pattern.matches("\\d") ? orderName(s, type, pattern) : null;
        if (name == null) {
            return fail(1, "1501", "指令类型有误");
        }
        if (!r.get("state").matches("[01]")) {
            return fail(1, "1502", "指令状态有误");
        }
        JsonObject o = findOrder(s, s(d, "sn"), type, pattern);
        if (o == null) {
            o = obj("id", String.valueOf(s.nextId("orders", "id")), "sn", s(d, "sn"), "device_type", type,
                    "work_pattern", pattern, "track_type", type.equals("1") && pattern.equals("2") ? "1" : "");
            s.arr("orders").add(o);
        }
        o.addProperty("state", r.get("state"));
        o.addProperty("time_span", r.get("time_span"));
        o.addProperty("track_time", r.get("track_time"));
        String when = Store.now().format(Store.TIME);
        if (s.online(d)) {
            o.addProperty("result", name + "：已执行（" + when + "）");
            o.addProperty("result_cache", "");
            return new JsonPrimitive("指令发送成功");
        }
        o.addProperty("result_cache", name + "：设备离线，待上线后执行（" + when + "）");
        return new JsonPrimitive("设备离线，指令已缓存");
    }

    /** The device's SMS/push setting: the phone and the alarm kinds sent to it. */
    static Object phonePush(Store s, Request r, JsonObject account) {
        JsonObject d = s.device(account, "sn", r.get("sn"));
        if (d == null) {
            return fail(1, "1301", "设备不存在");
        }
        JsonObject p = s.find("phonePush", "sn", s(d, "sn"));
        return p != null ? p : obj("id", 0, "sn", s(d, "sn"),
                "phone", s.ownerPhone(s.find("vehicles", "id", s(d, "vehicleid"))), "alert", "");
    }
}
