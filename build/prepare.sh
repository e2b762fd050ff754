#!/usr/bin/env bash
# Build step (initialize phase): unpacks the resolved AARs that Maven cannot put on a class path,
# then lets Debian's aapt make R for the app and the support libraries and the resource package
# (target/doitim.ap_) that Robolectric reads. Called by pom.xml after target/aars.txt is written.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes $t/aar-classes $t/aar-res $t/generated-sources/r
res_args=() packages=()
IFS=: read -ra aars < $t/aars.txt || true
for aar in "${aars[@]}"; do
    [ -f "$aar" ] || continue
    name=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")-$(basename "$aar" .aar)
    dest=$t/classes
    case "$aar" in */androidx/test/*) dest=$t/test-classes ;; esac
    work=$t/aar-res/$name
    if [ ! -d "$work" ]; then
        mkdir -p "$work"
        unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$work" 2>/dev/null || true
    fi
    for jar in "$work"/classes.jar "$work"/libs/*.jar; do
        [ -f "$jar" ] || continue
        unzip -qo "$jar" -x 'META-INF/*' -d "$dest" 2>/dev/null
        [ "$dest" = "$t/classes" ] && unzip -qo "$jar" -x 'META-INF/*' -d $t/aar-classes 2>/dev/null
    done
    if [ -d "$work/res" ] && [ -n "$(ls -A "$work/res")" ]; then
        res_args+=(-S "$work/res")
        packages+=("$(grep -o 'package="[^"]*"' "$work/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
done
[ -f src/main/AndroidManifest.xml ] || exit 0
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
    -F $t/doitim.ap_ --extra-packages "$extra"
