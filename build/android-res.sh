#!/usr/bin/env bash
# Android side of the Maven build (no Android SDK, no Gradle):
#  - every .aar on the dependency classpath: classes.jar (+ libs/*.jar) -> target/classes, res/ -> aapt2 compile
#  - aapt2 link app + all library resources against Debian's framework-res.apk (API 29)
#    -> target/android/app.ap_ (binary resources for Robolectric) and R.java for the app package,
#       the extra package(s) and every library package (same merged ids, like AGP non-namespaced builds)
#  - target/generated-test-resources/robolectric/com/android/tools/test_config.properties
# Inputs come from environment variables set by exec-maven-plugin (see pom.xml).
set -euo pipefail

: "${TARGET_DIR:?}" "${CLASSES_DIR:?}" "${DEP_CLASSPATH_FILE:?}" "${APP_MANIFEST:?}" "${APP_RES:?}" "${APP_PACKAGE:?}"
APP_ASSETS=${APP_ASSETS:-}
EXTRA_PACKAGES=${EXTRA_PACKAGES:-}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT2=${AAPT2:-aapt2}

command -v "$AAPT2" >/dev/null || { echo "aapt2 not found (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing (apt-get install -y android-framework-res)" >&2; exit 1; }

A="$TARGET_DIR/android"
rm -rf "$A/aars" "$A/compiled" "$A/assets" "$A/app.ap_" "$TARGET_DIR/generated-sources/r" \
       "$TARGET_DIR/generated-test-resources/robolectric"
mkdir -p "$A/aars" "$A/compiled" "$A/assets" "$CLASSES_DIR" "$TARGET_DIR/generated-sources/r" \
         "$TARGET_DIR/generated-test-resources/robolectric/com/android/tools"

# Maven's classpath order = priority order (direct deps first). aapt2 overlays: later -R wins,
# so libraries are passed lowest-priority first and the app last.
# (build-classpath writes no trailing newline, so read via a here-string)
IFS=':' read -r -a CP <<<"$(cat "$DEP_CLASSPATH_FILE")"
lib_zips=()
packages=()
n=0
for f in "${CP[@]}"; do
  case "$f" in *.aar) ;; *) continue ;; esac
  n=$((n + 1))
  name=$(printf '%03d' "$n")-$(basename "$f" .aar)
  d="$A/aars/$name"
  mkdir -p "$d"
  unzip -q -o "$f" -d "$d"
  # classes: extracted straight into target/classes so javac, kotlinc and surefire all see them
  if [ -f "$d/classes.jar" ]; then
    unzip -q -o "$d/classes.jar" -d "$CLASSES_DIR"
  fi
  if [ -d "$d/libs" ]; then
    for j in "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$CLASSES_DIR"
    done
  fi
  rm -f "$CLASSES_DIR/META-INF/MANIFEST.MF"
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$A/assets/"; fi
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    "$AAPT2" compile --dir "$d/res" -o "$A/compiled/$name.zip"
    lib_zips=("$A/compiled/$name.zip" "${lib_zips[@]}")   # prepend: reverse priority order
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

"$AAPT2" compile --dir "$APP_RES" -o "$A/compiled/app.zip"
if [ -n "$APP_ASSETS" ] && [ -d "$APP_ASSETS" ]; then cp -r "$APP_ASSETS/." "$A/assets/"; fi

# extra packages = user-given ones + every library package, minus the app package, de-duplicated
extra=$( { tr ':,' '\n\n' <<<"$EXTRA_PACKAGES"; printf '%s\n' "${packages[@]}"; } | grep -v '^$' | grep -vxF "$APP_PACKAGE" | sort -u | paste -sd: -)

overlays=()
for z in "${lib_zips[@]}"; do overlays+=(-R "$z"); done
overlays+=(-R "$A/compiled/app.zip")

"$AAPT2" link -o "$A/app.ap_" \
  -I "$FRAMEWORK_RES" \
  --manifest "$APP_MANIFEST" \
  --auto-add-overlay \
  "${overlays[@]}" \
  -A "$A/assets" \
  --java "$TARGET_DIR/generated-sources/r" \
  --custom-package "$APP_PACKAGE" \
  --extra-packages "$extra" \
  --output-text-symbols "$A/R.txt"

# aapt2 writes non-ASCII entry names (assets/json/绘画基础.json) without the zip UTF-8 flag, and Robolectric
# then cannot open them: rewrite the entries with their names flagged as UTF-8
python3 - "$A/app.ap_" <<'PY'
import sys, zipfile
src = zipfile.ZipFile(sys.argv[1])
entries = [(i, src.read(i)) for i in src.infolist()]
src.close()
with zipfile.ZipFile(sys.argv[1], 'w') as out:
    for i, data in entries:
        name = i.filename if i.flag_bits & 0x800 else i.filename.encode('cp437').decode('utf-8')
        info = zipfile.ZipInfo(name, i.date_time)
        info.compress_type = i.compress_type
        out.writestr(info, data)
PY

cat > "$TARGET_DIR/generated-test-resources/robolectric/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$APP_MANIFEST
android_merged_assets=$A/assets
android_resource_apk=$A/app.ap_
android_custom_package=$APP_PACKAGE
EOF

echo "android-res: $n aars, $(( ${#lib_zips[@]} )) with resources; R packages: $APP_PACKAGE:$extra"
