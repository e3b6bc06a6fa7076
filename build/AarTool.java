// Build helper, run by Maven as `java build/AarTool.java <mode> ...` (JDK only, no dependencies).
//   unpack <aarDir> <classesOut> <resOut>  unzips every AAR: its classes.jar and libs/*.jar into classesOut, its res/,
//                                          R.txt and manifest into resOut/<name>, with res/ rewritten for Debian's aapt.
//   aapt <manifest> <appRes> <aarResRoot> <genDir> <outDir> <framework> <testResDir>
//                                          runs aapt on the app's and the AARs' resources, writes R for the app package
//                                          and for each library package, and Robolectric's test_config.properties.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarTool {
    public static void main(String[] args) throws Exception {
        if (args[0].equals("unpack")) unpack(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]));
        else aapt(args);
    }

    /**
     * AARs are handled in file-name order and all write into one shared classesOut tree, so when
     * two jars hold the same entry path, the later AAR's copy overwrites the earlier one.
     */
    static void unpack(Path aarDir, Path classesOut, Path resOut) throws IOException {
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList(); }
        for (Path aar : aars) {
            // Only a trailing .aar is cut, so foo-1.0.aar gets the folder resOut/foo-1.0.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dest = resOut.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classesOut);
                    } else if (n.startsWith("res/") && !tooNew(n)) {
                        copy(zip.getInputStream(e), dest.resolve(n));
                    } else if (n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        // R.txt and the manifest sit at the folder's root, where the aapt mode
                        // checks R.txt and reads the library's package.
                        copy(zip.getInputStream(e), dest.resolve(n));
                    }
                }
            }
            // Rewriting waits until every entry is out, because macros and ids are gathered across
            // all of the AAR's XML files; an AAR left with no res/ folder skips it.
            if (Files.isDirectory(dest.resolve("res"))) rewriteRes(dest.resolve("res"));
        }
    }

    /** Resource folders qualified for API 30 and up: Debian's framework-res is API 29 and lacks their attributes. */
    static boolean tooNew(String entry) {
        // The entry's second path part is its folder: res/values-v31/values-v31.xml gives
        // values-v31, which matches -v31 and is dropped, while drawable-v21 and values-night are
        // kept.
        String dir = entry.split("/")[1];
        Matcher m = Pattern.compile("-v(\\d+)(-|$)").matcher(dir);
        return m.find() && Integer.parseInt(m.group(1)) >= 30;
    }

    static void unjar(InputStream in, Path out) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // Manifests and .SF/.RSA/.DSA signature files directly under META-INF are left out, so
            // no jar's manifest or signature lands in the merged tree.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
            if (n.startsWith("META-INF/versions/")) continue;
            // Reading from the ZipInputStream stops at the end of the current entry, so copy takes
            // just this entry's bytes.
            copy(z, out.resolve(n));
        }
    }

    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.write(to, in.readAllBytes());
    }

    /** Rewrites aapt2-only syntax into what aapt v1 reads. */
    static void rewriteRes(Path res) throws IOException {
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).toList(); }
        // One map serves the whole res tree, so a macro defined in one file is expanded in every
        // other; for a duplicate name, the last file walked wins.
        Map<String, String> macros = new HashMap<>();
        Set<String> declaredIds = new HashSet<>(), usedIds = new TreeSet<>();
        // Matches only macros whose sole attribute is name and whose body has no child elements.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path p : xmls) {
            Matcher m = macro.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path p : xmls) {
            String s = Files.readString(p), o = s;
            boolean values = p.getParent().getFileName().toString().startsWith("values");
            s = macro.matcher(s).replaceAll("");
            for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey(), e.getValue());
            if (values) {
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
                s = s.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>");
                // The lStar reference is removed because the framework given to aapt lacks it;
                // addLStar later restores its index in the app's R.
                s = s.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                // Ids are counted after the rewrites above, so ids first written as <id> elements
                // also count as declared.
                Matcher ids = Pattern.compile("<item (?:type=\"id\" name=\"([^\"]+)\"|name=\"([^\"]+)\" type=\"id\")").matcher(s);
                while (ids.find()) declaredIds.add(ids.group(1) != null ? ids.group(1) : ids.group(2));
            }
            // References are collected from every XML file, layouts included, in both the @id/x
            // and the @+id/x form.
            Matcher used = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)").matcher(s);
            while (used.find()) usedIds.add(used.group(1));
            if (!s.equals(o)) Files.writeString(p, s);
        }
        // Ids that are referenced but never declared in a values file, such as a layout's
        // @+id/title with no matching id item, get declared in one generated file.
        usedIds.removeAll(declaredIds);
        if (usedIds.isEmpty()) return;
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : usedIds) b.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.createDirectories(res.resolve("values"));
        Files.writeString(res.resolve("values/aar_tool_ids.xml"), b.append("</resources>\n").toString());
    }

    /**
     * Debian's framework-res (API 29) has no android:lStar (API 31), so aapt leaves it out of the
     * ColorStateListItem styleable that androidx.core reads; the run-time framework (SDK 35) has it.
     * Puts it back in its sorted place and shifts the indices after it.
     */
    static String addLStar(String r) {
        final int lStar = 0x01010647;
        Matcher m = Pattern.compile("(int\\[\\] ColorStateListItem = \\{)([^}]*)(\\})").matcher(r);
        // If there is no such array, or lStar is already there, the text is returned as is, so a
        // second run changes nothing.
        if (!m.find() || r.contains("ColorStateListItem_android_lStar")) return r;
        List<Integer> ids = new ArrayList<>();
        for (String v : m.group(2).split(",")) if (!v.isBlank()) ids.add(Integer.decode(v.trim()));
        int at = 0;
        while (at < ids.size() && ids.get(at) < lStar) at++;
        ids.add(at, lStar);
        String arr = ids.stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", "));
        r = r.substring(0, m.start(2)) + " " + arr + " " + r.substring(m.end(2));
        // Each ColorStateListItem_ index at or past at moves up by one: with at = 1, index 1
        // becomes 2 and index 0 stays. The int[] line does not match, because it has no space
        // after int.
        Matcher f = Pattern.compile("int (ColorStateListItem_\\w+) = (\\d+);").matcher(r);
        StringBuilder b = new StringBuilder();
        while (f.find()) {
            int i = Integer.parseInt(f.group(2));
            f.appendReplacement(b, "int " + f.group(1) + " = " + (i >= at ? i + 1 : i) + ";");
        }
        f.appendTail(b);
        // The new field takes the public static final prefix that stood before the array, and the
        // array gets a fresh prefix on the next line.
        return b.toString().replace("int[] ColorStateListItem = {",
                "int ColorStateListItem_android_lStar = " + at + ";\n        public static final int[] ColorStateListItem = {");
    }

    static void aapt(String[] a) throws Exception {
        Path manifest = Path.of(a[1]), appRes = Path.of(a[2]), aarRoot = Path.of(a[3]), gen = Path.of(a[4]), out = Path.of(a[5]);
        String framework = a[6];
        Path testRes = Path.of(a[7]);
        Files.createDirectories(gen);
        Files.createDirectories(out);
        List<Path> libs;
        try (Stream<Path> s = Files.list(aarRoot)) { libs = s.filter(Files::isDirectory).sorted().toList(); }
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", framework, "-S", appRes.toString()));
        for (Path l : libs) if (Files.isDirectory(l.resolve("res"))) { cmd.add("-S"); cmd.add(l.resolve("res").toString()); }
        // --output-text-symbols writes the merged R.txt into out, and -F writes the resource
        // package that the test config points to.
        cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", out.toString(), "-F", out.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // The app package is the first package="..." in the manifest text; if there is none,
        // orElseThrow ends the run.
        String appPkg = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest)).results().findFirst().orElseThrow().group(1);
        Path appR = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
        // The library R classes below extend the app's, so its nested classes may not be final.
        String r = Files.readString(appR).replace("public static final class ", "public static class ");
        r = addLStar(r);
        Files.writeString(appR, r);
        // Reads the names of R's nested classes, such as id, layout and styleable, after the final
        // modifiers were removed so that each one matches; the top-level R does not match.
        List<String> types = Pattern.compile("public static class (\\w+) \\{").matcher(r).results().map(m -> m.group(1)).toList();

        Set<String> done = new HashSet<>(Set.of(appPkg));
        for (Path l : libs) {
            Path m = l.resolve("AndroidManifest.xml");
            // A library without R.txt, with an empty one, or without a manifest gets no R class.
            if (!Files.exists(l.resolve("R.txt")) || Files.size(l.resolve("R.txt")) == 0 || !Files.exists(m)) continue;
            String pkg = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m)).results().findFirst().orElseThrow().group(1);
            // When two AARs share a package, only the first in name order writes its R.
            if (!done.add(pkg)) continue;
            StringBuilder b = new StringBuilder("/* Generated by build/AarTool.java: the library's ids are the app's. */\npackage ")
                    .append(pkg).append(";\n\npublic final class R {\n");
            // Each nested class is empty and inherits the app's fields, so a library's R.id.foo
            // reads the same static value as the app's R.id.foo.
            for (String t : types) b.append("  public static final class ").append(t).append(" extends ").append(appPkg).append(".R.").append(t).append(" {}\n");
            Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, b.append("}\n").toString());
        }

        Path cfg = testRes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // Absolute paths let Robolectric find the manifest and the resource package whatever the
        // tests' working directory is.
        Files.writeString(cfg, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + out.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=" + appPkg + "\n");
    }
}
