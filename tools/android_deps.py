#!/usr/bin/env python3
"""Make androidx AAR dependencies usable from a plain Maven build.

Maven puts no AAR on a class path, and androidx POMs name their AAR
dependencies without <type>aar</type> (or, for the KMP "-android" variants,
with it).  This tool, run before `mvn`, makes the local repository look as if
every AAR were a jar:

  sync   (default) resolve the dependency graph of pom.xml with Gradle's rule
         (highest requested version wins, POM dependencyManagement entries act
         as constraints), using Maven only to download POMs and AARs; then for
         every AAR in the graph write its classes.jar into the local repository
         as <artifact>-<version>.jar (libs/*.jar merged in; an empty jar when
         the AAR has no classes.jar), edit the cached POMs of the graph (drop
         <type>aar</type>, turn exact ranges [x] into x), unpack each AAR's
         res/, R.txt and manifest under --out for the aapt step, and fetch the
         jar whose framework resources aapt links against (--link-jar).
         Finally check that pom.xml pins (in <dependencyManagement>) every
         artifact whose version Maven's "nearest wins" rule could get wrong;
         print the missing pins and exit 3 if some are missing.
  pins   only print the <dependencyManagement> entries the graph needs.
  link   run aapt2: app res + every AAR's res -> resources.ap_, R.java for the
         app package (and --extra-packages), and R.java for every library
         package (from its R.txt, with the final ids); with --test-apk, a second
         apk whose manifest also declares --test-activity activities.

Only the Python standard library is used; downloads go through `mvn`.
"""
import argparse
import collections
import io
import os
import re
import shutil
import subprocess
import sys
import tempfile
import time
import xml.etree.ElementTree as ET
import zipfile

SCOPES = ("compile", "runtime", "")  # what a transitive edge must have to count
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
EXCLUDED = set()  # (groupId, artifactId or "*") excluded by a dependency of pom.xml


def excluded(g, a):
    return (g, a) in EXCLUDED or (g, "*") in EXCLUDED


def log(*a):
    print("[android-deps]", *a, file=sys.stderr, flush=True)


# ----------------------------------------------------------------- versions
def _vkey(v):
    out = []
    for p in re.split(r"[.\-]", v):
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            m = re.match(r"([a-zA-Z]+)(\d*)$", p)
            if m:
                q = m.group(1).lower()
                rank = {"dev": -4, "alpha": -3, "a": -3, "beta": -2, "b": -2,
                        "rc": -1, "cr": -1}.get(q, 1)
                out.append((rank, int(m.group(2) or 0), q))
            else:
                out.append((1, 0, p))
    while out and out[-1] == (2, 0, ""):
        out.pop()
    return out


def vmax(vs):
    return max(vs, key=_vkey)


def clean_version(v):
    """'[1.2]' -> '1.2', '[1.0,2.0)' -> '1.0', '1.2' -> '1.2'."""
    if v is None:
        return None
    v = v.strip()
    if v[:1] in "[(":
        inner = v[1:-1]
        parts = [p.strip() for p in inner.split(",")]
        return parts[0] or (parts[1] if len(parts) > 1 else None)
    return v


# ---------------------------------------------------------------- POM model
def _strip_ns(root):
    for el in root.iter():
        if isinstance(el.tag, str) and "}" in el.tag:
            el.tag = el.tag.split("}", 1)[1]
    return root


class Repo:
    def __init__(self, path, mvn, workdir):
        self.path = path
        self.mvn = mvn
        self.workdir = workdir
        self._pom = {}
        self.unavailable = set()  # (g,a,v,ext) that mvn could not fetch

    def file(self, g, a, v, ext, classifier=None):
        name = f"{a}-{v}" + (f"-{classifier}" if classifier else "") + f".{ext}"
        return os.path.join(self.path, *g.split("."), a, v, name)

    # -- downloading through maven, in batches
    def fetch(self, coords, ext):
        want = [c for c in sorted(set(coords))
                if not os.path.isfile(self.file(*c, ext)) and (*c, ext) not in self.unavailable]
        if not want:
            return
        t0 = time.time()
        deps = "\n".join(
            f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
            f"<type>{ext}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
            f"</exclusion></exclusions></dependency>" for g, a, v in want)
        pom = ("<project xmlns=\"http://maven.apache.org/POM/4.0.0\"><modelVersion>4.0.0</modelVersion>"
               "<groupId>local.android-deps</groupId><artifactId>fetch</artifactId><version>0</version>"
               f"<packaging>pom</packaging><dependencies>{deps}</dependencies></project>")
        os.makedirs(self.workdir, exist_ok=True)
        fp = os.path.join(self.workdir, f"fetch-{ext}.xml")
        with open(fp, "w") as f:
            f.write(pom)
        cmd = self.mvn + ["-B", "-q", "-f", fp, f"-Dmaven.repo.local={self.path}",
                          "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve"]
        r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
        missing = [c for c in want if not os.path.isfile(self.file(*c, ext))]
        for c in missing:
            self.unavailable.add((*c, ext))
        log(f"mvn fetched {len(want) - len(missing)} .{ext} file(s) in {time.time() - t0:.1f}s"
            + (f"; not served: {', '.join(':'.join(c) for c in missing)}" if missing else ""))
        if r.returncode != 0 and len(missing) == len(want):
            log(r.stdout[-3000:])

    def pom(self, g, a, v):
        key = (g, a, v)
        if key in self._pom:
            return self._pom[key]
        f = self.file(g, a, v, "pom")
        if not os.path.isfile(f):
            return None
        root = _strip_ns(ET.parse(f).getroot())
        self._pom[key] = root
        return root


class Model:
    """Just enough of Maven's effective model: properties, parent, management."""

    def __init__(self, repo, g, a, v):
        self.repo, self.g, self.a, self.v = repo, g, a, v
        self.root = repo.pom(g, a, v)
        self.parent = None
        self.missing = []  # POMs needed but absent (parents, imported BOMs)
        if self.root is None:
            self.missing.append((g, a, v))
            return
        p = self.root.find("parent")
        if p is not None:
            pg, pa, pv = (p.findtext(x) for x in ("groupId", "artifactId", "version"))
            self.parent = Model(repo, pg, pa, pv)
            self.missing += self.parent.missing
        self.props = dict(self.parent.props) if self.parent and self.parent.root is not None else {}
        pe = self.root.find("properties")
        for el in (list(pe) if pe is not None else []):
            if isinstance(el.tag, str):
                self.props[el.tag] = (el.text or "").strip()
        self.props.update({"project.groupId": g, "project.artifactId": a, "project.version": v,
                           "pom.version": v, "version": v, "groupId": g})
        if self.parent:
            self.props.update({"project.parent.version": self.parent.v,
                               "project.parent.groupId": self.parent.g})
        self.packaging = self.root.findtext("packaging") or "jar"
        # dependencyManagement (own, imports, then parent's)
        self.managed = collections.OrderedDict()
        for d in self.root.findall("dependencyManagement/dependencies/dependency"):
            dg, da, dv = self.i(d.findtext("groupId")), self.i(d.findtext("artifactId")), self.i(d.findtext("version"))
            if (d.findtext("scope") or "") == "import":
                bom = Model(repo, dg, da, clean_version(dv))
                self.missing += bom.missing
                if bom.root is not None:
                    for k, val in bom.managed.items():
                        self.managed.setdefault(k, val)
            elif dv:
                self.managed.setdefault((dg, da), clean_version(dv))
        if self.parent and self.parent.root is not None:
            for k, val in self.parent.managed.items():
                self.managed.setdefault(k, val)

    def i(self, s):
        if s is None:
            return None
        for _ in range(10):
            n = re.sub(r"\$\{([^}]+)\}", lambda m: self.props.get(m.group(1), m.group(0)), s)
            if n == s:
                break
            s = n
        return s.strip()

    def deps(self):
        out = []
        nodes = list(self.root.findall("dependencies/dependency"))
        par = self.parent
        while par is not None and par.root is not None:
            nodes += par.root.findall("dependencies/dependency")
            par = par.parent
        for d in nodes:
            scope = (d.findtext("scope") or "").strip()
            if scope not in SCOPES or (d.findtext("optional") or "").strip() == "true":
                continue
            if (d.findtext("classifier") or "").strip():
                continue
            g, a = self.i(d.findtext("groupId")), self.i(d.findtext("artifactId"))
            v = clean_version(self.i(d.findtext("version"))) or self.managed.get((g, a))
            if not v or "${" in v:
                log(f"warning: no version for {g}:{a} in {self.g}:{self.a}:{self.v}; skipped")
                continue
            out.append((g, a, v))
        return out


# ------------------------------------------------------------ pom.xml input
def read_project(pom_path):
    root = _strip_ns(ET.parse(pom_path).getroot())
    pe = root.find("properties")
    props = {el.tag: (el.text or "").strip() for el in (list(pe) if pe is not None else [])
             if isinstance(el.tag, str)}

    def i(s):
        return re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "").strip()

    pins, roots = {}, []
    for d in root.findall("dependencies/dependency/exclusions/exclusion"):
        EXCLUDED.add((i(d.findtext("groupId")), i(d.findtext("artifactId"))))
    for d in root.findall("dependencyManagement/dependencies/dependency"):
        pins[(i(d.findtext("groupId")), i(d.findtext("artifactId")))] = i(d.findtext("version"))
    for d in root.findall("dependencies/dependency"):
        g, a = i(d.findtext("groupId")), i(d.findtext("artifactId"))
        v = i(d.findtext("version")) or pins.get((g, a))
        scope = (d.findtext("scope") or "compile").strip()
        if scope in ("system",):
            continue
        roots.append((g, a, clean_version(v), scope))
    return roots, pins


# ------------------------------------------------------ Gradle-like resolve
def resolve(repo, roots, pins):
    """Returns (selected {ga: v}, requested {ga: set(v)}, constraints {ga: set(v)}, models {ga: Model})."""
    sel = {}
    for rounds in range(50):
        req = collections.defaultdict(set)
        cons = collections.defaultdict(set)
        for g, a, v, _ in roots:
            req[(g, a)].add(v)
        seen, models, need = set(), {}, set()
        queue = collections.deque((g, a) for g, a, _, scope in roots)
        root_scope = {(g, a): s for g, a, _, s in roots}
        while queue:
            ga = queue.popleft()
            if ga in seen:
                continue
            seen.add(ga)
            v = pins.get(ga) or sel.get(ga) or vmax(req[ga])
            m = Model(repo, ga[0], ga[1], v)
            if m.missing:
                need.update(m.missing)
                continue
            models[ga] = m
            if root_scope.get(ga) == "provided" and ga[0] == "org.robolectric":
                continue  # android-all: nothing below it matters
            for k, mv in m.managed.items():
                cons[k].add(mv)
            for dg, da, dv in m.deps():
                if excluded(dg, da):
                    continue
                req[(dg, da)].add(dv)
                queue.append((dg, da))
        if need:
            missing_now = [c for c in need if (*c, "pom") not in repo.unavailable]
            if missing_now:
                repo.fetch(missing_now, "pom")
                continue
        new = {}
        fallbacks = set()
        for ga in seen:
            if ga in pins:
                new[ga] = pins[ga]
            else:
                cands = req[ga] | {c for c in cons.get(ga, ()) if c}
                # a constraint (dependencyManagement of a POM in the graph) may
                # name a version this registry does not serve: fall back
                served = {c for c in cands if (ga[0], ga[1], c, "pom") not in repo.unavailable}
                if served != cands:
                    fallbacks.add(ga)
                new[ga] = vmax(served or cands)
        if new == sel and not need:
            for ga in sorted(fallbacks):
                log(f"warning: {ga[0]}:{ga[1]}: a higher version is asked for but not served; "
                    f"took {sel[ga]} (pin it to silence this)")
            return sel, req, cons, models
        if new == sel and need and not all(
                (c[0], c[1]) in fallbacks or (*c, "pom") not in repo.unavailable for c in need):
            bad = sorted(":".join(c) for c in need)
            raise SystemExit("[android-deps] POMs not served (pin another version in pom.xml "
                             "<dependencyManagement>): " + ", ".join(bad))
        sel = new
    raise SystemExit("[android-deps] resolution did not settle")


def needed_pins(sel, req, cons, pins):
    out = {}
    for ga, v in sorted(sel.items()):
        others = (req.get(ga, set()) | cons.get(ga, set())) - {v}
        if others and pins.get(ga) != v:
            out[ga] = v
    return out


def pin_xml(p):
    return "\n".join(f"      <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
                     f"<version>{v}</version></dependency>" for (g, a), v in sorted(p.items()))


# ------------------------------------------------------------ materialize
TYPE_AAR = re.compile(r"\s*<type>\s*aar\s*</type>")
EXACT_RANGE = re.compile(r"<version>\s*\[([^,\]\[()]+)(?:,\s*\1)?\]\s*</version>")


def materialize(repo, sel, models, out):
    aars = [(g, a, v) for (g, a), v in sel.items()
            if models.get((g, a)) is not None and models[(g, a)].packaging == "aar"]
    repo.fetch(aars, "aar")
    libs_dir = os.path.join(out, "aar")
    os.makedirs(libs_dir, exist_ok=True)
    listing = []
    n_jar = 0
    for g, a, v in sorted(aars):
        aar = repo.file(g, a, v, "aar")
        jar = repo.file(g, a, v, "jar")
        if not os.path.isfile(aar):
            raise SystemExit(f"[android-deps] {g}:{a}:{v}: AAR not served")
        with zipfile.ZipFile(aar) as z:
            names = set(z.namelist())
            stamp = jar + ".from-aar"
            if not (os.path.isfile(jar) and os.path.isfile(stamp)):
                tmp = jar + ".tmp"
                if "classes.jar" in names:
                    extra = sorted(n for n in names if n.startswith("libs/") and n.endswith(".jar"))
                    if not extra:
                        with z.open("classes.jar") as src, open(tmp, "wb") as dst:
                            shutil.copyfileobj(src, dst)
                    else:  # merge the AAR's libs/*.jar into the one jar
                        seen = set()
                        with zipfile.ZipFile(tmp, "w", zipfile.ZIP_DEFLATED) as dst:
                            for inner in ["classes.jar"] + extra:
                                with z.open(inner) as raw, zipfile.ZipFile(io.BytesIO(raw.read())) as src:
                                    for info in src.infolist():
                                        if info.filename in seen or info.is_dir():
                                            continue
                                        seen.add(info.filename)
                                        dst.writestr(info, src.read(info))
                else:  # e.g. the stub .aar of a Kotlin-multiplatform root module
                    with zipfile.ZipFile(tmp, "w") as e:
                        e.writestr("META-INF/MANIFEST.MF", "Manifest-Version: 1.0\n")
                os.replace(tmp, jar)
                open(stamp, "w").close()
                n_jar += 1
            # resources for aapt
            has_res = any(n.startswith("res/") and not n.endswith("/") for n in names)
            if has_res or "R.txt" in names:
                d = os.path.join(libs_dir, f"{g}__{a}")
                mark = os.path.join(d, ".version")
                if not (os.path.isfile(mark) and open(mark).read() == v):
                    shutil.rmtree(d, ignore_errors=True)
                    os.makedirs(d)
                    for n in names:
                        if (n.startswith("res/") or n in ("R.txt", "AndroidManifest.xml")) and not n.endswith("/"):
                            z.extract(n, d)
                    normalize_res(os.path.join(d, "res"))
                    with open(mark, "w") as f:
                        f.write(v)
                pkg = ""
                mf = os.path.join(d, "AndroidManifest.xml")
                if os.path.isfile(mf):
                    pkg = _strip_ns(ET.parse(mf).getroot()).get("package") or ""
                listing.append((g, a, v, pkg, d if has_res else ""))
    # cached POMs: an edge typed aar would keep the artifact off the class path
    n_pom = 0
    for (g, a), v in sel.items():
        f = repo.file(g, a, v, "pom")
        if os.path.isfile(f):
            s = open(f, encoding="utf-8").read()
            # drop <type>aar</type>; make exact ranges ([1.2] / [1.2,1.2]) plain
            # versions, so that Maven needs no maven-metadata.xml lookups
            n = EXACT_RANGE.sub(r"<version>\1</version>", TYPE_AAR.sub("", s))
            if n != s:
                with open(f, "w", encoding="utf-8") as fh:
                    fh.write(n)
                n_pom += 1
    with open(os.path.join(out, "libraries.tsv"), "w") as f:
        for row in listing:
            f.write("\t".join(row) + "\n")
    log(f"{len(aars)} AARs in the graph: wrote {n_jar} jar(s), edited {n_pom} POM(s), "
        f"{sum(1 for r in listing if r[4])} with resources")


# Debian's aapt (v1; aapt2 2.19 in part) does not know some aapt2 syntax that newer AARs use, nor
# framework attributes newer than the framework-res.apk it links against (Debian's: API 29)
_ID_TAG = re.compile(r"<id\s+name=\"([^\"]+)\"\s*(?:/>|>\s*</id>)")
_ANDROID_ATTR_FORMAT = re.compile(r"(<attr\b[^>]*?)\s+format=\"[^\"]*\"([^>]*\bname=\"android:[^\"]+\")")
_ANDROID_ATTR_FORMAT2 = re.compile(r"(<attr\b[^>]*\bname=\"android:[^\"]+\"[^>]*?)\s+format=\"[^\"]*\"")
_MACRO = re.compile(r"<macro\b[^>]*?(?:/>|>.*?</macro>)", re.S)
_FW_ATTRS = None


def framework_attrs():
    """Names of the attrs that the framework-res.apk given to aapt declares."""
    global _FW_ATTRS
    if _FW_ATTRS is None:
        if not os.path.isfile(FRAMEWORK_RES):  # without it every android: attribute would be dropped
            raise SystemExit(f"[android-deps] {FRAMEWORK_RES} missing: install android-framework-res")
        out = subprocess.run(["aapt", "d", "resources", FRAMEWORK_RES], stdout=subprocess.PIPE,
                             stderr=subprocess.DEVNULL, text=True).stdout
        _FW_ATTRS = set(re.findall(r"spec resource 0x01\w+ android:attr/(\w+)", out))
    return _FW_ATTRS


def _drop_new_android_attrs(s):
    known = framework_attrs()

    def newer(name):
        return name not in known

    # <attr name="android:x"/> in a styleable, <item name="android:x">..</item> in a style
    s = re.sub(r"<attr\s+name=\"android:(\w+)\"\s*/>", lambda m: "" if newer(m.group(1)) else m.group(0), s)
    s = re.sub(r"<item\s+name=\"android:(\w+)\"[^>]*>[^<]*</item>",
               lambda m: "" if newer(m.group(1)) else m.group(0), s)
    # android:x="..." attributes in layouts, drawables, colour lists
    s = re.sub(r"\s+android:(\w+)=\"[^\"]*\"", lambda m: "" if newer(m.group(1)) else m.group(0), s)
    return s


def normalize_res(res):
    if not os.path.isdir(res):
        return
    for d in os.listdir(res):  # configurations newer than the framework: dropped
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
    macros = {}  # aapt2's <macro name="m">value</macro>: its uses get the value itself
    for dirpath, _, files in os.walk(res):
        for fn in files:
            if fn.endswith(".xml") and os.path.basename(dirpath).startswith("values"):
                text = open(os.path.join(dirpath, fn), encoding="utf-8").read()
                for m in re.finditer(r"<macro\s+name=\"(\w+)\"\s*>([^<]*)</macro>", text):
                    macros[m.group(1)] = m.group(2).strip()
    for _ in range(5):  # a macro may name another
        macros = {k: macros.get(v[7:], v) if v.startswith("@macro/") else v for k, v in macros.items()}
    for dirpath, _, files in os.walk(res):
        for fn in files:
            if not fn.endswith(".xml"):
                continue
            f = os.path.join(dirpath, fn)
            s = open(f, encoding="utf-8").read()
            n = s
            if os.path.basename(dirpath).startswith("values"):
                n = _ID_TAG.sub(r'<item type="id" name="\1"/>', n)
                n = _ANDROID_ATTR_FORMAT.sub(r"\1\2", n)
                n = _ANDROID_ATTR_FORMAT2.sub(r"\1", n)
                n = _MACRO.sub("", n)
                n = re.sub(r"<dimen name=\"(\w+)\">([\d.]+)%</dimen>",
                           r'<item name="\1" type="dimen" format="fraction">\2%</item>', n)
            if not os.path.basename(dirpath).startswith("values"):
                n = re.sub(r"=\"@id/", "=\"@+id/", n)  # aapt2 allows forward @id references
            n = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), n)
            n = _drop_new_android_attrs(n)
            if n != s:
                with open(f, "w", encoding="utf-8") as fh:
                    fh.write(n)


# ------------------------------------------------------------------- link
def read_rtxt(path):
    """R.txt -> {(type, name): line-tail}; keeps styleable arrays whole."""
    out = collections.OrderedDict()
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) < 4:
                continue
            jtype, rtype, name, value = parts
            out[(rtype, name)] = (jtype, value.strip())
    return out


def write_r_java(path, pkg, entries, final):
    by_type = collections.OrderedDict()
    for (rtype, name), (jtype, value) in entries.items():
        by_type.setdefault(rtype, []).append((jtype, name, value))
    mod = "public static final" if final else "public static"
    lines = [f"package {pkg};", "", "public final class R {"]
    for rtype, items in by_type.items():
        lines.append(f"  public static final class {rtype} {{")
        for jtype, name, value in items:
            lines.append(f"    {mod} {jtype} {name} = {value};")
        lines.append("  }")
    lines.append("}")
    write_if_changed(path, "\n".join(lines) + "\n")


def write_if_changed(path, text):
    """Keeps the file's mtime when nothing changed, so javac sees no stale source."""
    if os.path.isfile(path) and open(path, encoding="utf-8").read() == text:
        return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def compile_res(aapt, res, out_zip):
    """aapt2 compile of one res/ directory into a zip of .flat files."""
    r = subprocess.run([aapt, "compile", "--dir", res, "-o", out_zip],
                       stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout[-20000:])
        raise SystemExit(f"[android-deps] aapt2 compile of {res} failed ({r.returncode})")
    return out_zip


def link(args):
    aapt = shutil.which(args.aapt) or args.aapt
    lt = os.path.join(args.out, "libraries.tsv")
    if not os.path.isfile(lt):
        raise SystemExit(f"[android-deps] {lt} missing: run tools/android-deps.sh first")
    libs = [line.rstrip("\n").split("\t") for line in open(lt)]
    app_pkg = _strip_ns(ET.parse(args.manifest).getroot()).get("package")
    gen = args.gen
    written = set()
    tmp = tempfile.mkdtemp(prefix="aapt-")
    os.makedirs(os.path.dirname(os.path.abspath(args.apk)), exist_ok=True)
    t0 = time.time()
    # aapt2: library res as overlays, the last given wins: libraries in reverse order, the app last
    # (as with aapt v1's "first -S wins"); compiled library res stays next to it under --out
    overlays = []
    for g, a, v, pkg, res in reversed(libs):
        if res:
            flata = os.path.join(res, "compiled-res.zip")
            mark = os.path.join(res, ".version")
            if not (os.path.isfile(flata) and os.path.getmtime(flata) >= os.path.getmtime(mark)):
                compile_res(aapt, os.path.join(res, "res"), flata)
            overlays.append(flata)
    for i, r in enumerate(reversed(args.res)):  # the first --res wins
        if os.path.isdir(r):
            apk_dir = os.path.dirname(os.path.abspath(args.apk))
            overlays.append(compile_res(aapt, r, os.path.join(apk_dir, f"compiled-app-res{i}.zip")))
    cmd = [aapt, "link", "--auto-add-overlay", "--no-version-vectors",
           "--manifest", args.manifest, "-I", args.android_jar, "-o", args.apk,
           "--java", tmp, "--output-text-symbols", os.path.join(tmp, "R.txt")]
    if args.min_sdk:
        cmd += ["--min-sdk-version", args.min_sdk]
    for f in overlays:
        cmd += ["-R", f]
    r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout[-20000:])
        raise SystemExit(f"[android-deps] aapt2 link failed ({r.returncode})")
    # R.java of the app
    app_r = None
    for dirpath, _, files in os.walk(tmp):
        if "R.java" in files:
            app_r = open(os.path.join(dirpath, "R.java"), encoding="utf-8").read()
    merged = read_rtxt(os.path.join(tmp, "R.txt"))
    shutil.rmtree(tmp, ignore_errors=True)
    extra = [p for p in (args.extra_packages or "").split(":") if p]
    for pkg in [app_pkg] + extra:  # extra: packages of the app's own modules, same ids
        f = os.path.join(gen, *pkg.split("."), "R.java")
        write_if_changed(f, re.sub(r"^package [\w.]+;", f"package {pkg};", app_r, count=1, flags=re.M))
        written.add(f)
    n = 0
    for g, a, v, pkg, res in libs:  # one R per library, its own symbols, final ids
        rtxt = os.path.join(args.out, "aar", f"{g}__{a}", "R.txt")
        if not pkg or pkg == app_pkg or pkg in extra or not os.path.isfile(rtxt):
            continue
        own = read_rtxt(rtxt)
        if not own:
            continue
        entries = collections.OrderedDict((k, merged.get(k, val)) for k, val in own.items())
        f = os.path.join(gen, *pkg.split("."), "R.java")
        write_r_java(f, pkg, entries, final=False)
        written.add(f)
        n += 1
    for dirpath, _, files in os.walk(gen):  # R.java of libraries no longer in the graph
        for fn in files:
            if os.path.join(dirpath, fn) not in written:
                os.remove(os.path.join(dirpath, fn))
    log(f"aapt2: {sum(1 for l in libs if l[4])} library res dirs linked in {time.time() - t0:.1f}s; "
        f"{len(merged)} symbols; R for {app_pkg}, {len(extra)} extra package(s), {n} libraries")
    if args.test_apk:
        # The same resources with a manifest that also declares the activities tests launch
        # (what ui-test-manifest's AAR manifest would add by manifest merging, e.g.
        # androidx.activity.ComponentActivity for createComposeRule()).
        text = open(args.manifest, encoding="utf-8").read()
        decl = "".join(f'\n        <activity android:name="{a}" android:exported="false" />'
                       for a in args.test_activity)
        text = re.sub(r"(<application\b[^>]*?)\s*/>", r"\1></application>", text, count=1)
        text = re.sub(r"(<application\b[^>]*>)", lambda m: m.group(1) + decl, text, count=1)
        # aapt wants the file to be called AndroidManifest.xml
        test_manifest = os.path.join(os.path.dirname(os.path.abspath(args.test_apk)),
                                     "test-manifest", "AndroidManifest.xml")
        write_if_changed(test_manifest, text)
        tmp2 = tempfile.mkdtemp(prefix="aapt-")
        cmd2 = [c for c in cmd]
        cmd2[cmd2.index("--manifest") + 1] = test_manifest
        cmd2[cmd2.index("-o") + 1] = args.test_apk
        cmd2[cmd2.index("--java") + 1] = tmp2
        cmd2[cmd2.index("--output-text-symbols") + 1] = os.path.join(tmp2, "R.txt")
        r = subprocess.run(cmd2, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
        if r.returncode != 0:
            sys.stderr.write(r.stdout[-20000:])
            raise SystemExit(f"[android-deps] aapt2 (test apk) failed ({r.returncode})")
        if read_rtxt(os.path.join(tmp2, "R.txt")) != merged:
            raise SystemExit("[android-deps] test apk got other resource ids than the app's")
        shutil.rmtree(tmp2, ignore_errors=True)
        log(f"aapt2: {args.test_apk} with {test_manifest} ({time.time() - t0:.1f}s in all)")


# ------------------------------------------------------------------- main
def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("command", nargs="?", default="sync", choices=["sync", "pins", "link"])
    ap.add_argument("--pom", default="pom.xml")
    ap.add_argument("--repo", default=os.environ.get("MAVEN_REPO_LOCAL") or os.path.expanduser("~/.m2/repository"))
    ap.add_argument("--out", default="build/android-deps")
    ap.add_argument("--mvn", default=os.environ.get("MVN", "mvn"))
    # link
    ap.add_argument("--aapt", default="aapt2")
    ap.add_argument("--manifest", default="src/main/AndroidManifest.xml")
    ap.add_argument("--res", action="append", default=[])
    ap.add_argument("--android-jar", required=False)
    ap.add_argument("--link-jar", default="org.robolectric:android-all:14-robolectric-10818077")
    ap.add_argument("--apk", default="target/resources.ap_")
    ap.add_argument("--gen", default="target/generated-sources/aapt")
    ap.add_argument("--min-sdk", default="")
    ap.add_argument("--extra-packages", default="")
    ap.add_argument("--test-apk", default="")
    ap.add_argument("--test-activity", action="append", default=[])
    args = ap.parse_args()
    if args.command == "link":
        if not args.android_jar:
            raise SystemExit("[android-deps] link needs --android-jar (framework resources to link against)")
        if not args.res:
            args.res = ["src/main/res"]
        return link(args)
    t0 = time.time()
    repo = Repo(args.repo, args.mvn.split(), os.path.join(args.out, "work"))
    roots, pins = read_project(args.pom)
    sel, req, cons, models = resolve(repo, roots, pins)
    missing = needed_pins(sel, req, cons, pins)
    if args.command == "pins":
        print(pin_xml(missing) if missing else "<!-- no pins needed -->")
        return
    materialize(repo, sel, models, args.out)
    # framework resources that aapt links against (see pom.xml aapt.android.jar)
    if args.link_jar:
        g, a, v = args.link_jar.split(":")
        repo.fetch([(g, a, v)], "jar")
        if not os.path.isfile(repo.file(g, a, v, "jar")):
            raise SystemExit(f"[android-deps] could not fetch {args.link_jar}")
    log(f"{len(sel)} artifacts resolved in {time.time() - t0:.1f}s")
    if missing:
        log("pom.xml lacks these <dependencyManagement> pins (Maven's nearest-wins could pick "
            "another version):\n" + pin_xml(missing))
        sys.exit(3)


if __name__ == "__main__":
    main()
