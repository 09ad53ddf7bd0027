#!/usr/bin/env bash
# Android glue for a plain Maven build (run by exec-maven-plugin in generate-sources).
# Needs: aapt + /usr/share/android-framework-res/framework-res.apk (Debian: apt-get install -y aapt android-framework-res), unzip.
#  - unzips each AAR copied by maven-dependency-plugin into target/aars/{main,test}
#  - puts AAR classes.jar (+ libs/*.jar) contents into target/classes (test AARs: target/test-classes)
#  - runs aapt on src/main/res + every AAR res/: R.java for the app and every library package,
#    and target/android/resources.ap_ (compiled resources + binary manifest) for Robolectric
#  - writes com/android/tools/test_config.properties on the test class path
set -euo pipefail
T=${1:-target}
AAPT=${2:-aapt}
B=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install -y aapt android-framework-res" >&2; exit 1; }

explode() { # $1 = dir with *.aar, $2 = class output dir
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    (
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -e "$j" ]; then unzip -qo "$j" -d "$2"; fi
      done
      # make AGP-era values.xml digestible for aapt1: <id name=x/> -> <item type="id" .../>,
      # and drop format= on redeclared android: attrs inside declare-styleable
      if [ -d "$d/res" ] && [ -z "${ANDROID_NO_RES_FIX:-}" ]; then
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      fi
    )
  done
}
# the pom deletes target/aars/*/*.aar before copy-dependencies, so the *.aar set is exactly the current one;
# if it changed (first build, version bump), start over so no stale classes or res survive
NOW=$(cd "$T/aars" && ls main/*.aar test/*.aar 2>/dev/null | sort || true)
if [ "$NOW" != "$(cat "$T/aars/.exploded" 2>/dev/null)" ]; then
  find "$T/aars/main" "$T/aars/test" -mindepth 1 -maxdepth 1 -type d -exec rm -rf {} + 2>/dev/null || true
  rm -rf "$T/classes" "$T/test-classes"
  explode "$T/aars/main" "$T/classes"
  explode "$T/aars/test" "$T/test-classes"
  echo "$NOW" > "$T/aars/.exploded"
fi
rm -f "$T"/classes/META-INF/MANIFEST.MF "$T"/test-classes/META-INF/MANIFEST.MF "$T"/classes/module-info.class "$T"/test-classes/module-info.class

# res dirs: app first (highest priority), then libraries; packages of libraries for --extra-packages
RES=(-S "$B/src/main/res")
PKGS=()
for d in "$T"/aars/main/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "${d%/}/res"); fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

# assets go INTO the .ap_ (Robolectric 4.18.1 ignores android_merged_assets)
ASSETS=()
[ -d "$B/src/main/assets" ] && ASSETS+=(-A "$B/src/main/assets")
for d in "$T"/aars/main/*/assets; do [ -d "$d" ] && ASSETS+=(-A "$d"); done

GEN=$T/generated-sources/r
OUT=$T/android
rm -rf "$GEN"; mkdir -p "$GEN" "$OUT"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" -I "$FRAMEWORK" \
  --extra-packages "$EXTRA" -J "$GEN" -F "$OUT/resources.ap_" \
  --min-sdk-version 21 --target-sdk-version 29

CFG=$T/test-classes/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_resource_apk=$(cd "$OUT" && pwd)/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_custom_package=com.dorvetor.drinkwater
PROPS
