#!/usr/bin/env python3
"""Usage (from a worktree root): python3 tools/trybring.py PATH...

PATHs are files or folders under unbuilt/ (or the same relative path under src/main/java).
Moves them into src/main/java with `git mv`, compiles (mvn -o compile), and moves back with
`git mv` every brought file that has an error, together with every brought file that may use
it; repeats until the build is green. Prints the files kept in, and writes the errors of the
files sent back to target/trybring-errors.txt (one block per file), so you can mend them.
"""
import os, re, subprocess, sys, time, collections
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import depindex
SRC = "src/main/java"; UNB = "unbuilt"
args = [a for a in sys.argv[1:] if not a.startswith("--")]
new = []
for a in args:
    a = a.rstrip("/")
    if a.startswith(SRC + "/"):
        a = UNB + a[len(SRC):]
    if not a.startswith(UNB):
        a = os.path.join(UNB, a)
    if os.path.isdir(a):
        for dp, _, fs in os.walk(a):
            new += [os.path.join(dp, f) for f in fs if f.endswith((".kt", ".java"))]
    elif os.path.isfile(a):
        new.append(a)
    else:
        print("not found:", a)
def to_src(p): return SRC + p[len(UNB):]
def to_unb(p): return UNB + p[len(SRC):]
def gmv(a, b):
    os.makedirs(os.path.dirname(b), exist_ok=True)
    r = subprocess.run(["git", "mv", a, b], capture_output=True, text=True)
    if r.returncode != 0:
        os.rename(a, b)
brought = set()
for p in new:
    gmv(p, to_src(p)); brought.add(to_src(p))
print(f"brought {len(brought)} files", flush=True)
env = dict(os.environ); env.setdefault("MAVEN_OPTS", "-Xmx4g -Xss4m")
errs_out = collections.defaultdict(list)
for rnd in range(30):
    t0 = time.time()
    r = subprocess.run(["mvn", "-B", "-o", "-q", "compile"], stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True, env=env)
    if r.returncode == 0:
        print(f"round {rnd}: green ({time.time()-t0:.0f}s)", flush=True); break
    per = collections.defaultdict(list)
    for line in r.stdout.splitlines():
        m = re.match(r"^\[ERROR\] (?:file://)?(" + re.escape(os.getcwd()) + r"/" + SRC + r"/[^:\s]+\.(?:kt|java))[:\s](.*)", line)
        if m:
            per[os.path.relpath(m.group(1))].append(m.group(2))
    if not per:
        print(r.stdout[-4000:]); print("build failed with no file errors"); sys.exit(1)
    bad = {f for f in per if f in brought}
    old_bad = [f for f in per if f not in brought]
    files = depindex.scan_roots([SRC]); rev = depindex.users(files)
    if old_bad:
        # an already-built file broke: send back the brought files it uses
        uses = collections.defaultdict(set)
        for q, us in rev.items():
            for u in us: uses[u].add(q)
        for f in old_bad:
            hit = {q for q in uses.get(f, ()) if q in brought}
            if not hit:
                pkgdir = os.path.dirname(f)
                hit = {q for q in brought if os.path.dirname(q) == pkgdir}
            if not hit:
                print("already-built file broke and no brought file found for it:", f, per[f][:3])
            bad |= hit
            for q in hit: per.setdefault(q, []).append(f"(sent back: {f} broke: {per[f][0]})")
    if not bad:
        print("errors only in already-built files:"); [print(f, v[:3]) for f, v in per.items()]; sys.exit(1)
    ev = set(bad); stack = list(bad)
    while stack:
        f = stack.pop()
        for g in rev.get(f, ()):
            if g in brought and g not in ev:
                ev.add(g); stack.append(g); per[g].append(f"(sent back: uses {f})")
    for f in ev:
        errs_out[to_unb(f)] = per.get(f, [])
        gmv(f, to_unb(f)); brought.discard(f)
    print(f"round {rnd}: {len(bad)} brought files with errors, sent back {len(ev)}, {len(brought)} kept ({time.time()-t0:.0f}s)", flush=True)
os.makedirs("target", exist_ok=True)
with open("target/trybring-errors.txt", "w") as fh:
    for f, es in sorted(errs_out.items()):
        fh.write(f"== {f}\n" + "".join(f"   {e}\n" for e in es[:40]))
print("kept in the build:"); [print("  ", f) for f in sorted(brought)]
print(f"sent back: {len(errs_out)} (errors in target/trybring-errors.txt)")
