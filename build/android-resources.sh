#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class path,
# links the app's resources with theirs through Debian's aapt (R.java for the app and each library),
# and tells Robolectric where the linked resources and the manifest are.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
main=${APP_MAIN:-$root/src/main} # the manifest, res and assets
unpacked=$target/aar-unpacked
gen=$target/generated-sources/aapt
mkdir -p "$unpacked" "$target/classes" "$target/aar-classes" "$target/aar-test-classes" "$target/test-classes/com/android/tools" "$gen"

unpack() { # $1 = aar folder, $2 = classes folder
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$unpacked/$name
    if [ ! -f "$dir/.done" ]; then
      rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null
      done
      if [ -d "$dir/res" ]; then # rewrites that aapt v1 needs in library resources
        find "$dir/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
          -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
        find "$dir/res" -type f -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      fi
      touch "$dir/.done"
    fi
  done
}
unpack "$target/aars/main" "$target/aar-classes"
if [ ! -f "$target/classes/.aar-classes" ]; then # a clean classes folder gets the AARs' classes again
  mkdir -p "$target/classes" && cp -a "$target/aar-classes/." "$target/classes/" && touch "$target/classes/.aar-classes"
fi
unpack "$target/aars/test" "$target/aar-test-classes"
if [ ! -f "$target/test-classes/.aar-classes" ]; then
  mkdir -p "$target/test-classes" && cp -a "$target/aar-test-classes/." "$target/test-classes/" && touch "$target/test-classes/.aar-classes"
fi

res_args=() packages=()
for aar in "$target"/aars/main/*.aar; do
  [ -e "$aar" ] || continue
  dir=$unpacked/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# packages whose R the code imports though they hold no resources of their own: the stand-ins of NIM's UI
# kit and of PAG, and FooTools' package; each gets the app's ids
packages+=(com.netease.nim.uikit org.libpag com.galbetro.aes)
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$main/assets" ] && assets=(-A "$main/assets")
rm -rf "$gen.new" && mkdir -p "$gen.new" # R is replaced only when aapt succeeds
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" -S "$main/res" "${res_args[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J "$gen.new" -F "$target/resources.ap_"
rm -rf "$gen" && mv "$gen.new" "$gen"
# aapt's javadoc makes R.java several times larger than javac wants to read
find "$gen" -name R.java -exec sed -i -e '/^\s*\/\*\*/,/\*\//d' {} +
# FooTools' native library: a stand-in without keys (stubs/native), loaded from java.library.path
mkdir -p "$target/native"
gcc -shared -fPIC -o "$target/native/libfooLib.so" "$root/stubs/native/fooLib.c"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$main/AndroidManifest.xml
android_custom_package=com.linkedaudio.channel
PROPS
