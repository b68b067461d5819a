#!/usr/bin/env bash
# Build step run by the pom (antrun, generate-sources), after maven-dependency-plugin has copied the AARs
# to target/aar-files: unpacks them under target/aar, puts each AAR's classes on the class path (target/classes), makes R for the app and for
# the libraries whose code reads its own R with Debian's aapt, and writes the resource APK and
# com/android/tools/test_config.properties that Robolectric reads.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/generated-test-resources/com/android/tools" "$target/assets"

res_args=() packages=()
for file in "$target"/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  aar="$target/aar/$name/"
  stamp="$target/aar/.$name.stamp"
  if [ ! -e "$stamp" ]; then
    mkdir -p "$aar"
    unzip -qo "$file" -d "$aar"
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
    done
    [ -d "$aar/res" ] && perl "$base/build/fix-res.pl" "$aar/res"
    touch "$stamp"
  fi
  # the libraries' assets (threetenabp's time-zone data) go into the resource APK
  [ -d "$aar/assets" ] && cp -r "$aar/assets/." "$target/assets/"
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -A "$target/assets" -I "$framework" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

# Debian's framework (API 29) has no android:lStar, which fix-res.pl drops; androidx.core's code still reads
# R.styleable.ColorStateListItem_android_lStar, so it gets the index of the library's own lStar.
find "$target/generated-sources/r" -name R.java -exec perl -0pi -e \
  's/(public static int (\w+)_lStar\s*=\s*(\d+);)/$1 public static int $2_android_lStar = $3;/g unless /_android_lStar\s*=/' {} +

cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.rediptv.plus
PROPS
