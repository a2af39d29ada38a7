// The backend stand-in's place source, standing in for the geocoding service that the app's place search (Mapbox
// Search) asks: GET /places?q=TEXT[&proximity=LON,LAT][&types=poi,place,...][&categories=...] finds places by text,
// GET /places?id=ID answers one place. The places are those of the seeded world: each charging location (a POI), its
// street address, its postcode and its city.
package stubs.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.backend.Store.dbl;
import static stubs.backend.Store.m;

final class Places {
    private static final int LIMIT = 10;
    /** A street address that starts with its house number: "1 Pancras Road". */
    private static final Pattern NUMBERED = Pattern.compile("(\\d+\\w?)\\s+(.+)");

    private Places() { }

    /** Every place of the store's charging locations, keyed by id; a city shared by several locations is one place. */
    static Map<String, Map<String, Object>> all(Store store) {
        Map<String, Map<String, Object>> places = new LinkedHashMap<>();
        for (Map<String, Object> l : store.all("locations")) {
            String street = (String) l.get("address"), city = (String) l.get("city"), postcode = (String) l.get("postalCode");
            Matcher numbered = NUMBERED.matcher(street == null ? "" : street);
            String number = numbered.matches() ? numbered.group(1) : null, road = number == null ? street : numbered.group(2);
            Map<String, Object> address = m("houseNumber", number, "street", road, "postcode", postcode, "place", city,
                    "country", l.get("country"));
            double lat = dbl(l.get("lat")), lon = dbl(l.get("lon"));
            places.put("poi." + l.get("pk"), place("poi." + l.get("pk"), (String) l.get("name"), "poi", lat, lon, address,
                    List.of("ev_charging_station")));
            if (street != null) places.put("address." + l.get("pk"), place("address." + l.get("pk"), street,
                    number == null ? "street" : "address", lat, lon, address, List.of()));
            if (postcode != null) places.put("postcode." + key(postcode), place("postcode." + key(postcode), postcode,
                    "postcode", lat, lon, m("postcode", postcode, "place", city, "country", l.get("country")), List.of()));
            if (city != null) places.putIfAbsent("place." + key(city), place("place." + key(city), city, "place", lat, lon,
                    m("place", city, "country", l.get("country")), List.of()));
        }
        return places;
    }

    /**
     * The places whose name or address holds every word of the query at a word's start, of the given types and POI
     * categories (none given: any), those whose name starts with the query first, then the nearest to the proximity
     * point; at most ten.
     */
    static List<Map<String, Object>> search(Store store, String query, String proximity, String types, String categories) {
        List<String> words = words(query);
        List<String> wantedTypes = types == null || types.isBlank() ? null : Arrays.asList(types.toLowerCase(Locale.ROOT).split(","));
        List<String> wantedCategories = categories == null || categories.isBlank() ? null : Arrays.asList(categories.split(","));
        double[] near = null;
        if (proximity != null && proximity.contains(",")) {
            String[] p = proximity.split(",");
            near = new double[]{Double.parseDouble(p[1]), Double.parseDouble(p[0])};
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> p : all(store).values()) {
            if (words.isEmpty() || wantedTypes != null && !wantedTypes.contains((String) p.get("type"))) continue;
            if (wantedCategories != null && ((List<?>) p.get("categories")).stream().noneMatch(wantedCategories::contains)) continue;
            List<String> text = words(p.get("name") + " " + String.join(" ", ((Map<?, ?>) p.get("address")).values().stream()
                    .filter(v -> v != null).map(Object::toString).toList()));
            if (words.stream().allMatch(w -> text.stream().anyMatch(t -> t.startsWith(w)))) found.add(p);
        }
        String start = String.join(" ", words);
        final double[] from = near;
        Comparator<Map<String, Object>> order = Comparator.comparing(p -> !String.join(" ", words((String) p.get("name"))).startsWith(start));
        if (from != null) order = order.thenComparingDouble(p -> Api.km(from[0], from[1], dbl(p.get("latitude")), dbl(p.get("longitude"))));
        found.sort(order);
        return found.subList(0, Math.min(LIMIT, found.size()));
    }

    private static Map<String, Object> place(String id, String name, String type, double lat, double lon,
                                             Map<String, Object> address, List<String> categories) {
        return m("id", id, "name", name, "type", type, "latitude", lat, "longitude", lon, "address", address, "categories", categories);
    }

    private static String key(String s) { return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"); }

    private static List<String> words(String s) {
        return s == null ? List.of() : Arrays.stream(s.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")).filter(w -> !w.isEmpty()).toList();
    }
}
