#!/usr/bin/env bash
# Runs the named tests (surefire -Dtest pattern) against the whole tree in a private build folder.
# Usage: tools/run-tests.sh <build dir> '<TestClass or pattern>'
cd "$(dirname "$0")/.." || exit 1
B=${1:?build dir}
mvn -o -q test -Dbuild.dir="$B" -Dleft.out=/dev/null -Dtest="${2:?test}" -Dsurefire.failIfNoSpecifiedTests=false 2>&1 | tail -80
