#!/usr/bin/env python3
"""Move the when-branches / switch-cases / methods / imports of graph files that have compile
errors into a waiting file under unbuilt/. usage: graphsplit.py LOG [--dry]"""
import re, sys, os, collections
log = open(sys.argv[1], errors='replace').read()
dry = '--dry' in sys.argv
root = os.getcwd()
errs = collections.defaultdict(set)
for m in re.finditer(r'\[ERROR\] (?:file://)?(/\S+?\.kt):(\d+):\d+ ', log):
    errs[m.group(1)].add(int(m.group(2)))
for m in re.finditer(r'\[ERROR\] (/\S+?\.java):\[(\d+),\d+\]', log):
    errs[m.group(1)].add(int(m.group(2)))
TARGETS = ['SwitchingProvider.kt', 'SwitchingProvider2.kt', 'FanUseCaseProvider.java',
           'ActivityInjector.java', 'AppComponent.java']
def units(lines, name):
    """return list of (start, end) line index ranges (inclusive start, exclusive end)"""
    us = []
    if name.endswith('.kt'):
        starts = [i for i, l in enumerate(lines) if re.match(r'^\s+\d+ -> ', l)]
        if not starts: return us
        ind = len(lines[starts[0]]) - len(lines[starts[0]].lstrip())
        starts = [i for i in starts if len(lines[i]) - len(lines[i].lstrip()) == ind]
        ends = [i for i, l in enumerate(lines) if re.match(r'^\s{%d}else -> ' % ind, l)]
        bounds = starts + [ends[0] if ends else len(lines)]
        for a, b in zip(bounds, bounds[1:]):
            s = a
            while s > 0 and lines[s-1].strip().startswith('//') and s-1 not in starts: s -= 1
            e = b
            while e > a and lines[e-1].strip().startswith('//'): e -= 1
            while e > a and lines[e-1].strip() == '': e -= 1
            us.append((s, e))
    else:
        i = 0
        while i < len(lines):
            l = lines[i]
            m = re.match(r'^(\s+)case -?\d+: \{', l)
            m2 = re.match(r'^( {4}(?! )| {2}(?! ))(public|private|protected)?\s*(final\s+)?[\w<>\[\], .?]+\s+\w+\([^;]*\)\s*(throws [\w, .]+)?\s*\{\s*$', l)
            if m or (m2 and ' class ' not in l and ' new ' not in l):
                ind = (m or m2).group(1)
                j = i + 1
                while j < len(lines) and not re.match('^' + ind + r'\}', lines[j]): j += 1
                s = i
                while s > 0 and (lines[s-1].strip().startswith(('//', '*', '/**', '@')) ): s -= 1
                us.append((s, j + 1)); i = j + 1; continue
            i += 1
    return us
for path, lns in sorted(errs.items()):
    name = os.path.basename(path)
    if name not in TARGETS: continue
    lines = open(path).read().split('\n')
    us = units(lines, name)
    take = set(); imports = set(); other = []
    for ln in sorted(lns):
        idx = ln - 1
        if lines[idx].startswith('import '): imports.add(idx); continue
        u = [x for x in us if x[0] <= idx < x[1]]
        if u: take.add(u[0])
        else: other.append(ln)
    print(f'{path}: move {len(take)} units, {len(imports)} imports; unplaced error lines: {other}')
    if dry or not (take or imports): continue
    moved = []
    for idx in sorted(imports): moved.append(lines[idx])
    for (s, e) in sorted(take): moved.append('\n'.join(lines[s:e]))
    drop = set(imports)
    for (s, e) in take: drop.update(range(s, e))
    rel = os.path.relpath(path, os.path.join(root, 'src/main/java'))
    base, ext = os.path.splitext(rel)
    wpath = os.path.join(root, 'unbuilt', base + 'Waiting' + ext)
    os.makedirs(os.path.dirname(wpath), exist_ok=True)
    new = not os.path.exists(wpath)
    with open(wpath, 'a') as w:
        if new:
            w.write(f'// Pieces of {os.path.basename(path)} that wait for the classes they build; each goes back\n'
                    f'// into its place in {os.path.basename(path)} once those compile.\n')
        w.write('\n' + '\n\n'.join(moved) + '\n')
    open(path, 'w').write('\n'.join(l for i, l in enumerate(lines) if i not in drop))
