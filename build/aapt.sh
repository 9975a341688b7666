#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar (classes into target/classes, res kept aside),
# then has aapt make cn.ixtelix.miaohong.R, the libraries' R classes and the resource package,
# and writes Robolectric's test_config.properties.
# args: project dir, target dir, framework-res.apk, extra packages
set -e
base="$1"; target="$2"; framework="$3"; extra="$4"
aars="$target/aar"; unpacked="$target/aar-unpacked"; gen="$target/generated-sources/r"
mkdir -p "$unpacked" "$target/classes" "$gen" "$target/test-classes/com/android/tools"
res_args=()
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$unpacked/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*'
        done
    fi
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done
for aar in "$aars"-test/*.aar; do
    [ -f "$aar" ] && unzip -qo "$aar" classes.jar -d "$unpacked/test" && unzip -qo "$unpacked/test/classes.jar" -d "$target/test-classes" -x 'META-INF/*'
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
    "${res_args[@]}" -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=cn.ixtelix.miaohong
PROPS
