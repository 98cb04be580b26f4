#!/usr/bin/env bash
# Starts WordMiner's launcher activity in Robolectric and plays it step by step from standard input.
# Settings: FREE_MB (free storage the device reports, default 1024), OUT (PNG folder, default target/play).
set -e
cd "$(dirname "$0")"
mvn -q -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >&2
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false \
  -Dwordminer.freeMb="${FREE_MB:-1024}" -Dwordminer.out="${OUT:-target/play}" \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" \
  org.junit.runner.JUnitCore gr.zendatro.wordminer.Play
