#!/usr/bin/env bash
# Helpers for building Android code with Maven: explode AARs, compile resources with Debian's aapt (v1).
set -euo pipefail
cmd=$1; shift
case "$cmd" in
  explode)   # explode <dir with *.aar> <out dir: one folder per AAR> [<classes dir to merge classes.jar into>]
    src=$(cd "$1" && pwd) out=$2 classes=${3:-}
    rm -rf "$out"; mkdir -p "$out"; out=$(cd "$out" && pwd)
    if [ -n "$classes" ]; then mkdir -p "$classes"; classes=$(cd "$classes" && pwd); fi
    for f in "$src"/*.aar; do
      [ -e "$f" ] || continue
      d="$out/$(basename "$f" .aar)"; mkdir -p "$d"
      (cd "$d" && jar xf "$f")
      if [ -n "$classes" ]; then
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
          [ -e "$j" ] && (cd "$classes" && jar xf "$j")
        done
      fi
    done
    [ -n "$classes" ] && rm -rf "$classes/META-INF/MANIFEST.MF" "$classes/module-info.class" || true
    # flexible-adapter 5.1.0 is served as Java 21 class files (version 65) that use nothing past Java 17: mark such
    # classes as Java 17's (61), the JVM that the build and its tests run on
    if [ -n "$classes" ]; then python3 - "$classes" <<'PY'
import os, sys
for root, _, files in os.walk(sys.argv[1]):
    for name in files:
        if name.endswith('.class'):
            path = os.path.join(root, name)
            with open(path, 'r+b') as f:
                head = f.read(8)
                if head[6] * 256 + head[7] > 61:
                    f.seek(6)
                    f.write(bytes([0, 61]))
PY
    fi ;;
  aapt)      # aapt <exploded AARs dir> <AndroidManifest.xml> <app res dir> <R.java out dir> <resources.ap_ out> <file of the code's own R packages> [framework-res.apk]
    aars=$1 manifest=$2 res=$3 gen=$4 apk=$5 own=$6 fw=${7:-/usr/share/android-framework-res/framework-res.apk}
    # aapt v1 does not understand some aapt2-era res syntax in AARs: rewrite it in the exploded copies
    find "$aars" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e '/<attr [^>]*name="android:/ s/ format="[^"]*"//' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" name="\1" format="fraction">\2</item>#g' {} +
    python3 "$(dirname "$0")/macros.py" "$aars"
    # Debian's framework-res predates API 31: drop the AARs' -v31 and later variants (their defaults stay),
    # and let layouts name an id before it is declared, as aapt2 does
    find "$aars" -path '*/res/*' -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)\(-.*\)?' -prune -exec rm -rf {} +
    find "$aars" -path '*/res/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    args=(-S "$res"); pkgs=($(grep -v '^#' "$own"))
    for d in "$aars"/*/; do
      # the old support library's res clashes with AndroidX's: its classes are used, its res is not, and its R gets the names from AndroidX's
      case "$(basename "$d")" in com.android.support.*) ;; *)
      [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res") || true ;; esac
      if [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; then
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        [ -n "$p" ] && pkgs+=("$p")
      fi
    done
    extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
    rm -rf "$gen"; mkdir -p "$gen" "$(dirname "$apk")"
    aapt package -f -m --auto-add-overlay -M "$manifest" "${args[@]}" -I "$fw" -J "$gen" -F "$apk" \
      --extra-packages "$extra" ;;
  *) echo "unknown command $cmd" >&2; exit 2 ;;
esac
