#!/usr/bin/env bash
# Run by the build in target/: unpacks the AARs, makes R with Debian's aapt, tells Robolectric where the resources are.
set -e
mkdir -p classes test-classes/com/android/tools gen
for a in aars/*/*.aar test-aars/*/*.aar; do
  [ -f "$a" ] || continue
  d=${a%/*}; out=classes; case $a in test-*) out=test-classes;; esac
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d $out -x 'META-INF/*'; done
done
# This aapt takes <item type="id"> only.
sed -i 's|<id name=|<item type="id" name=|' aars/*/res/values/values.xml
res=; for r in aars/*/res; do res="$res -S $r"; done
pkgs=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' aars/*/AndroidManifest.xml | paste -sd:)
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res -A ../src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" -J gen -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.myprincessdollchatgame\n' \
  "$PWD/../src/main/AndroidManifest.xml" "$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
