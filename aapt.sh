#!/usr/bin/env bash
# Run by the Maven build in generate-sources. Unpacks the AARs that Maven resolved (it puts none on a
# class path), puts their classes on the class paths, and runs Debian's aapt once for R.java (the
# app's and each library's) and the resource apk that Robolectric loads.
set -e
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
main=$(tr ':' '\n' < $t/aars-main.txt)
res=() pkgs=() n=0
for aar in $(tr ':' '\n' < $t/aars-all.txt); do
    n=$((n + 1)); d=$t/aar/$n; out=$t/test-classes
    unzip -q -o "$aar" -d $d
    if grep -qxF "$aar" <<< "$main"; then
        out=$t/classes
        if [ -d $d/res ]; then res+=(-S $d/res); fi
        if [ -s $d/R.txt ]; then pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)); fi
    fi
    for jar in $d/classes.jar $d/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d $out -x 'META-INF/*'; fi
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J $t/generated-sources/r -F $t/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=app.calvilio.shortnewsdaily\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
