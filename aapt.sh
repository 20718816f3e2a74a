#!/usr/bin/env bash
# Compiles src/main/res with the AARs' resources through Debian's aapt into an .ap_, writes an R
# class for the app and for every AAR package, puts the AARs' classes on the class path (under
# the build's classes folders) and tells Robolectric where the resources are.
# Called by Maven (pom.xml) in generate-sources as: aapt.sh <build dir>
set -euo pipefail
cd "$(dirname "$0")"
out=$(realpath -m "$1")
aars="$out/aars" gen="$out/generated-sources/r" tmp="$out/aapt-r"
rm -rf "$gen" "$tmp" && mkdir -p "$gen" "$tmp" "$out/classes" "$out/test-classes/com/android/tools"
args=() pkgs=()
for a in "$aars"/*.aar; do
  d=${a%.aar}
  [ -d "$d" ] || unzip -qqo "$a" 'classes.jar' 'res/*' AndroidManifest.xml -d "$d" || true
  if [ -f "$d/classes.jar" ]; then
    case "$d" in
      */monitor-*) unzip -qqo "$d/classes.jar" -d "$out/test-classes" ;;
      *) unzip -qqo "$d/classes.jar" -d "$out/classes" ;;
    esac
  fi
  [ -d "$d/res" ] && args+=(-S "$d/res")
  [ -d "$d/res" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -rf "$out/classes/META-INF" "$out/test-classes/META-INF"
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -J "$tmp" -F "$out/resources.ap_"
r=$(find "$tmp" -name R.java | head -1)
# Each R goes to a folder named after its package with dots, so that the compiler's exclusion of the
# committed com/telderia/app/R.java does not also drop the app's generated R.
for p in com.telderia.app "${pkgs[@]}"; do
  mkdir -p "$gen/$p"
  sed "s/^package .*;/package $p;/" "$r" > "$gen/$p/R.java"
done
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.telderia.app\n' \
  "$out/resources.ap_" "$(realpath src/main/AndroidManifest.xml)" > "$out/test-classes/com/android/tools/test_config.properties"
