/*
 * The build steps run in one fixed order from main. It unpacks the main AARs, collecting their
 * package names and res directories, then the test AARs, which give classes only. It builds or
 * reuses the framework extension APK and runs aapt to write R sources and resources.ap_. It
 * compiles those sources into the classes directory, writes the test properties file, and compiles
 * the native library last. The static fields base and target are set first and read by unpack and
 * frameworkExtension, so neither may run before main sets them. Every external tool goes through
 * run, which stops the build on a nonzero exit.
 */
import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.ToolProvider;

/**
 * The Android part of the Maven build, run by exec-maven-plugin: unpacks the AARs onto the class
 * paths, builds the resource table and R classes with Debian's aapt, writes Robolectric's
 * test_config.properties and builds the engine stand-in's JNI library with gcc.
 * Arguments: project base directory, build directory, android-all jar path.
 */
public class AndroidBuild {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Both are absolute paths set at the top of main; target is the root of every generated file.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        List<String> packages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        // Main AARs pass lists, so their res directories and package names reach aapt; test AARs
        // pass null, so only their classes are copied.
        unpack(target.resolve("aars.txt"), target.resolve("classes"), packages, resDirs);
        unpack(target.resolve("test-aars.txt"), target.resolve("test-classes"), null, null);
        Path fwext = frameworkExtension(Paths.get(args[2]));
        Path gen = target.resolve("generated-sources/r");
        // Clearing gen first keeps R sources from an earlier run for a package no longer listed
        // from being compiled again below.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m makes aapt create package directories under -J; -I adds the extension APK ahead of
        // framework-res.apk; --custom-package puts the app's R class in app.resources.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", fwext.toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--custom-package", "app.resources", "-S", base.resolve("src/main/res").toString()));
        // Library res directories follow the app's own, and --auto-add-overlay lets them add
        // resources the app does not define.
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.add("--extra-packages");
        // aapt writes an R class for each of these packages as well, with the same ids as
        // app.resources.
        cmd.add(String.join(":", packages));
        run(cmd);
        List<String> sources;
        try (Stream<Path> s = Files.walk(gen)) {
            sources = s.filter(p -> p.toString().endsWith(".java")).map(Path::toString).collect(Collectors.toList());
        }
        // Output goes into the same classes directory as the unpacked AAR classes, so R sits
        // beside the library code that reads it.
        List<String> javac = new ArrayList<>(List.of("-nowarn", "-g:none", "-d", target.resolve("classes").toString()));
        javac.addAll(sources);
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0])) != 0)
            throw new IllegalStateException("javac of R failed");
        // The file lands on the test class path under com/android/tools and names the manifest,
        // the resources.ap_ written by aapt above and the custom package of R.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=app.resources\n");
        // The JNI headers come from the running JDK's include and include/linux directories.
        Path jdk = Paths.get(System.getProperty("java.home"));
        Files.createDirectories(target.resolve("native"));
        run(List.of("gcc", "-shared", "-fPIC", "-I" + jdk.resolve("include"), "-I" + jdk.resolve("include/linux"),
                "-o", target.resolve("native/libengine.so").toString(), base.resolve("stubs/native/engine.c").toString()));
    }

    /** Copies each AAR's classes onto a class path; with resDirs, also its res (patched for aapt v1). */
    static void unpack(Path list, Path classes, List<String> packages, List<Path> resDirs) throws IOException {
        // A missing or blank list means no AARs, and the method returns before patchMacros.
        if (!Files.exists(list)) return;
        String text = Files.readString(list).trim();
        if (text.isEmpty()) return;
        // Entries are separated by File.pathSeparator, so on Linux the list reads "a.aar:b.aar".
        for (String aar : text.split(File.pathSeparator)) {
            // Only a trailing ".aar" is cut, e.g. "/m2/core-1.2.aar" gives res at
            // target/aar/core-1.2/res; two AARs with the same file name share one res directory.
            String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
            Path res = target.resolve("aar").resolve(name).resolve("res");
            boolean hasRes = false;
            String pkg = null;
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // classes.jar and every jar under libs/ unpack into the same directory, and a
                    // later entry with the same path overwrites an earlier one.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) { unzipJar(in, classes); }
                    } else if (resDirs != null && n.startsWith("res/") && !e.isDirectory()) {
                        hasRes = true;
                        // substring(4) drops the "res/" prefix, so "res/values/values.xml" goes to
                        // res/values/values.xml.
                        Path out = res.resolve(n.substring(4));
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                    } else if (n.equals("AndroidManifest.xml")) {
                        try (InputStream in = zip.getInputStream(e)) {
                            // Only the first package="..." in the manifest text is taken; the
                            // bytes are decoded with the platform default charset.
                            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(in.readAllBytes()));
                            if (m.find()) pkg = m.group(1);
                        }
                    }
                }
            }
            // An AAR needs both res files and a manifest package to reach aapt; otherwise its
            // copied res stays on disk unused.
            if (hasRes && pkg != null) {
                packages.add(pkg);
                resDirs.add(res);
                patchRes(res);
            }
        }
        // Macros run after all AARs are copied because one library may define a macro that another
        // uses.
        if (resDirs != null) patchMacros(resDirs);
    }

    static void unzipJar(InputStream in, Path dest) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            // Directory entries are skipped because createDirectories makes parents as files
            // arrive; no jar's manifest is copied.
            if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
            Path out = dest.resolve(e.getName());
            Files.createDirectories(out.getParent());
            // Files.copy reads zin only up to the end of the current entry, so the loop moves on
            // to the next one.
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Rewrites what aapt v1 rejects in today's library resources. */
    static void patchRes(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path f : files) {
            // y starts equal to x, and a file is rewritten only if some replacement changed it.
            String x = Files.readString(f), y = x;
            // Directories such as values, values-v21 or values-night hold definitions; layouts,
            // drawables and the rest hold references.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // e.g. <id name="foo"/> becomes <item type="id" name="foo"/>.
                y = y.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // format is dropped only from attrs naming android: attributes, whether it stands
                // before or after name, e.g. <attr format="color" name="android:textColor"/>
                // becomes <attr name="android:textColor"/>.
                y = y.replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1").replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                // A dimen whose text ends in % becomes a fraction item, e.g. <dimen
                // name="w">50%</dimen> becomes <item type="dimen" format="fraction"
                // name="w">50%</item>.
                y = y.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                y = dedupeStyleables(y);
            } else {
                // Outside values directories, each @id/ reference becomes @+id/, so aapt creates
                // the id if no values file declares it.
                y = y.replace("\"@id/", "\"@+id/");
            }
            if (!y.equals(x)) Files.writeString(f, y);
        }
    }

    /**
     * Within each declare-styleable block, the first attr of a name is kept and later ones are
     * removed with their leading whitespace, e.g. attrs a, b, a become a, b; seen is reset per
     * block, so one attr in two blocks stays in both.
     */
    static String dedupeStyleables(String x) {
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(x);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            // The pattern matches either a self-closing attr or one with a body up to </attr>.
            Matcher a = Pattern.compile("(?s)\\s*<attr name=\"([^\"]+)\"(?:[^>]*/>|[^>]*>.*?</attr>)").matcher(m.group());
            StringBuilder body = new StringBuilder();
            while (a.find()) a.appendReplacement(body, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
            a.appendTail(body);
            m.appendReplacement(sb, Matcher.quoteReplacement(body.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Expands material's macro entries where they are used and removes them. */
    static void patchMacros(List<Path> resDirs) throws IOException {
        // Definitions from all files share one map, so of two macros with the same name the one
        // read last wins.
        Map<String, String> macros = new HashMap<>();
        // Only macros whose value is plain text, with no nested tags, are matched.
        Pattern def = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> files = new ArrayList<>();
        for (Path r : resDirs) try (Stream<Path> s = Files.walk(r)) { s.filter(p -> p.toString().endsWith(".xml")).forEach(files::add); }
        for (Path f : files) {
            Matcher m = def.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        // With no macros found, no file is touched.
        if (macros.isEmpty()) return;
        Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path f : files) {
            // Definitions are removed from every file, then each @macro/name is replaced by its
            // value; an unknown name is left as written.
            String x = Files.readString(f), y = def.matcher(x).replaceAll("");
            // Up to five passes expand a macro whose value is itself a @macro reference; deeper
            // chains are left unexpanded.
            for (int i = 0; i < 5 && use.matcher(y).find(); i++)
                y = use.matcher(y).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
            if (!y.equals(x)) Files.writeString(f, y);
        }
    }

    /** A package "android" holding the framework attrs and colours newer than framework-res.apk, at their real ids. */
    static Path frameworkExtension(Path androidAll) throws Exception {
        // fwext.apk is reused once it exists, so it is rebuilt only after it is deleted.
        Path dir = target.resolve("fwext"), apk = target.resolve("fwext.apk");
        if (Files.exists(apk)) return apk;
        Set<String> known = new HashSet<>();
        // known collects "attr/name" and "color/name" for every such resource aapt lists in
        // framework-res.apk.
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Matcher m = Pattern.compile("android:(attr|color)/([A-Za-z0-9_]+)").matcher(new String(p.getInputStream().readAllBytes()));
        while (m.find()) known.add(m.group(1) + "/" + m.group(2));
        StringBuilder values = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        // With a null parent, android.R is loaded only from the android-all jar, not from the
        // build's own class path.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : List.of("attr", "color")) {
                for (Field f : cl.loadClass("android.R$" + type).getFields()) {
                    // Bits 16 to 23 of a resource id hold its type, e.g. 0x01010647 >> 16 & 0xff
                    // is 0x01, so only ids of type 0x01 count as attrs and only ids of type 0x06
                    // count as colours.
                    int typeByte = type.equals("attr") ? 0x01 : 0x06;
                    if (known.contains(type + "/" + f.getName()) || (f.getInt(null) >> 16 & 0xff) != typeByte) continue;
                    // Every added colour gets the same value, #ff000000.
                    values.append(type.equals("attr") ? "<attr name=\"" + f.getName() + "\"/>\n"
                            : "<color name=\"" + f.getName() + "\">#ff000000</color>\n");
                    // Each public entry pins the resource to the id read from android.R, written
                    // as eight hex digits such as 0x01010647.
                    pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, f.getName(), f.getInt(null)));
                }
            }
        }
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/values.xml"), values + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest package=\"android\"/>\n");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    /**
     * Output is read to its end before waitFor, so a full pipe cannot stall the tool; the error
     * names only its first two words, e.g. "failed: aapt package".
     */
    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // aapt warns once per use of an attr that only the framework extension holds: leave those out.
        new BufferedReader(new InputStreamReader(p.getInputStream())).lines()
                .filter(l -> !l.contains("01010647") && !l.contains("entry count inconsistent")).forEach(System.out::println);
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + cmd.get(0) + " " + cmd.get(1));
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        // Reverse order puts deeper paths first, so files are deleted before the directories that
        // hold them.
        try (Stream<Path> s = Files.walk(dir)) { s.sorted(Comparator.reverseOrder()).forEach(q -> q.toFile().delete()); }
    }
}
