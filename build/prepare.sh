#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml):
#  1. unpacks every AAR that Maven copied into target/aar-files, and puts their classes into build/aar-classes.jar;
#  2. makes R (for the app, the two other R packages the code imports and every AAR) and the resource apk
#     that Robolectric reads, with Debian's aapt2;
#  3. copies src/main/java into target/src-in, less the files that build/out-of-build.txt names, and stubs/
#     into target/stubs-in.
# A trial build may name another list in OUT_LIST, and a file of stubs/ paths to leave out in STUBS_OUT.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=${1:-$root/target}
aars=$target/aars
framework=/usr/share/android-framework-res/framework-res.apk

# 1. AAR classes
if [ ! -f "$target/aar-classes.stamp" ]; then
  for f in "$target"/aar-files/*.aar; do
    n=$(basename "$f" .aar); mkdir -p "$aars/$n"; unzip -qo "$f" -d "$aars/$n"
  done
  touch "$target/aar-classes.stamp"
fi
# The AAR classes go into one jar that the pom's aar-classes profile puts on the class path (the profile is
# active once the jar exists, so a fresh checkout runs `mvn generate-sources` once first). Kotlin can't take
# them from its own output directory. It is made again when pom.xml is newer, since the pom names the AARs.
if [ ! "$root/build/aar-classes.jar" -nt "$root/pom.xml" ]; then
  tmp=$(mktemp -d)
  for j in "$aars"/*/classes.jar "$aars"/*/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$tmp" -x 'META-INF/*'
    # Kotlin finds the ktx AARs' top-level and extension functions through their module files
    unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$tmp" 2>/dev/null || true
  done
  jar cf "$tmp.jar" -C "$tmp" . && mv "$tmp.jar" "$root/build/aar-classes.jar"
  rm -rf "$tmp"
fi

# 2. resources
mkdir -p "$target/aapt"
packages="com.xuanyi.accompany:com.dratavan.xchat_android_library"
libs=()
for d in "$aars"/*/; do
  name=$(basename "$d")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && packages="$packages:$p"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ -f "$target/aapt/$name.zip" ] || aapt2 compile --dir "$d/res" -o "$target/aapt/$name.zip"
    libs+=(-R "$target/aapt/$name.zip")
  fi
done
rm -f "$target/aapt/app.zip"
aapt2 compile --dir "$root/src/main/res" -o "$target/aapt/app.zip"
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt2 link -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" --auto-add-overlay \
  --java "$target/generated-sources/r" --extra-packages "$packages" \
  "${libs[@]}" -R "$target/aapt/app.zip" "${assets[@]}" -o "$target/resources.ap_"
mkdir -p "$target/robolectric-config/com/android/tools"
cat > "$target/robolectric-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.dratavan.erban
PROPS

# 3. sources in the build
rm -rf "$target/src-in"; mkdir -p "$target/src-in"
tar -C "$root/src/main/java" -cf - --exclude-from=<(grep -v '^\s*\(#\|$\)' "${OUT_LIST:-$root/build/out-of-build.txt}") . \
  | tar -C "$target/src-in" -xf -
rm -rf "$target/stubs-in"; mkdir -p "$target/stubs-in"
tar -C "$root/stubs" -cf - --exclude-from=<(grep -v '^\s*\(#\|$\)' "${STUBS_OUT:-/dev/null}" || true) . \
  | tar -C "$target/stubs-in" -xf -
