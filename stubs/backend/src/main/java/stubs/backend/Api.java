// Stand-in for the app's GraphQL backend: the executable schema (schema.graphqls) and the resolvers of every field the
// app's operations use, computed over the in-memory Store. Used by BackendStub.
package stubs.backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import graphql.ErrorClassification;
import graphql.ErrorType;
import graphql.GraphQL;
import graphql.GraphQLError;
import graphql.GraphqlErrorBuilder;
import graphql.execution.DataFetcherExceptionHandlerResult;
import graphql.language.SourceLocation;
import graphql.language.StringValue;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLScalarType;
import graphql.schema.TypeResolver;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import org.reactivestreams.Publisher;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import static stubs.backend.Store.dbl;
import static stubs.backend.Store.list;
import static stubs.backend.Store.m;
import static stubs.backend.Store.map;
import static stubs.backend.Store.num;
import static stubs.backend.Store.same;

@SuppressWarnings({"rawtypes", "unchecked"})
final class Api {
    /** A GraphQL error carrying the backend's error code in its extensions, as the app reads it. */
    static final class Fail extends RuntimeException implements GraphQLError {
        final String code;

        Fail(String code, String message) { super(message); this.code = code; }

        Fail(String code) { this(code, code.toLowerCase().replace('_', ' ')); }

        @Override public List<SourceLocation> getLocations() { return null; }

        @Override public ErrorClassification getErrorType() { return ErrorType.DataFetchingException; }

        @Override public Map<String, Object> getExtensions() { return Map.of("errorCode", code); }
    }

    final Store st;
    final String base;
    final GraphQL graphQL;

    Api(Store store, String base) {
        this.st = store;
        this.base = base;
        String sdl = read("schema.graphqls");
        RuntimeWiring.Builder w = RuntimeWiring.newRuntimeWiring()
                .scalar(scalar("DateTime", v -> v instanceof Instant ? v.toString() : v, v -> Instant.parse(v.toString())))
                .scalar(scalar("Decimal", v -> new BigDecimal(v.toString()).toPlainString(), v -> new BigDecimal(v.toString())))
                .scalar(scalar("CoordinatesType", v -> v, v -> v))
                .scalar(scalar("FileUpload", v -> v, v -> v));
        TypeResolver byTypename = env -> env.getSchema().getObjectType((String) map(env.getObject()).get("__typename"));
        for (String t : List.of("PriceComponent", "ChargingSessionType", "GenericOpeningTimes", "Capability", "GenericLocationInterface",
                "GenericEVSEInterface", "GenericConnectorInterface", "GenericConnectorStandardInterface", "PricingInterface",
                "DiscountInterface", "PaymentMethodDetailsType", "PaymentSourceType")) {
            w.type(t, b -> b.typeResolver(byTypename));
        }
        Map<String, DataFetcher> q = new HashMap<>(), mu = new HashMap<>(), su = new HashMap<>();
        queries(q);
        mutations(mu);
        subscriptions(su);
        w.type("Query", b -> b.dataFetchers(locked(q))).type("Mutation", b -> b.dataFetchers(locked(mu)))
                .type("Subscription", b -> b.dataFetchers(su));
        var registry = new SchemaParser().parse(sdl);
        graphQL = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(registry, w.build()))
                .defaultDataFetcherExceptionHandler(params -> {
                    Throwable e = params.getException();
                    var error = GraphqlErrorBuilder.newError().path(params.getPath()).location(params.getSourceLocation())
                            .message(String.valueOf(e.getMessage()));
                    if (e instanceof Fail f) error.extensions(f.getExtensions());
                    else e.printStackTrace();
                    return CompletableFuture.completedFuture(DataFetcherExceptionHandlerResult.newResult(error.build()).build());
                }).build();
    }

    static String read(String resource) {
        try (var in = Api.class.getResourceAsStream(resource)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(resource, e);
        }
    }

    private Map<String, DataFetcher> locked(Map<String, DataFetcher> fetchers) {
        Map<String, DataFetcher> r = new HashMap<>();
        fetchers.forEach((k, f) -> r.put(k, env -> {
            synchronized (st) {
                sweep();
                return f.get(env);
            }
        }));
        return r;
    }

    @SuppressWarnings("deprecation")
    private static GraphQLScalarType scalar(String name, Function<Object, Object> out, Function<Object, Object> in) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Object, Object>() {
            @Override public Object serialize(Object v) { return out.apply(v); }

            @Override public Object parseValue(Object v) { return in.apply(v); }

            @Override public Object parseLiteral(Object v) { return in.apply(v instanceof StringValue s ? s.getValue() : v); }
        }).build();
    }

    // ---- who is asking ----

    static Long optUser(DataFetchingEnvironment env) {
        return env.getGraphQlContext().get("auth") instanceof Long id ? id : null;
    }

    long user(DataFetchingEnvironment env) {
        Object a = env.getGraphQlContext().get("auth");
        if (a instanceof Long id) return id;
        throw a instanceof String code ? new Fail(code) : new Fail("UNAUTHORIZED", "authentication required");
    }

    Map<String, Object> me(DataFetchingEnvironment env) { return st.find("users", "id", user(env)); }

    static Map<String, Object> ok() { return m("success", true); }

    static <T> T arg(DataFetchingEnvironment env, String name) { return env.getArgument(name); }

    static List<Map<String, Object>> edges(List<?> nodes) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Object n : nodes) r.add(m("node", n));
        return r;
    }

    static Map<String, Object> conn(List<?> nodes) { return m("edges", edges(nodes)); }

    static BigDecimal money(double v) { return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP); }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double[] point(Object geo) {
        if (geo == null) return null;
        Map<String, Object> g = map(geo);
        return new double[]{dbl(g.get("latitude")), dbl(g.get("longitude"))};
    }

    // ---- views: store records as the schema's objects ----

    Map<String, Object> currency(String iso) {
        Map<String, Object> c = new HashMap<>(st.find("currencies", "isoCode", iso == null ? "GBP" : iso));
        c.put("__typename", "CurrencyType");
        return c;
    }

    Map<String, Object> operator(Object pk) {
        Map<String, Object> o = st.find("operators", "pk", pk);
        Map<String, Object> v = new HashMap<>(o);
        v.put("id", "DisplayOperatorType:" + o.get("pk"));
        v.put("__typename", "DisplayOperatorType");
        v.put("iacConfigOptions", m("isPlugInSecond", o.get("isPlugInSecond"), "timeoutSeconds", o.get("timeoutSeconds")));
        return v;
    }

    List<Map<String, Object>> prices(Map<String, Object> c) {
        Map<String, Object> gbp = currency("GBP");
        List<Map<String, Object>> r = new ArrayList<>();
        r.add(m("__typename", "ConsumptionRate", "formattedValue", "£" + money(num(c.get("price")) / 100.0) + "/kWh",
                "currencyDetails", gbp, "unitAmount", c.get("price"), "perUnit", "kWh"));
        if (num(c.get("fee")) > 0) {
            r.add(m("__typename", "ConnectionFee", "formattedValue", "£" + money(num(c.get("fee")) / 100.0), "currencyDetails", gbp,
                    "unitAmount", c.get("fee")));
        }
        return r;
    }

    Map<String, Object> discount(Map<String, Object> d) {
        boolean country = "COUNTRY".equals(d.get("variety"));
        Map<String, Object> v = m("__typename", country ? "CountryDiscountType" : "GlobalDiscountType", "pk", d.get("pk"),
                "name", d.get("name"), "variety", d.get("variety"), "rate", d.get("rate"), "validFrom", d.get("from"), "validTo", d.get("to"));
        if (country) {
            v.put("country", st.find("countries", "alpha2", d.get("country")));
            v.put("campaignType", d.get("campaignType"));
            v.put("displayOperators", conn(list(d.get("operators")).stream().map(this::operator).toList()));
        }
        return v;
    }

    boolean current(Map<String, Object> d, boolean includeUpcoming) {
        Instant now = Instant.now();
        if (d.get("to") != null && Instant.parse((String) d.get("to")).isBefore(now)) return false;
        return includeUpcoming || d.get("from") == null || !Instant.parse((String) d.get("from")).isAfter(now);
    }

    Map<String, Object> activeSessionOn(Object evsePk) {
        long now = System.currentTimeMillis();
        for (Map<String, Object> s : st.all("sessions")) {
            if (same(s.get("evse"), evsePk) && !Store.ENDED.contains(Store.status(s, now))) return s;
        }
        return null;
    }

    /** The latest open report of an issue at the location (or at one of its charge points), or null. */
    Map<String, Object> reports(Object locationPk, Object evsePk) {
        return st.where("issues", i -> same(i.get("location"), locationPk) && List.of("REPORTED", "INVESTIGATING").contains(i.get("state"))
                        && (evsePk == null || list(i.get("evses")).stream().anyMatch(e -> same(e, evsePk))))
                .stream().reduce((a, b) -> b).map(i -> m("id", i.get("pk"), "reportedAt", i.get("at"), "category", i.get("category"))).orElse(null);
    }

    Map<String, Object> location(Map<String, Object> l, Long userId, double[] from) {
        Map<String, Object> op = st.find("operators", "pk", l.get("operator"));
        List<Map<String, Object>> evses = new ArrayList<>();
        List<Object> refs = new ArrayList<>();
        for (Object eo : list(l.get("evses"))) {
            Map<String, Object> e = map(eo);
            refs.add(String.valueOf(e.get("pk")));
            List<Map<String, Object>> connectors = new ArrayList<>();
            for (Object co : list(e.get("connectors"))) {
                Map<String, Object> c = map(co);
                Map<String, Object> d = st.where("discounts", x -> list(x.get("operators")).stream().anyMatch(o -> same(o, l.get("operator")))
                        && current(x, false)).stream().findFirst().orElse(null);
                connectors.add(m("__typename", "ChargingConnectorMetadataType", "pk", c.get("pk"), "kilowatts", c.get("kilowatts"),
                        "speed", c.get("speed"), "standard", m("__typename", "ConnectorStandardType", "humanName",
                                st.find("connectorStandardGroups", "pk", c.get("group")).get("name")),
                        "priceComponents", prices(c), "isChargingFree", num(c.get("price")) == 0 && num(c.get("fee")) == 0,
                        "pricing", m("__typename", "ConnectorPricingType", "discount", d == null ? null : discount(d))));
            }
            Instant last = st.where("sessions", s -> same(s.get("evse"), e.get("pk"))).stream()
                    .map(s -> Instant.ofEpochMilli((long) s.get("createdAt"))).max(Comparator.naturalOrder()).orElse(null);
            evses.add(m("__typename", "ChargingEVSEMetadataType", "pk", e.get("pk"), "physicalReference", e.get("ref"),
                    "lastSessionStartedAt", last, "supportsRenneLio", e.get("renneLio"),
                    "status", activeSessionOn(e.get("pk")) != null ? "CHARGING" : e.get("status"),
                    "connectors", conn(connectors), "reportSummary", reports(l.get("pk"), e.get("pk"))));
        }
        double lat = dbl(l.get("lat")), lon = dbl(l.get("lon"));
        return m("__typename", "ChargingLocationMetadataType", "chargingLocationPk", l.get("pk"), "name", l.get("name"),
                "address", l.get("address"), "city", l.get("city"), "postalCode", l.get("postalCode"),
                "coordinates", m("latitude", lat, "longitude", lon), "isEjnLocation", op.get("isEjn"),
                "distance", from == null ? null : km(from[0], from[1], lat, lon),
                "isFavourite", userId != null && !st.where("favourites", f -> same(f.get("user"), userId) && same(f.get("location"), l.get("pk"))).isEmpty(),
                "operator", operator(l.get("operator")),
                "openingHours", m("__typename", "OpeningTimesType", "twentyFourSeven", l.get("twentyFourSeven")),
                "capabilities", l.get("site") == null ? List.of() : List.of(m("__typename", "Web", "site", l.get("site"))),
                "evses", conn(evses), "deviceGroupings", conn(List.of(m("deviceId", "DEV-" + l.get("pk"), "evseIds", refs))),
                "facilities", l.get("facilities"), "isGreenEnergy", op.get("isGreenEnergy"), "gridState", m("intensity", l.get("grid")),
                "alerts", l.get("alerts"), "reportSummary", reports(l.get("pk"), null));
    }

    Map<String, Object> location(Object pk, DataFetchingEnvironment env, String coordsArg) {
        Map<String, Object> l = st.find("locations", "pk", pk);
        if (l == null) throw new Fail("FALLBACK_ERROR_CODE", "charging location " + pk + " does not exist");
        return location(l, optUser(env), point(coordsArg == null ? null : env.getArgument(coordsArg)));
    }

    static final Map<String, String> BASIC = Map.of("PROCESSING_START_COMMAND", "PENDING", "WAITING_FOR_CPO_TO_PROCESS_START_COMMAND", "PENDING",
            "WAITING_FOR_SESSION_TO_START", "PENDING", "SESSION_COMPLETED", "COMPLETED", "SESSION_DISMISSED", "COMPLETED");

    static String basic(String status) {
        if (Store.ACTIVE.contains(status)) return "ACTIVE";
        return BASIC.getOrDefault(status, "INVALID");
    }

    /** kWh delivered: each step of the stand-in's clock counts as one minute of charging at the connector's power. */
    double kwh(Map<String, Object> s, long now) {
        return num(connector(s).get("kilowatts")) * Store.chargingMillis(s, now) / (double) st.stepMillis / 60.0;
    }

    Map<String, Object> connector(Map<String, Object> s) {
        for (Object e : list(st.find("locations", "pk", s.get("location")).get("evses")))
            for (Object c : list(map(e).get("connectors"))) if (same(map(c).get("pk"), s.get("connector"))) return map(c);
        throw new IllegalStateException("connector");
    }

    Map<String, Object> iacEvent(Map<String, Object> s) {
        long now = System.currentTimeMillis();
        double kwh = kwh(s, now);
        Map<String, Object> c = connector(s);
        long end = Store.ENDED.contains(Store.status(s, now)) ? Store.updatedAt(s, now) : now;
        // The state of charge is not read from any vehicle or charger. It starts at 20, rises by
        // 1.5 for each kWh delivered and is capped at 100; for example, 10 kWh gives 35.00 and 60
        // kWh gives 100.00. The spend is the energy price times kWh, plus the connection fee once
        // any energy has flowed, converted from pence to pounds.
        return m("status", Store.status(s, now), "kwh", money(kwh), "updatedAt", Instant.ofEpochMilli(Store.updatedAt(s, now)),
                "duration", (int) ((end - (long) s.get("createdAt")) * 60 / st.stepMillis), "soc", money(Math.min(100, 20 + kwh * 1.5)),
                "approxSpend", m("amount", money((kwh * num(c.get("price")) + (kwh > 0 ? num(c.get("fee")) : 0)) / 100.0), "currency", "GBP"));
    }

    Map<String, Object> session(Map<String, Object> s) {
        Map<String, Object> v = iacEvent(s);
        Map<String, Object> l = st.find("locations", "pk", s.get("location"));
        Map<String, Object> c = connector(s);
        Map<String, Object> evse = list(l.get("evses")).stream().map(Store::map).filter(e -> same(e.get("pk"), s.get("evse"))).findFirst().get();
        v.put("__typename", "RenneLioSessionType");
        v.put("pk", s.get("pk"));
        v.put("sessionType", s.get("sessionType"));
        v.put("createdAt", Instant.ofEpochMilli((long) s.get("createdAt")));
        v.put("basicStatus", basic((String) v.get("status")));
        v.put("status", m("status", v.get("status")));
        v.put("evse", m("pk", evse.get("pk"), "physicalReference", evse.get("ref"), "location", m("pk", Integer.parseInt((String) l.get("pk")),
                "chargingLocationPk", l.get("pk"), "name", l.get("name"), "address", l.get("address"), "city", l.get("city"),
                "postalCode", l.get("postalCode"), "country", l.get("country"), "operator", operator(l.get("operator")))));
        v.put("connector", m("kilowatts", c.get("kilowatts"), "speed", c.get("speed"), "priceComponents", prices(c)));
        return v;
    }

    /** A membership is active once its first period's fee is paid; until then it stays pending. */
    boolean paid(Map<String, Object> ms) {
        Map<String, Object> fee = st.find("payments", "pk", ms.get("payment"));
        return fee != null && "FINALISED".equals(fee.get("status"));
    }

    Map<String, Object> membership(Map<String, Object> ms) {
        if (ms == null) return null;
        return m("pk", ms.get("pk"), "activeTo", ms.get("activeTo"), "currentPeriodEnd", ms.get("periodEnd"), "isActive", paid(ms),
                "pendingCancellation", ms.get("pendingCancellation"), "trialEnd", ms.get("trialEnd"));
    }

    Map<String, Object> offer(Map<String, Object> o, Long userId) {
        Map<String, Object> ms = userId == null ? null : st.where("memberships", x -> same(x.get("user"), userId)
                && same(x.get("offer"), o.get("pk")) && paid(x)).stream().findFirst().orElse(null);
        return m("id", "SubscriptionOfferType:" + o.get("pk"), "pk", o.get("pk"), "code", o.get("code"), "operator", operator(o.get("operator")),
                "offerType", "PUBLIC", "discountRate", o.get("discountRate"), "discountCategory", "PERCENTAGE_OFF_TOTAL",
                "shortOfferSummary", o.get("shortOfferSummary"), "offerDescription", o.get("offerDescription"),
                "termsDescription", o.get("termsDescription"), "subscriptionPeriodUnit", o.get("unit"), "subscriptionPeriodLength", o.get("length"),
                "termsAndConditionsUrl", o.get("termsAndConditionsUrl"), "statusForAccount", ms == null ? "AVAILABLE" : "SUBSCRIBED",
                "grossFee", o.get("grossFee"), "netFee", o.get("netFee"), "taxRate", o.get("taxRate"), "currencyCode", o.get("currencyCode"),
                "subscriptionMembership", membership(ms), "trialLength", o.get("trialLength"));
    }

    Map<String, Object> payment(Map<String, Object> p) {
        Map<String, Object> gbp = currency("GBP");
        Object pk = p.get("pk");
        Long user = num(p.get("user"));
        Map<String, Object> src;
        switch ((String) p.get("kind")) {
            case "ReceiptPaymentType" -> {
                Map<String, Object> l = st.find("locations", "pk", p.get("location"));
                BigDecimal gross = money(num(p.get("grossAmount")) / 100.0), tax = money(num(p.get("taxAmount")) / 100.0);
                src = m("__typename", "ReceiptPaymentType", "pk", pk, "writtenOff", false, "periodStart", p.get("at"), "periodEnd", p.get("end"),
                        "operator", operator(l.get("operator")), "kwhUsed", p.get("kwh"), "includesDiscount", false,
                        "location", location(l, user, null), "grossAmount", gross, "receiptCurrency", gbp,
                        "billingComponents", List.of(m("componentType", "ENERGY", "grossAmount", gross, "taxAmount", tax, "currency", gbp)),
                        "pricePerKwh", p.get("pricePerKwh"), "tokenUid", p.get("tokenUid"), "url", base + "/receipts/" + pk);
            }
            case "CreditPaymentType" -> src = m("__typename", "CreditPaymentType", "pk", pk, "rewardValue", p.get("rewardValue"),
                    "currency", gbp, "createdAt", p.get("at"));
            default -> src = m("__typename", "SubscriptionPeriodPaymentType", "pk", pk, "startAt", p.get("at"), "endAt", p.get("end"),
                    "subscriptionOffer", offer(st.find("subscriptionOffers", "pk", p.get("offer")), user), "isLastPeriod", false,
                    "url", base + "/receipts/" + pk);
        }
        return m("id", "TransactionType:" + pk, "pk", pk, "currency", gbp, "grossAmount", p.get("grossAmount"), "taxAmount", p.get("taxAmount"),
                "paymentSource", src, "paymentRecord", m("pk", pk, "status", p.get("status"), "latestFailureReason", p.get("failure")));
    }

    List<Map<String, Object>> payments(long userId) {
        return st.where("payments", p -> same(p.get("user"), userId)).stream()
                .sorted(Comparator.comparing((Map<String, Object> p) -> (String) p.get("at")).reversed()).toList();
    }

    static Map<String, Object> vehicle(Map<String, Object> v) {
        if (v == null) return null;
        return m("id", "VehicleType:" + v.get("pk"), "pk", v.get("pk"), "availabilityDateFrom", v.get("from"), "availabilityDateTo", v.get("to"),
                "vehicleMake", v.get("make"), "vehicleModel", v.get("model"), "vehicleModelVersion", v.get("version"),
                "octoEvDbId", v.get("octoEvDbId"), "rangeReal", v.get("rangeReal"), "rangeRealMiles", Math.round(num(v.get("rangeReal")) * 0.621),
                "batteryCapacityFull", v.get("batteryFull"), "batteryCapacityUseable", v.get("batteryUseable"), "chargePlug", v.get("chargePlug"),
                "fastchargePlug", v.get("fastchargePlug"), "chargeStandardPower", v.get("chargeStandardPower"),
                "fastchargePowerMax", v.get("fastchargePowerMax"), "isHybrid", v.get("isHybrid"));
    }

    Map<String, Object> account(Object id) {
        Map<String, Object> a = st.find("accounts", "id", id);
        return m("id", a.get("id"), "entityName", a.get("entityName"), "entityDomain", a.get("entityDomain"), "isFleetDriver", a.get("isFleetDriver"));
    }

    /** Each referral link's QR code image, made once. */
    private static final Map<String, String> QR_CODES = new ConcurrentHashMap<>();

    /** The referral link's QR code as the app reads it: a PNG data URI, four pixels a module, with the code's quiet zone. */
    static String qrCode(String link) {
        return QR_CODES.computeIfAbsent(link, text -> {
            try {
                BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0);
                int scale = 4, quiet = 4, size = (matrix.getWidth() + 2 * quiet) * scale;
                BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_BYTE_GRAY);
                for (int y = 0; y < size; y++) {
                    for (int x = 0; x < size; x++) {
                        int mx = x / scale - quiet, my = y / scale - quiet;
                        boolean dark = mx >= 0 && my >= 0 && mx < matrix.getWidth() && my < matrix.getHeight() && matrix.get(mx, my);
                        image.setRGB(x, y, dark ? 0xFF000000 : 0xFFFFFFFF);
                    }
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
            } catch (WriterException | IOException e) {
                throw new IllegalStateException("QR code of " + text, e);
            }
        });
    }

    Map<String, Object> userView(Map<String, Object> u) {
        Object id = u.get("id");
        List<Object> accounts = list(u.get("accounts"));
        boolean owes = st.all("payments").stream().anyMatch(p -> same(p.get("user"), id) && "PENDING".equals(p.get("status")));
        String ref = "REF" + id, link = base + "/r/" + ref;
        return m("id", String.valueOf(id), "email", u.get("email"), "firstName", u.get("firstName"), "lastName", u.get("lastName"),
                "preferredName", u.get("firstName"), "countryCode", u.get("countryCode"), "canSetPassword", true,
                "hasElectricJuiceCard", st.all("cards").stream().anyMatch(c -> same(c.get("user"), id) && "ACTIVE".equals(c.get("status"))),
                "hasEvs", st.all("userVehicles").stream().anyMatch(v -> same(v.get("user"), id)),
                "hasValidPaymentInstruction", st.all("paymentMethods").stream().anyMatch(p -> same(p.get("user"), id) && Boolean.TRUE.equals(p.get("isActivated"))),
                "hasSetPassword", u.get("password") != null, "isFleetDriver", accounts.stream().anyMatch(a -> Boolean.TRUE.equals(account(a).get("isFleetDriver"))),
                "financialInfo", m("debtStatus", owes ? "ISSUED" : null), "customisationOptions", m("avatar", u.get("avatar")),
                "currentBalance", m("amount", u.get("balance"), "currency", "GBP"),
                "activeAccount", accounts.isEmpty() ? null : account(accounts.get(0)), "accounts", accounts.stream().map(this::account).toList(),
                "referralInfo", m("code", ref, "url", link, "qrCode", qrCode(link),
                        "totalAmount", 500 * st.where("users", x -> ref.equals(x.get("referredBy"))).size(), "currency", "GBP"));
    }

    // ---- charging sessions over time ----

    /** Brings completed sessions to their receipts and reports changes to the subscriptions; runs on every request and clock tick. */
    void sweep() {
        long now = System.currentTimeMillis();
        for (Map<String, Object> s : st.all("sessions")) {
            String status = Store.status(s, now);
            boolean changed = !Objects.equals(status, s.get("reported"));
            if (changed || Store.ACTIVE.contains(status)) st.publish("iac:" + s.get("pk"), iacEvent(s));
            if (changed) {
                s.put("reported", status);
                st.publish("loc:" + s.get("location"), m("location", s.get("location")));
            }
            if ("SESSION_COMPLETED".equals(status) && s.get("payment") == null) {
                double kwh = kwh(s, now);
                if (kwh == 0) {
                    s.put("payment", 0L);
                    continue;
                }
                Map<String, Object> c = connector(s);
                long gross = Math.round(kwh * num(c.get("price")) + num(c.get("fee")));
                long pk = st.newId();
                s.put("payment", pk);
                // No card is charged here: a stand-in cannot reach Stripe, so the receipt stays unpaid.
                st.all("payments").add(m("pk", pk, "user", s.get("user"), "kind", "ReceiptPaymentType",
                        "at", Instant.ofEpochMilli((long) s.get("createdAt")).toString(), "end", Instant.ofEpochMilli(Store.updatedAt(s, now)).toString(),
                        "location", s.get("location"), "kwh", money(kwh).toPlainString(), "pricePerKwh", money(num(c.get("price")) / 100.0).toPlainString(),
                        "grossAmount", gross, "taxAmount", gross / 6, "tokenUid", "APP", "status", "PENDING", "failure", null));
            }
        }
    }

    Map<String, Object> ownSession(DataFetchingEnvironment env, Object pk) {
        long userId = user(env);
        Map<String, Object> s = st.find("sessions", "pk", pk);
        if (s == null || !same(s.get("user"), userId)) throw new Fail("IN_APP_CHARGING_SESSION_DOES_NOT_EXIST");
        return s;
    }

    Map<String, Object> endSession(DataFetchingEnvironment env, String... statuses) {
        Map<String, Object> s = ownSession(env, arg(env, "session"));
        String status = Store.status(s, System.currentTimeMillis());
        if (Store.ENDED.contains(status)) throw new Fail("IN_APP_CHARGING_SESSION_IS_NOT_ACTIVE");
        st.endSession(s, statuses);
        return ok();
    }

    // ---- root fields ----

    private void queries(Map<String, DataFetcher> q) {
        q.put("me", env -> {
            Map<String, Object> view = userView(me(env));
            Object chosen = env.getGraphQlContext().get("account");
            // the X-Account-Id header picks which of the user's accounts is the active one
            for (Object a : list(view.get("accounts"))) if (chosen != null && same(map(a).get("id"), chosen)) view.put("activeAccount", a);
            return view;
        });
        q.put("combinedActiveChargingSessions", env -> {
            long u = user(env), now = System.currentTimeMillis();
            return conn(st.where("sessions", s -> same(s.get("user"), u) && !Store.ENDED.contains(Store.status(s, now))).stream().map(this::session).toList());
        });
        q.put("combinedChargingSession", env -> session(ownSession(env, arg(env, "session"))));
        q.put("allDisplayOperators", env -> conn(st.all("operators").stream().map(o -> operator(o.get("pk"))).toList()));
        q.put("ejnCards", env -> {
            long u = user(env);
            return conn(st.where("cards", c -> same(c.get("user"), u)).stream().map(c -> m("id", "EJNCard:" + c.get("pk"), "pk", c.get("pk"),
                    "design", c.get("design"), "nameOnCard", c.get("nameOnCard"), "number", c.get("number"), "status", c.get("status"))).toList());
        });
        q.put("rfidCardOrders", env -> {
            long u = user(env);
            return conn(st.where("cardOrders", c -> same(c.get("user"), u)).stream().map(c -> m("id", "RFIDCardOrder:" + c.get("pk"), "pk", c.get("pk"),
                    "createdAt", c.get("at"), "cardDesign", "EJN", "status", c.get("status"))).toList());
        });
        q.put("activePaymentMethods", env -> {
            long u = user(env);
            return st.where("paymentMethods", p -> same(p.get("user"), u)).stream().map(p -> {
                Map<String, Object> v = new HashMap<>(p);
                v.put("paymentMethodDetails", p.get("details"));
                return v;
            }).toList();
        });
        q.put("allPayments", env -> {
            List<Map<String, Object>> all = payments(user(env));
            Integer first = arg(env, "first"), offset = arg(env, "offset");
            int from = Math.min(all.size(), offset == null ? 0 : offset), to = first == null ? all.size() : Math.min(all.size(), from + first);
            return m("edges", edges(all.subList(from, to).stream().map(this::payment).toList()), "totalCount", all.size(),
                    "pageInfo", m("hasNextPage", to < all.size()));
        });
        q.put("payment", env -> {
            Map<String, Object> p = st.find("payments", "pk", arg(env, "pk"));
            if (p == null || !same(p.get("user"), user(env))) throw new Fail("PAYMENT_NOT_FOUND");
            return payment(p);
        });
        q.put("unsettledPayments", env -> payments(user(env)).stream().filter(p -> "PENDING".equals(p.get("status"))).map(this::payment).toList());
        q.put("chargingLocation", env -> location(arg(env, "pk"), env, "userCoordinates"));
        q.put("chargingLocationsFromList", env -> {
            List<Object> r = new ArrayList<>();
            for (Object pk : list(arg(env, "pks"))) if (st.find("locations", "pk", pk) != null) r.add(location(pk, env, "userCoordinates"));
            return r;
        });
        q.put("chargingLocationShortlist", env -> shortlist(env));
        q.put("locationPhotos", env -> st.where("photos", p -> same(p.get("location"), arg(env, "chargingLocation"))).stream()
                .map(p -> m("pk", p.get("pk"), "photo", base + "/photos/" + p.get("pk") + ".jpg", "photoType", p.get("type"))).toList());
        q.put("closestLocation", env -> {
            double[] at = point(arg(env, "searchCoordinates"));
            Integer proximity = arg(env, "proximity");
            return st.all("locations").stream().filter(l -> proximity == null || km(at[0], at[1], dbl(l.get("lat")), dbl(l.get("lon"))) * 1000 <= proximity)
                    .min(Comparator.comparingDouble(l -> km(at[0], at[1], dbl(l.get("lat")), dbl(l.get("lon")))))
                    .map(l -> m("locationId", Integer.parseInt((String) l.get("pk")))).orElse(null);
        });
        q.put("countries", env -> {
            String name = arg(env, "name");
            Boolean delivery = arg(env, "isValidDeliveryLocation");
            return conn(st.where("countries", c -> (name == null || ((String) c.get("name")).toLowerCase().contains(name.toLowerCase()))
                    && (delivery == null || delivery.equals(c.get("isValidDeliveryLocation")))));
        });
        DataFetcher<?> discounts = env -> {
            boolean upcoming = arg(env, "includeUpcoming");
            List<Object> varieties = arg(env, "varieties");
            return st.where("discounts", d -> current(d, upcoming) && (varieties == null || varieties.contains(d.get("variety"))))
                    .stream().map(this::discount).toList();
        };
        q.put("discounts", discounts);
        q.put("offers", discounts);
        q.put("experimentalFeatures", env -> {
            Long u = optUser(env);
            return conn(st.all("experimentalFeatures").stream().map(f -> {
                Map<String, Object> s = st.where("featureStates", x -> same(x.get("user"), u) && f.get("name").equals(x.get("name"))).stream().findFirst().orElse(null);
                return m("name", f.get("name"), "hasState", f.get("hasState"), "isVisible", f.get("isVisible"),
                        "isEnabled", s == null ? f.get("isEnabled") : s.get("isEnabled"));
            }).toList());
        });
        q.put("userFavourites", env -> {
            long u = user(env);
            return conn(st.where("favourites", f -> same(f.get("user"), u)).stream().map(f -> location(f.get("location"), env, null)).toList());
        });
        q.put("recentLocationShortlist", env -> {
            long u = user(env);
            LinkedHashSet<Object> pks = new LinkedHashSet<>();
            st.where("sessions", s -> same(s.get("user"), u)).stream().sorted(Comparator.comparing(s -> -(long) s.get("createdAt")))
                    .forEach(s -> pks.add(s.get("location")));
            return conn(pks.stream().map(pk -> m("location", location(pk, env, null))).toList());
        });
        q.put("savedRouteMetadata", env -> {
            long u = user(env);
            return conn(st.where("plans", p -> same(p.get("user"), u) && Boolean.TRUE.equals(p.get("saved"))).stream().map(p -> {
                Map<String, Object> in = map(p.get("input"));
                Map<String, Object> route = map(list(map(map(map(p.get("result")).get("planResponse")).get("result")).get("routes")).get(0));
                return m("planUuid", p.get("uuid"), "waypointNames", p.get("names"), "initialSocPerc", in.getOrDefault("initialSocPerc", 80),
                        "arrivalSocPerc", in.getOrDefault("arrivalSocPerc", 10), "totalDriveDuration", route.get("totalDriveDuration"),
                        "totalDriveDistance", route.get("totalDriveDistance"), "excludeNonEjnLocations", in.get("excludeNonEjnLocations"),
                        "allowToll", in.get("allowToll"), "vehicle", vehicle(map(p.get("vehicle"))));
            }).toList());
        });
        q.put("krakenAccounts", env -> {
            long u = user(env);
            return st.where("krakenAccounts", k -> same(k.get("user"), u));
        });
        q.put("userReferralTotal", env -> {
            String ref = "REF" + user(env);
            return m("value", money(5.0 * st.where("users", x -> ref.equals(x.get("referredBy"))).size()), "currency", "GBP");
        });
        q.put("flaggedIssues", env -> conn(st.where("issues", i -> same(i.get("location"), arg(env, "chargingLocation")))
                .stream().map(i -> m("state", i.get("state"))).toList()));
        q.put("subscriptionOffers", env -> {
            Long u = optUser(env);
            List<Map<String, Object>> all = st.all("subscriptionOffers");
            Integer first = arg(env, "first"), offset = arg(env, "offset");
            int from = Math.min(all.size(), offset == null ? 0 : offset), to = first == null ? all.size() : Math.min(all.size(), from + first);
            return conn(all.subList(from, to).stream().map(o -> offer(o, u)).toList());
        });
        q.put("intercomIdentityCode", env -> {
            long u = user(env);
            return m("iosCode", digest("ios:" + u), "androidCode", digest("android:" + u));
        });
        q.put("userStats", env -> {
            long u = user(env), now = System.currentTimeMillis();
            double kwh = dbl(me(env).get("kwhBefore"));
            for (Map<String, Object> s : st.where("sessions", s -> same(s.get("user"), u))) kwh += kwh(s, now);
            return m("totalKwh", kwh, "co2Saved", kwh * 0.2);
        });
        q.put("userVehicles", env -> {
            long u = user(env);
            return conn(st.where("userVehicles", v -> same(v.get("user"), u)).stream().map(v -> m("id", "UserVehicleType:" + v.get("pk"),
                    "pk", v.get("pk"), "name", v.get("name"), "regNumber", v.get("regNumber"),
                    "vehicle", vehicle(st.find("vehicles", "octoEvDbId", v.get("octoEvDbId"))))).toList());
        });
        q.put("connectorStandardGroups", env -> conn(st.all("connectorStandardGroups").stream()
                .map(g -> m("__typename", "ConnectorStandardGroupType", "id", "ConnectorStandardGroupType:" + g.get("pk"), "pk", g.get("pk"), "name", g.get("name"))).toList()));
        q.put("vehicleMakes", env -> st.all("vehicles").stream().map(v -> v.get("make")).distinct().sorted().toList());
        q.put("vehicleModels", env -> st.where("vehicles", v -> v.get("make").equals(arg(env, "vehicleMake"))).stream()
                .map(v -> v.get("model")).distinct().sorted().toList());
        q.put("vehicleModelVersions", env -> st.where("vehicles", v -> v.get("make").equals(arg(env, "vehicleMake"))
                && v.get("model").equals(arg(env, "vehicleModel"))).stream().map(v -> v.get("version")).distinct().sorted().toList());
        q.put("vehicles", env -> {
            Integer octo = arg(env, "octoEvDbId");
            String version = arg(env, "vehicleModelVersion");
            List<Map<String, Object>> r = st.where("vehicles", v -> v.get("make").equals(arg(env, "vehicleMake")) && v.get("model").equals(arg(env, "vehicleModel"))
                    && (version == null || version.equals(v.get("version"))) && (octo == null || same(octo, v.get("octoEvDbId"))));
            return m("totalCount", r.size(), "edges", edges(r.stream().map(Api::vehicle).toList()));
        });
        q.put("extendedVehicleLookup", env -> {
            String reg = ((String) arg(env, "regNumber")).replace(" ", "").toUpperCase();
            Map<String, Object> r = st.find("registrations", "regNumber", reg);
            if (r == null) throw new Fail("VEHICLE_REGISTRATION_NOT_FOUND");
            List<Map<String, Object>> options = list(r.get("octoEvDbIds")).stream().map(o -> vehicle(st.find("vehicles", "octoEvDbId", o))).toList();
            return m("isElectric", r.get("isElectric"), "make", options.get(0).get("vehicleMake"), "model", options.get(0).get("vehicleModel"),
                    "confidence", r.get("confidence"), "options", options);
        });
    }

    static String digest(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private List<Map<String, Object>> shortlist(DataFetchingEnvironment env) {
        double[] user = point(arg(env, "userCoordinates"));
        double[] at = env.getArgument("searchCoordinates") != null ? point(arg(env, "searchCoordinates")) : user;
        List<Object> speeds = arg(env, "speeds"), sockets = arg(env, "socketGroups"), operators = arg(env, "operatorGroups");
        Integer minConnectors = arg(env, "minNumberOfConnectors"), minKw = arg(env, "minChargeSpeed"), maxKw = arg(env, "maxChargeSpeed");
        boolean ejnOnly = Boolean.TRUE.equals(arg(env, "excludeNonEjnLocations"));
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map<String, Object> l : st.all("locations")) {
            if (operators != null && !operators.isEmpty() && operators.stream().noneMatch(o -> same(o, l.get("operator")))) continue;
            if (ejnOnly && !Boolean.TRUE.equals(st.find("operators", "pk", l.get("operator")).get("isEjn"))) continue;
            int matching = 0;
            for (Object e : list(l.get("evses"))) {
                for (Object co : list(map(e).get("connectors"))) {
                    Map<String, Object> c = map(co);
                    String group = (String) st.find("connectorStandardGroups", "pk", c.get("group")).get("name");
                    if (speeds != null && !speeds.isEmpty() && !speeds.contains(c.get("speed"))) continue;
                    if (sockets != null && !sockets.isEmpty() && sockets.stream().noneMatch(s -> same(s, c.get("group")) || group.equalsIgnoreCase(String.valueOf(s)))) continue;
                    if (minKw != null && num(c.get("kilowatts")) < minKw || maxKw != null && num(c.get("kilowatts")) > maxKw) continue;
                    matching++;
                }
            }
            if (matching == 0 || minConnectors != null && matching < minConnectors) continue;
            r.add(l);
        }
        r.sort(Comparator.comparingDouble(l -> km(at[0], at[1], dbl(l.get("lat")), dbl(l.get("lon")))));
        Long u = optUser(env);
        return r.stream().limit(20).map(l -> location(l, u, user)).toList();
    }

    private void mutations(Map<String, DataFetcher> mu) {
        mu.put("sendMagicLink", env -> {
            String email = ((String) arg(env, "email")).trim().toLowerCase();
            Map<String, Object> u = st.find("users", "email", email);
            if (u != null) {
                String t = Store.token();
                st.shortLivedTokens.put(t, new Object[]{num(u.get("id")), System.currentTimeMillis() + 900_000L, false});
                st.mail(email, "login", base + "/log-in/magic?token=" + t + "&uid=" + u.get("id"));
            } else {
                String t = Store.token();
                st.verificationTokens.put(t, email);
                String extra = (arg(env, "referralCode") != null ? "&referralCode=" + arg(env, "referralCode") : "")
                        + (arg(env, "campaignCode") != null ? "&cid=" + arg(env, "campaignCode") : "");
                st.mail(email, "sign-up", base + "/sign-up/magic/verify?verificationToken=" + t + extra);
            }
            return ok();
        });
        mu.put("sendPasswordResetEmail", env -> {
            String email = ((String) arg(env, "email")).trim().toLowerCase();
            Map<String, Object> u = st.find("users", "email", email);
            if (u != null) {
                String t = Store.token();
                st.resetTokens.put(t, new Object[]{num(u.get("id")), System.currentTimeMillis() + 3_600_000L});
                st.mail(email, "password-reset", base + "/reset-password?token=" + t);
            }
            return ok();
        });
        // the operation of the reset link's page: the e-mailed token, once, sets the password that logIn checks
        mu.put("resetPassword", env -> {
            Object[] t = st.resetTokens.remove((String) arg(env, "token"));
            if (t == null || (long) t[1] < System.currentTimeMillis()) throw new Fail("RESET_PASSWORD_TOKEN_DOES_NOT_EXIST");
            st.find("users", "id", t[0]).put("password", arg(env, "password"));
            return ok();
        });
        mu.put("signUp", env -> {
            String email = st.verificationTokens.get((String) arg(env, "verificationToken"));
            if (email == null) throw new Fail("SIGNUP_TOKEN_DOES_NOT_EXIST");
            if (st.find("users", "email", email) != null) throw new Fail("EMAIL_ALREADY_REGISTERED");
            st.verificationTokens.remove((String) arg(env, "verificationToken"));
            return st.issueTokens(newUser(email, arg(env, "firstName"), arg(env, "lastName"), arg(env, "countryCode"), arg(env, "referralCode")));
        });
        mu.put("logIn", env -> {
            Map<String, Object> u = st.find("users", "email", ((String) arg(env, "email")).trim().toLowerCase());
            if (u == null || u.get("password") == null || !u.get("password").equals(arg(env, "password")))
                throw new Fail("AUTHORIZATION_ERROR", "Please enter valid credentials");
            if (Boolean.TRUE.equals(u.get("disabled"))) throw new Fail("USER_DISABLED");
            return st.issueTokens(num(u.get("id")));
        });
        mu.put("refreshToken", env -> {
            Object[] r = st.refreshTokens.remove((String) arg(env, "refreshToken"));
            if (r == null) throw new Fail("INVALID_REFRESH_TOKEN");
            if ((long) r[1] < System.currentTimeMillis()) throw new Fail("REFRESH_TOKEN_EXPIRED");
            return st.issueTokens((long) r[0]);
        });
        mu.put("revokeToken", env -> {
            String refresh = arg(env, "refreshToken");
            boolean had = st.refreshTokens.remove(refresh) != null;
            st.accessTokens.values().removeIf(a -> refresh.equals(a[2]));
            return m("revoked", had ? 1 : 0);
        });
        mu.put("generateShortLivedAuthToken", env -> {
            String t = Store.token();
            long expires = System.currentTimeMillis() + 300_000L;
            st.shortLivedTokens.put(t, new Object[]{user(env), expires, false});
            return m("shortLivedToken", t, "expires", Instant.ofEpochMilli(expires));
        });
        mu.put("quickAuth", env -> {
            Object[] t = st.shortLivedTokens.get((String) arg(env, "shortLivedToken"));
            if (t == null || !same(t[0], arg(env, "user"))) throw new Fail("SHORT_LIVED_TOKEN_INVALID");
            if ((long) t[1] < System.currentTimeMillis()) throw new Fail("SHORT_LIVED_TOKEN_EXPIRED");
            if ((boolean) t[2]) throw new Fail("SHORT_LIVED_TOKEN_ALREADY_CLAIMED");
            t[2] = true;
            return st.issueTokens((long) t[0]);
        });
        mu.put("thirdPartyAuthentication", env -> {
            // The stand-in has no identity provider: the id token is taken as the e-mail address it vouches for.
            String email = ((String) arg(env, "idToken")).trim().toLowerCase();
            Map<String, Object> u = st.find("users", "email", email);
            if (u != null) return m("signup", null, "login", st.issueTokens(num(u.get("id"))));
            String t = Store.token();
            st.verificationTokens.put(t, email);
            return m("signup", m("token", t, "referralCode", arg(env, "referralCode"), "campaignCode", arg(env, "campaignCode")), "login", null);
        });
        mu.put("remoteAuthCallback", env -> {
            String remote = arg(env, "remoteToken");
            if (remote == null || remote.isBlank()) throw new Fail("REMOTE_TOKEN_INVALID");
            st.publish("remote:" + remote, st.issueTokens(user(env)));
            return ok();
        });
        mu.put("setPassword", env -> {
            Map<String, Object> u = me(env);
            if (u.get("password") != null) throw new Fail("PASSWORD_ALREADY_SET");
            u.put("password", arg(env, "password"));
            return ok();
        });
        mu.put("changePassword", env -> {
            Map<String, Object> u = me(env);
            if (u.get("password") == null) throw new Fail("PASSWORD_NOT_YET_SET");
            if (!u.get("password").equals(arg(env, "currentPassword"))) throw new Fail("CURRENT_PASSWORD_INVALID");
            u.put("password", arg(env, "newPassword"));
            return ok();
        });
        mu.put("deactivateAccount", env -> {
            Map<String, Object> u = me(env);
            u.put("disabled", true);
            st.revokeAll(num(u.get("id")));
            return ok();
        });
        mu.put("updateNameDetails", env -> {
            Map<String, Object> u = me(env);
            String first = ((String) arg(env, "firstName")).trim(), last = ((String) arg(env, "lastName")).trim();
            if (first.isEmpty() || last.isEmpty()) throw new Fail("INVALID_NAME_DATA");
            u.put("firstName", first);
            u.put("lastName", last);
            return ok();
        });
        mu.put("updateCustomisationOptions", env -> {
            Map<String, Object> u = me(env);
            if (arg(env, "avatar") != null) u.put("avatar", arg(env, "avatar"));
            if (arg(env, "mapStyle") != null) u.put("mapStyle", arg(env, "mapStyle"));
            return ok();
        });
        mu.put("registerAppInstallationToken", env -> {
            st.all("installations").add(m("user", user(env), "token", arg(env, "installationToken")));
            return ok();
        });
        mu.put("toggleExperimentalFeature", env -> {
            long u = user(env);
            String name = arg(env, "featureName");
            if (st.find("experimentalFeatures", "name", name) == null) throw new Fail("FEATURE_NOT_FOUND");
            st.all("featureStates").removeIf(x -> same(x.get("user"), u) && name.equals(x.get("name")));
            st.all("featureStates").add(m("user", u, "name", name, "isEnabled", arg(env, "isEnabled")));
            return ok();
        });
        mu.put("addUserToAffiliateCampaign", env -> {
            Map<String, Object> u = me(env);
            String code = arg(env, "code");
            if (!st.campaigns.contains(code)) throw new Fail("CAMPAIGN_DOES_NOT_EXIST");
            if (code.equals(u.get("campaign"))) throw new Fail("CAMPAIGN_ALREADY_REDEEMED");
            u.put("campaign", code);
            return ok();
        });
        mu.put("redeemCreditCode", env -> {
            Map<String, Object> u = me(env);
            Map<String, Object> c = st.find("creditCodes", "code", ((String) arg(env, "code")).trim().toUpperCase());
            if (c == null) throw new Fail("CREDIT_CODE_DOES_NOT_EXIST");
            if (Boolean.TRUE.equals(c.get("expired"))) throw new Fail("CREDIT_CODE_EXPIRED");
            if (!st.where("redemptions", r -> same(r.get("user"), u.get("id")) && c.get("code").equals(r.get("code"))).isEmpty())
                throw new Fail("CREDIT_CODE_ALREADY_REDEEMED");
            st.all("redemptions").add(m("user", u.get("id"), "code", c.get("code")));
            u.put("balance", new BigDecimal((String) u.get("balance")).add(new BigDecimal((String) c.get("amount"))).toPlainString());
            st.all("payments").add(m("pk", st.newId(), "user", u.get("id"), "kind", "CreditPaymentType", "at", Instant.now().toString(),
                    "rewardValue", c.get("amount"), "grossAmount", Math.round(dbl(c.get("amount")) * 100), "taxAmount", 0, "status", "FINALISED"));
            return ok();
        });
        // favourites and saved routes
        mu.put("addFavourite", env -> {
            long u = user(env);
            String pk = arg(env, "chargingLocation");
            if (st.find("locations", "pk", pk) == null) throw new Fail("FALLBACK_ERROR_CODE", "charging location " + pk + " does not exist");
            if (st.where("favourites", f -> same(f.get("user"), u) && same(f.get("location"), pk)).isEmpty())
                st.all("favourites").add(m("user", u, "location", pk));
            return ok();
        });
        mu.put("removeFavourite", env -> {
            long u = user(env);
            return m("success", st.all("favourites").removeIf(f -> same(f.get("user"), u) && same(f.get("location"), arg(env, "chargingLocation"))));
        });
        mu.put("addSavedRoute", env -> savedRoute(env, true));
        mu.put("removeSavedRoute", env -> savedRoute(env, false));
        mu.put("routePlan", env -> Routes.plan(this, env, user(env), map(arg(env, "routeParams")), null));
        mu.put("refreshRoutePlan", env -> {
            long u = user(env);
            Map<String, Object> p = st.find("plans", "uuid", map(arg(env, "routeParams")).get("planUuid"));
            if (p == null || !same(p.get("user"), u)) throw new Fail("FALLBACK_ERROR_CODE", "route plan does not exist");
            return Routes.plan(this, env, u, map(p.get("input")), p);
        });
        // vehicles
        mu.put("addUserVehicle", env -> {
            long u = user(env);
            if (st.find("vehicles", "octoEvDbId", arg(env, "octoEvDbId")) == null) throw new Fail("VEHICLE_DOES_NOT_EXIST");
            String reg = arg(env, "regNumber");
            st.all("userVehicles").add(m("pk", st.newId(), "user", u, "octoEvDbId", ((Number) arg(env, "octoEvDbId")).longValue(),
                    "regNumber", reg == null ? "" : reg.replace(" ", "").toUpperCase(), "name", arg(env, "name")));
            return ok();
        });
        mu.put("deleteUserVehicle", env -> {
            long u = user(env);
            if (!st.all("userVehicles").removeIf(v -> same(v.get("user"), u) && same(v.get("pk"), arg(env, "pk"))))
                throw new Fail("USER_VEHICLE_DOES_NOT_EXIST");
            return ok();
        });
        // payment methods: Stripe itself is not here, so set-up intents are the stand-in's own and retries stay unpaid
        mu.put("getStripePublicKey", env -> m("key", "pk_test_stand_in"));
        mu.put("getEmbeddedSecretForNewPaymentInstruction", env -> {
            // Stripe creates set-up intents through its own API and returns their id and client
            // secret. Here both are random strings shaped like Stripe's (a seti_ id and an
            // id_secret_ secret). Stripe has no such intent, so passing them to Stripe's own SDK,
            // together with the fixed publishable key above, cannot confirm anything.
            String id = "seti_" + Store.token().substring(0, 16);
            // "details": the payment method a confirmation of the intent would attach; Stripe is not here to confirm it
            st.all("setupIntents").add(m("id", id, "user", user(env), "type", arg(env, "instructionType"), "details", null));
            return m("secretKey", id + "_secret_" + Store.token().substring(0, 12), "setupIntentId", id);
        });
        mu.put("storeStripePaymentMethodFromSetupIntent", env -> {
            long u = user(env);
            Map<String, Object> intent = st.find("setupIntents", "id", arg(env, "setupIntentId"));
            if (intent == null || !same(intent.get("user"), u)) throw new Fail("PAYMENT_METHOD_STORE_FAILURE");
            // Nothing in this file ever fills an intent's details, so unless other code sets them,
            // every call ends here with PAYMENT_METHOD_SETUP_FAILURE. With Stripe, confirming the
            // set-up intent in the app attaches a payment method, and that method is what this
            // step stores.
            if (intent.get("details") == null) throw new Fail("PAYMENT_METHOD_SETUP_FAILURE", "the set-up intent was never confirmed");
            st.all("setupIntents").remove(intent);
            boolean first = st.where("paymentMethods", p -> same(p.get("user"), u)).isEmpty();
            Map<String, Object> pm = m("pk", st.newId(), "user", u, "provider", "CARD", "paymentMethodType", "CARD", "isPreferred", first,
                    "isActivated", true, "details", intent.get("details"));
            st.all("paymentMethods").add(pm);
            Map<String, Object> v = new HashMap<>(pm);
            v.put("paymentMethodDetails", pm.get("details"));
            return m("paymentMethod", v);
        });
        mu.put("cancelPaymentMethod", env -> {
            long u = user(env);
            Map<String, Object> pm = ownPaymentMethod(u, arg(env, "paymentMethodId"));
            st.all("paymentMethods").remove(pm);
            if (Boolean.TRUE.equals(pm.get("isPreferred")))
                st.where("paymentMethods", p -> same(p.get("user"), u)).stream().findFirst().ifPresent(p -> p.put("isPreferred", true));
            return ok();
        });
        mu.put("makePaymentMethodPreferred", env -> {
            long u = user(env);
            Map<String, Object> pm = ownPaymentMethod(u, arg(env, "paymentMethodId"));
            st.where("paymentMethods", p -> same(p.get("user"), u)).forEach(p -> p.put("isPreferred", p == pm));
            return ok();
        });
        mu.put("getSecretForStripePaymentRetry", env -> {
            Map<String, Object> p = st.find("payments", "pk", arg(env, "paymentId"));
            if (p == null || !same(p.get("user"), user(env))) throw new Fail("PAYMENT_NOT_FOUND");
            // Stripe issues payment intent ids, their client secrets, customer ids and ephemeral
            // keys. Here each one is built from the payment's pk, the user id and random tokens.
            // No payment intent exists behind them, so nothing the app does with these values
            // takes money or changes the payment's status.
            String id = "pi_" + p.get("pk") + "_" + Store.token().substring(0, 8);
            return m("paymentSecret", m("clientSecret", id + "_secret_" + Store.token().substring(0, 12), "id", id,
                    "customerId", "cus_stand_in_" + p.get("user"), "customerEphemeralKey", "ek_test_" + Store.token().substring(0, 12)));
        });
        mu.put("processStripePaymentRetry", env -> {
            user(env);
            // With Stripe, a retried payment that goes through is settled. This always answers
            // false and leaves the payment record as it was. A PENDING receipt or subscription fee
            // therefore stays in unsettledPayments and keeps userView's debtStatus at ISSUED.
            return m("success", false);
        });
        // cards
        mu.put("assignEjnCard", env -> {
            long u = user(env);
            Map<String, Object> c = st.find("cards", "hexCode", ((String) arg(env, "hexCode")).trim().toUpperCase());
            if (c == null) throw new Fail("EJN_CARD_DOES_NOT_EXIST");
            if (c.get("user") != null) throw new Fail("EJN_CARD_ALREADY_ASSIGNED");
            Map<String, Object> me = me(env);
            c.put("user", u);
            c.put("status", "ACTIVE");
            c.put("nameOnCard", me.get("firstName") + " " + me.get("lastName"));
            return ok();
        });
        mu.put("cancelEjnCard", env -> {
            long u = user(env);
            Map<String, Object> c = st.find("cards", "pk", arg(env, "pk"));
            if (c == null) throw new Fail("EJN_CARD_DOES_NOT_EXIST");
            if (!same(c.get("user"), u)) throw new Fail("EJN_CARD_NOT_THE_OWNER");
            c.put("status", "CANCELLED");
            return ok();
        });
        mu.put("orderEjnCard", env -> {
            long u = user(env);
            if (st.all("cardOrders").stream().anyMatch(o -> same(o.get("user"), u) && List.of("NEW", "PENDING").contains(o.get("status"))))
                throw new Fail("EJN_CARD_ORDER_LIMIT_EXCEEDED");
            if (((String) arg(env, "address1")).length() > 100) throw new Fail("EJN_CARD_ORDER_ADDRESS_TOO_LONG");
            st.all("cardOrders").add(m("pk", st.newId(), "user", u, "at", Instant.now().toString(), "status", "NEW",
                    "address", List.of((Object) arg(env, "address1"), (Object) arg(env, "postcode"))));
            return ok();
        });
        // subscriptions
        mu.put("enrolAccountInCpoSubscription", env -> {
            long u = user(env);
            Map<String, Object> o = st.find("subscriptionOffers", "pk", arg(env, "subscriptionOffer"));
            if (o == null) throw new Fail("FALLBACK_ERROR_CODE", "subscription offer does not exist");
            if (st.all("memberships").stream().anyMatch(x -> same(x.get("user"), u) && same(x.get("offer"), o.get("pk")) && x.get("activeTo") == null))
                throw new Fail("SUBSCRIPTION_MEMBERSHIP_ALREADY_EXISTS");
            // a month counts as 30 days; the trial is counted in the offer's unit, as the app reads trialLength
            long unitDays = "DAY".equals(o.get("unit")) ? 1 : 30;
            Instant now = Instant.now(), end = now.plus(30L * num(o.get("length")), ChronoUnit.DAYS);
            long gross = Math.round(dbl(o.get("grossFee")) * 100), fee = st.newId();
            // The first period's fee would be taken by Stripe, which is not here: it stays unpaid, and the membership pending.
            st.all("payments").add(m("pk", fee, "user", u, "kind", "SubscriptionPeriodPaymentType", "offer", o.get("pk"),
                    "at", now.toString(), "end", end.toString(), "grossAmount", gross, "taxAmount", gross / 6, "status", "PENDING", "failure", null));
            st.all("memberships").add(m("pk", st.newId(), "user", u, "offer", o.get("pk"), "payment", fee, "pendingCancellation", false,
                    "periodEnd", end.toString(), "activeTo", null, "trialEnd", num(o.get("trialLength")) > 0 ? now.plus(unitDays * num(o.get("trialLength")), ChronoUnit.DAYS).toString() : null));
            return ok();
        });
        mu.put("cancelCpoSubscription", env -> {
            long u = user(env);
            Map<String, Object> ms = st.find("memberships", "pk", arg(env, "subscriptionMembershipId"));
            if (ms == null || !same(ms.get("user"), u)) throw new Fail("FALLBACK_ERROR_CODE", "subscription membership does not exist");
            ms.put("pendingCancellation", true);
            ms.put("activeTo", ms.get("periodEnd"));
            ms.put("cancellationReason", arg(env, "cancellationReason"));
            return m("success", true, "terminationTime", ms.get("periodEnd"));
        });
        // partner (Kraken) accounts
        mu.put("generateKrakenOauthUri", env -> {
            // In OAuth with PKCE, the challenge is derived from a verifier that the client keeps
            // secret, and the authorization server issues a code after the user consents. Here the
            // challenge is a random token. The only code krakenOauthCallback accepts is fixed at
            // this point as "code-" plus the challenge's first eight characters.
            String challenge = Store.token();
            st.all("oauthChallenges").add(m("challenge", challenge, "code", "code-" + challenge.substring(0, 8), "country", arg(env, "countryCode")));
            String redirect = arg(env, "redirectUri");
            return m("uri", base + "/oauth/authorize?country=" + arg(env, "countryCode") + "&code_challenge=" + challenge
                    + (redirect == null ? "" : "&redirect_uri=" + redirect), "codeChallenge", challenge);
        });
        mu.put("krakenOauthCallback", env -> {
            Map<String, Object> c = st.find("oauthChallenges", "challenge", arg(env, "challenge"));
            if (c == null || !c.get("code").equals(arg(env, "code"))) throw new Fail("KRAKEN_OAUTH_CODE_INVALID");
            Long u = optUser(env);
            if (u != null && st.where("krakenAccounts", k -> same(k.get("user"), u)).isEmpty()) {
                // billed to the user's name, at the address of the user's last card order (the one address the stand-in
                // knows), in the country the registration was started for
                Map<String, Object> me = me(env), country = st.all("countries").stream()
                        .filter(x -> same(x.get("alpha3"), c.get("country")) || same(x.get("alpha2"), c.get("country"))).findFirst().orElse(null);
                List<Object> address = st.where("cardOrders", o -> same(o.get("user"), u) && o.get("address") != null).stream()
                        .reduce((a, b) -> b).map(o -> list(o.get("address"))).orElse(List.of("", ""));
                st.all("krakenAccounts").add(m("pk", st.newId(), "user", u, "number", "A-" + c.get("challenge").toString().substring(0, 8).toUpperCase(),
                        "billingName", me.get("firstName") + " " + me.get("lastName"),
                        "billingAddress", String.join(", ", address.stream().map(String::valueOf).filter(x -> !x.isEmpty()).toList()),
                        "billingAddressLine1", address.get(0), "billingAddressLine2", "", "concatenatedAddressLines345", "",
                        "billingAddressPostcode", address.get(1), "billingCountryCode", country == null ? c.get("country") : country.get("alpha2"),
                        "membershipActive", false));
            }
            return ok();
        });
        mu.put("addKrakenMembership", env -> {
            long u = user(env);
            Map<String, Object> k = st.find("krakenAccounts", "pk", arg(env, "pk"));
            if (k == null || !same(k.get("user"), u)) throw new Fail("ACTIVE_KRAKEN_ACCOUNT_DOES_NOT_EXIST");
            if (Boolean.TRUE.equals(k.get("membershipActive"))) throw new Fail("ACTIVE_KRAKEN_ACCOUNT_ALREADY_EXISTS");
            k.put("membershipActive", true);
            // the account's direct debit becomes one of the user's payment methods
            boolean first = st.where("paymentMethods", p -> same(p.get("user"), u)).isEmpty();
            st.all("paymentMethods").add(m("pk", st.newId(), "user", u, "provider", "KRAKEN", "paymentMethodType", "DIRECT_DEBIT",
                    "isPreferred", first, "isActivated", true, "details", m("__typename", "DirectDebitType", "identifier", k.get("number"),
                            "sortCode", null, "accountHolder", k.get("billingName"))));
            return ok();
        });
        // charging
        mu.put("startChargingSession", env -> {
            long u = user(env);
            Object evsePk = arg(env, "evse");
            for (Map<String, Object> l : st.all("locations")) {
                for (Object eo : list(l.get("evses"))) {
                    Map<String, Object> e = map(eo);
                    if (!same(e.get("pk"), evsePk)) continue;
                    if (!Boolean.TRUE.equals(e.get("renneLio"))) throw new Fail("IN_APP_CHARGING_NOT_SUPPORTED");
                    if (!"AVAILABLE".equals(e.get("status")) || activeSessionOn(evsePk) != null) throw new Fail("IN_APP_CHARGING_SESSION_IS_ACTIVE");
                    // one in-app session per driver at a time; a driver who sends a position must stand within 1 km of the charger
                    long now = System.currentTimeMillis();
                    if (!st.where("sessions", x -> same(x.get("user"), u) && !Store.ENDED.contains(Store.status(x, now))).isEmpty())
                        throw new Fail("IN_APP_CHARGING_OVER_SESSION_LIMIT");
                    double[] at = point(env.getArgument("coordinates"));
                    if (at != null && km(at[0], at[1], dbl(l.get("lat")), dbl(l.get("lon"))) > 1.0) throw new Fail("IN_APP_CHARGING_DISTANCE_EXCEEDED");
                    Map<String, Object> s = st.startSession(u, num(evsePk), l, map(list(e.get("connectors")).get(0)));
                    return m("session", m("__typename", "RenneLioSessionType", "pk", s.get("pk"), "sessionType", s.get("sessionType")));
                }
            }
            throw new Fail("EJN_EVSE_DOES_NOT_EXIST");
        });
        mu.put("stopChargingSession", env -> endSession(env, "PROCESSING_STOP_COMMAND", "WAITING_FOR_SESSION_TO_STOP", "SESSION_COMPLETED"));
        mu.put("forceStopSession", env -> endSession(env, "SESSION_COMPLETED"));
        mu.put("unlockConnector", env -> {
            Map<String, Object> s = ownSession(env, arg(env, "session"));
            if (!Store.ENDED.contains(Store.status(s, System.currentTimeMillis())))
                st.endSession(s, "PROCESSING_UNLOCK_COMMAND", "WAITING_FOR_SESSION_TO_UNLOCK", "SESSION_COMPLETED");
            return ok();
        });
        // community: issues and photos
        mu.put("flagAnIssue", env -> {
            long u = user(env);
            String pk = arg(env, "chargingLocation");
            if (st.find("locations", "pk", pk) == null) throw new Fail("FALLBACK_ERROR_CODE", "charging location " + pk + " does not exist");
            st.all("issues").add(m("pk", st.newId(), "user", u, "location", pk, "category", arg(env, "category"), "comment", arg(env, "comment"),
                    "evses", arg(env, "evses") == null ? List.of() : arg(env, "evses"), "state", "REPORTED", "at", Instant.now().toString()));
            return ok();
        });
        mu.put("verifyIssue", env -> {
            user(env);
            Map<String, Object> i = st.find("issues", "pk", arg(env, "issue"));
            if (i == null) throw new Fail("INVALID_ISSUE");
            i.put("state", Boolean.FALSE.equals(arg(env, "activeIssue")) ? "RESOLVED" : "INVESTIGATING");
            return ok();
        });
        mu.put("uploadTempLocationPhoto", env -> {
            long pk = st.newId();
            st.all("photos").add(m("pk", pk, "user", user(env), "location", null, "type", null, "file", arg(env, "photo")));
            return m("success", true, "pk", pk);
        });
        mu.put("submitLocationPhotos", env -> {
            long u = user(env);
            for (Object o : list(arg(env, "photos"))) {
                Map<String, Object> p = st.find("photos", "pk", map(o).get("pk"));
                if (p == null || !same(p.get("user"), u)) throw new Fail("FALLBACK_ERROR_CODE", "photo " + map(o).get("pk") + " was not uploaded");
                p.put("location", arg(env, "chargingLocation"));
                p.put("type", map(o).get("type") == null ? "OTHER" : map(o).get("type"));
            }
            return ok();
        });
    }

    Map<String, Object> ownPaymentMethod(long u, Object pk) {
        Map<String, Object> pm = st.find("paymentMethods", "pk", pk);
        if (pm == null || !same(pm.get("user"), u)) throw new Fail("PAYMENT_METHOD_DOES_NOT_EXIST");
        return pm;
    }

    Map<String, Object> savedRoute(DataFetchingEnvironment env, boolean saved) {
        long u = user(env);
        Map<String, Object> p = st.find("plans", "uuid", arg(env, "routeId"));
        if (p == null || !same(p.get("user"), u)) throw new Fail("FALLBACK_ERROR_CODE", "route plan does not exist");
        p.put("saved", saved);
        return ok();
    }

    long newUser(String email, String first, String last, String country, String referral) {
        long id = st.newId(), account = st.newId();
        st.all("accounts").add(m("id", account, "entityName", first + " " + last, "entityDomain", "OEU", "isFleetDriver", false));
        st.all("users").add(m("id", id, "email", email, "password", null, "firstName", first, "lastName", last, "countryCode", country,
                "accounts", new ArrayList<>(List.of(account)), "balance", "0.00", "kwhBefore", 0, "referredBy", referral));
        return id;
    }

    // ---- subscriptions: each a publisher of the store's events on one topic ----

    private void subscriptions(Map<String, DataFetcher> su) {
        su.put("iacEvent", env -> {
            Map<String, Object> s;
            synchronized (st) {
                // the driver's own session only: the socket's connection payload carries the token
                s = ownSession(env, arg(env, "pk"));
            }
            return feed("iac:" + s.get("pk"), () -> iacEvent(s));
        });
        su.put("locationStatusUpdates", env -> feed("loc:" + arg(env, "location"), null));
        su.put("remoteAuth", env -> feed("remote:" + arg(env, "remoteToken"), null));
    }

    private Publisher<Object> feed(String topic, java.util.function.Supplier<Object> first) {
        return subscriber -> {
            Runnable[] off = new Runnable[1];
            subscriber.onSubscribe(new org.reactivestreams.Subscription() {
                @Override public void request(long n) { }

                @Override public void cancel() { if (off[0] != null) off[0].run(); }
            });
            synchronized (st) {
                off[0] = st.listen(topic, subscriber::onNext);
                if (first != null) subscriber.onNext(first.get());
            }
        };
    }
}
