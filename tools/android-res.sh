#!/usr/bin/env bash
# Build steps run by Maven at initialize.
#   unpack LIBTARGET: (module tools/android-libs) unpacks the AARs that maven-dependency-plugin copied
#     into LIBTARGET/aars: their classes go into LIBTARGET/classes, the module's output, which the
#     app compiles and tests against (kotlinc does not resolve nested classes from its own output
#     folder, hence the separate module); their resources are copied with the rewrites that Debian's
#     aapt (aapt1) needs.
#   link BASE APPTARGET LIBTARGET: links the app's resources with those of the AARs into
#     APPTARGET/resources.ap_ and writes R.java for every package the code imports.
set -euo pipefail
mode=$1

if [ "$mode" = unpack ]; then
  out=$2
  mkdir -p "$out/aar" "$out/classes"
  : > "$out/aar-packages.txt"
  for aar in "$out"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$out/aar/$name
    if [ ! -f "$dir/.unpacked" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      (cd "$dir" && jar xf "$aar")
      if [ -d "$dir/res" ]; then
        mkdir -p "$dir/res-aapt"
        cp -r "$dir/res/." "$dir/res-aapt/"
        find "$dir/res-aapt" -path '*/values*/*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
        find "$dir/res-aapt" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      fi
      touch "$dir/.unpacked"
    fi
    if [ ! -f "$out/classes/.aar-$name" ]; then
      for jarfile in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jarfile" ] && (cd "$out/classes" && jar xf "$jarfile")
      done
      rm -f "$out/classes/META-INF/MANIFEST.MF" "$out"/classes/META-INF/*.SF "$out"/classes/META-INF/*.RSA
      touch "$out/classes/.aar-$name"
    fi
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$out/aar-packages.txt"
  done
  exit 0
fi

base=$2
out=$3
lib=$4
mkdir -p "$out/generated-sources/r"
res_args=()
for dir in "$lib"/aar/*/res-aapt; do res_args+=(-S "$dir"); done
# The AARs' packages and the other R packages that the code imports (tools/r-packages.txt);
# com.zensatia.ads.mediation.R is a source file.
lists=("$lib/aar-packages.txt")
[ -f "$base/tools/r-packages.txt" ] && lists+=("$base/tools/r-packages.txt")
packages=$(cat "${lists[@]}" | grep -v '^$' | sort -u | paste -sd: -)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages "$packages"
