#!/usr/bin/env python3
"""Bring when-branches back from <Name>Waiting.kt into <Name>.kt: graphback.py SRC N [N...]
Imports in the waiting file whose simple name the branches use come back too."""
import re, sys, os
src = sys.argv[1]; nums = [int(x) for x in sys.argv[2:]]
rel = os.path.relpath(src, 'src/main/java'); base, ext = os.path.splitext(rel)
wp = os.path.join('unbuilt', base + 'Waiting' + ext)
W = open(wp).read().split('\n'); S = open(src).read().split('\n')
def branches(lines):
    st = [i for i, l in enumerate(lines) if re.match(r'^\s+\d+ -> ', l)]
    res = {}
    for i in st:
        ind = len(lines[i]) - len(lines[i].lstrip())
        s = i
        while s > 0 and lines[s-1].strip().startswith('//') and lines[s-1].strip() != '': s -= 1
        j = i + 1
        while j < len(lines) and not (lines[j].strip() == '' and (j+1 >= len(lines) or re.match(r'^\s*(//|\d+ -> |import |$)', lines[j+1]) or not lines[j+1].startswith(' ' * (ind+1)))) and not re.match(r'^\s{%d}(\d+ -> |else -> )' % ind, lines[j]) and not lines[j].startswith('import '): j += 1
        res[int(re.match(r'^\s+(\d+)', lines[i]).group(1))] = (s, j)
    return res
wb = branches(W)
take = []; drop = set()
for n in nums:
    s, e = wb[n]; take.append((n, W[s:e])); drop.update(range(s, e))
used = set(re.findall(r'\b[A-Z]\w*', '\n'.join('\n'.join(t) for _, t in take)))
imps = [i for i, l in enumerate(W) if l.startswith('import ') and (l.split(' as ')[-1].split('.')[-1].strip() in used)]
drop.update(imps)
# insert imports after package line block, branches in numeric order
sb = branches(S)
for n, text in sorted(take, reverse=True):
    after = [k for k in sb if k < n]
    if after:
        pos = sb[max(after)][1]
    else:
        pos = min(v[0] for v in sb.values())
    # skip trailing blank lines handling: insert blank line + text
    S[pos:pos] = ([''] if S[pos-1].strip() != '' else []) + text
    sb = branches(S)
first_imp = next(i for i, l in enumerate(S) if l.startswith('import '))
S[first_imp:first_imp] = [W[i] for i in imps]
open(src, 'w').write('\n'.join(S))
open(wp, 'w').write('\n'.join(l for i, l in enumerate(W) if i not in drop))
print('brought', [n for n, _ in take], 'imports', len(imps))
