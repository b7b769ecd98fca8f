#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the unpacked AARs' classes on the class path
# (target/classes) and links the manifest, res/ and assets/ of the app and the AARs with
# Debian's aapt, generating R for the app and for every library package.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/generated-sources/r
for aar in $t/aar/*.aar; do
  d=${aar%.aar}
  [ -d "$d" ] || (mkdir -p "$d" && cd "$d" && jar xf "../$(basename "$aar")")
done
for jar in $t/aar/*/classes.jar $t/aar/*/libs/*.jar; do
  [ -f "$jar" ] && (cd $t/classes && jar xf "../../$jar" && rm -rf META-INF)
done
res=(-S src/main/res)
pkgs=()
for d in $t/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -f "$d/AndroidManifest.xml" ] && pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -I "$framework" \
  --extra-packages "$extra" -J $t/generated-sources/r -F $t/resources.ap_
