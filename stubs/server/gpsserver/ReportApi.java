package gpsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import static gpsserver.Store.i;
import static gpsserver.Store.obj;
import static gpsserver.Store.s;

/**
 * Part of the GPS platform server stand-in (see GpsPlatformServer).
 * Statistics computed from the devices' tracks and trips: the ten-day mileage list, oil, driving
 * behaviour per day and per trip, and the period charts (1 today ... 6 last month). Mileage is in
 * km, trip distance in m, fuel in ml (thousandths of a litre), trip durations in seconds.
 */
class ReportApi {
    private static final DateTimeFormatter ID_DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final int TRIP_DAYS = 7;

    static void register(GpsPlatformServer server) {
        server.api("trip/queryTripList", ReportApi::mileageList);
        server.api("obd/getObdMilOil", ReportApi::oilList);
        server.api("obd/getObdTripsList", ReportApi::tripDays);
        server.api("obd/getDetailsListById", ReportApi::tripDetails);
        server.api("obd/getMilWeekReport", (s, r, a) -> dayChart(s, r, a, "meters"));
        server.api("obd/getOilWeekReport", (s, r, a) -> dayChart(s, r, a, "fuel"));
        server.api("obd/getMonthReportForm", ReportApi::monthReport);
        server.api("obd/getTotalReportForm", ReportApi::behaviourReport);
    }

    private static String carNumber(Store s, JsonObject d) {
        return s(s.find("vehicles", "id", s(d, "vehicleid")), "carNumber");
    }

    private static List<JsonObject> search(Store s, List<JsonObject> devices, Request r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : devices) {
            if (s.track(d) != null && Store.matches(r.get("query"), s(d, "devicename"), s(d, "sn"), carNumber(s, d))) {
                l.add(d);
            }
        }
        return l;
    }

    /** Each tracked device with its km of the last ten days (index 9 today, -1 no data). */
    static Object mileageList(Store s, Request r, JsonObject account) {
        JsonArray rows = new JsonArray();
        LocalDate today = Store.now().toLocalDate();
        for (JsonObject d : Store.page(search(s, s.devices(account), r), r)) {
            JsonArray days = new JsonArray();
            double total = 0;
            for (int k = 9; k >= 0; k--) {
                LocalDate day = today.minusDays(k);
                double km = s.dayTotal(d, day, "meters") / 1000.0;
                total += s.hasDay(d, day) ? km : 0;
                days.add(obj("reportDate", day.format(Store.DAY), "reportData", s.hasDay(d, day) ? Math.round(km) : -1));
            }
            rows.add(obj("devicename", s(d, "devicename"), "carnumber", carNumber(s, d), "sn", s(d, "sn"),
                    "totalMiles", String.format("%.1f", total), "datas", days));
        }
        return rows;
    }

    /** Days with data from activation to the last position. */
    private static long dataDays(Store s, JsonObject d) {
        LocalDate today = Store.now().toLocalDate();
        long n = 0;
        for (LocalDate day = today.minusDays(i(d, "activeDaysAgo")); !day.isAfter(today); day = day.plusDays(1)) {
            n += s.hasDay(d, day) ? 1 : 0;
        }
        return n;
    }

    /** OBD devices: total fuel since activation and the daily average, in ml. */
    static Object oilList(Store s, Request r, JsonObject account) {
        JsonArray rows = new JsonArray();
        for (JsonObject d : Store.page(search(s, s.obdDevices(account), r), r)) {
            long days = dataDays(s, d);
            LocalDate last = Store.now().minusSeconds((long) (Store.d(d, "gpsAgeMinutes") * 60)).toLocalDate();
            long total = days * s.dayTotal(d, last, "fuel");
            rows.add(obj("devicename", s(d, "devicename"), "carnumber", carNumber(s, d), "totalOil", String.valueOf(total),
                    "dailyOil", days == 0 ? 0 : total / days, "activeTime", s.createTime(d, "activeDaysAgo")));
        }
        return rows;
    }

    /** One row per OBD device and day (the last seven days, newest first) with that day's trips. */
    static Object tripDays(Store s, Request r, JsonObject account) {
        List<JsonObject> all = new ArrayList<>();
        LocalDate today = Store.now().toLocalDate();
        for (int k = 0; k < TRIP_DAYS; k++) {
            LocalDate day = today.minusDays(k);
            for (JsonObject d : search(s, s.obdDevices(account), r)) {
                List<JsonObject> trips = s.trips(d, day);
                if (trips.isEmpty()) {
                    continue;
                }
                StringBuilder ids = new StringBuilder();
                for (JsonObject t : trips) {
                    ids.append(ids.length() == 0 ? "" : ",").append(s(d, "sn")).append('_').append(day.format(ID_DAY)).append('_').append(s(t, "index"));
                }
                JsonObject v = s.find("vehicles", "id", s(d, "vehicleid"));
                all.add(obj("username", v == null ? "" : s.ownerName(v), "devicename", s(d, "devicename"), "carnumber", carNumber(s, d),
                        "sn", s(d, "sn"), "tripDay", day.format(Store.DAY),
                        "createTime", k == 0 ? Store.now().format(Store.TIME) : day.format(Store.DAY) + " 23:59:59",
                        "tripAccCount", String.valueOf(s.dayTotal(d, day, "acc")), "tripDecCount", String.valueOf(s.dayTotal(d, day, "dec")),
                        "tripIdleDur", String.valueOf(s.dayTotal(d, day, "idle")), "tripOverspdDur", String.valueOf(s.dayTotal(d, day, "overspd")),
                        "tripDetailIds", ids.toString(), "detailCount", String.valueOf(trips.size()),
                        "tripObdMil", String.valueOf(s.dayTotal(d, day, "meters")), "tripFuelConsum", String.valueOf(s.dayTotal(d, day, "fuel")),
                        "tripDurTotal", String.valueOf(s.dayTotal(d, day, "dur"))));
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonObject row : Store.page(all, r)) {
            rows.add(row);
        }
        return Store.listOrEmpty(rows);
    }

    /** tripDetailIds "sn_yyyyMMdd_n,...": each trip's ignition on/off times. */
    static Object tripDetails(Store s, Request r, JsonObject account) {
        JsonArray rows = new JsonArray();
        for (String id : r.get("tripDetailIds").split(",")) {
            String[] part = id.trim().split("_");
            if (part.length != 3) {
                continue;
            }
            JsonObject d = s.device(account, "sn", part[0]);
            LocalDate day;
            try {
                day = LocalDate.parse(part[1], ID_DAY);
            } catch (Exception e) {
                continue;
            }
            for (JsonObject t : d == null ? new ArrayList<JsonObject>() : s.trips(d, day)) {
                if (s(t, "index").equals(part[2])) {
                    rows.add(obj("sn", s(d, "sn"), "accOnTime", s(t, "accOnTime"), "accOffTime", s(t, "accOffTime"),
                            "durTotal", String.valueOf(i(t, "end") - i(t, "start"))));
                }
            }
        }
        return Store.listOrEmpty(rows);
    }

    /** Each day of the period up to today: whole km driven, or litres of fuel with decimals, over the account's devices. */
    static Object dayChart(Store s, Request r, JsonObject account, String key) {
        LocalDate[] range = Store.period(r.get("period"));
        JsonArray rows = new JsonArray();
        if (range == null) {
            return Store.listOrEmpty(rows);
        }
        LocalDate today = Store.now().toLocalDate();
        for (LocalDate day = range[0]; !day.isAfter(range[1]) && !day.isAfter(today); day = day.plusDays(1)) {
            long sum = 0;
            for (JsonObject d : s.devices(account)) {
                sum += s.dayTotal(d, day, key);
            }
            rows.add(obj("reportDate", day.format(Store.DAY), "reportData",
                    "fuel".equals(key) ? String.valueOf(sum / 1000.0) : String.valueOf(Math.round(sum / 1000.0))));
        }
        return Store.listOrEmpty(rows);
    }

    private static long periodTotal(Store s, JsonObject account, LocalDate[] range, String key) {
        long sum = 0;
        long days = ChronoUnit.DAYS.between(range[0], range[1]);
        for (long k = 0; k <= days; k++) {
            for (JsonObject d : s.obdDevices(account)) {
                sum += s.dayTotal(d, range[0].plusDays(k), key);
            }
        }
        return sum;
    }

    /** Whether any OBD device of the account has a track on a day of the period. */
    private static boolean hasData(Store s, JsonObject account, LocalDate[] range) {
        for (JsonObject d : s.obdDevices(account)) {
            for (LocalDate day = range[0]; !day.isAfter(range[1]); day = day.plusDays(1)) {
                if (s.hasDay(d, day)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The OBD devices' totals over the period: m, litres and driving event counts; "" without data. */
    static Object monthReport(Store s, Request r, JsonObject account) {
        LocalDate[] range = Store.period(r.get("period"));
        if (range == null || !hasData(s, account, range)) {
            return new com.google.gson.JsonPrimitive("");
        }
        return obj("period", r.get("period"), "totalMil", String.valueOf(periodTotal(s, account, range, "meters")),
                "totalOil", String.valueOf(Math.round(periodTotal(s, account, range, "fuel") / 1000.0)),
                "totalAccCount", String.valueOf(periodTotal(s, account, range, "acc")),
                "totalDecCount", String.valueOf(periodTotal(s, account, range, "dec")),
                "totalShpturnCount", String.valueOf(periodTotal(s, account, range, "turn")));
    }

    /** The OBD devices' driving behaviour over the period; durations in seconds; "" without data. */
    static Object behaviourReport(Store s, Request r, JsonObject account) {
        LocalDate[] range = Store.period(r.get("period"));
        if (range == null || !hasData(s, account, range)) {
            return new com.google.gson.JsonPrimitive("");
        }
        return obj("period", r.num("period", 0),
                "totalOverspdDur", String.valueOf(periodTotal(s, account, range, "overspd")),
                "totalOverspdCount", String.valueOf(periodTotal(s, account, range, "overspdCount")),
                "totalIdleDur", String.valueOf(periodTotal(s, account, range, "idle")),
                "totalNumOfBrak", String.valueOf(periodTotal(s, account, range, "brake")),
                "totalAccCount", String.valueOf(periodTotal(s, account, range, "acc")),
                "totalDecCount", String.valueOf(periodTotal(s, account, range, "dec")),
                "totalShpturnCount", String.valueOf(periodTotal(s, account, range, "turn")));
    }
}
