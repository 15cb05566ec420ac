#!/usr/bin/env bash
# Copies the app's source folders into one tree for the compilers, minus the excluded files.
#
#   select-sources.sh DEST "EXCLUDES" SRC_DIR [SRC_DIR ...]
#       DEST: the copy (emptied first); each SRC_DIR lands under DEST/<its path relative to the
#       repository root>, so compiler messages keep paths like src/main/java/... and stubs/...
#       EXCLUDES: whitespace-separated paths relative to any SRC_DIR (a file or a folder; shell
#       globs allowed); they are left out of the copy.
set -euo pipefail
dest=$1 excludes=$2; shift 2
root=$(cd "$(dirname "$0")/.." && pwd)
rm -rf "$dest"
for src in "$@"; do
  mkdir -p "$src"
  abs=$(cd "$src" && pwd)
  out="$dest/${abs#"$root"/}"
  mkdir -p "$out"
  cp -r "$abs"/. "$out"/
  (cd "$out" && for e in $excludes; do rm -rf -- $e; done)
done
