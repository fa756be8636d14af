package gpsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static gpsserver.Store.fail;
import static gpsserver.Store.i;
import static gpsserver.Store.obj;
import static gpsserver.Store.s;

/**
 * Part of the GPS platform server stand-in (see GpsPlatformServer).
 * Vehicles and bindings: the vehicle lists (bound/unbound, or by id with every device's
 * positions), adding and editing a vehicle, the owner and devices bound to it, binding and
 * unbinding, the owner lookup by phone and the vehicle photos upload.
 */
class VehicleApi {

    static void register(GpsPlatformServer server) {
        server.api("vehicle/getVehicles", VehicleApi::vehicles);
        server.api("vehicle/addOrUpdateVehicle", VehicleApi::saveVehicle);
        server.api("userDevice/getVehicleDevice", VehicleApi::vehicleDevices);
        server.api("userDevice/getBindUserDevice", VehicleApi::bindUserDevice);
        server.api("userDevice/bindUserVehicleDevice", VehicleApi::bind);
        server.api("userDevice/unbindUserVehicleDevice", VehicleApi::unbind);
        server.api("userDevice/getUserInfoByMobile", VehicleApi::userByMobile);
        server.path("/new-gps-web/api/file/uploadImage", false, VehicleApi::upload);
    }

    static List<JsonObject> devicesOn(Store s, JsonObject vehicle) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : s.list("devices")) {
            if (i(d, "vehicleid") != 0 && i(d, "vehicleid") == i(vehicle, "id")) {
                l.add(d);
            }
        }
        return l;
    }

    /** A vehicle row: every key present; with its devices, each with all its position sources. */
    static JsonObject row(Store s, JsonObject v) {
        List<JsonObject> devices = devicesOn(s, v);
        String state = "";
        boolean followed = false;
        JsonArray list = new JsonArray();
        for (JsonObject d : devices) {
            String st = s.state(d)[0];
            if (st.equals("行驶") || (st.equals("静止") && !state.equals("行驶")) || (st.equals("离线") && state.isEmpty())) {
                state = st;
            }
            followed |= d.get("follow").getAsBoolean();
            JsonObject gps = s.gpsinfo(d);
            JsonObject dev = DeviceApi.row(s, d);
            dev.addProperty("id", i(d, "id"));
            dev.add("gpsinfo", gps != null ? gps : obj("locationType", "", "gpstime", ""));
            dev.add("otherGpsInfo", s.otherGpsInfo(d));
            list.add(dev);
        }
        JsonObject group = s.find("groups", "id", s(v, "groupId"));
        return obj("id", i(v, "id"), "userName", s.ownerName(v), "userPhone", s.ownerPhone(v),
                "carNumber", s(v, "carNumber"), "createtime", Store.has(v, "createDaysAgo") ? s.createTime(v, "createDaysAgo") : s(v, "createtime"),
                "vehicleState", state, "groupName", s(group, "groupName"), "partnerName", s.partnerName(i(v, "partnerId")),
                "brand", s(v, "brand"), "carType", s(v, "carType"), "vinNumber", s(v, "vinNumber"),
                "engNumber", s(v, "engNumber"), "isFllow", followed ? "0" : "1",
                "partnerId", i(v, "partnerId") == 0 ? "" : i(v, "partnerId"),
                "groupId", group == null ? "" : i(group, "id"),
                "userId", s.find("users", "userid", s(v, "userId")) == null ? "" : i(v, "userId"),
                "devicelist", Store.listOrEmpty(list));
    }

    /** vIds: those vehicles; otherwise isOnlinevIds 3 bound / 4 unbound, by partner, paged. */
    static Object vehicles(Store s, Request r, JsonObject account) {
        List<JsonObject> all = new ArrayList<>();
        List<String> ids = Arrays.asList(r.get("vIds").split(","));
        List<Integer> partners = s.subtree(s.accountPartner(account));
        if (!r.get("partnerid").isEmpty() && partners.contains(r.num("partnerid", -1)) && !s.isDeviceAccount(account)) {
            partners = s.subtree(r.num("partnerid", -1));
        }
        for (JsonObject v : s.vehicles(account)) {
            boolean keep = r.get("vIds").isEmpty() ? partners.contains(i(v, "partnerId")) : ids.contains(s(v, "id"));
            if (r.get("isOnlinevIds").equals("3")) {
                keep &= !devicesOn(s, v).isEmpty();
            } else if (r.get("isOnlinevIds").equals("4")) {
                keep &= devicesOn(s, v).isEmpty();
            }
            if (keep) {
                all.add(v);
            }
        }
        JsonArray a = new JsonArray();
        for (JsonObject v : r.has("curPage") ? Store.page(all, r) : all) {
            a.add(row(s, v));
        }
        return Store.listOrEmpty(a);
    }

    /** id empty adds a vehicle; bindtype 1 (partner changed) also unbinds its devices. The reply is {id}. */
    static Object saveVehicle(Store s, Request r, JsonObject account) {
        String number = r.get("carNumber").trim();
        if (number.isEmpty()) {
            return fail(1, "1601", "车牌号不能为空");
        }
        JsonObject v = null;
        if (!r.get("id").isEmpty()) {
            v = s.vehicle(account, r.get("id"));
            if (v == null) {
                return fail(1, "1602", "车辆不存在");
            }
        }
        for (JsonObject other : s.list("vehicles")) {
            if (other != v && s(other, "carNumber").equals(number)) {
                return fail(1, "1603", "车牌号已存在");
            }
        }
        int partner = r.get("partnerId").isEmpty() ? s.accountPartner(account) : r.num("partnerId", -1);
        if (!s.subtree(s.accountPartner(account)).contains(partner)) {
            return fail(1, "1604", "合作商不存在");
        }
        if (v == null) {
            v = obj("id", s.nextId("vehicles", "id"), "createtime", Store.now().format(Store.TIME));
            s.arr("vehicles").add(v);
        }
        Store.put(v, "carNumber", number);
        for (String k : new String[]{"vinNumber", "brand", "carType", "engNumber", "chaNumber", "devACarImage", "positionImage", "driLicenseImage"}) {
            if (r.has(k)) {
                Store.put(v, k, r.get(k).trim());
            }
        }
        Store.put(v, "partnerId", partner);
        JsonObject group = s.find("groups", "id", r.get("groupId"));
        if (r.has("groupId")) {
            Store.put(v, "groupId", group != null && i(group, "partnerId") == partner ? i(group, "id") : 0);
        }
        JsonObject user = s.find("users", "userid", r.get("userId"));
        if (user == null) {
            user = s.find("users", "mobile", r.get("userPhone").trim());
        }
        Store.put(v, "userId", user == null ? 0 : i(user, "userid"));
        Store.put(v, "userName", r.get("userName").trim());
        Store.put(v, "userPhone", r.get("userPhone").trim());
        if (r.get("bindtype").equals("1")) {
            for (JsonObject d : devicesOn(s, v)) {
                d.addProperty("vehicleid", 0);
            }
        }
        return obj("id", i(v, "id"));
    }

    static Object vehicleDevices(Store s, Request r, JsonObject account) {
        JsonObject v = s.vehicle(account, r.get("vehicleid"));
        JsonArray a = new JsonArray();
        if (v != null) {
            for (JsonObject d : devicesOn(s, v)) {
                a.add(obj("sn", s(d, "sn"), "typecode", s(s.type(d), "typecode"), "position", s(d, "position"),
                        "vehicleid", i(d, "vehicleid"), "imei", s(d, "imei"), "devicename", s(d, "devicename")));
            }
        }
        return Store.listOrEmpty(a);
    }

    /** The vehicle's owner and devices; the owner fields are blank when it has none. */
    static Object bindUserDevice(Store s, Request r, JsonObject account) {
        JsonArray a = new JsonArray();
        JsonObject v = s.vehicle(account, r.get("vehicleid"));
        if (v == null) {
            return a;
        }
        JsonObject u = s.find("users", "userid", s(v, "userId"));
        JsonObject province = s.find("provinces", "provinceid", s(u, "provinceid"));
        JsonObject city = s.find("cities", "cityid", s(u, "cityid"));
        JsonArray devices = new JsonArray();
        for (JsonObject d : devicesOn(s, v)) {
            JsonObject gps = s.gpsinfo(d);
            devices.add(obj("id", i(d, "id"), "vehicleid", i(d, "vehicleid"), "sn", s(d, "sn"), "position", s(d, "position"),
                    "remark", s(d, "remark"), "createtime", Store.has(d, "activeDaysAgo") ? s.createTime(d, "activeDaysAgo") : "",
                    "imei", s(d, "imei"), "lastlng", s(gps, "lng"), "lastlat", s(gps, "lat"), "gpstime", s(gps, "gpstime"),
                    "simphone", s(d, "simphone"), "iccid", s(d, "iccid"), "typecode", s(s.type(d), "typecode"),
                    "seqnumber", i(d, "seqnumber"), "partnerid", i(d, "partnerid"), "connectedtype", s(s.type(d), "connectedtype")));
        }
        a.add(obj("userdeviceId", u == null ? "" : i(v, "id"), "userid", u == null ? "" : i(u, "userid"),
                "mobile", s.ownerPhone(v), "activestatus", u == null ? "0" : s(u, "activestatus"), "username", s.ownerName(v),
                "password", s(u, "password"), "sex", u == null ? "" : i(u, "sex"), "email", s(u, "email"), "idcard", s(u, "idcard"),
                "provinceid", i(u, "provinceid"), "provincename", s(province, "provincename"),
                "cityid", i(u, "cityid"), "cityname", s(city, "cityname"),
                "vehicleid", i(v, "id"), "partnerid", i(v, "partnerId"), "vinnumber", s(v, "vinNumber"),
                "carnumber", s(v, "carNumber"), "brand", s(v, "brand"), "engnumber", s(v, "engNumber"),
                "companyAddr", s(u, "companyAddr"), "companyLat", s(u, "companyLat"), "companyLon", s(u, "companyLon"), "comFenceId", "",
                "familyAddr", s(u, "familyAddr"), "familyLat", s(u, "familyLat"), "familyLon", s(u, "familyLon"), "famFenceId", "",
                "devicelist", devices));
        return a;
    }

    /**
     * Binds an owner and a set of devices to a vehicle: afterwards the vehicle holds exactly the
     * devices in sns (with devicepositions/deviceremarks by index); devices no longer listed are
     * unbound, listed devices bound elsewhere move here. The owner is the user userid, else the
     * one with mobileno (created from the sent details when new).
     */
    static Object bind(Store s, Request r, JsonObject account) {
        JsonObject v = s.vehicle(account, r.get("vehicleid").isEmpty() ? r.get("id") : r.get("vehicleid"));
        if (v == null) {
            v = s.vehicle(account, r.get("id"));
        }
        if (v == null) {
            return fail(1, "1602", "车辆不存在");
        }
        String[] sns = r.get("sns").split(",", -1);
        String[] positions = r.get("devicepositions").split(",", -1);
        String[] remarks = r.get("deviceremarks").split(",", -1);
        List<JsonObject> devices = new ArrayList<>();
        List<Integer> index = new ArrayList<>();
        for (int k = 0; k < sns.length; k++) {
            String sn = sns[k].trim();
            if (sn.isEmpty() || sn.equals("-1")) {
                continue;
            }
            JsonObject d = s.device(account, "sn", sn);
            if (d == null) {
                return fail(1, "1605", "设备不存在：" + sn);
            }
            devices.add(d);
            index.add(k);
        }
        JsonObject user = s.find("users", "userid", r.get("userid"));
        if (user == null && !r.get("mobileno").trim().isEmpty()) {
            user = s.find("users", "mobile", r.get("mobileno").trim());
            if (user == null) {
                if (r.get("name").trim().isEmpty()) {
                    return fail(1, "1606", "车主姓名不能为空");
                }
                user = obj("userid", s.nextId("users", "userid"), "mobile", r.get("mobileno").trim(), "activestatus", "1");
                s.arr("users").add(user);
            }
        }
        if (user != null) {
            for (String k : new String[]{"name", "sex", "idcard", "password", "email", "provinceid", "cityid",
                    "companyAddr", "companyLat", "companyLon", "familyAddr", "familyLat", "familyLon"}) {
                String value = r.get(k).trim();
                if (!value.isEmpty() && !value.equals("null") && !(k.equals("sex") && value.equals("-1"))) {
                    Store.put(user, k.equals("name") ? "username" : k, value);
                }
            }
            Store.put(v, "userId", i(user, "userid"));
        }
        for (JsonObject d : devicesOn(s, v)) {
            if (!devices.contains(d)) {
                d.addProperty("vehicleid", 0);
            }
        }
        for (int k = 0; k < devices.size(); k++) {
            JsonObject d = devices.get(k);
            int at = index.get(k);
            d.addProperty("vehicleid", i(v, "id"));
            if (at < positions.length && !positions[at].trim().isEmpty()) {
                d.addProperty("position", positions[at].trim());
            }
            if (at < remarks.length && !remarks[at].trim().equals("null")) {
                d.addProperty("remark", remarks[at].trim());
            }
        }
        return new JsonPrimitive("");
    }

    /** Takes every device and the owner off the vehicle. */
    static Object unbind(Store s, Request r, JsonObject account) {
        JsonObject v = s.vehicle(account, r.get("vehicleid"));
        if (v == null) {
            v = s.vehicle(account, r.get("id"));
        }
        if (v == null) {
            return fail(1, "1602", "车辆不存在");
        }
        for (JsonObject d : devicesOn(s, v)) {
            d.addProperty("vehicleid", 0);
        }
        Store.put(v, "userId", 0);
        return new JsonPrimitive("");
    }

    /** An unknown phone answers retCode -1, which the app reads as "not registered". */
    static Object userByMobile(Store s, Request r, JsonObject account) {
        JsonObject u = s.find("users", "mobile", r.get("mobile").trim());
        if (u == null) {
            return fail(-1, "-1", "该手机号未注册");
        }
        JsonObject province = s.find("provinces", "provinceid", s(u, "provinceid"));
        JsonObject city = s.find("cities", "cityid", s(u, "cityid"));
        return obj("userid", i(u, "userid"), "username", s(u, "username"), "mobile", s(u, "mobile"), "sex", i(u, "sex"),
                "idcard", s(u, "idcard"), "email", s(u, "email"), "password", s(u, "password"),
                "provinceid", i(u, "provinceid"), "provincename", s(province, "provincename"),
                "cityid", i(u, "cityid"), "cityname", s(city, "cityname"),
                "companyAddr", s(u, "companyAddr"), "companyLat", s(u, "companyLat"), "companyLon", s(u, "companyLon"),
                "familyAddr", s(u, "familyAddr"), "familyLat", s(u, "familyLat"), "familyLon", s(u, "familyLon"));
    }

    /** Multipart photos (the app sends the files only, no token): their stored names. */
    static Object upload(Store s, Request r, JsonObject none) {
        if (r.files.isEmpty()) {
            return fail(1, "1701", "没有上传图片");
        }
        JsonObject data = new JsonObject();
        for (String k : new String[]{"devACarImage", "positionImage", "driLicenseImage"}) {
            String f = r.files.get(k);
            data.addProperty(k, f == null ? "" : "/upload/" + k + "/" + f.substring(0, f.lastIndexOf(" (")));
        }
        return data;
    }
}
