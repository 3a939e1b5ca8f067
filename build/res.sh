#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes in
# target/classes, and makes R and target/resources.apk with Debian's aapt from the app's res and
# the libraries' res. Last it writes the file through which Robolectric finds the app.
# Usage (from pom.xml): bash build/res.sh /usr/share/android-framework-res/framework-res.apk
set -euo pipefail
framework=$1
t=target
rm -rf "$t/aar" "$t/libres" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/libres" "$t/generated-sources/r" "$t/classes/com/android/tools"

res_dirs=(-S src/main/res)
packages=
for aar in "$t"/aars/*/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/classes"
    done
    # Each library gets its own R, as the code in its classes.jar reads it.
    packages=${packages:+$packages:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
    # aapt 1 fix-ups, on a copy: API 30+ folders, <id/> items, format= on android: attrs in
    # declare-styleable, "@id/" in layouts, percent dimens.
    res=$t/libres/$name
    cp -r "$dir/res" "$res"
    rm -rf "$res"/*-v3[0-9]*
    find "$res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#<dimen name="([^"]+)">([0-9.]+)%</dimen>#<item name="\1" type="dimen" format="fraction">\2%</item>#g' {} +
    find "$res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_dirs+=(-S "$res")
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    "${res_dirs[@]}" --extra-packages "$packages" -J "$t/generated-sources/r" -F "$t/resources.apk"

base=$(pwd)
cat > "$t/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$t/resources.apk
android_custom_package=com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness
EOF
