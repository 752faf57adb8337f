#!/usr/bin/env bash
# Starts the app on the console stand-in: builds if needed, then runs the backend stand-in on
# 127.0.0.1 and the app under Robolectric (src/test/java/standin/console/Console.java), reading
# input lines from standard input.
set -euo pipefail
cd "$(dirname "$0")/.."
s=target/start-cp.txt
if [ ! -f $s ] || [ -n "$(find pom.xml src stubs build -newer $s -print -quit)" ]; then
  mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=$s </dev/null >&2 && touch $s
fi
exec java -Drobolectric.usePreinstrumentedJars=false -cp target/test-classes:target/classes:$(cat $s) standin.console.Console
