#!/usr/bin/env bash
# Links src/main/res with the unpacked AARs' res/ through Debian's aapt against its framework-res.apk:
# target/resources.apk for Robolectric, the libraries' R classes under target/generated-sources/aapt.
# The app's own R.java is the first commit's; public.xml, made here from it, pins each resource that
# src/main/res defines to the number that R.java gives it.
set -euo pipefail
T=$(realpath -m "${1:-target}")
cd "$(dirname "$0")/.."
RES=src/main/res
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AARS=$T/aar GEN=$T/generated-sources/aapt PUB=$T/res-public/values
mkdir -p "$GEN" "$PUB" "$T/classes" "$T/test-classes/com/android/tools"

# each AAR unpacked beside itself, its classes (and any jars it holds) into target/classes
for f in "$AARS"/*.aar; do
  d=${f%.aar}
  [ -f "$d/AndroidManifest.xml" ] && continue
  unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -x 'META-INF/*' -d "$T/classes"
    # Kotlin finds a library's top-level functions (viewModelScope, lifecycleScope) through these
    unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true
  done
done

# lifecycle and savedstate declare ids with <id name=".."/>, which this aapt rejects
for f in "$AARS"/*/res/values/values.xml; do
  sed -i -E 's|<id name="([^"]+)"[[:space:]]*/>|<item type="id" name="\1"/>|g' "$f"
done

# the resources that src/main/res defines, as type:name_with_underscores -> name
{
  for d in "$RES"/*/; do
    t=$(basename "$d"); t=${t%%-*}
    [ "$t" = values ] && continue
    for f in "$d"*; do [ -f "$f" ] && n=$(basename "$f") && echo "$t ${n%%.*}"; done
  done
  cat "$RES"/values*/*.xml 2>/dev/null | grep -v '<public' | grep -oE '<(string|color|style|dimen|array|string-array|integer|bool|item type="id")[^>]*name="[^"]+"' |
    sed -E 's/<item type="id"/<id/; s/<(string-array)/<array/; s/<([a-z]+)[^>]*name="([^"]+)"/\1 \2/'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$RES" | sed 's|@+id/|id |'
} | sort -u > "$T/res-defined.txt"

awk -v out="$PUB/public.xml" -v ids="$PUB/ids.xml" '
  FNR == NR { k = $1 ":" $2; gsub(/\./, "_", k); name[k] = $2; next }
  /static final class/ { type = $5 }
  /public static int / { n = $4; v = $6; sub(/;/, "", v)
    if ((type ":" n) in name) {
      pub = pub sprintf("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name[type ":" n], v)
      if (type == "id") idx = idx sprintf("  <item type=\"id\" name=\"%s\"/>\n", n)
    } }
  END { printf "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n%s</resources>\n", pub > out
        printf "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n%s</resources>\n", idx > ids }
' "$T/res-defined.txt" src/main/java/com/pelbezo/hchjzl/R.java

args=() pkgs=()
for a in "$AARS"/*/; do
  [ -d "$a/res" ] && [ -n "$(ls -A "$a/res")" ] && args+=(-S "$a/res")
  p=$(grep -oE 'package="[^"]+"' "$a/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S "$T/res-public" -S "$RES" "${args[@]}" \
  "${assets[@]}" -I "$FRAMEWORK" -J "$GEN" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.apk"
rm -f "$GEN/com/pelbezo/hchjzl/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.pelbezo.hchjzl
PROPS
