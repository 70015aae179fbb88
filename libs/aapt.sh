#!/bin/bash
# Unpacks each AAR that Maven copied into target/aar (its classes into target/classes, its res kept
# beside it), then runs Debian's aapt over the app's and the libraries' resources: an R class for
# every package, and target/resources.ap_ (resources and assets) for Robolectric.
set -e
cd "$(dirname "$0")"
T=target; SRC=../src/main
mkdir -p $T/classes $T/generated-sources/r
res=(); pkgs=()
for aar in $T/aar/*.aar; do
  d=${aar%.aar}
  rm -rf $d; mkdir -p $d; unzip -q -o $aar -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -q -o $j -d $T/classes; done
  if [ -n "$(ls $d/res 2>/dev/null)" ]; then
    res+=(-S $d/res); pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done
assets=(); [ -d $SRC/assets ] && assets=(-A $SRC/assets)
aapt package -f -m --auto-add-overlay -M $SRC/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S $SRC/res "${res[@]}" "${assets[@]}" \
  -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
