#!/usr/bin/env bash
# Copies the sources that are compiled (src/main/java and the library stand-ins in stubs/android) into
# <builddir>/src-main, leaving out what <left-out file> lists: one glob a line, matched against the
# path below the source root (fnmatch: * also matches /); a line "!glob" takes matching files back in;
# the last matching line wins; # starts a comment.
# Usage: sources.sh <basedir> <builddir> <left-out file>
set -euo pipefail
BASE=$1; T=$2; LEFT=$3
rm -rf "$T/src-main"; mkdir -p "$T/src-main"
python3 - "$BASE" "$T/src-main" "$LEFT" <<'PY'
import fnmatch, os, shutil, sys
base, dest, left = sys.argv[1:]
rules = []
if os.path.isfile(left):
    for line in open(left):
        line = line.strip()
        if line and not line.startswith('#'):
            rules.append((line[1:], False) if line.startswith('!') else (line, True))
for root in ('src/main/java', 'stubs/android'):
    top = os.path.join(base, root)
    for d, _, files in os.walk(top):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), top)
            out = False
            for pattern, leave in rules:
                if fnmatch.fnmatch(rel, pattern):
                    out = leave
            if not out:
                os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(d, f), os.path.join(dest, rel))
PY
