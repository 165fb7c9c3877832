#!/usr/bin/env python3
"""Links the app's and the AARs' resources with Debian's aapt (v1) and makes R.

Run by Maven in generate-sources with the local repository's path. Each AAR that pom.xml names
is unpacked into target/aar/<group>.<artifact>, and its classes go into target/classes (test
scope: target/test-classes), where javac and the tests find them. Writes target/generated-sources/r (R for the app and every library), target/resources.ap_ and
target/test-classes/com/android/tools/test_config.properties, which tells Robolectric where they are.
aapt v1 is older than the AARs, so their res/ is adapted first (see fix_values / fix_other).
"""
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AARS = os.path.join(TARGET, "aar")
ADAPTED = os.path.join(TARGET, "aar-res")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src", "main", "res")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def api_too_new(folder):
    return any(int(q[1:]) >= 30 for q in folder.split("-")[1:] if re.fullmatch(r"v\d+", q))


def fix_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)

    def dedupe(match):
        seen = set()

        def keep(attr):
            name = re.search(r'name="([^"]+)"', attr.group(0)).group(1)
            if name in seen:
                return ""
            seen.add(name)
            return attr.group(0)
        return re.sub(r"<attr\b[^>]*?(/>|>.*?</attr>)", keep, match.group(0), flags=re.S)
    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", dedupe, text, flags=re.S)


def fix_other(text):
    return text.replace('"@id/', '"@+id/')


def adapt(name, res):
    out = os.path.join(ADAPTED, name)
    shutil.rmtree(out, ignore_errors=True)
    for folder in sorted(os.listdir(res)):
        if api_too_new(folder):
            continue
        os.makedirs(os.path.join(out, folder))
        for file in os.listdir(os.path.join(res, folder)):
            src, dst = os.path.join(res, folder, file), os.path.join(out, folder, file)
            if not file.endswith(".xml"):
                shutil.copy(src, dst)
                continue
            with open(src, encoding="utf-8") as f:
                text = f.read()
            text = fix_values(text) if folder.startswith("values") else fix_other(text)
            with open(dst, "w", encoding="utf-8") as f:
                f.write(text)
    return out


def unpack(repository):
    ns = {"m": "http://maven.apache.org/POM/4.0.0"}
    for dep in ET.parse(os.path.join(ROOT, "pom.xml")).getroot().iterfind("m:dependencies/m:dependency", ns):
        if dep.findtext("m:type", "", ns) != "aar":
            continue
        group, artifact, version = (dep.findtext("m:" + tag, "", ns) for tag in ("groupId", "artifactId", "version"))
        aar = os.path.join(repository, *group.split("."), artifact, version, "%s-%s.aar" % (artifact, version))
        out = os.path.join(AARS, group + "." + artifact)
        classes = os.path.join(TARGET, "test-classes" if dep.findtext("m:scope", "", ns) == "test" else "classes")
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        jars = [os.path.join(out, "classes.jar")]
        libs = os.path.join(out, "libs")
        jars += [os.path.join(libs, j) for j in os.listdir(libs)] if os.path.isdir(libs) else []
        for jar in filter(os.path.isfile, jars):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])


def main():
    unpack(sys.argv[1])
    res_dirs, packages = [], []
    for name in sorted(os.listdir(AARS)):
        res = os.path.join(AARS, name, "res")
        if not os.path.isdir(res) or not any(os.listdir(res)):
            continue
        with open(os.path.join(AARS, name, "AndroidManifest.xml"), encoding="utf-8") as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
        res_dirs.append(adapt(name, res))
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-S", APP_RES]
    for res in res_dirs:
        cmd += ["-S", res]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", apk, "--extra-packages", ":".join(packages)]
    if subprocess.call(cmd) != 0:
        sys.exit("aapt failed")
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                % (apk, MANIFEST, "com.galvovia.newfreetv"))


if __name__ == "__main__":
    main()
