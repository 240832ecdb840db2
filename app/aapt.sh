#!/bin/sh
# Compiles the app's resources with those of the AAR libraries (unpacked by the aars module):
# R.java for the app and for every library package that has an R (aapt 1's --extra-packages),
# and the resource APK that Robolectric loads, with the libraries' assets (named in test_config.properties).
# Usage: aapt.sh <root dir> <target dir>
set -e
root=$(cd "$1" && pwd)
target=$2
aars=$root/aars/target/aars
res=""
pkgs=com.dratarel.androidtvprogramguide
for d in "$aars"/*; do
    [ -d "$d/res" ] && res="$res -S $d/res"
    [ -d "$d/assets" ] && res="$res -A $d/assets"
    if [ -s "$d/R.txt" ]; then
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    fi
done
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" \
    -S "$root/src/main/res" $res \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_" \
    --extra-packages "$pkgs"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.cyleza.igo.ui.androidtv
END
