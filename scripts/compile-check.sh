#!/usr/bin/env bash
# Usage: scripts/compile-check.sh [OUTDIR]  -- compiles src/main/java + stubs + generated R outside target/classes.
cd "$(dirname "$0")/.."
out=${1:-/tmp/cc-$$}
[ -s target/classpath.txt ] && [ -s scripts/target/kotlinc.txt ] || mvn -q -B generate-sources || exit 1
cp=$(cat target/classpath.txt)
plugin=$(tr ':' '\n' < scripts/target/kotlinc.txt | grep compose-compiler-plugin)
friends=$(tr ':' '\n' <<< "$cp" | grep -E 'kotlinx-coroutines-(core-jvm|android)-[0-9]' | paste -sd,)
srcs="src/main/java stubs target/generated-sources/r"
mkdir -p "$out"
echo "== kotlinc -> $out"
java -cp "$(cat scripts/target/kotlinc.txt)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -nowarn \
  -jvm-target 17 -Xplugin="$plugin" -Xfriend-paths="$friends" -cp "$cp" -d "$out" $srcs || { echo "kotlinc failed; javac skipped"; exit 1; }
echo "== javac"
javac --release 17 -nowarn -encoding UTF-8 -cp "$out:$cp" -d "$out" $(find $srcs -name '*.java') && echo "compile-check OK: $out"
