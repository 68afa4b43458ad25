#!/usr/bin/env bash
# Prepare a machine and the local Maven repository for `mvn test`:
#  1. Debian's aapt and android-framework-res packages (aapt2 links the resources in the generate-sources step of pom.xml);
#  2. every androidx AAR of pom.xml's graph usable as a jar (tools/android_deps.py sync).
# Idempotent; needs no input; safe in CI.  Set MAVEN_REPO_LOCAL to use another local repository.
set -euo pipefail
cd "$(dirname "$0")/.."

if ! { command -v aapt && command -v aapt2; } >/dev/null 2>&1 || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  echo "[android-deps] installing Debian's aapt and android-framework-res" >&2
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -qq >/dev/null
  apt-get install -y -qq aapt android-framework-res >/dev/null
fi

exec python3 tools/android_deps.py sync --link-jar "" "$@"
