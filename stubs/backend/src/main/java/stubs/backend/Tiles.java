// Stand-in for the backend's vector tile server, which the app's map reads its chargers and discount regions from:
// GET /tiles/chargers/{z}/{x}/{y}.mvt answers a Mapbox Vector Tile whose layer "hits" holds one point per stored
// location inside the tile that passes the query's filters; GET /tiles/discounts/{pk}/{z}/{x}/{y}.mvt one polygon per
// stored region of that discount (table discountRegions) that reaches into the tile. Used by BackendStub.
package stubs.backend;

import io.github.sebasbaumh.mapbox.vectortile.adapt.jts.MvtEncoder;
import io.github.sebasbaumh.mapbox.vectortile.adapt.jts.UserDataKeyValueMapConverter;
import io.github.sebasbaumh.mapbox.vectortile.adapt.jts.model.JtsLayer;
import io.github.sebasbaumh.mapbox.vectortile.adapt.jts.model.JtsMvt;
import io.github.sebasbaumh.mapbox.vectortile.build.MvtLayerParams;
import org.eclipse.jetty.http.HttpHeader;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Response;
import org.eclipse.jetty.util.Callback;
import org.eclipse.jetty.util.Fields;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.backend.Store.list;
import static stubs.backend.Store.m;
import static stubs.backend.Store.map;
import static stubs.backend.Store.num;
import static stubs.backend.Store.same;

final class Tiles {
    /** The layer of every tile, as the app's map layers name it in their "source-layer". */
    static final String LAYER = "hits";
    private static final Pattern CHARGERS = Pattern.compile("/tiles/chargers/(\\d+)/(\\d+)/(\\d+)\\.mvt");
    private static final Pattern DISCOUNTS = Pattern.compile("/tiles/discounts/([^/]+)/(\\d+)/(\\d+)/(\\d+)\\.mvt");
    private static final int EXTENT = MvtLayerParams.DEFAULT_EXTENT;
    /** How far past its edges (in tile units) a tile keeps a region's shape. */
    private static final int BUFFER = 64;
    private static final GeometryFactory GEOMETRY = new GeometryFactory();

    private Tiles() { }

    /** Answers GET /tiles/...: the tile, or 404 where the path names none. */
    static boolean serve(Store store, Request request, Response response, Callback callback) {
        byte[] tile;
        synchronized (store) {
            tile = tile(store, Request.getPathInContext(request), Request.extractQueryParameters(request));
        }
        response.setStatus(tile == null ? 404 : 200);
        response.getHeaders().put(HttpHeader.CONTENT_TYPE, tile == null ? "text/plain; charset=utf-8" : "application/vnd.mapbox-vector-tile");
        response.write(true, ByteBuffer.wrap(tile == null ? "no such tile".getBytes(StandardCharsets.UTF_8) : tile), callback);
        return true;
    }

    /** The tile at the path, or null where the path names no tile (or no stored discount). */
    static byte[] tile(Store store, String path, Fields query) {
        Matcher chargers = CHARGERS.matcher(path), discounts = DISCOUNTS.matcher(path);
        if (chargers.matches()) {
            int z = Integer.parseInt(chargers.group(1)), x = Integer.parseInt(chargers.group(2)), y = Integer.parseInt(chargers.group(3));
            return encode(chargers(store, z, x, y, query));
        }
        if (discounts.matches() && store.find("discounts", "pk", discounts.group(1)) != null) {
            int z = Integer.parseInt(discounts.group(2)), x = Integer.parseInt(discounts.group(3)), y = Integer.parseInt(discounts.group(4));
            return encode(regions(store, discounts.group(1), z, x, y));
        }
        return null;
    }

    private static byte[] encode(List<Geometry> features) {
        return MvtEncoder.encode(new JtsMvt(new JtsLayer(LAYER, features, EXTENT)), MvtLayerParams.DEFAULT, new UserDataKeyValueMapConverter());
    }

    // ---- chargers ----

    /**
     * The stored locations inside the tile that pass the filters, as the app's map pins read them: _id (the location's
     * pk), is_ejn_location, max_speed (the speed of its most powerful connector) and current_status (AVAILABLE where
     * one of its charge points is, else the first one's status; a charge point with a session running is CHARGING).
     */
    private static List<Geometry> chargers(Store store, int z, int x, int y, Fields query) {
        List<Geometry> points = new ArrayList<>();
        for (Map<String, Object> l : store.all("locations")) {
            double[] at = tileCoordinates(Store.dbl(l.get("lon")), Store.dbl(l.get("lat")), z, x, y);
            if (at[0] < 0 || at[0] >= EXTENT || at[1] < 0 || at[1] >= EXTENT || !passes(store, l, query)) continue;
            Map<String, Object> op = store.find("operators", "pk", l.get("operator"));
            String maxSpeed = null, status = null;
            long maxKw = -1;
            for (Object eo : list(l.get("evses"))) {
                Map<String, Object> e = map(eo);
                String evseStatus = charging(store, e.get("pk")) ? "CHARGING" : (String) e.get("status");
                if (status == null || "AVAILABLE".equals(evseStatus)) status = evseStatus;
                for (Object c : list(e.get("connectors"))) {
                    if (num(map(c).get("kilowatts")) > maxKw) {
                        maxKw = num(map(c).get("kilowatts"));
                        maxSpeed = (String) map(c).get("speed");
                    }
                }
            }
            Geometry point = GEOMETRY.createPoint(new Coordinate(at[0], at[1]));
            String pk = String.valueOf(l.get("pk"));
            point.setUserData(m("_id", pk.matches("\\d+") ? (Object) Long.parseLong(pk) : pk,
                    "is_ejn_location", Boolean.TRUE.equals(op.get("isEjn")), "max_speed", maxSpeed, "current_status", status));
            points.add(point);
        }
        return points;
    }

    /**
     * The map's filters, as the charger lists' shortlist applies them: the operators (pks) and the network's own
     * locations alone; and connectors of the given speeds, socket groups (by name) and power range (kW), of which the
     * location must have one, on at least min_number_of_evses of its charge points.
     */
    private static boolean passes(Store store, Map<String, Object> l, Fields query) {
        List<String> operators = values(query, "operator_groups[]"), sockets = values(query, "socket_groups[]"), speeds = values(query, "speeds[]");
        if (!operators.isEmpty() && operators.stream().noneMatch(o -> same(o, l.get("operator")))) return false;
        if ("true".equals(query.getValue("exclude_non_ejn_locations"))
                && !Boolean.TRUE.equals(store.find("operators", "pk", l.get("operator")).get("isEjn"))) return false;
        Long minKw = number(query, "min_charge_speed"), maxKw = number(query, "max_charge_speed"), minEvses = number(query, "min_number_of_evses");
        int matching = 0;
        for (Object e : list(l.get("evses"))) {
            boolean any = false;
            for (Object co : list(map(e).get("connectors"))) {
                Map<String, Object> c = map(co);
                String group = (String) store.find("connectorStandardGroups", "pk", c.get("group")).get("name");
                if (!speeds.isEmpty() && !speeds.contains((String) c.get("speed"))) continue;
                if (!sockets.isEmpty() && sockets.stream().noneMatch(group::equalsIgnoreCase)) continue;
                if (minKw != null && num(c.get("kilowatts")) < minKw || maxKw != null && num(c.get("kilowatts")) > maxKw) continue;
                any = true;
            }
            if (any) matching++;
        }
        return matching > 0 && (minEvses == null || matching >= minEvses);
    }

    private static boolean charging(Store store, Object evsePk) {
        long now = System.currentTimeMillis();
        return store.all("sessions").stream().anyMatch(s -> same(s.get("evse"), evsePk) && !Store.ENDED.contains(Store.status(s, now)));
    }

    private static List<String> values(Fields query, String name) {
        List<String> values = query.getValues(name);
        return values == null ? List.of() : values;
    }

    private static Long number(Fields query, String name) {
        String value = query.getValue(name);
        return value == null || value.isBlank() ? null : Long.parseLong(value.trim());
    }

    // ---- discount regions ----

    /** The discount's stored regions (each a ring of [longitude, latitude]) cut to the tile and its buffer. */
    private static List<Geometry> regions(Store store, String discount, int z, int x, int y) {
        Geometry tile = GEOMETRY.toGeometry(new Envelope(-BUFFER, EXTENT + BUFFER, -BUFFER, EXTENT + BUFFER));
        List<Geometry> shapes = new ArrayList<>();
        for (Map<String, Object> r : store.where("discountRegions", r -> same(r.get("discount"), discount))) {
            List<Object> ring = list(r.get("ring"));
            Coordinate[] coordinates = new Coordinate[ring.size()];
            for (int i = 0; i < ring.size(); i++) {
                List<Object> point = list(ring.get(i));
                double[] at = tileCoordinates(Store.dbl(point.get(0)), Store.dbl(point.get(1)), z, x, y);
                coordinates[i] = new Coordinate(at[0], at[1]);
            }
            Geometry shape = GEOMETRY.createPolygon(coordinates).intersection(tile);
            if (shape.isEmpty() || shape.getDimension() < 2) continue;
            shape.setUserData(m("discount", num(r.get("discount")), "name", r.get("name")));
            shapes.add(shape);
        }
        return shapes;
    }

    /** Where a point stands in the tile's own units (0 to EXTENT across the tile, y downwards; outside it beyond). */
    private static double[] tileCoordinates(double lon, double lat, int z, int x, int y) {
        double scale = Math.pow(2, z);
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, lat))));
        double worldX = (lon + 180) / 360, worldY = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        return new double[]{(worldX * scale - x) * EXTENT, (worldY * scale - y) * EXTENT};
    }
}
