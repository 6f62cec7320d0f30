#!/usr/bin/env bash
# The all-files compile (mvn -q -Pall-files compile): javac over every Java source of the tree and
# the stand-ins, against the app's class path; prints the errors and their count. Never fails.
# usage: all-files.sh APP_SRC TARGET STUBS CLASSPATH
src=$1 target=$2 stubs=$3 cp=$4
out=$target/all-files
rm -rf "$out"; mkdir -p "$out/classes"
find "$src" "$stubs" -name '*.java' > "$out/files.txt"
javac -proc:none --release 17 -nowarn -Xmaxerrs 100000 -encoding UTF-8 -d "$out/classes" \
  -cp "$cp" -sourcepath "$src:$stubs:$target/generated-sources/aapt" @"$out/files.txt" > "$out/errors.txt" 2>&1
sed "s#^$src/##" "$out/errors.txt"
echo "all-files compile: $(grep -c ': error:' "$out/errors.txt") errors in $(grep ': error:' "$out/errors.txt" | cut -d: -f1 | sort -u | wc -l) files"
