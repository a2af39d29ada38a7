// Stand-in for the backend's receipt documents: GET /receipts/{id} (the "url" of a receipt or subscription-period
// payment) answers its owner a one-page PDF of that stored payment, made with Apache PDFBox. Used by BackendStub.
package stubs.backend;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.backend.Store.num;
import static stubs.backend.Store.same;

final class Receipts {
    private static final Pattern PATH = Pattern.compile("/receipts/(\\d+)/?");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("d MMM yyyy HH:mm 'UTC'", Locale.UK).withZone(ZoneOffset.UTC);

    private Receipts() { }

    /**
     * The PDF of the receipt at the path, for the user whose "JWT token" Authorization header is given; null where the
     * path names no stored receipt, the header names no valid token, or the receipt is another user's.
     */
    static byte[] pdf(Store store, String path, String authorization) throws IOException {
        Matcher match = PATH.matcher(path);
        if (!match.matches()) return null;
        Object user = store.checkAccess(authorization);
        if (!(user instanceof Long)) return null;
        Map<String, Object> payment = store.find("payments", "pk", Long.parseLong(match.group(1)));
        if (payment == null || !same(payment.get("user"), user)) return null;
        List<String> lines = switch (String.valueOf(payment.get("kind"))) {
            case "ReceiptPaymentType" -> charge(store, payment);
            case "SubscriptionPeriodPaymentType" -> subscription(store, payment);
            default -> null;
        };
        return lines == null ? null : render(lines);
    }

    /** A charging session's receipt: where, when, how much energy at what price, and the amounts. */
    private static List<String> charge(Store store, Map<String, Object> p) {
        Map<String, Object> l = store.find("locations", "pk", p.get("location"));
        Map<String, Object> o = l == null ? null : store.find("operators", "pk", l.get("operator"));
        List<String> lines = new ArrayList<>(List.of("Charging receipt " + p.get("pk"), ""));
        if (l != null) {
            lines.add("Location: " + l.get("name"));
            lines.add("Address: " + l.get("address") + ", " + l.get("city") + " " + l.get("postalCode"));
        }
        if (o != null) lines.add("Operator: " + o.get("name"));
        lines.add("Date: " + date(p.get("at")) + (p.get("end") == null ? "" : " to " + date(p.get("end"))));
        lines.add("Energy: " + p.get("kwh") + " kWh at " + pounds(p.get("pricePerKwh")) + " per kWh");
        amounts(p, lines);
        return lines;
    }

    /** A subscription period's receipt: the offer, the period and the fee. */
    private static List<String> subscription(Store store, Map<String, Object> p) {
        Map<String, Object> offer = store.find("subscriptionOffers", "pk", p.get("offer"));
        Map<String, Object> o = offer == null ? null : store.find("operators", "pk", offer.get("operator"));
        List<String> lines = new ArrayList<>(List.of("Subscription receipt " + p.get("pk"), ""));
        if (offer != null) lines.add("Subscription: " + offer.get("code") + " (" + offer.get("shortOfferSummary") + ")");
        if (o != null) lines.add("Operator: " + o.get("name"));
        lines.add("Period: " + date(p.get("at")) + (p.get("end") == null ? "" : " to " + date(p.get("end"))));
        amounts(p, lines);
        return lines;
    }

    /** The stored amounts are in pence. */
    private static void amounts(Map<String, Object> p, List<String> lines) {
        long gross = num(p.get("grossAmount")), tax = num(p.get("taxAmount"));
        lines.add("Net amount: " + pence(gross - tax));
        lines.add("VAT: " + pence(tax));
        lines.add("Total: " + pence(gross));
        lines.add("Status: " + p.get("status"));
    }

    private static String date(Object iso) { return DATE.format(Instant.parse(iso.toString())); }

    private static String pounds(Object amount) { return "\u00a3" + amount; }

    private static String pence(long amount) { return String.format(Locale.UK, "\u00a3%d.%02d", amount / 100, amount % 100); }

    private static byte[] render(List<String> lines) throws IOException {
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PDPage page = new PDPage(PDRectangle.A4);
            document.addPage(page);
            PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
            try (PDPageContentStream text = new PDPageContentStream(document, page)) {
                text.beginText();
                text.setFont(font, 12);
                text.setLeading(18);
                text.newLineAtOffset(56, page.getMediaBox().getHeight() - 72);
                for (String line : lines) {
                    text.showText(printable(font, line));
                    text.newLine();
                }
                text.endText();
            }
            document.getDocumentInformation().setTitle(lines.get(0));
            document.save(out);
            return out.toByteArray();
        }
    }

    /** The line with each character the font cannot show put as "?". */
    private static String printable(PDType1Font font, String line) {
        StringBuilder shown = new StringBuilder();
        line.codePoints().forEach(c -> {
            try {
                font.encode(Character.toString(c));
                shown.appendCodePoint(c);
            } catch (IOException | IllegalArgumentException e) {
                shown.append('?');
            }
        });
        return shown.toString();
    }
}
