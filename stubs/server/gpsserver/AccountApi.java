package gpsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import static gpsserver.Store.fail;
import static gpsserver.Store.i;
import static gpsserver.Store.obj;
import static gpsserver.Store.s;

/**
 * Part of the GPS platform server stand-in (see GpsPlatformServer).
 * Accounts and what hangs on them: login, the partner tree and groups, the push-follow flag,
 * feedback and version, the personal centre (phone positions and points on the credit service)
 * and the province/city lists (JSONP).
 */
class AccountApi {

    static void register(GpsPlatformServer server) {
        server.path("/new-gps-web/api/backuser/adminLogin", false, AccountApi::login);
        server.path("/new-gps-web/backuser/adminLogin", false, AccountApi::login);
        server.api("partner/getPartnerDeviceTree", AccountApi::partnerTree);
        server.api("partner/qryPartners", AccountApi::partners);
        server.api("partner/qryPartnerUserByPId", AccountApi::partnerUsers);
        server.api("vehicle/getAllGroups", AccountApi::groups);
        server.api("partner/addOrUpdatePartner", AccountApi::pushFollow);
        server.api("app/feedback", AccountApi::feedback);
        server.path("/new-gps-web/api/app/getAndroidVersion", false, (s, r, a) -> s.data.get("versionCode"));
        server.api("phoneLocation/getPhoneList", AccountApi::phones);
        server.api("phoneLocation/query", AccountApi::phoneQuery);
        server.api("phoneLocation/open", (s, r, a) -> phoneSwitch(s, r, "1"));
        server.api("phoneLocation/close", (s, r, a) -> phoneSwitch(s, r, "0"));
        server.api("phoneLocation/getPhoneLocationHis", AccountApi::phoneHistory);
        server.path("/zy-credit-app/appUser/GpsUserLogin", true, AccountApi::creditLogin);
        server.path("/zy-credit-app/appUserPoint/getPointByUser", true, AccountApi::points);
        server.path("/base/rest/city/queryProvinceList", false, (s, r, a) -> jsonp(r, s.arr("provinces")));
        server.path("/base/rest/city/queryCityList", false, AccountApi::cities);
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** useraccount + userpwd = MD5(MD5(password)) in hex; the legacy root answers with "result" too. */
    static Object login(Store s, Request r, JsonObject none) {
        String name = r.get("useraccount").trim();
        JsonObject account = s.find("accounts", "useraccount", name);
        JsonObject reply;
        if (name.isEmpty() || r.get("userpwd").isEmpty()) {
            reply = fail(1, "1001", "账号或密码不能为空");
            reply.addProperty("result", -1);
        } else if (account == null) {
            reply = fail(1, "1002", "账号不存在");
            reply.addProperty("result", -2);
        } else if (!md5(md5(s(account, "password"))).equalsIgnoreCase(r.get("userpwd").trim())) {
            reply = fail(1, "1003", "密码错误");
            reply.addProperty("result", -3);
        } else {
            String token = s.login(account);
            boolean device = s.isDeviceAccount(account);
            JsonObject data = obj("accounttype", s(account, "accounttype"),
                    "username", device ? s(account, "sn") : s(account, "username"),
                    "id", i(account, "id"), "partnerid", s.accountPartner(account),
                    "onlyPushFollow", s(account, "onlyPushFollow"), "useraccount", s(account, "useraccount"),
                    "session", token);
            reply = Store.ok(data, token);
            reply.addProperty("result", 0);
        }
        return reply;
    }

    /** Each partner the account sees with the counts of its own devices (the app adds the subtree up). */
    static Object partnerTree(Store s, Request r, JsonObject account) {
        JsonArray a = new JsonArray();
        List<JsonObject> visible = s.devices(account);
        for (int pid : s.subtree(s.accountPartner(account))) {
            JsonObject p = s.find("partners", "id", String.valueOf(pid));
            int total = 0;
            int online = 0;
            for (JsonObject d : visible) {
                if (i(d, "partnerid") == pid) {
                    total++;
                    online += s.online(d) ? 1 : 0;
                }
            }
            a.add(obj("partnerid", pid, "parentid", i(p, "parentid"), "partnername", s(p, "partnername"),
                    "totalNum", total, "onlineNum", online, "userid", i(p, "userid")));
        }
        return a;
    }

    private static List<JsonObject> visiblePartners(Store s, Request r, JsonObject account) {
        List<Integer> mine = s.subtree(s.accountPartner(account));
        int from = r.num("partnerid", r.num("partnerId", s.accountPartner(account)));
        List<JsonObject> l = new ArrayList<>();
        for (int pid : mine.contains(from) ? s.subtree(from) : mine) {
            l.add(s.find("partners", "id", String.valueOf(pid)));
        }
        return l;
    }

    static Object partners(Store s, Request r, JsonObject account) {
        JsonArray a = new JsonArray();
        for (JsonObject p : visiblePartners(s, r, account)) {
            a.add(obj("id", i(p, "id"), "partnername", s(p, "partnername"), "parentid", i(p, "parentid")));
        }
        return Store.listOrEmpty(a);
    }

    static Object partnerUsers(Store s, Request r, JsonObject account) {
        JsonArray a = new JsonArray();
        for (JsonObject p : visiblePartners(s, r, account)) {
            a.add(obj("pId", s(p, "id"), "parentid", s(p, "parentid"), "name", s(p, "partnername")));
        }
        return a;
    }

    /** The groups of the partner sent (partnerId), or of every partner the account sees. */
    static Object groups(Store s, Request r, JsonObject account) {
        List<Integer> mine = s.subtree(s.accountPartner(account));
        String partner = r.get("partnerId");
        JsonArray a = new JsonArray();
        for (JsonObject g : s.list("groups")) {
            if (mine.contains(i(g, "partnerId")) && (partner.isEmpty() || s(g, "partnerId").equals(partner))) {
                a.add(obj("id", i(g, "id"), "groupName", s(g, "groupName")));
            }
        }
        return a;
    }

    /** Sets whether the account gets pushes for followed devices only (1) or all (0). */
    static Object pushFollow(Store s, Request r, JsonObject account) {
        String flag = r.get("onlyPushFollow");
        if (!flag.equals("0") && !flag.equals("1")) {
            return fail(1, "1101", "参数错误");
        }
        if (!r.get("id").isEmpty() && !r.get("id").equals(String.valueOf(s.accountPartner(account)))) {
            return fail(1, "1102", "无权修改该合作商");
        }
        account.addProperty("onlyPushFollow", flag);
        return new JsonPrimitive("");
    }

    static Object feedback(Store s, Request r, JsonObject account) {
        String text = r.get("text").trim();
        if (text.isEmpty()) {
            return fail(1, "1103", "反馈内容不能为空");
        }
        s.arr("feedback").add(obj("useraccount", s(account, "useraccount"), "text", text, "time", Store.now().format(Store.TIME)));
        return new JsonPrimitive("提交成功");
    }

    // ---- personal centre: phone positions (each query costs a point) ----

    static Object phones(Store s, Request r, JsonObject account) {
        JsonArray a = new JsonArray();
        for (JsonObject p : Store.page(s.list("phones"), r)) {
            a.add(obj("id", i(p, "id"), "username", s(p, "username"), "phone", s(p, "phone"), "status", s(p, "status")));
        }
        return a;
    }

    private static JsonObject place(JsonObject phone, JsonObject at, String time) {
        return obj("phone", s(phone, "phone"), "lat", s(at, "lat"), "lng", s(at, "lng"), "location", s(at, "location"), "createtime", time);
    }

    static Object phoneQuery(Store s, Request r, JsonObject account) {
        JsonObject phone = s.find("phones", "phone", r.get("phone"));
        if (phone == null) {
            return fail(1, "1201", "该手机号不存在");
        }
        if (!s(phone, "status").equals("1")) {
            JsonObject reply = Store.ok(new JsonPrimitive(""), r.get("tokenId"));
            reply.addProperty("message", "该手机未开启定位");
            return reply;
        }
        if (i(account, "points") <= 0) {
            return fail(1, "1202", "点数不足");
        }
        account.addProperty("points", i(account, "points") - 1);
        String time = Store.now().format(Store.TIME);
        phone.getAsJsonArray("history").add(obj("time", time, "lat", s(phone, "lat"), "lng", s(phone, "lng"), "location", s(phone, "location")));
        JsonArray a = new JsonArray();
        a.add(place(phone, phone, time));
        return a;
    }

    static Object phoneSwitch(Store s, Request r, String status) {
        JsonObject phone = s.find("phones", "phone", r.get("phone"));
        if (phone == null) {
            return fail(1, "1201", "该手机号不存在");
        }
        phone.addProperty("status", status);
        JsonObject reply = Store.ok(new JsonPrimitive(""), r.get("tokenId"));
        reply.addProperty("message", status.equals("1") ? "开启定位成功" : "关闭定位成功");
        return reply;
    }

    static Object phoneHistory(Store s, Request r, JsonObject account) {
        JsonObject phone = s.find("phones", "phone", r.get("phone"));
        if (phone == null) {
            return fail(1, "1201", "该手机号不存在");
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : phone.getAsJsonArray("history")) {
            JsonObject h = e.getAsJsonObject();
            all.add(0, place(phone, h, Store.has(h, "time") ? s(h, "time") : Store.ago(Store.d(h, "ageMinutes"))));
        }
        JsonArray a = new JsonArray();
        for (JsonObject h : Store.page(all, r)) {
            a.add(h);
        }
        return a;
    }

    // ---- credit service: the reply carries its value under a top-level "obj" ----

    static Object creditLogin(Store s, Request r, JsonObject account) {
        JsonObject user = obj("useraccount", s(account, "useraccount"), "points", i(account, "points"));
        JsonObject reply = Store.ok(user, r.get("tokenId"));
        reply.add("obj", user);
        return reply;
    }

    static Object points(Store s, Request r, JsonObject account) {
        JsonObject reply = Store.ok(new JsonPrimitive(i(account, "points")), r.get("tokenId"));
        reply.addProperty("obj", i(account, "points"));
        return reply;
    }

    // ---- province and city lists, JSONP "__jp0(...);" ----

    static Object cities(Store s, Request r, JsonObject none) {
        JsonArray a = new JsonArray();
        for (JsonObject c : s.list("cities")) {
            if (s(c, "provinceid").equals(r.get("provinceid"))) {
                a.add(c);
            }
        }
        return jsonp(r, a);
    }

    private static String jsonp(Request r, JsonArray list) {
        String callback = r.get("jsoncallback").isEmpty() ? "__jp0" : r.get("jsoncallback");
        return callback + "(" + Store.ok(list, "") + ");";
    }
}
