#!/bin/bash
# Run by Maven (generate-sources) after dependency:copy-dependencies has copied every AAR to target/aar/{compile,test}/.
# 1. Unzips each AAR; its classes.jar (+ libs/*.jar) goes into target/classes (test-scope AARs: target/test-classes).
# 2. aapt compiles src/main/res + each compile-scope AAR's res/ into R.java for the app and for every library package
#    with resources (target/generated-sources/r), and into target/resources.ap_, which Robolectric loads.
# Needs Debian's aapt and android-framework-res (apt-get install -y aapt android-framework-res unzip).
set -eu
cd "$(dirname "$0")/target"
S=() P=()
for aar in aar/*/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
  out=classes; [[ $aar == aar/test/* ]] && out=test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  [[ $aar == aar/test/* ]] && continue
  [ -d "$d/res" ] && S+=(-S "$d/res")
  [ -s "$d/R.txt" ] && P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${P[*]}")" \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_
