#!/bin/bash
# Unpacks the AARs, mends what Debian's aapt (v1) can't read, links resources, writes R and test_config.
set -e
cd "$(dirname "$0")/.."
T=target; rm -rf $T/aar $T/aar-classes $T/generated-sources/r; mkdir -p $T/aar $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
S=(); P=()
# uCrop 2.2.0, the only version served, is built on the old support library: Jetifier moves it to AndroidX.
for f in $T/aar-files/ucrop-*.aar; do [ -f "$f" ] || continue
  java -cp "$T/jetifier/*" build/Jetify.java "$f" "$f.jet" 2>/dev/null; [ ! -f "$f.jet" ] || mv "$f.jet" "$f"; done
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n; mkdir -p $d; unzip -q -o "$f" -d $d
  unzip -qq -o $d/classes.jar -d $T/classes -x "META-INF/*" 2>/dev/null || true
  unzip -qq -o $d/classes.jar 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true  # Kotlin finds top-level functions through these
  if [ -d $d/res ]; then
    for v in $d/res/values*/values*.xml; do [ -f "$v" ] && sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[a-z|]*" name="android:#<attr name="android:#g; s#<attr name="android:lStar"/>##g' "$v"; done
    sed -i 's#"@id/#"@+id/#g' $d/res/layout*/*.xml 2>/dev/null || true
    S+=(-S $d/res); P+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2))
  fi
done
pk=$(IFS=:; echo "${P[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages "$pk" -F $T/resources.ap_
# aapt v1 doesn't know android:lStar (API 31), dropped above; androidx reads it as ColorStateListItem_android_lStar,
# so each generated R gets that name for the index of the library's own lStar attribute.
grep -rl 'int ColorStateListItem_lStar' $T/generated-sources/r | xargs -r sed -i -E 's/^(\s*public static (final )?int )ColorStateListItem_lStar(\s*=\s*)([0-9]+);/&\n\1ColorStateListItem_android_lStar\3\4;/'
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=imagine.ai.art.photo.image.generator
P
