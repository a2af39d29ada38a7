#!/usr/bin/env bash
# Regenerates deps/main/pom.xml and deps/test/pom.xml (the flat lock lists) after a change to tools/*.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
for kind in main test; do
  sed "s/@KIND@/$kind/g" deps/pom.template.xml > /tmp/deps-template-$kind.xml
done
python3 tools/gen-android-deps.py tools/seeds-main.txt tools/pins.txt /tmp/deps-template-main.xml deps/main/pom.xml
python3 tools/gen-android-deps.py tools/seeds-test.txt tools/pins.txt /tmp/deps-template-test.xml deps/test/pom.xml deps/main/pom.xml
