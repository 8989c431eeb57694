#!/usr/bin/env bash
# Build step run by Maven in generate-sources: puts each AAR's classes on the class path, links the
# app's and the AARs' resources with aapt into R classes and a resource package, and writes the
# config Robolectric reads to load them.
set -euo pipefail
framework_res=$1
base=$(cd "$(dirname "$0")" && pwd)
target=$base/target
aars=$target/aars
gen=$target/generated-sources/r
rm -rf "$aars" "$gen"
mkdir -p "$aars" "$gen" "$target/classes/com/android/tools"

res_args=()
packages=()
for aar in $(tr ':' ' ' < "$target/aars.txt"); do
  dir=$aars/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 reads neither <id name/> nor a format on a framework attr inside a styleable.
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    awk '$1 == "int" && $2 == "id" {print $3}' "$dir/R.txt" >> "$target/library-ids.txt"
  fi
done

# aapt v1 rejects an @id used before its @+id, so every library id is declared up front.
mkdir -p "$target/ids/values"
{
  echo '<resources>'
  sort -u "$target/library-ids.txt" | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$target/ids/values/ids.xml"
rm -f "$target/library-ids.txt"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" -S "$target/ids" \
  -A "$base/src/main/assets" -I "$framework_res" -J "$gen" -F "$target/resources.ap_"

# Library code reads its own <package>.R: each gets one whose classes extend the app's.
app_r=$gen/com/nordelor/egg/R.java
sed -i 's/public static final class/public static class/' "$app_r"
classes=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' "$app_r")
for package in $(printf '%s\n' "${packages[@]}" | sort -u); do
  [ "$package" = com.nordelor.egg ] && continue
  dir=$gen/${package//.//}
  mkdir -p "$dir"
  {
    echo "package $package;"
    echo "public final class R {"
    for c in $classes; do
      echo "  public static class $c extends com.nordelor.egg.R.$c {}"
    done
    echo "}"
  } > "$dir/R.java"
done

cat > "$target/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.nordelor.egg
EOF
