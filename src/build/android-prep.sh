#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml). Needs: unzip, aapt, android-framework-res.
#  1. unpacks every AAR that maven-dependency-plugin copied to AAR_FILES into AARS/<name>/
#  2. unzips each AAR's classes.jar and libs/*.jar into CLASSES (= target/classes, which is on the
#     compile, kotlin and surefire class paths)
#  3. runs aapt (aapt1) over the app's res + every AAR's res: R.java for the app package and, via
#     --extra-packages, for every library package; and a resources apk that Robolectric loads.
# usage: android-prep.sh MANIFEST APP_RES ASSETS AAR_FILES AARS CLASSES GEN_DIR AAPT_OUT [EXTRA_PKGS]
#  EXTRA_PKGS: colon-separated packages that also get an R class (besides every AAR package)
set -euo pipefail
manifest=$1 res=$2 assets=$3 aar_files=$4 aars=$5 classes=$6 gen=$7 out=$8 extra=${9:-}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in unzip aapt; do
  command -v $tool >/dev/null || { echo "$tool not found: apt-get install unzip aapt android-framework-res" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }

# unzip that tolerates "nothing matched" (exit 11) for optional patterns
unz() { local rc=0; unzip -qq -o "$@" 2>/dev/null || rc=$?; [ $rc -eq 0 ] || [ $rc -eq 11 ] || { echo "unzip $* failed ($rc)" >&2; exit $rc; }; }

# The AAR set changed (a version bump, or the first run): start over, so no classes or res of an
# old version survive. (pom.xml empties AAR_FILES before copy-dependencies refills it.)
aar_set=$(cd "$aar_files" 2>/dev/null && ls -- *.aar 2>/dev/null | sort | tr '\n' ' ' || true)
if [ "$aar_set" != "$(cat "$aars/.aar-set" 2>/dev/null || true)" ]; then
  rm -rf "$aars" "$out" "$gen"
  [ -d "$classes" ] && find "$classes" -mindepth 1 -delete
fi

# 1 + 2: unpack AARs (an AAR's file name carries its version, so an unpacked dir never goes stale)
mkdir -p "$aars" "$classes"
for f in "$aar_files"/*.aar; do
  [ -e "$f" ] || continue
  d="$aars/$(basename "$f" .aar)"
  [ -f "$d/.unpacked" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unz "$f" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml'
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then
      unz "$j" -d "$classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class'
    fi
  done
  # AAPT2-only syntax in AAR values that aapt1 rejects; rewrite it in the unpacked copy:
  #  - a format on a framework attr re-declared in a styleable (constraintlayout 2.x):
  #    <attr format="float" name="android:alpha"/>  ->  <attr name="android:alpha"/>
  #  - the <id name="x"/> shorthand (lifecycle 2.3, savedstate 1.1)  ->  <item type="id" name="x"/>
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
    #  - forward references to ids declared later in the same layout (material 1.4): @id/x -> @+id/x
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  touch "$d/.unpacked"
done
echo "$aar_set" > "$aars/.aar-set"

# 3: aapt -- skipped when resources.ap_ is newer than the manifest, res/ and assets/
if [ -f "$out/resources.ap_" ] && [ -d "$gen" ] &&
   [ "$extra" = "$(cat "$out/extra-packages" 2>/dev/null || true)" ] &&
   [ -z "$(find "$manifest" "$res" "$assets" -newer "$out/resources.ap_" 2>/dev/null | head -1)" ]; then
  exit 0  # up to date
fi
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
args=(package -f -m --auto-add-overlay --no-version-vectors
      -M "$manifest" -I "$framework" -S "$res")   # first -S wins on conflicts: app res first
pkgs=()
[ -n "$extra" ] && IFS=: read -ra pkgs <<< "$extra"
for d in "$aars"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [ "$p" != "$app_pkg" ]; then pkgs+=("$p"); fi
  fi
done
[ ${#pkgs[@]} -gt 0 ] && args+=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")
[ -d "$assets" ] && args+=(-A "$assets")
rm -rf "$gen"; mkdir -p "$out" "$gen"
echo "$extra" > "$out/extra-packages"
args+=(-J "$gen" --output-text-symbols "$out" -F "$out/resources.ap_")
printf '%q ' aapt "${args[@]}" > "$out/aapt-command.txt"; echo >> "$out/aapt-command.txt"
aapt "${args[@]}"
