#!/usr/bin/env python3
"""aapt v1 knows no <macro>: inline each macro's value where @macro/NAME is used, then drop the definitions.
Usage: macros.py <exploded AARs dir>"""
import os, re, sys
DEF = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
for aar in os.listdir(sys.argv[1]):
    res = os.path.join(sys.argv[1], aar, 'res')
    files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
    macros = {}
    for f in files:
        macros.update(DEF.findall(open(f, encoding='utf-8').read()))
    if not macros:
        continue
    for f in files:
        s = open(f, encoding='utf-8').read()
        t = DEF.sub('', s)
        for _ in range(5):   # a macro may name another
            t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        if t != s:
            open(f, 'w', encoding='utf-8').write(t)
