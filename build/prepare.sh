#!/bin/bash
# Run by Maven (pom.xml, generate-sources). Does what Maven can't for an Android app:
# 1. unpacks each AAR and puts its classes.jar and libs/*.jar into target/classes (main) or
#    target/test-classes (test only), where every class path sees them, anew each build;
# 2. makes R (the app's packages and each library's) and the resource package with Debian's aapt;
# 3. copies the sources that are built, src/main/java less build/not-built.txt, and the
#    stand-ins in stubs/ to target/src;
# 4. writes the test config that tells Robolectric where the manifest and resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_R_PACKAGES="app app.common app.core.data app.strings common coredata"

# 1. AARs, unpacked once per set of AARs into target/aar-classes; each build starts its class
#    folders from those (hard links), so no class of an earlier build stays behind
for scope in main test; do
  out=$T/aar-classes/$scope
  stamp=$T/aar-x/$scope.done
  list=$(ls $T/aar/$scope 2>/dev/null | sort | tr '\n' ' ')
  [ -f "$stamp" ] && [ -d "$out" ] && [ "$(cat "$stamp")" = "$list" ] && continue
  rm -rf "$T/aar-x/$scope" "$out"; mkdir -p "$T/aar-x/$scope" "$out"
  for aar in $T/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aar-x/$scope/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class'
    done
  done
  echo "$list" > "$stamp"
done
rm -rf "$T/classes" "$T/test-classes"
cp -al "$T/aar-classes/main" "$T/classes"
cp -al "$T/aar-classes/test" "$T/test-classes"

# 2. R and resources: the app's res, then each library's (aapt 1 wants <item type="id"> for
#    aapt2's <id>, and knows the framework's attributes only up to API 29)
rm -rf "$T/res-lib" "$T/generated-sources/r"
mkdir -p "$T/res-lib" "$T/generated-sources/r"
args=(-S src/main/res)
packages=$APP_R_PACKAGES
for d in "$T"/aar-x/main/*/; do
  [ -d "$d/res" ] || continue
  n=$(basename "$d")
  cp -r "$d/res" "$T/res-lib/$n"
  for v in "$T/res-lib/$n"/*-v3[0-9]* "$T/res-lib/$n"/*-v2[6-9]*; do
    [ -d "$v" ] && rm -rf "$v"
  done
  find "$T/res-lib/$n" -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e '/android:lStar/d' {} +
  args+=(-S "$T/res-lib/$n")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && packages="$packages $p"
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK" "${args[@]}" "${assets[@]}" --extra-packages "$(echo $packages | tr ' ' ':')" \
  -F "$T/resources.ap_"

# 3. the sources that are built, and the stand-ins in stubs/
rm -rf "$T/src"; mkdir -p "$T/src"
[ -d stubs ] && cp -r stubs/. "$T/src/"
(cd src/main/java && find . -type f | sed 's#^\./##' | sort) | grep -vxF -f build/not-built.txt > "$T/built.txt" || true
tar -C src/main/java -cf - -T "$T/built.txt" | tar -C "$T/src" -xf -

# 4. Robolectric's view of the app
mkdir -p "$T/test-classes/com/android/tools"
{
  echo "android_merged_manifest=$PWD/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$T/resources.ap_"
  echo "android_custom_package=com.fenrorio.itheory"
  [ -d src/main/assets ] && echo "android_merged_assets=$PWD/src/main/assets"
} > "$T/test-classes/com/android/tools/test_config.properties"
echo "prepare.sh: $(wc -l < "$T/built.txt") source files built, $(grep -c . build/not-built.txt || true) not yet"
