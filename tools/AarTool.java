/*
 * Prepares Android library archives for a Maven build, partly by running the aapt2 tool. The
 * classes command copies the class files from each archive's embedded jars into one folder. The
 * resources command unpacks each archive's res folder and manifest, compiles each res tree and the
 * app's own into flat zips, and links them against the framework into a resource package and R
 * sources. When linking fails on android attributes the framework lacks, it edits those out and
 * links again. Each command starts from cleared output folders, and run returns a tool's output
 * only when it fails.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper for Android libraries (AARs) under Maven, run as a JDK single-file program.
 *
 * <pre>
 * java tools/AarTool.java classes AAR_DIR OUT_CLASSES
 *     unzips every AAR's classes.jar and libs/*.jar into OUT_CLASSES.
 * java tools/AarTool.java resources AAR_DIR MANIFEST RES_DIR FRAMEWORK_APK OUT_DIR TEST_CLASSES [STABLE_IDS] [R_PACKAGES]
 *     links the app's res/ and every AAR's res/ with aapt2 into OUT_DIR/resources.ap_ and R.java files under
 *     OUT_DIR/r-src (for the app's package, each library package and the R_PACKAGES list, ':'-separated),
 *     and writes Robolectric's com/android/tools/test_config.properties into TEST_CLASSES.
 * </pre>
 */
public class AarTool {
    public static void main(String[] args) throws Exception {
        // The first argument picks the command; any other value throws with that value as the
        // message.
        switch (args[0]) {
            case "classes" -> classes(Path.of(args[1]), Path.of(args[2]));
            case "resources" -> resources(args);
            default -> throw new IllegalArgumentException(args[0]);
        }
    }

    static List<Path> aars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            // Sorting by path fixes the order across runs, so when two archives hold the same
            // class, the later name in that order wins through REPLACE_EXISTING.
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
    }

    static void classes(Path aarDir, Path out) throws IOException {
        deleteTree(out); // no classes of a library the lock list no longer names
        Files.createDirectories(out);
        for (Path aar : aars(aarDir)) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // Only the archive's top-level classes.jar and jars under libs/ are copied;
                    // every other entry is ignored.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), out);
                    }
                }
            }
        }
    }

    static void unjar(InputStream in, Path out) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // Jar manifests and signature files are left out, so the merged folder carries no
            // single jar's manifest or signatures.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
            Path target = out.resolve(n).normalize();
            // An entry whose normalized path does not stay under out is skipped.
            if (!target.startsWith(out)) continue;
            Files.createDirectories(target.getParent());
            Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void resources(String[] a) throws Exception {
        Path aarDir = Path.of(a[1]), manifest = Path.of(a[2]).toAbsolutePath(), res = Path.of(a[3]);
        String framework = a[4];
        Path out = Path.of(a[5]).toAbsolutePath(), testClasses = Path.of(a[6]);
        // An empty argument counts as absent, so a caller can pass R_PACKAGES while leaving
        // STABLE_IDS blank.
        Path stableIds = a.length > 7 && !a[7].isEmpty() ? Path.of(a[7]) : null;
        List<String> packages = new ArrayList<>();
        if (a.length > 8 && !a[8].isEmpty()) packages.addAll(List.of(a[8].split(":")));
        Path flat = out.resolve("flat"), unpacked = out.resolve("aar");
        // Only the unpacked archives are wiped; stale flat zips are handled because compile
        // deletes each zip before it writes it.
        deleteTree(unpacked);
        Files.createDirectories(flat);
        List<String> libs = new ArrayList<>();
        for (Path aar : aars(aarDir)) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            String pkg = null;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                // a file that only folders for newer APIs hold (Glance's layouts for API 31 and later, which its
                // classes name) keeps its name: its lowest version goes to the folder without the version
                Set<String> kept = new HashSet<>();
                Map<String, ZipEntry> newer = new TreeMap<>();
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory() || !(n.startsWith("res/") || n.equals("AndroidManifest.xml"))) continue;
                    // resources for APIs newer than the framework here (API 29) name what it lacks
                    Matcher v = Pattern.compile("^res/[^/]*-v(\\d+)(-[^/]*)?/").matcher(n);
                    // For example, res/layout-v31/row.xml has 31 > 29, so it is held under
                    // res/layout/row.xml instead of being unpacked now.
                    if (v.find() && Integer.parseInt(v.group(1)) > 29) {
                        String unversioned = n.replaceFirst("^(res/[^/]*)-v\\d+", "$1");
                        ZipEntry other = newer.get(unversioned);
                        // Of several newer copies, the name that sorts first is kept, so -v31
                        // beats -v33. Any newer values folder is dropped outright, because
                        // continue runs whatever the condition.
                        if (!n.startsWith("res/values") && (other == null || other.getName().compareTo(n) > 0)) newer.put(unversioned, e);
                        continue;
                    }
                    if (n.startsWith("res/")) kept.add(resourceName(n));
                    unzipEntry(zip, e, dir.resolve(n).normalize());
                }
                for (Map.Entry<String, ZipEntry> e : newer.entrySet()) {
                    // A newer-only file is unpacked under its unversioned name only when no
                    // unpacked file already has that type and name.
                    if (!kept.contains(resourceName(e.getKey()))) unzipEntry(zip, e.getValue(), dir.resolve(e.getKey()).normalize());
                }
            }
            Path m = dir.resolve("AndroidManifest.xml");
            if (Files.exists(m)) {
                // The package is read from the manifest text with a regex; a manifest without
                // package= adds no package.
                Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
                if (pm.find()) pkg = pm.group(1);
            }
            // The list keeps R_PACKAGES first and adds each library package only once.
            if (pkg != null && !packages.contains(pkg)) packages.add(pkg);
            // Only archives that ended up with a res folder are compiled and linked.
            if (Files.isDirectory(dir.resolve("res"))) {
                compile(dir.resolve("res"), flat.resolve(name + ".zip"));
                libs.add(name);
            }
        }
        if (Files.isDirectory(res)) compile(res, flat.resolve("app.zip"));
        Path rSrc = out.resolve("r-src");
        for (int attempt = 0; ; attempt++) {
            // r-src is cleared on every attempt, so R files from a failed link do not linger.
            deleteTree(rSrc);
            Files.createDirectories(rSrc);
            List<String> cmd = new ArrayList<>(List.of("aapt2", "link", "-I", framework, "--manifest", manifest.toString(),
                    "-o", out.resolve("resources.ap_").toString(), "--java", rSrc.toString(), "--auto-add-overlay",
                    "--no-version-vectors", "--min-sdk-version", "21", "--target-sdk-version", "34"));
            if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
            if (stableIds != null && Files.exists(stableIds)) cmd.addAll(List.of("--stable-ids", stableIds.toString()));
            cmd.addAll(List.of("--emit-ids", out.resolve("emitted-ids.txt").toString()));
            for (String lib : libs) cmd.addAll(List.of("-R", flat.resolve(lib + ".zip").toString()));
            // The app's zip goes after every library's, so with --auto-add-overlay its resources
            // override theirs.
            if (Files.exists(flat.resolve("app.zip"))) cmd.addAll(List.of("-R", flat.resolve("app.zip").toString()));
            String err = run(cmd);
            if (err == null) break;
            // Attributes newer than the framework here (API 29): drop their uses and keep their styleable names.
            Matcher miss = Pattern.compile("(\\S+/res/[^:]+):\\d+: error: resource android:attr/(\\w+) not found").matcher(err);
            Set<String> fixed = new TreeSet<>();
            while (miss.find()) fixed.add(miss.group(2) + "\0" + miss.group(1));
            // If the output has no missing-attribute error, linking fails at once. Otherwise it
            // gives up when a failure comes at attempt 21, so aapt2 link runs at most 22 times.
            if (fixed.isEmpty() || attempt > 20) throw new IllegalStateException("aapt2 link failed:\n" + err);
            Set<String> recompile = new TreeSet<>();
            for (String f : fixed) {
                String attr = f.split("\0")[0];
                Path file = Path.of(f.split("\0")[1]);
                // The first name of the path relative to unpacked is the archive's folder, so the
                // whole of that library's res tree is edited.
                Path lib = unpacked.relativize(file.toAbsolutePath()).getName(0);
                try (Stream<Path> s = Files.walk(unpacked.resolve(lib).resolve("res"))) {
                    for (Path x : s.filter(p -> p.toString().endsWith(".xml")).toList()) {
                        String text = Files.readString(x);
                        // A styleable's android:X entry becomes a local android_X attribute with a
                        // broad format, which keeps the styleable field names. Style items and XML
                        // attributes that use android:X are deleted.
                        String t = text.replace("<attr name=\"android:" + attr + "\"/>",
                                        "<attr name=\"android_" + attr + "\" format=\"reference|color|dimension|float|integer|string|boolean|fraction\"/>")
                                .replaceAll("<item name=\"android:" + attr + "\">[^<]*</item>", "")
                                .replaceAll("\\s+android:" + attr + "=\"[^\"]*\"", "");
                        if (!t.equals(text)) Files.writeString(x, t);
                    }
                }
                recompile.add(lib.toString());
            }
            // Each library edited in this round is compiled once, even if several attributes
            // touched it.
            for (String lib : recompile) compile(unpacked.resolve(lib).resolve("res"), flat.resolve(lib + ".zip"));
        }
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The test config records the absolute manifest path and the linked resources.ap_ path.
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + out.resolve("resources.ap_") + "\n");
    }

    /** A resource file's type and name: res/layout-land/row.xml is layout/row. */
    static String resourceName(String path) {
        String[] parts = path.split("/");
        // Qualifiers and extensions are cut off, so res/drawable-v31/ic.9.png gives drawable/ic.
        return parts[1].split("-")[0] + "/" + parts[parts.length - 1].split("\\.")[0];
    }

    static void unzipEntry(ZipFile zip, ZipEntry e, Path target) throws IOException {
        Files.createDirectories(target.getParent());
        try (InputStream in = zip.getInputStream(e)) {
            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void compile(Path resDir, Path zip) throws Exception {
        // The old zip is deleted before compiling.
        Files.deleteIfExists(zip);
        String err = run(List.of("aapt2", "compile", "--dir", resDir.toString(), "-o", zip.toString()));
        if (err != null) throw new IllegalStateException("aapt2 compile " + resDir + " failed:\n" + err);
    }

    /** Runs a command; returns null on success, else what it printed. */
    static String run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String text = new String(p.getInputStream().readAllBytes());
        // All output is read before waiting for the process, so a process that prints a lot cannot
        // stall on a full pipe.
        return p.waitFor() == 0 ? null : text;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts every child before its parent, so each folder is already
            // empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
