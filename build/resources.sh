#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars: their classes go into target/classes, their
# resources are made readable for Debian's aapt (framework API 29), and aapt builds R for the app,
# for com.lib.audioedit and for each AAR's package, and the resources apk that Robolectric loads.
set -euo pipefail
T=$1
B=$(cd "$(dirname "$0")/.." && pwd)
X=$T/aar-exploded R=$T/generated-sources/r A=$T/assets
rm -rf "$X" "$R" "$A"
mkdir -p "$X" "$R" "$A" "$T/classes" "$T/generated-test-resources/com/android/tools"
args=() pkgs=()
for a in "$T"/aars/*.aar; do
  d=$X/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$A"
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] || continue
  find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  args+=(-S "$d/res")
done
cp -r "$B/src/main/assets/." "$A"
res=(-S "$B/src/main/res")
[ -d "$B/stubs/src/main/res" ] && res+=(-S "$B/stubs/src/main/res")
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" "${args[@]}" \
  -A "$A" -J "$R" -F "$T/app.ap_"
# The other packages' R: nested classes that extend the app's own.
app=$R/com/v/dub/R.java
sed -i 's/public static final class/public static class/' "$app"
classes=$(grep -o 'public static class [a-z_]*' "$app" | awk '{print $4}')
for p in com.lib.audioedit "${pkgs[@]}"; do
  [ "$p" = com.v.dub ] && continue
  f=$R/${p//.//}/R.java
  [ -f "$f" ] && continue
  mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for c in $classes; do echo "  public static class $c extends com.v.dub.R.$c {}"; done
    echo "}"; } > "$f"
done
cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=com.v.dub
P
