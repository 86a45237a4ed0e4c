#!/usr/bin/env bash
# Builds the app's resources as an Android build would, with Debian's aapt (v1): the app's res and
# every AAR's res go into one resource table (target/resources.ap_), with an R class for each
# library package; the AARs' classes are unpacked onto the class path (target/classes); and
# Robolectric is pointed at the manifest and the table. Run by Maven at generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
rm -rf "$out/aar-res" "$out/generated-sources/r"
mkdir -p "$out/aar-res" "$out/generated-sources/r" "$out/classes" "$out/test-classes/com/android/tools"

res=(-S src/main/res)
packages=()
for aar in "$out"/aar/*.aar; do
  dir="$out/aar-res/$(basename "$aar" .aar)"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d "$out/classes"
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes"
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 reads res written for aapt2 only after three fixes.
    find "$dir"/res -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<id name="([^"]+)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
    find "$dir"/res -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

aapt package -m -f --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_" \
  -J "$out/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The app's own R is committed, with its ids pinned by res/values/public.xml.
rm "$out/generated-sources/r/com/telvevel/orthoevents/R.java"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.ap_
android_custom_package=com.telvevel.orthoevents
PROPS
