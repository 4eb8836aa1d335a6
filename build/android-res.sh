#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin), after maven-dependency-plugin:copy-dependencies
# has copied every AAR of the dependency closure to target/aar/{main,test}/*.aar.
#  1. explodes each AAR and puts each AAR's classes.jar (+ libs/*.jar) onto the class path by unzipping it into
#     target/classes (main AARs) or target/test-classes (test-only AARs);
#  2. compiles src/main/res + every AAR's res/ with Debian's aapt against framework-res.apk
#     into target/android/resources.ap_ and writes R.java for the manifest package, for each
#     AAR's package and for $EXTRA_PACKAGES (own packages, colon separated).
set -euo pipefail
BASEDIR=${BASEDIR:-$(pwd)}
TARGET=${TARGET:-$BASEDIR/target}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
OUT=$TARGET/android
GEN=$TARGET/generated-sources/r

command -v "$AAPT" >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$OUT" "$GEN" "$TARGET/classes" "$TARGET/test-classes"

# 0. the compiled source tree: links to src/main/java and stubs/java, less $EXCLUDED (pom's
#    build.excluded: paths below src/main/java, one a line; a trailing / names a folder)
SRC=$TARGET/src-main
rm -rf "$SRC" && mkdir -p "$SRC"
printf '%s\n' "${EXCLUDED:-}" | sed 's/^[[:space:]]*//;s/[[:space:]]*$//' | grep -v '^$' > "$TARGET/excluded.txt" || true
for root in "$BASEDIR/src/main/java" "$BASEDIR/stubs/java"; do
  [ -d "$root" ] || continue
  ex=/dev/null; [ "$root" = "$BASEDIR/src/main/java" ] && ex="$TARGET/excluded.txt"
  (cd "$root" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##') |
    awk 'FILENAME == ARGV[1] { if ($0 ~ /\/$/) dir[$0]=1; else file[$0]=1; next }
         { if ($0 in file) next; for (d in dir) if (index($0, d) == 1) next; print }' "$ex" - |
    while read -r f; do mkdir -p "$SRC/$(dirname "$f")" && ln -s "$root/$f" "$SRC/$f"; done
done

# 1. explode each AAR (x.aar -> x/), then put its classes.jar (+ libs/*.jar) onto the class
#    path by unzipping it into the output directory. Redone only when the AAR set changes.
# AAR res/ is written for aapt2; rewrite the aapt2-only forms that aapt (v1) rejects:
#  <id name="x"/>                  -> <item type="id" name="x"/>
#  <attr format="f" name="android:y"/> inside a styleable -> <attr name="android:y"/>
#    (aapt1 takes a format on an android: attr as a redefinition: "already been defined")
#  "@id/z" in layouts (forward reference)  -> "@+id/z"
fix_res_for_aapt1() {
  [ -d "$1/res" ] || return 0
  find "$1/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
  # forward references to ids declared later in the same file (aapt2 allows, aapt1 errors)
  find "$1/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}
# support-library builds (android.support.*) rewritten to AndroidX by jetifier-processor
JETIFY_NAMES=${JETIFY_NAMES:-arouter-api library-1.2.0}
jetify() { # $1 = aar
  local n
  for n in $JETIFY_NAMES; do
    case "$(basename "$1")" in "$n"*)
      java -cp "$(cat "$TARGET/jetifier.classpath")" "$BASEDIR/build/Jetify.java" "$1" "$1.jetified" \
        && mv "$1.jetified" "$1" ;;
    esac
  done
}
unpack_classes() { # $1 = aar dir, $2 = destination
  local stamp="$2/.aar-classes.stamp" list a d j
  list=$(ls "$1"/*.aar 2>/dev/null | sort || true)
  if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$list" ]; then return; fi
  for a in $list; do
    d=${a%.aar}
    jetify "$a"
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" -d "$d"
    fix_res_for_aapt1 "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
  echo "$list" > "$stamp"
}
unpack_classes "$TARGET/aar/main" "$TARGET/classes"
unpack_classes "$TARGET/aar/test" "$TARGET/test-classes"

# 2. resources: app res first (wins), then every AAR's res; packages from AAR manifests
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
res_args=(-S "$BASEDIR/src/main/res")
pkgs=()
IFS=':' read -r -a own <<< "${EXTRA_PACKAGES:-}"
pkgs+=("${own[@]}")
for d in $(ls -d "$TARGET"/aar/main/*/ 2>/dev/null | sort); do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v -x -F "$app_pkg" | grep -v '^$' | sort -u | paste -sd: -)
asset_args=()
[ -d "$BASEDIR/src/main/assets" ] && asset_args=(-A "$BASEDIR/src/main/assets")

rm -rf "$GEN" && mkdir -p "$GEN"
# aapt writes the app's R only; every other package gets a stub R whose nested classes extend the
# app's (fields, ids and styleable arrays are inherited; the JVM resolves getstatic
# androidx/appcompat/R$attr.x through the superclass). Small and fast to compile.
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" "${res_args[@]}" "${asset_args[@]}" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"
app_r="$GEN/${app_pkg//.//}/R.java"
sed -i 's/public static final class /public static class /' "$app_r"
kinds=$(sed -n 's/^ *public static class \([a-z_]*\) .*/\1/p' "$app_r")
for p in ${extra//:/ }; do
  f="$GEN/${p//.//}/R.java"
  mkdir -p "$(dirname "$f")"
  {
    echo "package $p;"
    echo "/** Generated by android-res.sh: all fields inherited from $app_pkg.R (one resource table). */"
    echo "public final class R {"
    echo "  private R() {}"
    for k in $kinds; do echo "  public static final class $k extends $app_pkg.R.$k {}"; done
    echo "}"
  } > "$f"
done
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs; R for $app_pkg:$extra"
