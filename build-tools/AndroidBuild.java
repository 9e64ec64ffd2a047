import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build, run by antrun in generate-sources (java build-tools/AndroidBuild.java
 * framework-res.apk java.home), from the project's folder:
 * 1. target/src: src/main/java less the files named in build-tools/excluded-sources.txt (both compilers read it);
 * 2. each AAR that target/aar/main (and target/aar/test) holds: its classes.jar and libs/*.jar unpacked into
 *    target/classes (target/test-classes), less the classes that a stand-in in stubs/java replaces;
 * 3. Debian's aapt2 compiles the AARs' res, stubs/res and src/main/res, and links them with the manifest
 *    and src/main/assets into target/resources.ap_, writing R for the app's packages into target/gen;
 * 4. an R for each library package, holding that AAR's symbols with the merged ids;
 * 5. the native stand-ins of stubs/native, built with gcc into target/native;
 * 6. Robolectric's test_config.properties, which points it at the manifest and the resource package.
 */
public class AndroidBuild {

    /**
     * The app's own package: aapt2 already writes its R, so libraryRClasses skips it, and
     * testConfig names it to Robolectric.
     */
    static final String APP_PACKAGE = "com.zalmefen.acgreatentertainer";
    /** The app's other packages that import an R of their own: each gets a full copy of the merged R. */
    static final String EXTRA_PACKAGES = "com.zalmefen.getaways:com.cuckoo:com.engagement";

    /**
     * A relative path, so every output lands under the folder the build is started from.
     */
    static final Path TARGET = Paths.get("target");

    /**
     * args[0] is passed to aapt2 as its -I framework package and args[1] is the JDK root whose JNI
     * headers gcc needs; with fewer than two arguments this fails at once with
     * ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] args) throws Exception {
        String frameworkRes = args[0];
        String javaHome = args[1];
        syncSources();
        // A scope with no folder gives an empty list, so a build with no test AARs still runs.
        List<Path> mainAars = aars("main"), testAars = aars("test");
        Set<String> mainNames = new HashSet<>();
        Set<String> replaced = standInClasses();
        // File names of the main AARs are recorded so that an AAR found in both scopes is unpacked
        // only into target/classes and never a second time into target/test-classes.
        for (Path aar : mainAars) {
            mainNames.add(aar.getFileName().toString());
            unpackClasses(explode(aar), TARGET.resolve("classes"), replaced);
        }
        for (Path aar : testAars) {
            if (!mainNames.contains(aar.getFileName().toString())) {
                unpackClasses(explode(aar), TARGET.resolve("test-classes"), replaced);
            }
        }
        // Only the main AARs' resources are linked. This must precede libraryRClasses, which reads
        // the R.txt written here and writes into the gen folder this step empties.
        linkResources(frameworkRes, mainAars);
        libraryRClasses(mainAars);
        nativeStandIns(javaHome);
        testConfig();
    }

    /**
     * Rebuilds target/src as a filtered copy of src/main/java on every run.
     */
    static void syncSources() throws IOException {
        Path from = Paths.get("src/main/java"), to = TARGET.resolve("src");
        Set<String> excluded = new HashSet<>();
        // Entries are paths relative to src/main/java with forward slashes; lines are trimmed and
        // blank or #-led lines are skipped.
        for (String line : Files.readAllLines(Paths.get("build-tools/excluded-sources.txt"))) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) excluded.add(line);
        }
        // Starting from an empty folder means a file deleted from the sources or newly excluded
        // does not linger from a previous run.
        deleteTree(to);
        Set<String> seen = new HashSet<>();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Separators are turned into '/' so the paths match the list on any platform.
                String rel = from.relativize(file).toString().replace(File.separatorChar, '/');
                if (excluded.contains(rel)) {
                    seen.add(rel);
                    continue;
                }
                Path dest = to.resolve(rel);
                Files.createDirectories(dest.getParent());
                // COPY_ATTRIBUTES carries the source's file attributes, such as its last-modified
                // time, over to the copy.
                Files.copy(file, dest, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        excluded.removeAll(seen);
        if (!excluded.isEmpty()) throw new IllegalStateException("excluded-sources.txt names files that don't exist: " + excluded);
    }

    /**
     * Lists the .aar files of target/aar/<scope>.
     */
    static List<Path> aars(String scope) throws IOException {
        Path dir = TARGET.resolve("aar").resolve(scope);
        if (!Files.isDirectory(dir)) return Collections.emptyList();
        try (Stream<Path> s = Files.list(dir)) {
            // Sorting fixes the order of the AARs, and so the order in which their res is passed
            // to aapt2 in linkResources.
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    /** Unzips an AAR once into target/aar/x/<name>; library res qualified -v30 and above is dropped (API 29 framework). */
    static Path explode(Path aar) throws IOException {
        // "foo-1.0.aar" gives the folder name "foo-1.0".
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = TARGET.resolve("aar/x").resolve(name);
        // The marker is created only after the unzip and the pruning have finished, so an
        // interrupted run leaves no marker and the next run deletes and redoes the folder.
        Path done = dir.resolve(".done");
        if (Files.exists(done)) return dir;
        deleteTree(dir);
        unzip(aar, dir, e -> true);
        Path res = dir.resolve("res");
        if (Files.isDirectory(res)) {
            try (Stream<Path> s = Files.list(res)) {
                for (Path qualified : s.collect(Collectors.toList())) {
                    // Matches a trailing -vN qualifier on the res subfolder name: values-v30 and
                    // drawable-night-v31 are deleted, values-v29 and values are kept.
                    Matcher m = Pattern.compile("-v(\\d+)$").matcher(qualified.getFileName().toString());
                    if (m.find() && Integer.parseInt(m.group(1)) >= 30) deleteTree(qualified);
                }
            }
        }
        Files.createFile(done);
        return dir;
    }

    /** Library classes that a stand-in in stubs/java replaces (as "com/facebook/login/LoginManager"): the
     *  library's own class file and its inner classes are not unpacked. */
    static Set<String> standInClasses() throws IOException {
        // A project with no stubs/java folder gets an empty set, so nothing is left out of the
        // unpacked jars.
        Path stubs = Paths.get("stubs/java");
        Set<String> classes = new HashSet<>();
        if (!Files.isDirectory(stubs)) return classes;
        try (Stream<Path> s = Files.walk(stubs)) {
            s.filter(p -> p.toString().endsWith(".java"))
                    .forEach(p -> classes.add(stubs.relativize(p).toString().replace(File.separatorChar, '/').replaceAll("\\.java$", "")));
        }
        return classes;
    }

    /** An AAR's classes, with its Kotlin module file, by which kotlinc finds its top-level functions. */
    static void unpackClasses(Path exploded, Path into, Set<String> replaced) throws IOException {
        // Collects classes.jar first, then every jar under libs.
        List<Path> jars = new ArrayList<>();
        if (Files.exists(exploded.resolve("classes.jar"))) jars.add(exploded.resolve("classes.jar"));
        Path libs = exploded.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> s = Files.list(libs)) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            // One marker per AAR folder and jar, for example "foo-1.0-classes.jar", so each jar is
            // unpacked into a given output folder only once.
            Path marker = into.resolve("META-INF/unpacked").resolve(exploded.getFileName() + "-" + jar.getFileName());
            if (Files.exists(marker)) continue;
            // Keeps .class and .kotlin_module entries, dropping module-info.class and
            // multi-release copies under META-INF/versions. A class is also dropped when its outer
            // name is in replaced: "a/b/C$Inner$1.class" reduces to "a/b/C". A .kotlin_module name
            // does not end in .class, so it is compared unchanged. When two jars hold the same
            // entry, the one unpacked later overwrites the earlier one.
            unzip(jar, into, e -> (e.endsWith(".class") || e.endsWith(".kotlin_module")) && !e.endsWith("module-info.class") && !e.startsWith("META-INF/versions")
                    && !replaced.contains(e.replaceAll("(\\$.*)?\\.class$", "")));
            // The marker is written only after the unzip succeeds, so a failed jar is tried again
            // on the next run.
            Files.createDirectories(marker.getParent());
            Files.createFile(marker);
        }
    }

    static void linkResources(String frameworkRes, List<Path> mainAars) throws Exception {
        Path aapt = TARGET.resolve("aapt");
        Files.createDirectories(aapt);
        // --java writes R for the app package into target/gen, --extra-packages gives each
        // colon-separated package its own copy of that R, and the text symbols go to aapt/R.txt
        // for libraryRClasses.
        List<String> link = new ArrayList<>(Arrays.asList("aapt2", "link", "-I", frameworkRes,
                "--manifest", "src/main/AndroidManifest.xml", "--auto-add-overlay",
                "--java", TARGET.resolve("gen").toString(), "-o", TARGET.resolve("resources.ap_").toString(),
                "--output-text-symbols", aapt.resolve("R.txt").toString(),
                "--extra-packages", EXTRA_PACKAGES));
        // Assets are optional; the -A flag is added only when the folder exists.
        if (Files.isDirectory(Paths.get("src/main/assets"))) {
            link.add("-A");
            link.add("src/main/assets");
        }
        // Each AAR's res is compiled once into aapt/<folder>.zip and reused afterwards; explode is
        // called first so the -v30 and higher folders are already gone before compiling.
        for (Path aar : mainAars) {
            Path dir = explode(aar), res = dir.resolve("res");
            if (!Files.isDirectory(res)) continue;
            Path flat = aapt.resolve(dir.getFileName() + ".zip");
            if (!Files.exists(flat)) run("aapt2", "compile", "--dir", res.toString(), "-o", flat.toString());
            link.add("-R");
            link.add(flat.toString());
        }
        // The project's own res folders are always recompiled, since their contents change between
        // builds; stubs/res is passed to the link before src/main/res. The zip name replaces '/'
        // with '_', so "src/main/res" becomes "src_main_res.zip".
        for (String own : new String[]{"stubs/res", "src/main/res"}) {
            if (!Files.isDirectory(Paths.get(own))) continue;
            Path flat = aapt.resolve(own.replace('/', '_') + ".zip");
            Files.deleteIfExists(flat);
            run("aapt2", "compile", "--dir", own, "-o", flat.toString());
            link.add("-R");
            link.add(flat.toString());
        }
        // gen is emptied so that an R for a package that is no longer built does not survive; it
        // must exist again before aapt2 writes into it.
        deleteTree(TARGET.resolve("gen"));
        Files.createDirectories(TARGET.resolve("gen"));
        run(link.toArray(new String[0]));
    }

    /** As the Android Gradle plugin does: each library package's R holds its own symbols with the merged values. */
    static void libraryRClasses(List<Path> mainAars) throws IOException {
        // R.txt lines look like "int string app_name 0x7f0f001b". The split is limited to 4 parts
        // so an array value such as "{ 0x0101, 0x7f04 }" stays whole. That line is keyed "string
        // app_name" with the value "int 0x7f0f001b".
        Map<String, String> merged = new HashMap<>();
        for (String line : Files.readAllLines(TARGET.resolve("aapt/R.txt"))) {
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) merged.put(parts[1] + " " + parts[2], parts[0] + " " + parts[3]);
        }
        // Packages that aapt2 already gave an R through --extra-packages or as the app package are
        // skipped below.
        Set<String> own = new HashSet<>(Arrays.asList(EXTRA_PACKAGES.split(":")));
        own.add(APP_PACKAGE);
        // Tree maps and sets sort the packages, types and names, so the generated files come out
        // the same on every run.
        Map<String, TreeMap<String, TreeSet<String>>> packages = new TreeMap<>();
        for (Path aar : mainAars) {
            Path dir = explode(aar), symbols = dir.resolve("R.txt"), manifest = dir.resolve("AndroidManifest.xml");
            if (!Files.exists(symbols) || !Files.exists(manifest)) continue;
            // The library package is the first package="..." attribute in its manifest; an AAR
            // with no match is skipped.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (!m.find() || own.contains(m.group(1))) continue;
            // Two AARs that declare the same package share one entry and so end up in one R.
            TreeMap<String, TreeSet<String>> types = packages.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            for (String line : Files.readAllLines(symbols)) {
                String[] parts = line.split(" ", 4);
                // Only the library's symbol names are used, never its own values; a name that is
                // absent from the final link is dropped, so every field gets a merged id.
                if (parts.length == 4 && merged.containsKey(parts[1] + " " + parts[2])) {
                    types.computeIfAbsent(parts[1], k -> new TreeSet<>()).add(parts[2]);
                }
            }
        }
        for (Map.Entry<String, TreeMap<String, TreeSet<String>>> pkg : packages.entrySet()) {
            StringBuilder java = new StringBuilder("package " + pkg.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeSet<String>> type : pkg.getValue().entrySet()) {
                java.append("  public static final class ").append(type.getKey()).append(" {\n");
                for (String name : type.getValue()) {
                    // Splits the stored value into the Java type and the initializer: "int[] {
                    // 0x0101, 0x7f04 }" gives "int[]" and "{ 0x0101, 0x7f04 }", which is valid
                    // array syntax.
                    String[] value = merged.get(type.getKey() + " " + name).split(" ", 2);
                    java.append("    public static final ").append(value[0]).append(' ').append(name).append(" = ")
                            .append(value[1]).append(";\n");
                }
                java.append("  }\n");
            }
            java.append("}\n");
            // Package a.b is written to target/gen/a/b/R.java, next to the R files from aapt2.
            Path file = TARGET.resolve("gen").resolve(pkg.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, java);
        }
    }

    /**
     * With no stubs/native folder this does nothing. Otherwise every .c file is compiled again on
     * every run.
     */
    static void nativeStandIns(String javaHome) throws Exception {
        Path dir = Paths.get("stubs/native");
        if (!Files.isDirectory(dir)) return;
        Path out = TARGET.resolve("native");
        Files.createDirectories(out);
        try (Stream<Path> s = Files.list(dir)) {
            for (Path c : s.filter(p -> p.toString().endsWith(".c")).collect(Collectors.toList())) {
                // "foo.c" becomes "libfoo.so", the file that System.loadLibrary("foo") looks for
                // on Linux.
                String lib = "lib" + c.getFileName().toString().replaceAll("\\.c$", "") + ".so";
                // The include and include/linux folders hold jni.h and jni_md.h for a Linux JDK.
                run("gcc", "-shared", "-fPIC", "-O2", "-I", javaHome + "/include", "-I", javaHome + "/include/linux",
                        "-o", out.resolve(lib).toString(), c.toString());
            }
        }
    }

    static void testConfig() throws IOException {
        // Written under test-classes so the file sits on the test classpath at
        // com/android/tools/test_config.properties.
        Path file = TARGET.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(file.getParent());
        // The current folder, made absolute, so the written paths do not depend on where the tests
        // later run from.
        Path base = Paths.get("").toAbsolutePath();
        Files.writeString(file,
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + base.resolve(TARGET.resolve("resources.ap_")) + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    static void run(String... command) throws Exception {
        // inheritIO sends the tool's output to the build's own console; waitFor blocks until the
        // tool exits, and any nonzero exit code throws with the full command line.
        Process p = new ProcessBuilder(command).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", command));
    }

    /**
     * Decides by entry name whether unzip extracts that entry.
     */
    interface EntryFilter { boolean take(String name); }

    static void unzip(Path zip, Path into, EntryFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Directory entries are skipped because each file's parent folders are created on
                // demand.
                if (e.isDirectory() || !filter.take(e.getName())) continue;
                Path dest = into.resolve(e.getName()).normalize();
                // An entry whose normalized path would fall outside the target folder, such as
                // "../x", is skipped.
                if (!dest.startsWith(into.normalize())) continue;
                Files.createDirectories(dest.getParent());
                // REPLACE_EXISTING lets a later entry or jar overwrite a file of the same name.
                Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * A missing path is a no-op.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Sorting in reverse puts each child before its parent, so every folder is already
            // empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
