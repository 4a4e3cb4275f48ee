#!/usr/bin/env bash
# Runs in generate-sources of the app (exec-maven-plugin), after proto-android-deps was built in the same reactor.
#  1) test-only AARs (e.g. androidx.test:monitor from Robolectric): classes.jar -> target/test-classes
#  2) aapt v1: app res + every AAR res -> R.java for the app package and (--extra-packages) every library package,
#     plus target/android/resources.ap_ (binary resources for Robolectric)
#  3) target/test-classes/com/android/tools/test_config.properties (Robolectric's build-system integration file)
#  4) target/built-src: ../src/main/java less the paths listed in not-built.txt (the one list of first-commit files
#     that are not built yet)
set -euo pipefail
BASE="$(cd "$(dirname "$0")" && pwd)"; T="$BASE/target"; SRC="$BASE/../src/main"
rm -rf "$T/built-src"; cp -r "$SRC/java" "$T/built-src"
cp -r "$BASE/../stubs/cursorwheel/." "$T/built-src/"   # stand-in for the unserved CursorWheelLayout library
cat "$BASE/not-built.txt" ${NOT_BUILT_EXTRA:+"$NOT_BUILT_EXTRA"} | grep -v '^\s*\(#\|$\)' | while read -r p; do rm -rf "$T/built-src/$p"; done
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
APP_PKG="${APP_PKG:-com.wellevo}"
AAR_INDEX="${AAR_INDEX:-$BASE/../android-deps/target/aar-index.txt}"
SUPPRESS_R_PACKAGES="${SUPPRESS_R_PACKAGES:-}"   # space separated: library packages whose R.java is checked in as source
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES (apt-get install -y android-framework-res)" >&2; exit 1; }
[ -f "$AAR_INDEX" ] || { echo "missing $AAR_INDEX: build from the reactor root (mvn test)" >&2; exit 1; }

rm -rf "$T/generated-sources/r" "$T/android" "$T/test-aar"
mkdir -p "$T/generated-sources/r" "$T/android/assets" "$T/test-classes/com/android/tools" "$T/test-aar"

RES_ARGS=(-S "$SRC/res"); PKGS=(); declare -A KNOWN=()
FB_META=""
while read -r file pkg res hasr dir; do
  # poor man's manifest merge: Firebase ComponentRegistrar meta-data (needed by FirebaseApp component discovery)
  if [ -f "$dir/AndroidManifest.xml" ]; then
    FB_META+="$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | grep -o '<meta-data[^>]*com.google.firebase.components.ComponentRegistrar"[^>]*/>' || true)"
  fi
  KNOWN[$file]=1
  [ "$res" != - ] && RES_ARGS+=(-S "$res")
  [ -d "$(dirname "$res")/assets" ] && cp -r "$(dirname "$res")/assets/." "$T/android/assets/" 2>/dev/null || true
  if [ "$pkg" != - ] && [ "$hasr" = 1 ]; then
    case " $SUPPRESS_R_PACKAGES " in *" $pkg "*) ;; *) PKGS+=("$pkg");; esac
  fi
done < "$AAR_INDEX"
for aar in "$T"/aars/*.aar; do
  [ -f "$aar" ] || continue
  [ -n "${KNOWN[$(basename "$aar")]:-}" ] && continue
  d="$T/test-aar/$(basename "$aar" .aar)"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$T/test-classes"; echo "test-only AAR -> test-classes: $(basename "$aar")"; fi
done
rm -f "$T/test-classes/META-INF/MANIFEST.MF"
if [ -d "$SRC/assets" ]; then cp -r "$SRC/assets/." "$T/android/assets/"; fi

# merged manifest (app manifest + library bits Robolectric needs); used by aapt and by Robolectric
MANIFEST="$T/android/AndroidManifest.xml"
if [ -n "$FB_META" ]; then
  FB_SERVICE="<service android:name=\"com.google.firebase.components.ComponentDiscoveryService\" android:exported=\"false\">$FB_META</service>"
  awk -v ins="$FB_SERVICE" '/<\/application>/ { print ins } { print }' "$SRC/AndroidManifest.xml" > "$MANIFEST"
else
  cp "$SRC/AndroidManifest.xml" "$MANIFEST"
fi
PKGS+=(${EXTRA_R_PACKAGES:-})   # packages whose R the code names though no library declares them
EXTRA=$(IFS=:; echo "${PKGS[*]}")
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${RES_ARGS[@]}" \
  -I "$FRAMEWORK_RES" -J "$T/generated-sources/r" -F "$T/android/resources.ap_" \
  --custom-package "$APP_PKG" ${EXTRA:+--extra-packages "$EXTRA"} \
  --output-text-symbols "$T/android"
{ set +x; } 2>/dev/null
# androidx.core >= 1.7 code reads R.styleable.ColorStateListItem_android_lStar; the android:lStar attr (API 31) was
# stripped for aapt v1, so alias the missing index field to the app-namespace lStar attr index (same meaning).
{ grep -rl 'int ColorStateListItem_lStar' "$T/generated-sources/r" || true; } | while read -r r; do
  grep -q 'ColorStateListItem_android_lStar' "$r" && continue
  sed -i 's#^\(\s*\)public static final int ColorStateListItem_lStar = \([0-9]*\);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#' "$r"
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/android/resources.ap_
android_merged_manifest=$MANIFEST
android_merged_assets=$T/android/assets
android_custom_package=$APP_PKG
PROPS
