#!/usr/bin/env bash
# Build step run by the pom (generate-sources): unzips the AARs that Maven copied, puts their classes on the
# class paths (main AARs into classes, test-only ones into test-classes), makes R with Debian's aapt for the app
# and every library with resources, and tells Robolectric where the manifest and the resources are.
set -euo pipefail
T=$1
B=$(cd "$(dirname "$0")/.." && pwd)
PKG=com.zallerix.bus
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aar"

unpack() { # aar, class folder
  local d="$T/aar/$(basename "$1" .aar)"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; unzip -q -o "$1" -d "$d"
    for v in "$d"/res/values*/values*.xml; do
      [ -f "$v" ] || continue
      # aapt v1 rejects <id name="x"/> and a format on a re-declared framework attribute
      sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#(<attr[^>]*name="android:[^"]*")[[:space:]]*format="[^"]*"#\1#g; s#<attr[^>]*format="[^"]*"([^>]*name="android:[^"]*")#<attr\1#g' "$v"
    done
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/*' -d "$2"
    done
    touch "$d/.done"
  fi
}
for a in "$T"/aars/*.aar; do unpack "$a" "$T/classes"; done
for a in "$T"/aars-test/*.aar; do [ -f "$a" ] && unpack "$a" "$T/test-classes"; done

args=(-S "$B/src/main/res"); extra=()
for a in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$a" .aar)"
  if [ -d "$d/res" ] && [ -s "$d/R.txt" ]; then
    args+=(-S "$d/res")
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
[ -d "$B/src/main/assets" ] && args+=(-A "$B/src/main/assets")
extras=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$B/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${args[@]}" --custom-package "$PKG" \
  --extra-packages "$extras" -J "$T/generated-sources/r" -F "$T/app.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=$PKG
PROPS
