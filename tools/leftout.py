#!/usr/bin/env python3
"""Rewrites README's list of first-commit files left out of the build, by folder, from what the last
build compiled (../shared/frontier --files). Run from the project's root after a build: python3 tools/leftout.py"""
import collections, io, os, re, subprocess, sys
FIRST = "4673b7e0867586f801654b004ae35f57e89f70be"
SRC = "src/main/java/"
HOME = "com/lorvirio/alarmmobile/android"
first = [p[len(SRC):] for p in subprocess.run(["git", "ls-tree", "-r", "--name-only", FIRST, SRC],
         capture_output=True, text=True).stdout.split() if p.endswith((".kt", ".java"))]
firstset = set(first)
out = {}
for line in subprocess.run([sys.executable, "../shared/frontier", "--files"], capture_output=True, text=True).stdout.splitlines():
    parts = line.split()
    if len(parts) >= 2 and parts[0] in ("ready", "waiting", "missing") and parts[1].startswith(SRC):
        p = parts[1][len(SRC):]
        # a file that the build copied in is compiled, though under a name that frontier doesn't read
        if p in firstset and not os.path.exists("target/src-filtered/" + p):
            # a name that the build made (R, a binding) holds nothing back
            out[p] = (parts[0], [n.rsplit(".", 1)[-1] for n in parts[2:]
                                 if not os.path.exists("target/classes/" + n.replace(".", "/") + ".class")])
name = lambda p: os.path.basename(p).rsplit(".", 1)[0]
folder = lambda p: os.path.dirname(p)
direct = collections.defaultdict(list)
for p in first:
    direct[folder(p)].append(p)
def subtree(d):
    return [p for p in first if p.startswith(d + "/")]
def reason(files):
    no, after = collections.Counter(), collections.Counter()
    for p in files:
        st, names = out[p]
        (no if st == "missing" else after if st == "waiting" else collections.Counter()).update(set(names))
    r = []
    if no: r.append("no " + sorted(no.items(), key=lambda kv: (-kv[1], kv[0]))[0][0])
    if after: r.append("after " + sorted(after.items(), key=lambda kv: (-kv[1], kv[0]))[0][0])
    return " (" + "; ".join(r) + ")" if r else ""
entries = {}   # folder -> text (without the folder)
covered = set()
for d in sorted({folder(p) for p in out}, key=lambda d: d.count("/")):
    # the highest folder whose whole subtree is out, with subfolders: one entry
    anc = d
    while True:
        up = os.path.dirname(anc)
        if not up: break
        st = subtree(up)
        if st and all(p in out for p in st) and len(st) > len(direct[up]): anc = up
        else: break
    st = subtree(anc)
    if all(p in out for p in st) and len(st) > len(direct[anc]) and anc not in covered:
        if not any(anc.startswith(c + "/") for c in covered):
            entries[anc + "/**"] = "all %d%s" % (len(st), reason(st)); covered.add(anc)
for d in sorted({folder(p) for p in out}):
    if any(d == c or d.startswith(c + "/") for c in covered): continue
    files = [p for p in direct[d] if p in out]
    ins = [name(p) for p in direct[d] if p not in out]
    outs = sorted(name(p) for p in files)
    if not ins and len(files) > 1: text = "all %d" % len(files)
    else:
        listed, but = ", ".join(outs), "all but " + ", ".join(sorted(ins))
        text = but if ins and len(but) < len(listed) else listed
    entries[d] = text + reason(files)
def show(d):
    d = d.replace(HOME + "/", "~/") if d.startswith(HOME + "/") else ("~" + d[len(HOME):] if d.startswith(HOME) else d)
    return "`%s`" % d if d.endswith("/**") else d
left, heads = set(entries), {}
anc_all = sorted({a for e in entries for a in [e[:i] for i in range(len(e)) if e[i] == "/"]}, key=lambda a: -a.count("/"))
for a in anc_all:
    mine = [e for e in left if e.startswith(a + "/")]
    if len(mine) >= 3:
        heads[a] = sorted(mine); left -= set(mine)
lines = [(e, "- %s: %s" % (show(e), entries[e])) for e in left]
for a, es in heads.items():
    lines.append((a, "- `%s/` " % show(a).strip("`") + " · ".join("%s: %s" % (show(e[len(a) + 1:]) if e.endswith("/**") else e[len(a) + 1:], entries[e]) for e in es)))
sys.stdout = io.StringIO()
print("%d first-commit files stay out, by folder (`/**`: with its subfolders; a folder shared by three or more" % len(out))
print("entries heads them; `~/` is com/lorvirio/alarmmobile/android/). `all N`: all the folder's N first-commit files;")
print("`all but X`: all but X. Why: `no X`: they import X, which no file declares; `after Y`: they wait on Y, itself out;")
print("no reason given: all they import is built, but they do not compile yet (their own errors).")
print()
for _, l in sorted(lines): print(l)
text, readme = sys.stdout.getvalue(), open("README.md").read()
sys.stdout = sys.__stdout__
start = re.search(r"^\d+ first-commit files stay out", readme, re.M).start()
open("README.md", "w").write(readme[:start] + text)
print("README.md:", len(readme[:start] + text), "characters")
