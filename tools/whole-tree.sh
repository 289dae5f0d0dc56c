#!/usr/bin/env bash
# Compiles the whole tree (nothing left out) into a private build folder and prints the compiler errors.
# Usage: tools/whole-tree.sh <build dir>
cd "$(dirname "$0")/.." || exit 1
B=${1:?build dir}
mvn -o -q compile -Dbuild.dir="$B" -Dleft.out=/dev/null 2>&1 | grep -E '^(\[ERROR\]|e:|ERROR)' | grep -v 'To see the full stack\|Re-run Maven\|For more information\|Help 1\|^\[ERROR\] *$'
echo "whole-tree: done"
