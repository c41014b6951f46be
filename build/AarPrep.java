/*
 * Turns a list of AARs into what a plain Maven build can use, all from main in one pass. Each AAR
 * entry is routed by its name. Jars are unpacked through rename into target/classes, res and
 * assets are copied under target/aar, and the manifest and R.txt decide which library packages get
 * an R. The steps must run in order. patchResources edits the copied res before aapt reads it, and
 * the app's R.java must lose final on its nested classes before the per-package R sources that
 * extend it are compiled with it. target/aar is rebuilt from scratch on every run, while
 * target/classes is only added to.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * Build step run by exec-maven-plugin in generate-sources (Maven has no AAR support):
 * AarPrep AARS_FILE BASEDIR APP_PACKAGE EXTRA_R_PACKAGES(comma-separated)
 * 1. puts each AAR's classes.jar and libs/*.jar into target/classes (old support-library
 *    references jetified to AndroidX);
 * 2. copies library res (patched for Debian's aapt v1) and runs aapt over the app's res and
 *    manifest, writing target/aar/resources.ap_ (Robolectric's resource apk) and R.java;
 * 3. compiles R into target/classes: the app's R with non-final nested classes, and for each
 *    library package with resources (and each extra package) an R whose nested classes extend
 *    the app's, so every R sees the same ids. Packages whose R.java is in the sources get none.
 */
public class AarPrep {
    /**
     * Passed to aapt with -I so that android: attributes and framework resources resolve, and it
     * must exist at this absolute path.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /** The part of jetifier's type map that the support-library AARs here need. */
    static final String[][] JETIFY = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    /**
     * Undoes the relocation in both notations: the slash pair covers internal names and
     * descriptors, and the dotted pair covers names held as string constants, since rename only
     * rewrites .class entries.
     */
    static final String[][] UNSHADE = {
        {"org/jetbrains/kotlin/com/intellij/", "com/intellij/"}, {"org.jetbrains.kotlin.com.intellij.", "com.intellij."}};

    /**
     * a[0] is a file of AAR paths joined by the platform path separator, a[1] the project base,
     * a[2] the app package and a[3] the extra packages; an optional a[4] names a jar whose
     * relocated names are undone.
     */
    public static void main(String[] a) throws Exception {
        Path base = Paths.get(a[1]), classes = base.resolve("target/classes"), work = base.resolve("target/aar");
        String appPkg = a[2];
        // Wiping the work directory keeps the res directories of an earlier run that had more AARs
        // from being passed to aapt again.
        deleteTree(work);
        Files.createDirectories(classes);
        Path assets = Files.createDirectories(work.resolve("assets"));
        // App assets are copied first with replace on, so a library asset at the same path never
        // overwrites them.
        if (Files.isDirectory(base.resolve("src/main/assets"))) copyTree(base.resolve("src/main/assets"), assets);
        List<Path> resDirs = new ArrayList<>();
        Set<String> rPkgs = new LinkedHashSet<>();
        int n = 0;
        // trim drops a trailing newline, and entries not ending in .aar are skipped without
        // advancing n.
        for (String aar : Files.readString(Paths.get(a[0])).trim().split(File.pathSeparator)) {
            if (!aar.endsWith(".aar")) continue;
            Path res = work.resolve("res/" + n++);
            String pkg = null;
            boolean hasR = false;
            try (ZipFile z = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String name = e.getName();
                    if (e.isDirectory()) continue;
                    if (name.equals("classes.jar") || name.startsWith("libs/") && name.endsWith(".jar")) {
                        // Both classes.jar and bundled jars are unpacked into one tree, so a class
                        // that an earlier AAR already wrote is overwritten by a later one.
                        unjar(z.getInputStream(e), classes, JETIFY);
                    } else if (name.startsWith("res/")) {
                        // Each AAR gets its own numbered res directory, e.g. the third AAR uses
                        // res/2. The directory is created only when a res file arrives, which is
                        // why the isDirectory check below decides whether it is included.
                        copy(z.getInputStream(e), res.resolve(name.substring(4)), false);
                    } else if (name.startsWith("assets/")) {
                        copy(z.getInputStream(e), assets.resolve(name.substring(7)), false);
                    } else if (name.equals("AndroidManifest.xml")) {
                        // Reads the first package attribute from the manifest text; if nothing
                        // matches, pkg stays null and this library gets no R.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) pkg = m.group(1);
                    } else if (name.equals("R.txt")) {
                        // An R.txt of size 0 means the library has no resources, while an unknown
                        // size (-1) still counts as having them.
                        hasR = e.getSize() != 0;
                    }
                }
            }
            if (Files.isDirectory(res)) resDirs.add(res);
            // The linked set keeps first-seen order and drops a package that several AARs list.
            if (hasR && pkg != null) rPkgs.add(pkg);
        }
        patchResources(resDirs);
        if (a.length > 4) { // Kotlin's Maven plugin runs the unshaded compiler: undo the plugin's relocation
            // The jar is unpacked with the UNSHADE map and zipped again under its own file name in
            // target/aar, and it carries only the entries unjar keeps, so it has no manifest or
            // signature files.
            try (InputStream in = Files.newInputStream(Paths.get(a[4]))) { unjar(in, work.resolve("kotlin-plugin"), UNSHADE); }
            zip(work.resolve("kotlin-plugin"), work.resolve(Paths.get(a[4]).getFileName().toString()));
        }

        // aapt v1: -S dirs to the left win; later ones are overlays.
        Path gen = Files.createDirectories(work.resolve("gen")), manifest = work.resolve("AndroidManifest.xml");
        // Files.copy without REPLACE_EXISTING throws on an existing file, and it succeeds here
        // only because work was just deleted.
        Files.copy(base.resolve("src/main/AndroidManifest.xml"), manifest);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
            "--max-res-version", "29", "-M", manifest.toString(), "-I", FRAMEWORK,
            "-J", gen.toString(), "-F", work.resolve("resources.ap_").toString(), "-A", assets.toString()));
        // App res is listed first and the AARs follow in list order, so if the app and res/0 both
        // define a string of one name, the app's value is kept.
        if (Files.isDirectory(base.resolve("src/main/res"))) cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // R classes
        Path appR = gen.resolve(appPkg.replace('.', '/') + "/R.java");
        // Dropping final on the nested classes lets the per-package R classes extend them, while
        // the int fields stay final constants.
        String r = Files.readString(appR).replace("public static final class ", "public static class ");
        // android:lStar is unknown to aapt v1 and was dropped: keep its index as an alias.
        r = r.replaceFirst("(public static final int ColorStateListItem_lStar\\s*=\\s*\\d+;)",
            "$1\n        public static final int ColorStateListItem_android_lStar = ColorStateListItem_lStar;");
        Files.writeString(appR, r);
        List<String> types = new ArrayList<>();
        Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(r);
        while (m.find()) types.add(m.group(1));
        List<File> sources = new ArrayList<>(List.of(appR.toFile()));
        rPkgs.addAll(Arrays.asList(a[3].split(",")));
        // Removing the app package stops it from getting a stub R that would replace its real R
        // and extend itself.
        rPkgs.remove(appPkg);
        for (String pkg : rPkgs) {
            // Blank names, such as the one an empty a[3] splits to, are skipped. So is a package
            // whose R.java is in the sources, since compiling both would give two classes of one
            // name.
            if (pkg.isBlank() || Files.exists(base.resolve("src/main/java/" + pkg.replace('.', '/') + "/R.java"))) continue;
            StringBuilder s = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
            // Each stub nested class inherits the app's static fields, so lib.R.string.title reads
            // app.R.string.title. With types [attr, string], the stub holds exactly those two
            // empty subclasses.
            for (String t : types) s.append("  public static final class ").append(t).append(" extends ").append(appPkg).append(".R.").append(t).append(" {}\n");
            Path f = gen.resolve(pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, s.append("}\n"));
            sources.add(f.toFile());
        }
        // getSystemJavaCompiler returns null when no compiler is present, so this step needs a
        // JDK.
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            boolean ok = javac.getTask(null, fm, null, List.of("-d", classes.toString(), "--release", "17", "-nowarn"),
                null, fm.getJavaFileObjectsFromFiles(sources)).call();
            if (!ok) throw new IllegalStateException("javac failed on R");
        }
        System.out.println("AarPrep: " + n + " AARs, R for " + appPkg + " and " + (sources.size() - 1) + " more packages");
    }

    /** Rewrites library resources into what aapt v1 (Android 10) accepts. */
    static void patchResources(List<Path> resDirs) throws IOException {
        // Macro names are global across all libraries, and a later definition of a name replaces
        // an earlier one.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        List<Path> files = new ArrayList<>();
        for (Path d : resDirs) try (Stream<Path> s = Files.walk(d)) {
            s.filter(f -> f.toString().endsWith(".xml")).forEach(files::add);
        }
        for (Path f : files) {
            // Macros are collected from every values directory before any file is rewritten, so a
            // reference may resolve to a macro from another library.
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String t = Files.readString(f), o = t;
            // Five passes resolve macros whose values name other macros, up to five levels deep. A
            // reference is replaced only when < or " follows it, so @macro/pad never matches
            // inside @macro/padding.
            if (t.contains("@macro/")) for (int i = 0; i < 5; i++)
                for (Map.Entry<String, String> e : macros.entrySet())
                    t = t.replace("@macro/" + e.getKey() + "<", e.getValue() + "<").replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
            if (f.getParent().getFileName().toString().startsWith("values")) {
                t = macro.matcher(t).replaceAll("");
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                     .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                     .replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>")
                     .replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "");
                // Within each declare-styleable, attributes are deduplicated by name with the
                // first one kept, and android: attributes are cut to a bare reference that drops
                // any format or child values.
                Matcher m = Pattern.compile("<declare-styleable [^>]*>(.*?)</declare-styleable>", Pattern.DOTALL).matcher(t);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    Set<String> seen = new HashSet<>();
                    Matcher am = Pattern.compile("\\s*<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL).matcher(m.group());
                    StringBuilder body = new StringBuilder();
                    while (am.find()) {
                        String name = am.group(1), rep = am.group();
                        if (!seen.add(name)) rep = "";
                        else if (name.startsWith("android:")) rep = "\n    <attr name=\"" + name + "\"/>";
                        am.appendReplacement(body, Matcher.quoteReplacement(rep));
                    }
                    am.appendTail(body);
                    m.appendReplacement(sb, Matcher.quoteReplacement(body.toString()));
                }
                t = m.appendTail(sb).toString();
            } else {
                // Outside values directories, @id/ becomes @+id/ so that aapt creates any id that
                // is referred to but never declared.
                t = t.replace("\"@id/", "\"@+id/").replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            }
            if (!t.equals(o)) Files.writeString(f, t);
        }
    }

    static void unjar(InputStream in, Path classes, String[][] map) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String name = e.getName();
            boolean kotlinModule = name.startsWith("META-INF/") && name.endsWith(".kotlin_module");
            if (e.isDirectory() || name.startsWith("META-INF/") && !name.startsWith("META-INF/services/") && !kotlinModule
                || name.endsWith("module-info.class")) continue;
            byte[] b = z.readAllBytes();
            if (name.endsWith(".class")) b = rename(b, map);
            Path f = classes.resolve(name);
            // Kotlin finds top-level functions through META-INF/*.kotlin_module: keep each AAR's, however named.
            for (int i = 2; kotlinModule && Files.exists(f); i++) f = classes.resolve(name.replace(".kotlin_module", "_" + i + ".kotlin_module"));
            Files.createDirectories(f.getParent());
            Files.write(f, b);
        }
    }

    /** Renames in a class file's constant pool (UTF8 entries) by the prefix map. */
    static byte[] rename(byte[] b, String[][] map) throws IOException {
        // ISO-8859-1 maps each byte to one char and back unchanged, so non-ASCII bytes survive and
        // only the ASCII prefixes are matched. A class that contains no prefix is returned as the
        // same array.
        String all = new String(b, StandardCharsets.ISO_8859_1);
        if (Arrays.stream(map).noneMatch(r -> all.contains(r[0]))) return b;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bo);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            // Gives the number of bytes that follow the tag for each constant kind, e.g. 2 for a
            // Class index and 3 for a MethodHandle's kind and index, while -1 marks a UTF8 entry
            // whose length is read from the stream.
            int len = switch (tag) {
                case 1 -> -1;
                case 3, 4, 9, 10, 11, 12, 17, 18 -> 4;
                case 5, 6 -> 8;
                case 7, 8, 16, 19, 20 -> 2;
                case 15 -> 3;
                default -> throw new IOException("bad constant pool tag " + tag);
            };
            // Long and double entries take two pool slots, so the next index is skipped.
            if (tag == 5 || tag == 6) i++;
            if (len >= 0) {
                out.write(in.readNBytes(len));
            } else {
                String s = new String(in.readNBytes(in.readUnsignedShort()), StandardCharsets.ISO_8859_1);
                // Replacements run in map order over the whole string, so a specific entry must
                // come before a general one, e.g. ViewPager is renamed before the
                // android/support/v4/view/ prefix could send it to androidx/core/view/.
                for (String[] r : map) s = s.replace(r[0], r[1]);
                byte[] sb = s.getBytes(StandardCharsets.ISO_8859_1);
                // The length is recomputed, e.g. android/support/annotation/ (27 bytes) becoming
                // androidx/annotation/ (20) shrinks the entry by 7.
                out.writeShort(sb.length);
                out.write(sb);
            }
        }
        // Everything after the pool refers to it by index, and the indices are unchanged, so the
        // rest is copied byte for byte.
        in.transferTo(out);
        return bo.toByteArray();
    }

    static void zip(Path dir, Path jar) throws IOException {
        try (ZipOutputStream z = new ZipOutputStream(Files.newOutputStream(jar)); Stream<Path> s = Files.walk(dir)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                z.putNextEntry(new ZipEntry(dir.relativize(f).toString()));
                Files.copy(f, z);
            }
        }
    }

    static void copy(InputStream in, Path f, boolean replace) throws IOException {
        // With replace off an existing file is kept, so the first AAR to supply an asset path
        // wins.
        if (!replace && Files.exists(f)) return;
        Files.createDirectories(f.getParent());
        Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator)
                try (InputStream in = Files.newInputStream(f)) { copy(in, to.resolve(from.relativize(f).toString()), true); }
        }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse path order deletes children before their parent directories, which must be
            // empty to delete.
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
