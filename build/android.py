#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for here.

  android.py unpack AAR_DIR CLASSES_OUT RES_OUT
      Takes every AAR in AAR_DIR apart: its classes (classes.jar and libs/*.jar) into CLASSES_OUT, its res/ into
      RES_OUT/<name>/res, and its package into RES_OUT/packages.txt. Attributes that the framework-res.apk of Debian's aapt
      (API 29) does not know are dropped from the copied res, since aapt can't link them; the Android runtime of the tests
      still has them.
  android.py app ROOT AAR_RES TARGET SOURCES
      Stages the sources listed in SOURCES (build/sources.txt) into TARGET/staged-src, links ROOT/src/main/res and the
      libraries' res with aapt2 into TARGET/resources.ap_, writes the R classes into TARGET/generated-sources/r (one
      per package; none for a package whose R.java is in the tree) and points Robolectric at the linked resources.
      Fails when a name of a tree R.java has no resource or another id.
"""
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
NO_RES = ("com.android.support", "android.arch.", "androidx.legacy")


def framework_attrs(cache):
    if os.path.exists(cache):
        return set(open(cache).read().split())
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    names = set(re.findall(r"android:attr/(\w+)", out))
    with open(cache, "w") as f:
        f.write("\n".join(sorted(names)))
    return names


def drop_unknown(text, known, macros):
    def unknown(name):
        return name not in known
    text = re.sub(r'<attr format="[^"]*" name="(android:\w+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<attr name="android:(\w+)"\s*/>', lambda m: "" if unknown(m.group(1)) else m.group(0), text)
    text = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>', lambda m: "" if unknown(m.group(1)) else m.group(0), text)
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: "" if unknown(m.group(1)) else m.group(0), text)
    # aapt2-only forms: <macro> goes, <id> becomes the <item type="id"> that aapt knows
    text = re.sub(r"<macro\b.*?</macro>", "", text, flags=re.S)
    text = re.sub(r'<id name="(\w+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)
    text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", lambda m: once_each(m.group(0)), text, flags=re.S)


def once_each(styleable):
    seen = set()

    def first(m):
        if m.group(1) in seen:
            return ""
        seen.add(m.group(1))
        return m.group(0)
    return re.sub(r'<attr name="([\w:]+)"\s*/>', first, styleable)


# ARouter and SmartRefreshLayout are built against the old support library; as jetifier would, their classes are
# pointed at AndroidX (the more specific names first).
SUPPORT = [("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
           ("android/support/v4/view/", "androidx/core/view/"),
           ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
           ("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
           ("android/support/v4/app/", "androidx/core/app/"),
           ("android/support/v4/content/", "androidx/core/content/"),
           ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
           ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
           ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
           ("android/support/annotation/", "androidx/annotation/")]
JETIFY = {"com/alibaba/android/arouter/": SUPPORT, "com/scwang/": SUPPORT}


def jetify(data, names):
    """Rewrites the class names in a class file's constant pool."""
    out, pos = bytearray(data[:10]), 10
    count = int.from_bytes(data[8:10], "big")
    i = 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            size = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = data[pos + 3:pos + 3 + size]
            for old, new in names:
                text = text.replace(old.encode(), new.encode())
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            pos += 3 + size
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}[tag]
            out += data[pos:pos + 1 + size]
            pos += 1 + size
            i += 1 if tag in (5, 6) else 0
        i += 1
    return bytes(out + data[pos:])


def unpack(aar_dir, classes_out, res_out):
    aars = sorted(f for f in os.listdir(aar_dir) if f.endswith(".aar"))
    stamp = os.path.join(res_out, "unpacked.txt")
    if os.path.exists(stamp) and open(stamp).read().split() == aars:
        return
    shutil.rmtree(res_out, ignore_errors=True)
    os.makedirs(res_out)
    os.makedirs(classes_out, exist_ok=True)
    known = framework_attrs(os.path.join(res_out, "..", "framework-attrs.txt"))
    packages = []
    for aar in aars:
        name = aar[:-4]
        with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with zipfile.ZipFile(io.BytesIO(z.read(entry))) as inner:
                        for e in inner.namelist():
                            if not e.endswith("/") and not e.startswith("META-INF/MANIFEST"):
                                inner.extract(e, classes_out)
                                for prefix, names in JETIFY.items():
                                    if e.startswith(prefix) and e.endswith(".class"):
                                        path = os.path.join(classes_out, e)
                                        data = jetify(open(path, "rb").read(), names)
                                        open(path, "wb").write(data)
            if name.startswith(NO_RES):
                continue
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([\w.]+)"', manifest).group(1)
            # resources for API levels above aapt's framework (29) are left out
            res = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")
                   and int((re.search(r"-v(\d+)(/|-)", e) or [0, 0])[1]) < 30]
            if not res:
                continue
            macros = {}
            for e in res:
                if e.startswith("res/values"):
                    macros.update(re.findall(r'<macro name="(\w+)">([^<]*)</macro>', z.read(e).decode("utf-8")))
            for e in res:
                target = os.path.join(res_out, name, e)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                data = z.read(e)
                if e.endswith(".xml"):
                    data = drop_unknown(data.decode("utf-8"), known, macros).encode("utf-8")
                with open(target, "wb") as f:
                    f.write(data)
            run(["aapt2", "compile", "--dir", os.path.join(res_out, name, "res"), "-o", os.path.join(res_out, name + ".zip")])
            packages.append(f"{name} {package}")
    with open(os.path.join(res_out, "packages.txt"), "w") as f:
        f.write("\n".join(packages) + "\n")
    with open(stamp, "w") as f:
        f.write("\n".join(aars))


def run(cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        sys.exit(" ".join(cmd[:2]) + " failed")


def stage(root, target, sources):
    src = os.path.join(root, "src", "main", "java")
    out = os.path.join(target, "staged-src")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    entries = []
    for line in open(sources):
        line = line.split("#", 1)[0].strip().rstrip("/")
        if line:
            entries.append(line)
    for entry in sorted(entries, key=len):
        if any(entry.startswith(e + "/") for e in entries if e != entry):
            continue
        if not os.path.exists(os.path.join(src, entry)):
            sys.exit(f"build/sources.txt: {entry} does not exist")
        source = os.path.join(src, entry)
        files = [source] if os.path.isfile(source) else [os.path.join(d, f) for d, _, fs in os.walk(source) for f in fs]
        for f in files:  # the compilers do not walk into linked folders, so each file is linked
            link = os.path.join(out, os.path.relpath(f, src))
            os.makedirs(os.path.dirname(link), exist_ok=True)
            os.symlink(f, link)
    return src


def tree_r_packages(src):
    found = set()
    for d, _, files in os.walk(src):
        if "R.java" in files:
            found.add(os.path.relpath(d, src).replace(os.sep, "."))
    return found


def referenced_r_packages(staged):
    found = set()
    pattern = re.compile(r"\b((?:[a-z_][a-z0-9_]*\.)+[a-z_][a-z0-9_]*)\.R\b")
    for d, _, files in os.walk(staged):
        for f in files:
            if f.endswith((".kt", ".java")):
                found.update(pattern.findall(open(os.path.join(d, f), encoding="utf-8", errors="replace").read()))
    return found


def r_values(text):
    values, kind = {}, None
    for line in text.splitlines():
        m = re.match(r"\s*public static (?:final )?class (\w+)", line)
        if m:
            kind = m.group(1)
        m = re.match(r"\s*public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
        if m and kind != "styleable":
            values[(kind, m.group(1))] = int(m.group(2), 0)
    return values


def check_tree_ids(src, packages, main_r):
    """The first commit's R.java files keep their numbers: aapt must have given each of their names a resource, with the
    same id."""
    linked = r_values(main_r)
    missing = []
    for package in packages:
        for key, value in r_values(open(os.path.join(src, *package.split("."), "R.java")).read()).items():
            if key not in linked:
                missing.append(f"{package}.R.{key[0]}.{key[1]}")
            elif linked[key] != value:
                sys.exit(f"{package}.R.{key[0]}.{key[1]} is {value:#x} in the tree but aapt gave it {linked[key]:#x}: "
                         "add it to src/main/res/values/public.xml")
    if missing:
        sys.exit(f"{len(missing)} names of the tree's R.java have no resource in src/main/res:\n  " + "\n  ".join(missing))


def app(root, aar_res, target, sources):
    src = stage(root, target, sources)
    staged = os.path.join(target, "staged-src")
    manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
    main_package = re.search(r'package="([\w.]+)"', open(manifest).read()).group(1)
    libs = [l.split() for l in open(os.path.join(aar_res, "packages.txt")) if l.strip()]
    in_tree = tree_r_packages(src)
    extra = {p for _, p in libs} | referenced_r_packages(staged)
    extra -= in_tree | {main_package, "android"}
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    app_res = os.path.join(target, "app-res.zip")
    run(["aapt2", "compile", "--dir", os.path.join(root, "src", "main", "res"), "-o", app_res])
    # the first commit's R.java numbers, for each of their names that the res defines (a style's field name has lost
    # its dots: styles stay in public.xml)
    stable = os.path.join(target, "stable-ids.txt")
    ids = {}
    for package in sorted(in_tree):
        ids.update(r_values(open(os.path.join(src, *package.split("."), "R.java")).read()))
    with open(stable, "w") as f:
        f.writelines(f"{main_package}:{kind}/{name} = {value:#010x}\n" for (kind, name), value in sorted(ids.items())
                     if kind != "style")
    # the libraries first, each later one laid over the earlier, and the app's own res over them all
    cmd = ["aapt2", "link", "--auto-add-overlay", "--manifest", manifest, "-I", FRAMEWORK, "--java", gen,
           "--stable-ids", stable, "-o", os.path.join(target, "resources.ap_")]
    for i, (name, _) in enumerate(libs):
        cmd += (["-R"] if i else []) + [os.path.join(aar_res, name + ".zip")]
    cmd += ["-R", app_res]
    assets = os.path.join(root, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    run(cmd)
    # Every other package gets an R whose classes inherit the main R's fields, so its code reads the same ids.
    main_r = os.path.join(gen, *main_package.split("."), "R.java")
    text = open(main_r).read().replace("public static final class ", "public static class ")
    # A framework attribute that aapt2 (API 29) does not know left its styleable; where the library has an attribute
    # of the same name, the library's field for the framework one reads that (ColorStateListItem's lStar).
    text = re.sub(r"public static final int (\w+)_lStar=(\d+);",
                  lambda m: m.group(0) + (f"\n    public static final int {m.group(1)}_android_lStar={m.group(2)};"
                                          if f"{m.group(1)}_android_lStar=" not in text else ""), text)
    check_tree_ids(src, in_tree, text)
    open(main_r, "w").write(text)
    types = re.findall(r"public static class (\w+) \{", text)
    for package in sorted(extra):
        r_file = os.path.join(gen, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(r_file), exist_ok=True)
        body = "".join(f"    public static final class {t} extends {main_package}.R.{t} {{}}\n" for t in types)
        with open(r_file, "w") as f:
            f.write(f"package {package};\n\npublic final class R {{\n{body}}}\n")
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={manifest}\n"
                f"android_resource_apk={os.path.join(target, 'resources.ap_')}\n"
                f"android_merged_assets={assets}\n"
                f"android_custom_package={main_package}\n")


if __name__ == "__main__":
    if sys.argv[1] == "unpack":
        unpack(*sys.argv[2:5])
    else:
        app(*sys.argv[2:6])
