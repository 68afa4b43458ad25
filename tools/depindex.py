#!/usr/bin/env python3
"""Index of the source tree for tools/trybring.py: declared names per file, and which files may use them (over-approximate)."""
import os, re, sys, json, collections
ROOTS = sys.argv[1].split(":") if __name__ == "__main__" else []
WORD = re.compile(r"[A-Za-z_][A-Za-z0-9_]*")
PKG = re.compile(r"^\s*package\s+([\w.]+)", re.M)
IMP = re.compile(r"^\s*import\s+(static\s+)?([\w.]+)(\.\*)?", re.M)
KDECL = re.compile(r"^(?:[ \t]*(?:@\w+(?:\([^)]*\))?\s+)*)(?:(?:public|internal|private|protected|open|abstract|sealed|data|inline|value|enum|annotation|fun|inner|final|external|expect|actual|const|lateinit|suspend|operator|infix|tailrec|override)\s+)*(?:class|interface|object|typealias|fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(`?[A-Za-z_]\w*`?)", re.M)
JDECL = re.compile(r"^(?:public\s+|final\s+|abstract\s+|static\s+|sealed\s+|non-sealed\s+)*(?:class|interface|enum|record|@interface)\s+(\w+)", re.M)
def strip(s):
    s = re.sub(r"/\*.*?\*/", " ", s, flags=re.S)
    s = re.sub(r"//[^\n]*", " ", s)
    return s
def scan():
    return scan_roots(ROOTS)
def scan_roots(roots):
    files = {}
    for root in roots:
        for dp, _, fs in os.walk(root):
            for f in fs:
                if f.endswith((".kt", ".java")):
                    p = os.path.join(dp, f)
                    txt = strip(open(p, encoding="utf-8", errors="replace").read())
                    m = PKG.search(txt)
                    pkg = m.group(1) if m else ""
                    if f.endswith(".kt"):
                        # only top-level (column 0) declarations
                        decl = set(n.strip("`") for n in re.findall(r"^(?:(?:@\w+(?:\([^)]*\))?\s*)*)(?:(?:public|internal|private|open|abstract|sealed|data|inline|value|enum|annotation|inner|final|const|lateinit|suspend|operator|infix|fun interface)\s+)*(?:class|interface|object|typealias|fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, *]+\.)?(`?[A-Za-z_]\w*`?)", txt, re.M))
                        decl.add(os.path.splitext(f)[0].split(".")[0] + "Kt")
                    else:
                        decl = set(JDECL.findall(txt)) | {os.path.splitext(f)[0].split(".")[0]}
                    imps = IMP.findall(txt)
                    words = set(WORD.findall(txt))
                    files[p] = dict(pkg=pkg, decl=decl, imps=[(i[1], bool(i[2])) for i in imps], words=words, txt=txt)
    return files
def users(files):
    """name -> set(files using it)."""
    by_decl = collections.defaultdict(set)  # (pkg,name) -> files declaring
    for p, d in files.items():
        for n in d["decl"]:
            by_decl[(d["pkg"], n)].add(p)
    rev = collections.defaultdict(set)  # declaring file -> using files
    for g, d in files.items():
        pk = d["pkg"]
        cand = set()
        for name in d["words"]:
            for q in by_decl.get((pk, name), ()):
                cand.add(q)
        for imp, star in d["imps"]:
            if star:
                for name in d["words"]:
                    for q in by_decl.get((imp, name), ()):
                        cand.add(q)
            else:
                parts = imp.split(".")
                for k in range(1, len(parts)):
                    pk2 = ".".join(parts[:k]); n = parts[k]
                    for q in by_decl.get((pk2, n), ()):
                        cand.add(q)
        for q in cand:
            if q != g:
                rev[q].add(g)
    return rev
if __name__ == "__main__":
    files = scan()
    rev = users(files)
    out = {k: sorted(v) for k, v in rev.items()}
    json.dump(out, open(sys.argv[2], "w"))
    print(len(files), "files;", sum(len(v) for v in out.values()), "edges")
