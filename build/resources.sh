#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied, puts the unpacked AARs' classes into target/classes
# and has Debian's aapt make R for the app and for every library from src/main/res, stubs/res and
# each AAR's res/, packed with the assets into target/crystalapp.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
aars=target/aars
gen=target/generated-sources/r
mkdir -p target/classes "$gen" "$aars"
for file in target/aar-files/*.aar; do
  dir=$aars/$(basename "$file" .aar)
  [ -d "$dir" ] || unzip -qo "$file" -d "$dir"
done
res_args=(-S src/main/res -S stubs/res)
packages=(com.andexert.library)
for aar in "$aars"/*/; do
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
  done
  [ -d "$aar"res ] && res_args+=(-S "${aar}res")
  if [ -f "$aar"AndroidManifest.xml ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --extra-packages "$extra" -F target/crystalapp.ap_
