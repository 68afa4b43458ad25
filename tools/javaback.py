#!/usr/bin/env python3
"""Bring every unit of <Name>Waiting.java back into <Name>.java: imports after the package line,
switch cases before the switch's `default:`, methods before the class's last `}`. usage: javaback.py SRC"""
import re, sys, os
src = sys.argv[1]
rel = os.path.relpath(src, 'src/main/java'); base, ext = os.path.splitext(rel)
wp = os.path.join('unbuilt', base + 'Waiting' + ext)
if not os.path.exists(wp): sys.exit(0)
W = open(wp).read().split('\n')[2:]
imps = [l for l in W if l.startswith('import ')]
rest = '\n'.join(l for l in W if not l.startswith('import ')).strip('\n')
chunks = [c for c in re.split(r'\n\n(?=\s*(?:/\*\*|//|@|public|private|protected|case ))', rest) if c.strip()]
cases = [c for c in chunks if re.match(r'\s*(?:(?://|/\*\*|\*)[^\n]*\n\s*)*case ', c)]
meths = [c for c in chunks if c not in cases]
S = open(src).read().split('\n')
if cases:
    d = max(i for i, l in enumerate(S) if re.match(r'\s+default\s*(:|->)', l))
    S[d:d] = '\n'.join(cases).split('\n')
if meths:
    e = max(i for i, l in enumerate(S) if l.startswith('}'))
    S[e:e] = ('\n\n'.join(meths) + '\n').split('\n')
p = next(i for i, l in enumerate(S) if l.startswith('package '))
S[p+1:p+1] = [''] + imps
open(src, 'w').write('\n'.join(S)); os.remove(wp)
print(src, len(imps), 'imports', len(cases), 'cases', len(meths), 'methods')
