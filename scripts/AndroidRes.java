// Android resource step for a Maven build, run by exec-maven-plugin in generate-sources:
//   java scripts/AndroidRes.java <projectDir> <buildDir> <appPackage> [<android-all.jar>]
// JDK only. Needs Debian's aapt and android-framework-res (apt-get install aapt
// android-framework-res). Environment (optional): AAPT, ANDROID_FRAMEWORK_RES,
// ANDROID_MIN_SDK (21), ANDROID_TARGET_SDK (35).
//
// 1. Unpacks every AAR listed, in class path order, in target/android/aar-main.txt and
//    aar-test.txt (written by maven-dependency-plugin:build-classpath) and puts each AAR's
//    classes.jar and libs/*.jar into target/classes (AARs only the tests use: target/test-classes).
// 2. Rewrites the AAR resource constructs that aapt 1 rejects (fixAarResources).
// 3. Writes res/values/public.xml from the hand-kept R.java, so aapt assigns exactly its ids:
//    every entry whose resource the app's src/main/res defines, and every R.id entry (ids are
//    declared there as well). Entries that res/ does not define are left out (listed in step 5).
//    aapt 1 insists that type 0x01 is attr; if R.java has another type at 0x01 (anim, as
//    aapt 2 numbers them), that type is linked at a free type id and swapped back (step 5).
// 4. Builds target/android/framework-extra.apk (frameworkExtra) and runs aapt package:
//    target/android/resources.ap_ plus an R.java for every library package.
// 5. Swaps type ids as needed in resources.arsc, in every compiled XML and in the library
//    R.java files, then checks every pinned id of the hand-kept R.java against the final table
//    (a mismatch fails the build) and prints the entries that res/ does not define as one
//    list, "not in res/: R.type.name, ..." (no failure).
// 6. Drops aapt's R.java for the app (the hand-kept one is compiled), writes the manifest
//    and com/android/tools/test_config.properties (in target/test-classes) for Robolectric.
// Without a hand-kept R.java, aapt's own R.java for the app is kept instead.
import java.io.*;
import java.nio.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * All members are static. main runs the numbered steps in order, and every error goes through
 * fail, which ends the JVM with status 1. A later step therefore never sees the result of a failed
 * earlier one.
 */
public class AndroidRes {
  /**
   * The android work directory under the build directory. main sets it before any helper runs, and
   * frameworkExtra resolves its own output against it, so it must not be called before main has
   * assigned this.
   */
  static Path work;

  public static void main(String[] args) throws Exception {
    long t0 = System.nanoTime();
    Path project = Paths.get(args[0]).toAbsolutePath();
    Path build = Paths.get(args[1]).toAbsolutePath();
    String pkg = args[2];
    work = build.resolve("android");
    String aapt = env("AAPT", "aapt");
    Path framework = Paths.get(env("ANDROID_FRAMEWORK_RES",
        "/usr/share/android-framework-res/framework-res.apk"));
    if (!Files.isRegularFile(framework)) {
      fail(framework + " is missing: apt-get install aapt android-framework-res");
    }
    Path manifest = project.resolve("src/main/AndroidManifest.xml");
    Path res = project.resolve("src/main/res");
    Path assets = project.resolve("src/main/assets");
    Path rJava = project.resolve("src/main/java/" + pkg.replace('.', '/') + "/R.java");
    Path classes = build.resolve("classes");
    Path testClasses = build.resolve("test-classes");
    Path gen = build.resolve("generated-sources/aapt");

    List<Path> mainAars = readList(work.resolve("aar-main.txt"));
    List<Path> testAars = readList(work.resolve("aar-test.txt"));
    // The same AAR may appear in both lists. It is removed from the test list, so testOnly below
    // is true only for AARs that the tests alone pull in, and those are unpacked once.
    testAars.removeAll(mainAars);
    // Clears the outputs of the previous run so that AARs or generated R files that were removed
    // do not linger. The aar-main.txt and aar-test.txt lists in the same directory are kept.
    for (String d : List.of("aar", "res-app", "gen")) deleteTree(work.resolve(d));
    deleteTree(gen);

    // 1. unpack AARs
    List<Path> resDirs = new ArrayList<>();
    List<Path> assetDirs = new ArrayList<>();
    Set<String> libPackages = new TreeSet<>();
    int i = 0;
    for (Path aar : concat(mainAars, testAars)) {
      boolean testOnly = testAars.contains(aar);
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      // The three-digit prefix keeps the unpack directories in class path order, for example
      // 001-core and 002-appcompat. The -S options are later added in that order.
      Path dir = work.resolve("aar").resolve(String.format("%03d-%s", ++i, name));
      unzip(aar, dir);
      Path into = testOnly ? testClasses : classes;
      // All jars unpack into one directory with REPLACE_EXISTING. When two jars hold the same
      // class file, the one later in class path order overwrites the earlier.
      if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), into);
      if (Files.isDirectory(dir.resolve("libs"))) {
        try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
          // Jars under libs/ are sorted, so repeated builds unpack them in the same order.
          for (Path j : s.filter(p -> p.toString().endsWith(".jar")).sorted().toList()) unzip(j, into);
        }
      }
      if (Files.isDirectory(dir.resolve("res"))) {
        fixAarResources(dir.resolve("res"));
        resDirs.add(dir.resolve("res"));
      }
      if (Files.isDirectory(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets"));
      Path rTxt = dir.resolve("R.txt");
      // Only an AAR with a non-empty R.txt contributes a library package. Its package name comes
      // from the AAR's own manifest. A name equal to the app package is skipped, and the TreeSet
      // removes duplicates and sorts the names for --extra-packages.
      if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"")
            .matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
        if (m.find() && !m.group(1).equals(pkg)) libPackages.add(m.group(1));
      }
    }

    // 2+3. app resources + public.xml from the hand-kept R.java: only the entries whose
    // resource res/ defines are pinned (every R.id entry is, declared in values if need be);
    // the others are listed after the link and left to aapt
    Path appRes = work.resolve("res-app");
    // Resources are copied so that the generated public.xml and the other edits go into the copy
    // under the work directory, never into src/main/res.
    copyTree(res, appRes);
    boolean handKept = Files.exists(rJava);
    RClass r = handKept ? RClass.parse(rJava) : new RClass();
    Path publicXml = appRes.resolve("values/public.xml");
    if (Files.exists(publicXml) && handKept) fail(res + "/values/public.xml exists; it is generated from R.java");
    // Without a hand-kept R.java there are no fields, and an empty public.xml is written outside
    // the resource directory, where aapt never reads it.
    if (!handKept) publicXml = work.resolve("unused-public.xml");
    Files.createDirectories(publicXml.getParent());
    Map<String, Set<String>> appNames = resourceNames(appRes);
    Map<RClass.Field, String> pinned = new LinkedHashMap<>(); // field -> resource name in res/
    List<String> notInRes = new ArrayList<>();
    for (RClass.Field f : r.fields) {
      // A field matches the first resource name of its type whose sanitized form equals the field
      // name. For example, style "Theme.App" matches R.style.Theme_App.
      Optional<String> real = appNames.getOrDefault(f.type, Set.of()).stream()
          .filter(n -> sanitize(n).equals(f.name)).findFirst();
      // An id field is pinned even when res/ never mentions it. It then uses the field name itself
      // and is declared in values below.
      if (real.isPresent() || f.type.equals("id")) pinned.put(f, real.orElse(f.name));
      else notInRes.add("R." + f.type + "." + f.name);
    }
    int swapFrom = 0, swapTo = 0; // type id in R.java (0x01) and the one used for linking
    // Only pinned fields decide which type holds type id 0x01. Fields that are not in res/ are
    // never linked at their R.java ids.
    String typeAt1 = pinned.keySet().stream().filter(f -> ((f.id >> 16) & 0xff) == 1)
        .map(f -> f.type).findFirst().orElse(null);
    if (typeAt1 != null && !typeAt1.equals("attr")) {
      // Picks the lowest type id from 2 upward that no type in R.java uses. With anim=0x01,
      // attr=0x02 and color=0x03, free becomes 4, so anim links as 0x04 and is swapped back after
      // linking.
      int free = 2;
      while (r.typeIds.containsValue(free)) free++;
      swapFrom = 1;
      swapTo = free;
    }
    StringBuilder px = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    // These are the ids already declared by <item type="id"> in values files. Only the other ids
    // need an extra declaration, so the same id is not declared twice.
    Set<String> valueIds = appNames.getOrDefault("values:id", Set.of());
    for (Map.Entry<RClass.Field, String> e : pinned.entrySet()) {
      RClass.Field f = e.getKey();
      String real = e.getValue();
      if (f.type.equals("id") && !valueIds.contains(real)) {
        // aapt 1 reads public.xml before the layouts' @+id: declare the id in values too
        px.append(String.format("  <item type=\"id\" name=\"%s\"/>\n", real));
      }
      int id = f.id;
      // Moves the type byte of a swapped type to the free id. With swapTo 4, 0x7f010002 becomes
      // 0x7f040002. Ids of other types keep their value.
      if (swapFrom != 0 && ((id >> 16) & 0xff) == swapFrom) id = (id & 0xff00ffff) | (swapTo << 16);
      px.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", f.type, real, id));
    }
    px.append("</resources>\n");
    Files.writeString(publicXml, px);

    // 4. aapt
    Path mergedManifest = work.resolve("AndroidManifest.xml");
    Files.writeString(mergedManifest, completeManifest(Files.readString(manifest), pkg));
    Path apk = work.resolve("resources.ap_");
    Path rawApk = work.resolve("resources-aapt.ap_");
    Path aaptGen = work.resolve("gen");
    Files.createDirectories(aaptGen);
    // -m writes the R.java files into package directories under -J. --auto-add-overlay lets the
    // later -S directories add resources that the first does not define.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--no-crunch", "-M", mergedManifest.toString()));
    // Only an existing file given as the fourth argument enables the extra framework package.
    // Without it, aapt sees only Debian's framework-res.apk.
    if (args.length > 3 && Files.isRegularFile(Paths.get(args[3]))) {
      // framework resources newer than Debian's (Android 10), with their real ids: first -I
      cmd.addAll(List.of("-I", frameworkExtra(aapt, framework, Paths.get(args[3])).toString()));
    }
    cmd.addAll(List.of("-I", framework.toString(), "-F", rawApk.toString(), "-J", aaptGen.toString()));
    if (!libPackages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", libPackages)));
    // aapt lets earlier -S directories take precedence, so the app's resources come first and
    // override same-named resources from the AARs. The AARs follow in class path order.
    cmd.addAll(List.of("-S", appRes.toString()));
    for (Path d : resDirs) cmd.addAll(List.of("-S", d.toString()));
    if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
    for (Path d : assetDirs) cmd.addAll(List.of("-A", d.toString()));
    // The command is saved as shell lines joined with backslash continuations, so it can be rerun
    // by hand.
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" \\\n  ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // All output is read before waitFor. If aapt filled the pipe while the process was being
    // waited on, both sides would block.
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    Files.writeString(work.resolve("aapt-output.txt"), out);
    // With two "android" packages libandroidfw logs thousands of harmless "ResourceType W"
    // lines (entry counts differ between them); keep them in aapt-output.txt only.
    String shown = out.lines().filter(l -> !l.startsWith("ResourceType W") && !l.isBlank())
        .collect(Collectors.joining("\n"));
    if (p.waitFor() != 0) fail("aapt failed (command in " + work.resolve("aapt-command.txt") + "):\n" + shown);
    if (!shown.isBlank()) System.out.println(shown);

    // 5. swap type ids back, check the ids of R.java
    Arsc.Table table = Arsc.rewrite(rawApk, apk, swapFrom, swapTo);
    List<String> bad = new ArrayList<>();
    for (RClass.Field f : pinned.keySet()) {
      String[] e = table.names.get(f.id);
      // A pinned field passes only when the final table has an entry at its exact id with the same
      // type and a name that sanitizes to the field name. Fields left out of public.xml are not
      // checked.
      if (e == null || !e[0].equals(f.type) || !sanitize(e[1]).equals(f.name)) {
        bad.add(String.format("R.%s.%s = 0x%08x but resources.arsc has %s", f.type, f.name, f.id,
            e == null ? "nothing there" : e[0] + "/" + e[1]));
      }
    }
    if (!bad.isEmpty()) fail("ids of R.java do not match the linked resources:\n  " + String.join("\n  ", bad));
    if (!notInRes.isEmpty()) {
      System.out.println("AndroidRes: not in res/: " + String.join(", ", notInRes) + " (" + notInRes.size()
          + " of " + r.fields.size() + " R.java entries; neither pinned nor checked)");
    }

    // 6. library R classes (not the app's), manifest, test_config.properties
    if (handKept) Files.deleteIfExists(aaptGen.resolve(pkg.replace('.', '/')).resolve("R.java"));
    // Matches app-package ids in the generated R.java text: two hex digits for the type, then four
    // for the entry.
    Pattern hex = Pattern.compile("0x7f([0-9a-f]{2})([0-9a-f]{4})");
    try (Stream<Path> s = Files.walk(aaptGen)) {
      for (Path f : s.filter(x -> x.toString().endsWith(".java")).toList()) {
        // aapt copies each attribute's documentation into every R.java: drop it (javac time)
        String text = JAVADOC.matcher(Files.readString(f)).replaceAll("");
        if (swapFrom != 0) {
          final int a = swapFrom, b = swapTo;
          // Applies the same two-way swap as Arsc.swap to the text. With a=1 and b=4, 0x7f040002
          // becomes 0x7f010002, 0x7f010005 becomes 0x7f040005, and other types stay as they are.
          text = hex.matcher(text).replaceAll(m -> {
            int t = Integer.parseInt(m.group(1), 16);
            int nt = t == a ? b : t == b ? a : t;
            return String.format("0x7f%02x%s", nt, m.group(2));
          });
        }
        // Keeps the package directory layout of aapt's output under generated-sources/aapt.
        Path dst = gen.resolve(aaptGen.relativize(f));
        Files.createDirectories(dst.getParent());
        Files.writeString(dst, text);
      }
    }
    // Written into test-classes so the file is on the test class path. It points at the merged
    // manifest and the final, swapped resources.ap_.
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg,
        "android_merged_manifest=" + mergedManifest + "\n"
            + "android_resource_apk=" + apk + "\n"
            + "android_custom_package=" + pkg + "\n");
    System.out.printf("AndroidRes: %d AARs (%d test-only), %d resources, %d library R classes%s, %.1f s%n",
        mainAars.size() + testAars.size(), testAars.size(), table.names.size(), libPackages.size(),
        swapFrom != 0 ? String.format(", type 0x%02x linked as 0x%02x", swapFrom, swapTo) : "",
        (System.nanoTime() - t0) / 1e9);
  }

  // ---- manifest: what the Gradle plugin would inject ------------------------------------
  // aapt 1 needs package="..." (newer projects keep it in build.gradle's namespace), and
  // Robolectric reads min/target SDK from <uses-sdk>: add them when the manifest lacks them.
  static String completeManifest(String xml, String pkg) {
    // Only the first <manifest ...> start tag is edited. All text before and after it is kept as
    // it is.
    Matcher m = Pattern.compile("<manifest\\b[^>]*>").matcher(xml);
    if (!m.find()) fail("no <manifest> element in AndroidManifest.xml");
    String tag = m.group();
    // The package attribute is inserted right after the element name and only when the tag has
    // none. For example, <manifest xmlns:android="..."> becomes <manifest package="com.x"
    // xmlns:android="...">.
    String newTag = tag.contains("package=") ? tag
        : tag.replaceFirst("<manifest\\b", Matcher.quoteReplacement("<manifest package=\"" + pkg + "\""));
    // The element is added only if "<uses-sdk" appears nowhere in the text. By default it reads
    // minSdkVersion "21" and targetSdkVersion "35" and goes directly after the manifest start tag.
    String usesSdk = xml.contains("<uses-sdk") ? "" : String.format(
        "%n    <uses-sdk android:minSdkVersion=\"%s\" android:targetSdkVersion=\"%s\" />",
        env("ANDROID_MIN_SDK", "21"), env("ANDROID_TARGET_SDK", "35"));
    return xml.substring(0, m.start()) + newTag + usesSdk + xml.substring(m.end());
  }

  // ---- framework resources that Debian's framework-res.apk (Android 10) lacks ------------
  // Newer AARs use android:lStar, @android:color/system_*, ... (API 31+). Their public ids are
  // fixed, and android-all (the Robolectric jar we compile against) has them all in android.R.
  // This builds a small package "android" with the missing non-bag resources at those ids;
  // given to aapt before framework-res.apk, it fills the gaps. Values are placeholders: at
  // test time Robolectric uses the real framework resources of android-all.
  static final Map<String, String> STUB = Map.of(
      "attr", "<attr name=\"%s\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>",
      "color", "<color name=\"%s\">#00000000</color>",
      "dimen", "<dimen name=\"%s\">0dp</dimen>",
      "string", "<string name=\"%s\"></string>",
      "integer", "<integer name=\"%s\">0</integer>",
      "bool", "<bool name=\"%s\">false</bool>",
      "id", "<item type=\"id\" name=\"%s\"/>",
      "drawable", "<drawable name=\"%s\">#00000000</drawable>",
      "fraction", "<fraction name=\"%s\">0%%</fraction>");

  /**
   * Collects the framework's existing type/name pairs from aapt's resource dump. It then reflects
   * over android.R in android-all and writes a stub value and a public id for every field that is
   * missing, and packages both into framework-extra.apk.
   */
  static Path frameworkExtra(String aapt, Path framework, Path androidAll) throws Exception {
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString())
        .redirectErrorStream(true).start();
    Set<String> have = new HashSet<>();
    // Reads lines of the form "spec resource 0x... android:type/name:" from the dump and keeps
    // them as "type/name" keys, for example "attr/lStar".
    Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\S+):")
        .matcher(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    while (m.find()) have.add(m.group(1) + "/" + m.group(2));
    p.waitFor();
    Path dir = work.resolve("framework-extra");
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    StringBuilder values = new StringBuilder("<resources>\n");
    StringBuilder pub = new StringBuilder("<resources>\n");
    int n = 0;
    // The loader has a null parent, so android.R classes come only from the given jar and never
    // from this script's class path. try-with-resources closes the jar afterwards.
    try (java.net.URLClassLoader cl = new java.net.URLClassLoader(
        new java.net.URL[] {androidAll.toUri().toURL()}, null)) {
      // Types are visited in sorted order, so the generated files are the same from run to run. A
      // type missing from android.R is skipped.
      for (String type : new TreeSet<>(STUB.keySet())) {
        Class<?> c;
        try {
          // Passing false loads the class without initializing it. The static int fields are still
          // read through getInt(null).
          c = Class.forName("android.R$" + type, false, cl);
        } catch (ClassNotFoundException e) {
          continue;
        }
        Map<Integer, Integer> typeByte = new HashMap<>();
        for (java.lang.reflect.Field f : c.getFields()) {
          if (f.getType() == int.class) typeByte.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
        }
        if (typeByte.isEmpty()) continue;
        // The main type id is the type byte shared by the most int fields of the class. Fields
        // whose type byte differs are skipped below.
        int main = Collections.max(typeByte.entrySet(), Map.Entry.comparingByValue()).getKey();
        for (java.lang.reflect.Field f : c.getFields()) {
          // Resources the framework already has are skipped, so the extra package only fills gaps
          // and never redefines a framework entry.
          if (f.getType() != int.class || have.contains(type + "/" + f.getName())) continue;
          // skip staged (flagged) API entries that live under another type id, e.g. 0x01b7....
          if (((f.getInt(null) >> 16) & 0xff) != main) continue;
          values.append("  ").append(String.format(STUB.get(type), f.getName())).append('\n');
          pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n",
              type, f.getName(), f.getInt(null)));
          n++;
        }
      }
    }
    Files.writeString(dir.resolve("res/values/values.xml"), values.append("</resources>\n"));
    Files.writeString(dir.resolve("res/values/public.xml"), pub.append("</resources>\n"));
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    Path apk = work.resolve("framework-extra.apk");
    Process q = new ProcessBuilder(aapt, "package", "-f", "-x", "-M",
        dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(),
        "-F", apk.toString()).redirectErrorStream(true).start();
    String out = new String(q.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (q.waitFor() != 0) fail("aapt failed on " + dir + ":\n" + out);
    System.out.println("AndroidRes: " + n + " framework resources newer than " + framework.getFileName()
        + " taken from " + androidAll.getFileName());
    return apk;
  }

  static final Pattern JAVADOC = Pattern.compile("(?s)[ \\t]*/\\*\\*.*?\\*/\\s*\\n");

  // ---- AAR resource fixups for aapt 1 ----------------------------------------------------
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  /**
   * Only values ending in % or %p match, such as <dimen name="x">30%</dimen>. Plain dimensions
   * such as 4dp are left alone.
   */
  static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
  static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");

  /**
   * A macro body may not contain '<'. The trailing whitespace is part of the match, so deleting a
   * definition leaves no blank line behind.
   */
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>\\s*");
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  /**
   * Works on one AAR's res directory in place. Macros are gathered from its values* files, then
   * every XML file has macro definitions removed and references expanded, and gets the values-only
   * or layout-only rewrites. A file is rewritten only if its text changed.
   */
  static void fixAarResources(Path resDir) throws IOException {
    List<Path> files;
    try (Stream<Path> s = Files.walk(resDir)) {
      files = s.filter(x -> x.toString().endsWith(".xml")).toList();
    }
    // <macro> (material 1.6+) is aapt2-only: expand @macro/x references in place
    Map<String, String> macros = new HashMap<>();
    for (Path f : files) {
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = MACRO.matcher(Files.readString(f, StandardCharsets.UTF_8));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    // Expands macros that refer to other macros, up to five levels. A reference to an unknown
    // macro is left as "@macro/name", and one still unexpanded after five rounds stays as it is.
    for (int round = 0; round < 5; round++) {
      macros.replaceAll((k, v) -> MACRO_REF.matcher(v).replaceAll(
          m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group()))));
    }
    for (Path f : files) {
        String dir = f.getParent().getFileName().toString();
        String text = Files.readString(f, StandardCharsets.UTF_8);
        String fixed = text;
        if (!macros.isEmpty()) {
          fixed = MACRO.matcher(fixed).replaceAll("");
          // quoteReplacement keeps '$' and '\' in a macro value literal in the result.
          fixed = MACRO_REF.matcher(fixed).replaceAll(
              m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
        }
        if (dir.startsWith("values")) {
          // newer AGP writes <id name="x"/>; aapt 1 only knows <item type="id" name="x"/>
          fixed = ID_TAG.matcher(fixed).replaceAll("<item type=\"id\" name=\"$1\"/>");
          // <dimen>30%</dimen> (material 1.6+): aapt 1 wants the fraction format spelled out
          fixed = DIMEN_FRACTION.matcher(fixed).replaceAll("<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
          // <attr name="android:x" format="..."/> inside a styleable: aapt 1 takes it for a
          // second definition of the framework attribute
          fixed = ATTR_TAG.matcher(fixed).replaceAll(m -> Matcher.quoteReplacement(
              m.group().contains("name=\"android:") ? FORMAT.matcher(m.group()).replaceAll("") : m.group()));
        } else {
          // forward references to ids defined later in the same file: aapt 1 wants @+id
          fixed = fixed.replace("\"@id/", "\"@+id/");
        }
        if (!fixed.equals(text)) Files.writeString(f, fixed, StandardCharsets.UTF_8);
    }
  }

  // ---- names of the app's own resources, by type (to map R field names back) ----------
  static final Pattern VALUE_TAG = Pattern.compile(
      "<(string|color|dimen|style|bool|integer|array|string-array|integer-array|plurals|attr|fraction|drawable|item)\\b([^>]*?)\\bname=\"([^\"]+)\"([^>]*)>");
  /**
   * Searched in the text both before and after name=, so <item name="x" type="dimen"> and <item
   * type="dimen" name="x"> both give dimen.
   */
  static final Pattern TYPE_ATTR = Pattern.compile("\\btype=\"([^\"]+)\"");
  static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

  /**
   * Returns resource names by type. Values files give their tag type, every -array tag is counted
   * as array, and item uses its type attribute. Other files give the directory prefix and the file
   * name up to the first dot, so drawable-hdpi/icon.9.png yields drawable "icon". Ids come from
   * values and from @+id in any XML outside values. The extra "values:id" key holds only the ids
   * declared in values.
   */
  static Map<String, Set<String>> resourceNames(Path resDir) throws IOException {
    Map<String, Set<String>> names = new HashMap<>();
    try (Stream<Path> s = Files.walk(resDir)) {
      for (Path f : s.filter(Files::isRegularFile).toList()) {
        String dir = f.getParent().getFileName().toString();
        String type = dir.split("-")[0];
        String file = f.getFileName().toString();
        if (type.equals("values")) {
          Matcher m = VALUE_TAG.matcher(Files.readString(f));
          while (m.find()) {
            String t = m.group(1);
            if (t.endsWith("-array")) t = "array";
            if (t.equals("item")) {
              Matcher ta = TYPE_ATTR.matcher(m.group(2) + m.group(4));
              // An <item> without a type attribute is not counted, as no type can be taken for it.
              if (!ta.find()) continue;
              t = ta.group(1);
            }
            names.computeIfAbsent(t, k -> new TreeSet<>()).add(m.group(3));
            if (t.equals("id")) names.computeIfAbsent("values:id", k -> new TreeSet<>()).add(m.group(3));
          }
        } else {
          names.computeIfAbsent(type, k -> new TreeSet<>()).add(file.substring(0, file.indexOf('.') < 0 ? file.length() : file.indexOf('.')));
          if (file.endsWith(".xml")) {
            Matcher m = NEW_ID.matcher(Files.readString(f));
            while (m.find()) names.computeIfAbsent("id", k -> new TreeSet<>()).add(m.group(1));
          }
        }
      }
    }
    return names;
  }

  /**
   * R field names have '.', '-' and ':' replaced by '_'. This maps a resource name to its field
   * name, for example "Theme.App.Dark" to "Theme_App_Dark".
   */
  static String sanitize(String name) {
    return name.replace('.', '_').replace('-', '_').replace(':', '_');
  }

  // ---- the hand-kept R.java ------------------------------------------------------------
  static final class RClass {
    record Field(String type, String name, int id) {}
    final List<Field> fields = new ArrayList<>();
    final Map<String, Integer> typeIds = new TreeMap<>();

    /**
     * Reads the file line by line and assumes one declaration per line. A line that matches a
     * class header sets the current type and is not searched for a field. Fields before the first
     * class are ignored. The value is parsed as a long and cast to int, which keeps the low 32
     * bits, and each type must keep a single type byte.
     */
    static RClass parse(Path file) throws IOException {
      RClass r = new RClass();
      Pattern cls = Pattern.compile("static\\s+final\\s+class\\s+(\\w+)");
      Pattern fld = Pattern.compile("static\\s+final\\s+int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
      String type = null;
      for (String line : Files.readAllLines(file)) {
        Matcher c = cls.matcher(line);
        if (c.find()) { type = c.group(1); continue; }
        Matcher f = fld.matcher(line);
        if (f.find() && type != null) {
          if (type.equals("styleable")) continue; // styleable indexes are not resource ids
          String v = f.group(2);
          int id = v.startsWith("0x") ? (int) Long.parseLong(v.substring(2), 16) : (int) Long.parseLong(v);
          r.fields.add(new Field(type, f.group(1), id));
          Integer old = r.typeIds.put(type, (id >> 16) & 0xff);
          if (old != null && old != ((id >> 16) & 0xff)) fail("R." + type + " mixes type ids");
        }
      }
      return r;
    }
  }

  // ---- binary resources: swap two type ids, list id -> (type, name) ---------------------
  static final class Arsc {
    /**
     * Maps a full id, package<<24 | type<<16 | entry, to its type name and key name as linked.
     */
    static final class Table { final Map<Integer, String[]> names = new HashMap<>(); }

    /**
     * Copies every zip entry and edits the bytes in place through a ByteBuffer that wraps the
     * entry's array, so the bytes written out include the swaps. resources.arsc is always parsed
     * to fill the table. Compiled XML, recognised by a first chunk of type 0x0003 with an 8-byte
     * header, is touched only when a swap is set.
     */
    static Table rewrite(Path in, Path out, int a, int b) throws IOException {
      Table table = new Table();
      try (ZipFile zin = new ZipFile(in.toFile());
           ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(out))) {
        for (ZipEntry e : Collections.list(zin.entries())) {
          byte[] data;
          try (InputStream is = zin.getInputStream(e)) { data = is.readAllBytes(); }
          ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
          if (e.getName().equals("resources.arsc")) {
            table(buf, a, b, table);
          } else if (a != 0 && data.length >= 8 && buf.getShort(0) == 0x0003 && buf.getShort(2) == 8) {
            xml(buf, a, b);
          }
          ZipEntry ne = new ZipEntry(e.getName());
          // A STORED entry needs its size, compressed size and CRC before putNextEntry. Every
          // other entry is written with the stream's default method.
          if (e.getMethod() == ZipEntry.STORED) {
            CRC32 crc = new CRC32();
            crc.update(data);
            ne.setMethod(ZipEntry.STORED);
            ne.setSize(data.length);
            ne.setCompressedSize(data.length);
            ne.setCrc(crc.getValue());
          }
          zout.putNextEntry(ne);
          zout.write(data);
          zout.closeEntry();
        }
      }
      return table;
    }

    /**
     * Only ids of package 0x7f change, and only when a is not 0. With a=1 and b=4, 0x7f010003
     * becomes 0x7f040003 and back again, while a framework id such as 0x01010000 is unchanged.
     */
    static int swap(int id, int a, int b) {
      if (a == 0 || (id >>> 24) != 0x7f) return id;
      int t = (id >> 16) & 0xff;
      int nt = t == a ? b : t == b ? a : t;
      return (id & 0xff00ffff) | (nt << 16);
    }

    /**
     * A Res_value holds its data type in the byte at offset 3 and its 32-bit data at offset 4.
     * Only the data of the four listed data types goes through swap, and every other value keeps
     * its bits.
     */
    static void value(ByteBuffer buf, int at, int a, int b) { // Res_value at 'at'
      int dataType = buf.get(at + 3) & 0xff;
      if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) {
        buf.putInt(at + 4, swap(buf.getInt(at + 4), a, b));
      }
    }

    static void table(ByteBuffer buf, int a, int b, Table table) {
      int headerSize = buf.getShort(2) & 0xffff;
      int end = buf.getInt(4);
      // Each chunk starts with a u16 type, a u16 header size and a u32 total size, so the loop
      // steps from chunk to chunk by the size at offset 4.
      for (int pos = headerSize; pos < end; pos += buf.getInt(pos + 4)) {
        if (buf.getShort(pos) == 0x0200) pkg(buf, pos, a, b, table);
      }
    }

    static void pkg(ByteBuffer buf, int start, int a, int b, Table table) {
      int pkgId = buf.getInt(start + 8);
      // The package id is at offset 8, followed by a 256-byte name. The offsets of the type and
      // key string pools, relative to the chunk start, come after the name.
      int typeStrings = start + buf.getInt(start + 8 + 4 + 256);
      int keyStrings = start + buf.getInt(start + 8 + 4 + 256 + 8);
      List<String> keys = strings(buf, keyStrings);
      if (a != 0) { // swap the names of the two types: entries a-1 and b-1 of the type string pool
        int offs = typeStrings + (buf.getShort(typeStrings + 2) & 0xffff);
        int count = buf.getInt(typeStrings + 8);
        if (count < Math.max(a, b)) fail("type string pool too short for the swap");
        // Type string i holds the name of type id i+1. Swapping offsets a-1 and b-1 makes each id
        // name the type it now holds.
        int oa = buf.getInt(offs + 4 * (a - 1)), ob = buf.getInt(offs + 4 * (b - 1));
        buf.putInt(offs + 4 * (a - 1), ob);
        buf.putInt(offs + 4 * (b - 1), oa);
        // The offsets are no longer in string order after the swap, so the sorted bit is cleared.
        buf.putInt(typeStrings + 16, buf.getInt(typeStrings + 16) & ~1); // no longer sorted
      }
      // The pool is read after the swap, so types.get(typeId - 1) below already gives the new name
      // for each id.
      List<String> types = strings(buf, typeStrings);
      int end = start + buf.getInt(start + 4);
      for (int pos = start + (buf.getShort(start + 2) & 0xffff); pos < end; pos += buf.getInt(pos + 4)) {
        int type = buf.getShort(pos) & 0xffff;
        if (type == 0x0202) { // typeSpec
          buf.put(pos + 8, (byte) swapType(buf.get(pos + 8) & 0xff, a, b));
        } else if (type == 0x0201) { // type
          int typeId = swapType(buf.get(pos + 8) & 0xff, a, b);
          buf.put(pos + 8, (byte) typeId);
          if ((buf.get(pos + 9) & 0x01) != 0) fail("sparse resource types are not handled");
          // The header of a type chunk holds the entry count at offset 12 and the start of the
          // entry data at offset 16. The offsets array follows the header, with -1 marking an
          // entry missing in this configuration.
          int count = buf.getInt(pos + 12);
          int entriesStart = pos + buf.getInt(pos + 16);
          int offsets = pos + (buf.getShort(pos + 2) & 0xffff);
          for (int i = 0; i < count; i++) {
            int off = buf.getInt(offsets + 4 * i);
            if (off == -1) continue;
            int e = entriesStart + off;
            int size = buf.getShort(e) & 0xffff;
            int flags = buf.getShort(e + 2) & 0xffff;
            int key = buf.getInt(e + 4);
            // The key uses the swapped type id, so with a=1 and b=4 an entry at 0x7f04xxxx is
            // recorded as 0x7f01xxxx. Configurations of the same entry write the same key again.
            table.names.put((pkgId << 24) | (typeId << 16) | i,
                new String[] {types.get(typeId - 1), keys.get(key)});
            // A complex entry holds a parent id at e+8 and a map count at e+12. Its 12-byte maps
            // begin after the entry header, each an attribute id followed by a Res_value. A simple
            // entry has one Res_value right after its header.
            if ((flags & 0x0001) != 0) { // complex: parent, count, maps
              buf.putInt(e + 8, swap(buf.getInt(e + 8), a, b));
              int n = buf.getInt(e + 12);
              for (int m = 0, mp = e + size; m < n; m++, mp += 12) {
                buf.putInt(mp, swap(buf.getInt(mp), a, b));
                value(buf, mp + 4, a, b);
              }
            } else {
              value(buf, e + size, a, b);
            }
          }
        }
      }
    }

    static int swapType(int t, int a, int b) {
      return a == 0 ? t : t == a ? b : t == b ? a : t;
    }

    /**
     * Reads the count at offset 8, the flags at offset 16 and the start of the string data at
     * offset 20. The offsets array follows the pool header, and the 0x100 flag selects UTF-8 over
     * UTF-16.
     */
    static List<String> strings(ByteBuffer buf, int pool) {
      int count = buf.getInt(pool + 8);
      int flags = buf.getInt(pool + 16);
      int stringsStart = pool + buf.getInt(pool + 20);
      int offs = pool + (buf.getShort(pool + 2) & 0xffff);
      boolean utf8 = (flags & 0x100) != 0;
      List<String> list = new ArrayList<>(count);
      for (int i = 0; i < count; i++) {
        int p = stringsStart + buf.getInt(offs + 4 * i);
        if (utf8) {
          // A UTF-8 string first stores its length in UTF-16 units, which is skipped. Its byte
          // length follows, using two bytes when the high bit is set: 0x81 0x05 gives (1<<8)|5 =
          // 261 bytes.
          p += (buf.get(p) & 0x80) != 0 ? 2 : 1; // length in UTF-16 units
          int len = buf.get(p) & 0xff;
          if ((len & 0x80) != 0) { len = ((len & 0x7f) << 8) | (buf.get(p + 1) & 0xff); p += 2; } else p += 1;
          byte[] bytes = new byte[len];
          buf.get(p, bytes);
          list.add(new String(bytes, StandardCharsets.UTF_8));
        } else {
          int len = buf.getShort(p) & 0xffff;
          // A UTF-16 length with its high bit set takes two 16-bit words. The characters are read
          // in little-endian order, matching the buffer's byte order.
          if ((len & 0x8000) != 0) { len = ((len & 0x7fff) << 16) | (buf.getShort(p + 2) & 0xffff); p += 4; } else p += 2;
          char[] cs = new char[len];
          for (int k = 0; k < len; k++) cs[k] = buf.getChar(p + 2 * k);
          list.add(new String(cs));
        }
      }
      return list;
    }

    /**
     * Walks the chunks of a compiled XML file. The resource map is a plain array of attribute ids.
     * Each attribute of a start element keeps its typed value 12 bytes into its record, and a
     * CDATA node keeps its value 4 bytes after the node header.
     */
    static void xml(ByteBuffer buf, int a, int b) {
      int end = buf.getInt(4);
      for (int pos = buf.getShort(2) & 0xffff; pos < end; pos += buf.getInt(pos + 4)) {
        int type = buf.getShort(pos) & 0xffff;
        int hs = buf.getShort(pos + 2) & 0xffff;
        int size = buf.getInt(pos + 4);
        if (type == 0x0180) { // resource map: attribute ids
          for (int p = pos + hs; p < pos + size; p += 4) buf.putInt(p, swap(buf.getInt(p), a, b));
        } else if (type == 0x0102) { // start element
          int ext = pos + hs;
          int attrStart = buf.getShort(ext + 8) & 0xffff;
          int attrSize = buf.getShort(ext + 10) & 0xffff;
          int attrCount = buf.getShort(ext + 12) & 0xffff;
          for (int k = 0; k < attrCount; k++) value(buf, ext + attrStart + k * attrSize + 12, a, b);
        } else if (type == 0x0104) { // cdata
          value(buf, pos + hs + 4, a, b);
        }
      }
    }
  }

  // ---- small helpers ---------------------------------------------------------------------
  static String env(String k, String d) {
    String v = System.getenv(k);
    // An empty variable counts as unset, so AAPT= falls back to "aapt".
    return v == null || v.isEmpty() ? d : v;
  }

  static void fail(String msg) {
    System.err.println("AndroidRes: " + msg);
    System.exit(1);
  }

  static List<Path> readList(Path f) throws IOException {
    if (!Files.exists(f)) fail(f + " is missing (maven-dependency-plugin:build-classpath runs first)");
    // Splits the build-classpath output on the platform path separator. Blank parts are dropped,
    // so an empty file gives an empty list. The list is mutable because main calls removeAll on
    // it.
    return Arrays.stream(Files.readString(f).trim().split(File.pathSeparator))
        .filter(s -> !s.isBlank()).map(Paths::get).collect(Collectors.toCollection(ArrayList::new));
  }

  static <T> List<T> concat(List<T> a, List<T> b) {
    List<T> l = new ArrayList<>(a);
    l.addAll(b);
    return l;
  }

  static void unzip(Path zip, Path into) throws IOException {
    try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        // The jar manifest is skipped, so many jars unpacked into one classes directory do not
        // each write META-INF/MANIFEST.MF there.
        if (e.getName().equals("META-INF/MANIFEST.MF")) continue;
        Path dst = into.resolve(e.getName()).normalize();
        // An entry whose normalized path lies outside the target directory, for example "../x",
        // stops the unpack with an IOException.
        if (!dst.startsWith(into)) throw new IOException("bad entry " + e.getName() + " in " + zip);
        if (e.isDirectory()) {
          Files.createDirectories(dst);
        } else {
          Files.createDirectories(dst.getParent());
          Files.copy(zin, dst, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  static void copyTree(Path from, Path to) throws IOException {
    Files.createDirectories(to);
    if (!Files.isDirectory(from)) return;
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : s.toList()) {
        // The relative path is resolved as a string, so it does not depend on which file system
        // the path comes from. A missing source leaves just an empty target directory.
        Path dst = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(dst);
        else Files.copy(p, dst, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order lists children before their parent directories, so each directory is already
      // empty when it is deleted.
      for (Path x : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(x);
    }
  }
}
