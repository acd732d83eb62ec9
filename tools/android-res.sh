#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of each unpacked AAR on the class
# path, links the app's and the AARs' resources with aapt into one resource package with one R
# class per package, and writes the Robolectric test config that points at them.
set -euo pipefail
target=$(cd "$1" && pwd)
top=$(cd "$target/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
# Packages of the app whose code reads an R class of its own.
app_packages=com.dalvano.nest_tree.common:com.dalvano.nest_tree.lib_base:com.dalvano.nest_tree.lib_dialog:com.dalvano.nest_tree.mine:com.dalvano.nest_tree.module_shell_login:com.dalvano.nest_tree.module_slipcase_add_note:com.dalvano.nest_tree.recovery:com.dalvano.nest_tree.splash:com.dalvano.nest_tree.umeng_verify:com.dalvano.nest_tree.widget_ui:com.melvetix.gameplay:com.melvetix.module_shell_cart

mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
packages=$app_packages
res_args=(-S "$top/src/main/res")
[ -d "$top/src/main/assets" ] && res_args+=(-A "$top/src/main/assets")
for file in "$target"/aars/*.aar; do
  aar="${file%.aar}"
  if [ ! -d "$aar" ]; then
    unzip -qo "$file" -d "$aar"
    # aapt reads ids declared as <item type="id">, not the newer <id> form.
    [ -d "$aar/res/values" ] && sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$aar"/res/values/*.xml
  fi
  if [ ! -d "$aar/classes" ]; then
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$aar/classes"
    for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$aar/classes"; done
    # Served AARs published with Support Library names get the AndroidX names.
    python3 "$top/tools/jetify.py" "$aar/classes"
  fi
  [ -d "$aar/classes" ] && cp -r "$aar/classes/." "$target/classes/"
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then res_args+=(-S "$aar/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done

aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$top/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$packages"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.dalvano.nest_tree.shell
EOF
