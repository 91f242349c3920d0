#!/usr/bin/env bash
# Android build steps Maven cannot do: AAR classes onto the class path, aapt -> R.java + resources apk,
# Robolectric's test_config.properties. Called by maven-antrun-plugin in generate-sources, after
# maven-dependency-plugin copied the AAR files into target/aar-files/{main,test}.  Usage: build-android.sh <target dir>
set -euo pipefail
BASE=$(pwd)
T=${1:-$BASE/target}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MAIN_AARS=$T/aars/main
TEST_AARS=$T/aars/test
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install android-framework-res" >&2; exit 1; }

# Resources written for aapt2 (AARs, and maybe the app's own) need a few rewrites for aapt (v1):
#  - <id name="x"/> shorthand                      -> <item type="id" name="x"/>   (aapt: "Found tag id where item is expected")
#  - <attr format=".." name="android:x"/> in a declare-styleable -> drop format (aapt: "Attribute android:x has already been defined")
#  - <dimen name="x">30%</dimen>                   -> <item type="dimen" ...>       (aapt: "Fraction types not allowed")
#  - res/*-v30 and newer folders are dropped         (aapt: "No resource found ... @android:color/system_neutral1_1000")
#  - forward references "@id/x" in layouts           -> "@+id/x"                     (aapt: "No resource found that matches the given name")
fix_res() {
  # aapt's framework-res.apk is API 29: configurations for API 30+ refer to framework resources it lacks
  find "$1" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +
  find "$1" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g'
  find "$1" -path '*/layout*/*.xml' -type f -print0 | xargs -0 -r sed -i -E -e 's#"@id/#"@+id/#g'
}

# unzip each target/aar-files/{main,test}/<groupId>.<artifactId>-<version>.aar to target/aars/{main,test}/<same name>/
for scope in main test; do
  for f in "$T/aar-files/$scope"/*.aar; do
    [ -f "$f" ] || continue
    d="$T/aars/$scope/$(basename "$f" .aar)"
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
      [ -d "$d/res" ] && fix_res "$d/res"
      touch "$d"
    fi
    # a library compiled against the old support library (SmartRefreshLayout 2.x): point its classes at
    # AndroidX, as Android's build does with android.enableJetifier (build-tools/Jetify.java)
    if [ -f "$d/classes.jar" ] && [ ! -f "$d/.jetified" ]; then
      if unzip -p "$d/classes.jar" | grep -a 'android/support/' >/dev/null; then java "$BASE/build-tools/Jetify.java" "$d/classes.jar"; fi
      touch "$d/.jetified"
    fi
  done
done
aar_dirs() { [ -d "$1" ] && find "$1" -mindepth 2 -maxdepth 2 -name AndroidManifest.xml -printf '%h\n' | sort || true; }

# 1. classes.jar and libs/*.jar of each AAR -> target/classes (main) or target/test-classes (test-only AARs)
extract_classes() { # $1 aar dir, $2 dest
  local jar
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d "$2"
  done
  rm -rf "$2/module-info.class" "$2/META-INF/versions" "$2/META-INF/MANIFEST.MF"
}
mkdir -p "$T/classes" "$T/test-classes"
for d in $(aar_dirs "$MAIN_AARS"); do extract_classes "$d" "$T/classes"; done
for d in $(aar_dirs "$TEST_AARS"); do
  rel=${d#$TEST_AARS/}
  [ -d "$MAIN_AARS/$rel" ] || extract_classes "$d" "$T/test-classes"
done

# 2. aapt over app res + every AAR res, R.java for app + --extra-packages for each library package
rm -rf "$T/res-app"; cp -r "$BASE/src/main/res" "$T/res-app"; fix_res "$T/res-app"
RES_ARGS=(-S "$T/res-app")
PKGS=()
for d in $(aar_dirs "$MAIN_AARS"); do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/')
    PKGS+=("$pkg")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
mkdir -p "$T/generated-sources/r"
ASSETS=$BASE/src/main/assets; [ -d "$ASSETS" ] || { ASSETS=$T/empty-assets; mkdir -p "$ASSETS"; }
rm -f "$T/resources.ap_"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" \
  -A "$ASSETS" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_" \
  --extra-packages "$EXTRA"

# 3. Robolectric binary-resources config on the test class path
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$T/res-app
android_merged_assets=$ASSETS
android_resource_apk=$T/resources.ap_
PROPS
echo "build-android.sh: ${#PKGS[@]} resource AARs, R for: $EXTRA"
