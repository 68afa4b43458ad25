#!/usr/bin/env python3
"""Writes unbuilt/README.md: in a scratch clone (python3 tools/whyunbuilt.py CLONE OUT), moves every unbuilt file
into the build, compiles once, and lists for each file the first errors the compiler gives it (or the unbuilt files it uses)."""
import os, re, subprocess, sys, collections, shutil
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import depindex
repo = sys.argv[1]; out = sys.argv[2]
os.chdir(repo)
files = []
for dp, _, fs in os.walk("unbuilt"):
    files += [os.path.join(dp, f) for f in fs if f.endswith((".kt", ".java"))]
for f in files:
    dst = "src/main/java" + f[len("unbuilt"):]
    os.makedirs(os.path.dirname(dst), exist_ok=True); shutil.move(f, dst)
env = dict(os.environ, MAVEN_OPTS="-Xmx6g -Xss4m")
r = subprocess.run(["mvn", "-B", "-o", "compile"], stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True, env=env)
per = collections.defaultdict(list)
for line in r.stdout.splitlines():
    m = re.match(r"^\[ERROR\] (?:file://)?" + re.escape(os.getcwd()) + r"/src/main/java/([^:\s]+\.(?:kt|java))[:\s]+(?:\[?[\d,:\]]+\s*)?(.*)", line)
    if m:
        per[m.group(1)].append(m.group(2).strip())
rel = {f[len("unbuilt/"):] for f in files}
idx = depindex.scan_roots(["src/main/java"]); rev = depindex.users(idx)
uses = collections.defaultdict(set)
for q, us in rev.items():
    for u in us: uses[u].add(q[len("src/main/java/"):])
def summary(msgs):
    names = []
    for m in msgs:
        x = re.search(r"Unresolved reference '([^']+)'|cannot find symbol|package ([\w.]+) does not exist|Cannot access '([^']+)'", m)
        if x:
            n = x.group(1) or x.group(2) or x.group(3)
            if n and n not in names: names.append(n)
    if names: return "missing: " + ", ".join(names[:6])
    return msgs[0][:140] if msgs else ""
with open(out, "w") as fh:
    fh.write("# Files that wait in unbuilt/, and why\n\nMade by moving every file here into the build and compiling once: each line names the file "
             "and what the compiler reports for it first (names it cannot resolve), or the unbuilt files it uses. "
             "Split pieces `A.N` wait to be merged into `A`; compose-compiler lambda classes that nothing calls may stay out for good.\n\n")
    cur = None
    for f in sorted(rel):
        d = os.path.dirname(f)
        if d != cur:
            fh.write(f"\n## {d}\n"); cur = d
        why = summary(per.get(f, []))
        if not why:
            waits = sorted(u for u in uses.get("src/main/java/" + f, ()) if u in rel)
            if waits:
                why = "uses unbuilt " + ", ".join(os.path.basename(w) for w in waits[:4])
            elif f.endswith(".java"):
                why = "not reached: javac runs only once the Kotlin sources compile; waits with its folder"
            else:
                why = "no error of its own in this run; waits with the files that use it"
        fh.write(f"- `{os.path.basename(f)}`: {why}\n")
print(len(rel), "files listed; build rc", r.returncode)
