import java.awt.*;
import java.awt.font.*;
import java.awt.geom.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.List;
import java.util.regex.*;
import java.util.stream.*;
import javax.imageio.ImageIO;

/**
 * Makes the placeholder art that stands in for the art the first commit lacks, from the table
 * tools/placeholder-art.txt (name, colour, shape, word, form), run as a JDK single-file program from the repository
 * root:
 *
 * <pre>
 * java tools/PlaceholderArt.java
 * </pre>
 *
 * Each drawable of the table becomes one solid shape in its colour, with its word (if any) cut out of it, so that the
 * word still reads where the art is tinted: a PNG at drawable-xxhdpi/art_NAME.png (48 dp tall), or a vector drawable
 * at drawable/art_NAME.xml where the code loads the name with ImageVector.vectorResource. The items of
 * res/values/art*.xml point each name at its file (names the table lacks keep placeholder_art, and are listed). Each
 * raw/NAME row sets the colour of that Lottie animation's one solid layer. Art files of names no longer in the table
 * are removed.
 */
public class PlaceholderArt {
    static final Path RES = Path.of("src/main/res");
    static final Path TABLE = Path.of("tools/placeholder-art.txt");
    static final double SIDE = 144; // 48 dp at xxhdpi
    static final double MARGIN = 4;

    record Row(String name, Color colour, String hex, String shape, String word, boolean vector) {
        String file() {
            return "art_" + name.toLowerCase(Locale.ROOT);
        }
    }

    public static void main(String[] args) throws Exception {
        List<Row> drawables = new ArrayList<>();
        Map<String, String> animations = new LinkedHashMap<>();
        for (String line : Files.readAllLines(TABLE)) {
            String[] cells = line.trim().split("\\s+");
            if (cells[0].isEmpty() || cells[0].startsWith("#")) continue;
            if (cells[0].startsWith("raw/")) {
                animations.put(cells[0].substring(4), cells[1]);
                continue;
            }
            String word = cells.length > 3 && !cells[3].equals("-") ? cells[3] : null;
            boolean vector = cells.length > 4 && cells[4].equals("vector");
            drawables.add(new Row(cells[0], Color.decode(cells[1]), cells[1], cells[2], word, vector));
        }
        Font font = font();
        Path pngDir = RES.resolve("drawable-xxhdpi");
        Path vectorDir = RES.resolve("drawable");
        Files.createDirectories(pngDir);
        Files.createDirectories(vectorDir);
        Set<Path> made = new HashSet<>();
        for (Row row : drawables) {
            Shape art = art(row, font);
            Path file = row.vector() ? vectorDir.resolve(row.file() + ".xml") : pngDir.resolve(row.file() + ".png");
            if (row.vector()) writeVector(art, row, file);
            else writePng(art, row, file);
            made.add(file);
        }
        for (Path dir : List.of(pngDir, vectorDir)) {
            try (Stream<Path> files = Files.list(dir)) {
                for (Path stale : files.filter(p -> p.getFileName().toString().startsWith("art_") && !made.contains(p)).toList()) {
                    Files.delete(stale);
                }
            }
        }
        pointItems(drawables);
        for (Map.Entry<String, String> animation : animations.entrySet()) {
            Path file = RES.resolve("raw").resolve(animation.getKey() + ".json");
            String json = Files.readString(file);
            Files.writeString(file, json.replaceAll("\"sc\":\"#[0-9a-fA-F]{6}\"", "\"sc\":\"" + animation.getValue() + "\""));
        }
        System.out.println(drawables.size() + " drawables, " + animations.size() + " animations");
    }

    static Font font() throws Exception {
        Path bold = Path.of("/usr/share/fonts/truetype/dejavu/DejaVuSansCondensed-Bold.ttf");
        if (Files.exists(bold)) return Font.createFont(Font.TRUETYPE_FONT, bold.toFile());
        return new Font(Font.SANS_SERIF, Font.BOLD, 12);
    }

    /** The row's shape with its word cut out, in a box SIDE tall (a pill is as wide as its word needs). */
    static Shape art(Row row, Font font) {
        Shape text = null;
        Rectangle2D textBounds = null;
        if (row.word() != null) {
            text = font.deriveFont(100f).createGlyphVector(new FontRenderContext(null, true, true), row.word()).getOutline();
            textBounds = text.getBounds2D();
        }
        double inner = SIDE - 2 * MARGIN;
        double width = SIDE;
        double scale = 0;
        if (text != null) {
            // the word fills most of the shape's width, and at most this share of its height
            double widthShare = switch (row.shape()) {
                case "diamond" -> 0.5;
                case "pill" -> Double.MAX_VALUE;
                default -> 0.9;
            };
            double heightShare = row.shape().equals("pill") ? 0.5 : 0.4;
            scale = Math.min(inner * widthShare / textBounds.getWidth(), inner * heightShare / textBounds.getHeight());
            if (row.shape().equals("pill")) width = Math.max(2 * SIDE, textBounds.getWidth() * scale + 0.8 * SIDE);
        }
        Shape shape = switch (row.shape()) {
            case "circle" -> new Ellipse2D.Double(MARGIN, MARGIN, inner, inner);
            case "square" -> {
                double side = inner * 0.86;
                double at = (SIDE - side) / 2;
                yield new RoundRectangle2D.Double(at, at, side, side, side * 0.3, side * 0.3);
            }
            case "diamond" -> {
                Path2D.Double diamond = new Path2D.Double();
                diamond.moveTo(SIDE / 2, MARGIN);
                diamond.lineTo(SIDE - MARGIN, SIDE / 2);
                diamond.lineTo(SIDE / 2, SIDE - MARGIN);
                diamond.lineTo(MARGIN, SIDE / 2);
                diamond.closePath();
                yield diamond;
            }
            case "pill" -> new RoundRectangle2D.Double(MARGIN, MARGIN, width - 2 * MARGIN, inner, inner, inner);
            default -> throw new IllegalArgumentException(row.name() + ": shape " + row.shape());
        };
        Area area = new Area(shape);
        if (text != null) {
            AffineTransform place = new AffineTransform();
            place.translate(width / 2, SIDE / 2);
            place.scale(scale, scale);
            place.translate(-textBounds.getCenterX(), -textBounds.getCenterY());
            area.subtract(new Area(place.createTransformedShape(text)));
        }
        return area;
    }

    static double width(Shape art) {
        return Math.ceil(Math.max(SIDE, art.getBounds2D().getMaxX() + MARGIN));
    }

    static void writePng(Shape art, Row row, Path file) throws IOException {
        BufferedImage image = new BufferedImage((int) width(art), (int) SIDE, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        graphics.setColor(row.colour());
        graphics.fill(art);
        graphics.dispose();
        ImageIO.write(image, "png", file.toFile());
    }

    /** A vector drawable in dp (a third of the PNG's pixels), the shape's outline as one even-odd path. */
    static void writeVector(Shape art, Row row, Path file) throws IOException {
        StringBuilder path = new StringBuilder();
        double[] c = new double[6];
        for (PathIterator it = art.getPathIterator(AffineTransform.getScaleInstance(1 / 3.0, 1 / 3.0)); !it.isDone(); it.next()) {
            switch (it.currentSegment(c)) {
                case PathIterator.SEG_MOVETO -> path.append('M').append(points(c, 1));
                case PathIterator.SEG_LINETO -> path.append('L').append(points(c, 1));
                case PathIterator.SEG_QUADTO -> path.append('Q').append(points(c, 2));
                case PathIterator.SEG_CUBICTO -> path.append('C').append(points(c, 3));
                case PathIterator.SEG_CLOSE -> path.append('Z');
            }
        }
        String dp = number(width(art) / 3);
        String height = number(SIDE / 3);
        Files.writeString(file, """
                <?xml version="1.0" encoding="utf-8"?>
                <!-- Placeholder art made by tools/PlaceholderArt.java from tools/placeholder-art.txt: %s. -->
                <vector xmlns:android="http://schemas.android.com/apk/res/android"
                    android:width="%sdp"
                    android:height="%sdp"
                    android:viewportWidth="%s"
                    android:viewportHeight="%s">
                    <path
                        android:fillColor="%s"
                        android:fillType="evenOdd"
                        android:pathData="%s" />
                </vector>
                """.formatted(row.name(), dp, height, dp, height, row.hex(), path));
    }

    static String points(double[] c, int count) {
        return IntStream.range(0, count).mapToObj(i -> number(c[2 * i]) + "," + number(c[2 * i + 1])).collect(Collectors.joining(" "));
    }

    static String number(double value) {
        String text = String.format(Locale.ROOT, "%.2f", value);
        return text.replaceAll("\\.?0+$", "");
    }

    /** Points each item of res/values/art*.xml at its file; lists the names the table and the items do not share. */
    static void pointItems(List<Row> rows) throws IOException {
        Map<String, Row> byName = rows.stream().collect(Collectors.toMap(Row::name, r -> r));
        Set<String> items = new TreeSet<>();
        Pattern item = Pattern.compile("(<item type=\"drawable\" name=\"([^\"]+)\">)@drawable/[^<]*(</item>)");
        try (Stream<Path> files = Files.list(RES.resolve("values"))) {
            for (Path file : files.filter(p -> p.getFileName().toString().matches("art.*\\.xml")).sorted().toList()) {
                String xml = Files.readString(file);
                Matcher m = item.matcher(xml);
                StringBuilder out = new StringBuilder();
                while (m.find()) {
                    items.add(m.group(2));
                    Row row = byName.get(m.group(2));
                    String target = row == null ? "placeholder_art" : row.file();
                    m.appendReplacement(out, Matcher.quoteReplacement(m.group(1) + "@drawable/" + target + m.group(3)));
                }
                m.appendTail(out);
                Files.writeString(file, out.toString());
            }
        }
        items.stream().filter(n -> !byName.containsKey(n)).forEach(n -> System.out.println("no row (placeholder_art): " + n));
        byName.keySet().stream().filter(n -> !items.contains(n)).sorted().forEach(n -> System.out.println("no item in values/art*.xml: " + n));
    }
}
