#!/bin/sh
# Compiles the app's and the libraries' resources with Debian's aapt (run by Maven in generate-sources).
# Makes target/resources.ap_, the app's R, and one R per library package whose inner classes extend the
# app's, so library code finds its resources through the merged ids. Usage: resources.sh <target dir>
set -e
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"

# Library resources that Debian's aapt rejects, rewritten in the unpacked copies.
find "$target"/aars/*/res -path '*/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g' \
  -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
  -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
find "$target"/aars/*/res \( -path '*/layout*' -o -path '*/xml*' -o -path '*/menu*' \) -name '*.xml' \
  -exec sed -i 's#="@id/#="@+id/#g' {} +

libs=""
packages=""
for aar in "$target"/aars/*; do
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && libs="$libs -S $aar/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && packages="$packages $p"
done

aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" $libs -A "$base/src/main/assets" -J "$gen" -F "$target/resources.ap_"

app=$gen/com/dorbetec/ai/aigc/R.java
sed -i 's/public static final class/public static class/' "$app"
types=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$app")
for p in $(echo $packages | tr ' ' '\n' | sort -u); do
  [ "$p" = com.dorbetec.ai.aigc ] && continue
  dir=$gen/$(echo "$p" | tr . /)
  mkdir -p "$dir"
  {
    echo "package $p;"
    echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends com.dorbetec.ai.aigc.R.$t {}"; done
    echo "}"
  } > "$dir/R.java"
done

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.dorbetec.ai.aigc
PROPS
