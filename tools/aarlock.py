#!/usr/bin/env python3
"""Flatten the AAR/JAR closure of androidx roots (Gradle-style: highest version wins,
KMP root artifacts replaced by their -android/-jvm variant) and write Maven <dependency>
blocks with wildcard exclusions. POMs are fetched through mvn in batches."""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
SKIP_GROUPS = ('org.robolectric',)
FLAT = ('',)   # every group's POM is flattened (highest version wins); robolectric is a normal Maven dep in the app
def vkey(v):
    base, _, pre = v.partition('-')
    out = [(1, int(p), '') if p.isdigit() else (0, 0, p) for p in base.split('.')]
    # release > pre-release of the same base version
    return (out, 0 if re.search(r'alpha|beta|rc', pre) else 1, pre)
def pompath(g, a, v): return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
UNAVAIL = set()
def fetch(gavs, work, single=False):
    gavs = [x for x in gavs if not os.path.exists(pompath(*x)) and x not in UNAVAIL]
    if not gavs: return
    deps = ''.join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>"
                   f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
                   for g, a, v in gavs)
    os.makedirs(work, exist_ok=True)
    open(f'{work}/pom.xml', 'w').write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        f'<groupId>x</groupId><artifactId>fetch</artifactId><version>1</version><packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn', '-B', '-q', '-U', '-f', f'{work}/pom.xml', 'dependency:resolve'], capture_output=True, text=True)
    if r.returncode:
        if single: UNAVAIL.add(gavs[0]); sys.stderr.write(f'unavailable: {gavs[0]}\n'); return
        for x in gavs: fetch([x], work, True)
def txt(e, tag):
    x = e.find(NS + tag); return x.text.strip() if x is not None and x.text else None
def parse(g, a, v):
    root = ET.parse(pompath(g, a, v)).getroot()
    packaging = txt(root, 'packaging') or 'jar'
    deps = []
    ds = root.find(NS + 'dependencies')
    for d in (ds if ds is not None else []):
        scope = txt(d, 'scope') or 'compile'
        if scope not in ('compile', 'runtime') or txt(d, 'optional') == 'true': continue
        dv = (txt(d, 'version') or '').replace('${project.version}', v)
        m = re.match(r'^[\[(]([^,\]]*)', dv)
        if m: dv = m.group(1)
        deps.append((txt(d, 'groupId'), txt(d, 'artifactId'), dv, txt(d, 'type') or 'jar'))
    cons = []   # Gradle constraints (published as dependencyManagement): align versions of nodes already in the graph
    dm = root.find(NS + 'dependencyManagement')
    for d in (dm.find(NS + 'dependencies') if dm is not None and dm.find(NS + 'dependencies') is not None else []):
        cv = (txt(d, 'version') or '').replace('${project.version}', v)
        m = re.match(r'^[\[(]([^,\]]*)', cv)
        if m: cv = m.group(1)
        if cv and txt(d, 'scope') != 'import': cons.append((txt(d, 'groupId'), txt(d, 'artifactId'), cv))
    return packaging, deps, cons
def resolve(roots, work):
    want = {}          # (g,a) -> set of versions requested
    for g, a, v in roots: want.setdefault((g, a), set()).add(v)
    while True:
        sel = {ga: max(vs, key=vkey) for ga, vs in want.items()}
        # traverse from roots through selected versions only
        seen, stack, edges, missing, allcons = set(), [(g, a) for g, a, _ in roots], {}, [], []
        while stack:
            ga = stack.pop()
            if ga in seen: continue
            seen.add(ga)
            if ga not in sel: sel[ga] = max(want[ga], key=vkey)
            if not ga[0].startswith(FLAT): continue          # plain Maven dep: Maven resolves its own closure
            if (*ga, sel[ga]) in UNAVAIL: continue
            if not os.path.exists(pompath(*ga, sel[ga])): missing.append((*ga, sel[ga])); continue
            pk, deps, cons = parse(*ga, sel[ga]); edges[ga] = (pk, deps); allcons.extend(cons)
            for dg, da, dv, _ in deps:
                if dg in SKIP_GROUPS or not dv: continue
                if dv not in want.setdefault((dg, da), set()): want[(dg, da)].add(dv)
                stack.append((dg, da))
        for cg, ca, cv in allcons:
            if (cg, ca) in seen: want[(cg, ca)].add(cv)
        newsel = {ga: max(vs, key=vkey) for ga, vs in want.items()}
        if not missing and newsel == sel:
            bad = [(*ga, v) for ga, v in sel.items() if (*ga, v) in UNAVAIL]
            if bad: sys.stderr.write(f'SELECTED BUT UNAVAILABLE: {bad}\n')
            return sel, edges, seen
        fetch(sorted(set(missing + [(*ga, v) for ga, v in newsel.items() if ga[0].startswith(FLAT) and not os.path.exists(pompath(*ga, v))])), work)
def closure(from_roots, sel, edges):
    seen, stack = set(), list(from_roots)
    while stack:
        ga = stack.pop()
        if ga in seen: continue
        seen.add(ga)
        for dg, da, dv, _ in edges.get(ga, ('', []))[1]:
            if dg not in SKIP_GROUPS and dv: stack.append((dg, da))
    return seen
def kind(ga, sel, edges):
    if ga not in edges: return 'plain'
    pk, deps = edges[ga]
    names = {(dg, da) for dg, da, _, _ in deps}
    for suf in ('-android', '-jvm', '-desktop'):
        if (ga[0], ga[1] + suf) in names: return None      # KMP root: metadata only, real code in the variant
    if pk in ('pom', 'bom'): return None
    return 'aar' if pk == 'aar' else 'jar'
def xml(gas, sel, edges):
    out = []
    for ga in sorted(gas):
        t = kind(ga, sel, edges)
        if t is None or (*ga, sel[ga]) in UNAVAIL: continue
        if t == 'plain':
            out.append(f'    <dependency><groupId>{ga[0]}</groupId><artifactId>{ga[1]}</artifactId><version>{sel[ga]}</version></dependency>'); continue
        out.append(f'    <dependency><groupId>{ga[0]}</groupId><artifactId>{ga[1]}</artifactId><version>{sel[ga]}</version>'
                   + (f'<type>{t}</type>' if t != 'jar' else '')
                   + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    return '\n'.join(out) + '\n'
if __name__ == '__main__':
    # usage: aarlock.py main.txt test.txt out_main.xml out_test.xml   (lines: g:a:v)
    rd = lambda f: [tuple(l.strip().split(':')) for l in open(f) if l.strip() and not l.startswith('#')]
    mains, tests = rd(sys.argv[1]), rd(sys.argv[2])
    sel, edges, _ = resolve(mains + tests, os.path.join(tempfile.gettempdir(), 'aarlock-work'))
    cm = closure([(g, a) for g, a, _ in mains], sel, edges)
    ct = closure([(g, a) for g, a, _ in tests], sel, edges) - cm
    open(sys.argv[3], 'w').write(xml(cm, sel, edges)); open(sys.argv[4], 'w').write(xml(ct, sel, edges))
    print(len(cm), 'main,', len(ct), 'test-only artifacts')
