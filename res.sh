# Unpacks the AARs and runs Debian's aapt over the app's and every library's resources: R classes
# for each package, and the resource package Robolectric reads. $1 is the build directory.
set -e
T=${1:-target}
for f in $T/aar-files/*.aar; do n=$(basename $f .aar); mkdir -p $T/aars/$n; unzip -q -o $f -d $T/aars/$n; done
mkdir -p $T/generated-sources/r
S=""; PK=":com.zalrotia.adcommon"
for d in $T/aars/*; do [ -d $d/res ] && S="$S -S $d/res"; p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); PK="$PK:$p"; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages ${PK#:}
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$(cd $T && pwd)/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
