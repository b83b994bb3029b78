#!/usr/bin/env bash
# Maven's generate-sources step (see pom.xml): the AARs copied to target/aar are unpacked and give their classes to
# target/classes, and their resources and the app's go through Debian's aapt 1 into target/resources.ap_,
# with the libraries' R classes; Robolectric finds that apk through test_config.properties.
set -euo pipefail
t=target gen=target/generated-sources/aapt
rm -rf $gen && mkdir -p $gen $t/classes $t/test-classes/com/android/tools
res=() packages=()
for file in $t/aar/*.aar; do
  aar=${file%.aar}
  rm -rf $aar && unzip -qo $file -d $aar
  [ -f $aar/classes.jar ] && unzip -qo $aar/classes.jar -d $t/classes
  [ -d $aar/res ] || continue
  # Library values are written for aapt 2; these rewrites let aapt 1 read the unpacked copies.
  find $aar/res -name '*.xml' -exec sed -i -E -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' -e 's#"@id/#"@+id/#g' {} +
  res+=(-S $aar/res)
  packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $aar/AndroidManifest.xml))
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J $gen -F $t/resources.ap_
# src/main/java holds the app's own R, with its fixed ids; the libraries' R classes are compiled here.
rm $gen/com/example/ainchaclassified025411/R.java
javac -nowarn -d $t/classes $(find $gen -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" com.example.ainchaclassified025411 \
  > $t/test-classes/com/android/tools/test_config.properties
