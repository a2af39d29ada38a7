// Stand-in for the route planner behind the app's backend: a straight-line plan through the given points for the given
// vehicle, stopping at stored chargers near the line when the battery needs it. Used by Api (routePlan, refreshRoutePlan).
package stubs.backend;

import graphql.schema.DataFetchingEnvironment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubs.backend.Store.dbl;
import static stubs.backend.Store.list;
import static stubs.backend.Store.m;
import static stubs.backend.Store.map;
import static stubs.backend.Store.num;
import static stubs.backend.Store.same;

final class Routes {
    private static final double KMH = 90, NEAR_KM = 25;

    /** Where latitude, longitude and state of charge stand in each point of a step's path. */
    private static final Map<String, Object> INDICES = m("lat", 0, "lon", 1, "socPerc", 2);

    private Routes() { }

    private static Map<String, Object> failed(String status) {
        return m("__typename", "RoutePlan", "planResponse", m("result", m("pathIndices", INDICES, "planUuid", "", "routes", List.of()), "status", status));
    }

    /** A point of the plan: where it is along the line (km), and what it is. */
    private record Stop(double at, double lat, double lon, String name, Integer waypoint, Map<String, Object> location) { }

    static Map<String, Object> plan(Api api, DataFetchingEnvironment env, long userId, Map<String, Object> in, Map<String, Object> old) {
        Store st = api.st;
        Map<String, Object> vehicle = findVehicle(st, userId, in.get("vehicleId"));
        if (vehicle == null) throw new Api.Fail("VEHICLE_DOES_NOT_EXIST");
        List<Stop> points = new ArrayList<>();
        double along = 0;
        for (Object o : list(in.get("destinations"))) {
            Map<String, Object> d = map(o);
            Double lat = (Double) d.get("lat"), lon = (Double) d.get("lon");
            Map<String, Object> l = d.get("id") == null ? null : st.find("locations", "pk", d.get("id"));
            if ((lat == null || lon == null) && l != null) { lat = dbl(l.get("lat")); lon = dbl(l.get("lon")); }
            if (lat == null || lon == null) return failed("ADDRESS_NOT_FOUND");
            if (!points.isEmpty()) along += Api.km(points.get(points.size() - 1).lat(), points.get(points.size() - 1).lon(), lat, lon);
            String name = d.get("address") != null ? (String) d.get("address") : String.format("%.4f, %.4f", lat, lon);
            points.add(new Stop(along, lat, lon, name, points.size(), null));
        }
        if (points.size() < 2) return failed("INVALID");

        // chargers near the line, placed where the line passes them
        boolean ejnOnly = Boolean.TRUE.equals(in.get("excludeNonEjnLocations"));
        List<Stop> chargers = new ArrayList<>();
        for (Map<String, Object> l : st.all("locations")) {
            if (ejnOnly && !Boolean.TRUE.equals(st.find("operators", "pk", l.get("operator")).get("isEjn"))) continue;
            double lat = dbl(l.get("lat")), lon = dbl(l.get("lon"));
            for (int i = 1; i < points.size(); i++) {
                Stop a = points.get(i - 1), b = points.get(i);
                double len = b.at() - a.at();
                double t = len == 0 ? 0 : Math.max(0, Math.min(1, project(a, b, lat, lon)));
                double plat = a.lat() + t * (b.lat() - a.lat()), plon = a.lon() + t * (b.lon() - a.lon());
                if (Api.km(plat, plon, lat, lon) <= NEAR_KM && t > 0 && t < 1) {
                    chargers.add(new Stop(a.at() + t * len, lat, lon, (String) l.get("name"), null, l));
                    break;
                }
            }
        }
        chargers.sort(Comparator.comparingDouble(Stop::at));

        int initial = intOr(in.get("initialSocPerc"), 80), atCharger = intOr(in.get("chargerSocPerc"), 10);
        int maxCharge = intOr(in.get("chargerMaxSocPerc"), 80), arrival = intOr(in.get("arrivalSocPerc"), 10);
        double kmPerPerc = num(vehicle.get("rangeReal")) / 100.0, battery = dbl(vehicle.get("batteryUseable"));
        List<Map<String, Object>> steps = new ArrayList<>();
        Stop prev = points.get(0);
        double soc = initial;
        boolean valid = true;
        int totalCharge = 0;
        steps.add(step(st, prev, null, 0, soc, soc, 0));
        for (int w = 1; w < points.size() && valid; w++) {
            Stop target = points.get(w);
            int need = w == points.size() - 1 ? arrival : atCharger;
            while (soc - (target.at() - prev.at()) / kmPerPerc < need) {
                Stop best = null;
                for (Stop c : chargers) {
                    if (c.at() > prev.at() && c.at() < target.at() && soc - (c.at() - prev.at()) / kmPerPerc >= atCharger) best = c;
                }
                if (best == null) { valid = false; break; }
                double arriveSoc = soc - (best.at() - prev.at()) / kmPerPerc;
                double kw = Math.min(num(vehicle.get("fastchargePowerMax")), maxKw(best.location()));
                int seconds = (int) Math.round(Math.max(0, maxCharge - arriveSoc) / 100 * battery / kw * 3600);
                totalCharge += seconds;
                steps.add(step(st, best, prev, soc, arriveSoc, Math.max(arriveSoc, maxCharge), seconds));
                soc = Math.max(arriveSoc, maxCharge);
                prev = best;
            }
            if (!valid) break;
            double left = soc - (target.at() - prev.at()) / kmPerPerc;
            steps.add(step(st, target, prev, soc, left, left, 0));
            soc = left;
            prev = target;
        }
        double total = points.get(points.size() - 1).at();
        Map<String, Object> route = m("steps", steps, "isValidRoute", valid, "totalDist", (int) Math.round(total * 1000),
                "totalChargeDuration", totalCharge, "totalDriveDistance", total * 1000, "totalDriveDuration", (int) Math.round(total / KMH * 3600),
                "averageConsumption", battery * 1000 / num(vehicle.get("rangeReal")), "totalEnergyUsed", total / kmPerPerc / 100 * battery);
        String uuid = old != null ? (String) old.get("uuid") : UUID.randomUUID().toString();
        Map<String, Object> result = m("__typename", "RoutePlan", "planResponse", m("result",
                m("pathIndices", INDICES, "planUuid", uuid, "routes", List.of(route)), "status", "OK"));
        if (old == null) {
            st.all("plans").add(m("uuid", uuid, "user", userId, "input", in, "vehicle", vehicle, "saved", false,
                    "names", points.stream().map(Stop::name).toList(), "result", result));
        } else {
            old.put("result", result);
        }
        return result;
    }

    private static Map<String, Object> findVehicle(Store st, long userId, Object id) {
        Map<String, Object> uv = st.find("userVehicles", "pk", id);
        if (uv != null && same(uv.get("user"), userId)) return st.find("vehicles", "octoEvDbId", uv.get("octoEvDbId"));
        Map<String, Object> v = st.find("vehicles", "pk", id);
        return v != null ? v : st.find("vehicles", "octoEvDbId", id);
    }

    private static double project(Stop a, Stop b, double lat, double lon) {
        double k = Math.cos(Math.toRadians((a.lat() + b.lat()) / 2));
        double dx = (b.lon() - a.lon()) * k, dy = b.lat() - a.lat();
        double px = (lon - a.lon()) * k, py = lat - a.lat();
        return (px * dx + py * dy) / (dx * dx + dy * dy);
    }

    private static double maxKw(Map<String, Object> l) {
        double kw = 0;
        for (Object e : list(l.get("evses"))) for (Object c : list(map(e).get("connectors"))) kw = Math.max(kw, num(map(c).get("kilowatts")));
        return kw;
    }

    private static Map<String, Object> operator(Store st, Map<String, Object> l) { return st.find("operators", "pk", l.get("operator")); }

    private static int intOr(Object v, int fallback) { return v == null ? fallback : ((Number) v).intValue(); }

    private static Map<String, Object> step(Store st, Stop s, Stop from, double fromSoc, double arrive, double depart, int chargeSeconds) {
        double km = from == null ? 0 : s.at() - from.at();
        Map<String, Object> l = s.location();
        return m("driveDist", (int) Math.round(km * 1000), "driveDuration", (int) Math.round(km / KMH * 3600), "chargeDuration", chargeSeconds,
                "departurePerc", (int) Math.round(depart), "arrivalPerc", (int) Math.round(arrive), "name", s.name(),
                "path", from == null ? List.of(List.of(s.lat(), s.lon(), arrive)) : List.of(List.of(from.lat(), from.lon(), fromSoc), List.of(s.lat(), s.lon(), arrive)),
                "lat", s.lat(), "lon", s.lon(), "isCharger", l != null, "isWaypoint", s.waypoint() != null, "waypointIdx", s.waypoint(),
                "charger", l == null ? null : m("ejnChargingLocationId", operator(st, l).get("isEjn") == Boolean.TRUE ? l.get("pk") : null,
                        "ecoChargingLocationId", l.get("pk"), "networkName", operator(st, l).get("name"), "locationid", l.get("pk")));
    }
}
