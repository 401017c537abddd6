#!/usr/bin/env bash
# Does the Android build steps that Maven has no plugin for: puts the AARs' classes on the class
# paths, and makes R.java and the resources package (with aapt, against framework-res.apk) that
# Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
FRAMEWORK=$1
T=target
rm -rf $T/aar/x $T/generated-sources/r
mkdir -p $T/aar/x $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
RES_ARGS=() PKGS=()
for dir in main test; do
  [ "$dir" = main ] && OUT=$T/classes || OUT=$T/test-classes
  for aar in $T/aar/$dir/*.aar; do
    [ -e "$aar" ] || continue
    x=$T/aar/x/$(basename "$aar" .aar)
    mkdir -p "$x" && unzip -qo "$aar" -d "$x"
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$OUT"
    done
    if [ "$dir" = main ]; then
      [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ] && RES_ARGS+=(-S "$x/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && PKGS+=("$pkg")
    fi
  done
done
# aapt1 does not know aapt2's <id name=.../> shorthand inside <resources>.
grep -rl '<id name=' $T/aar/x/*/res 2>/dev/null | xargs -r sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' || true
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -A src/main/assets -I "$FRAMEWORK" -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.jalvivio.taghvim
PROPS
