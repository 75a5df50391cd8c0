#!/bin/sh
# Build step (generate-sources): unpacks the support library AARs that Maven copied to
# target/aars, puts their classes on the class paths and links the app's resources with theirs
# through Debian's aapt, which writes the R classes and target/resources.ap_ for Robolectric.
set -e
T=target
rm -rf $T/aar
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=""
pkgs=""
for scope in compile test; do
    out=$T/classes
    [ $scope = test ] && out=$T/test-classes
    for a in $T/aars/$scope/*.aar; do
        [ -e "$a" ] || continue
        d=$T/aar/$(basename "$a" .aar)
        unzip -qo "$a" -d "$d"
        [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out
        [ $scope = compile ] || continue
        [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && res="$res -S $d/res"
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    done
done
aapt package -f -m --auto-add-overlay -S src/main/res $res -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" \
    -J $T/generated-sources/r -F $T/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=guru.preamhey\n' \
    "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
    > $T/test-classes/com/android/tools/test_config.properties
