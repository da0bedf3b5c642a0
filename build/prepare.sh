#!/bin/bash
# Build step run by maven-antrun-plugin before compiling (see pom.xml):
#  1. copies src/main/java to <build dir>/src and src/test/java to test-src, less the files pom.xml's excluded.* properties name
#     (the hand-written R.java files among them: aapt writes those R classes);
#  2. unpacks every AAR that maven-dependency-plugin copied to target/aars: its classes.jar into
#     target/classes, its res/ (rewritten where aapt 1 rejects it) for the resource step;
#  3. compiles src/main/res with all AAR resources into target/resources.ap_ with Debian's aapt,
#     writing R.java for the app and for every package that uses an R class;
#  4. writes Robolectric's test_config.properties.
set -e
base="$1"; target="$2"; shift 2
excluded="$*"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools"
for p in $excluded; do echo "$p"; done > "$target/sources.excluded"
# copy_kept FROM TO: copies the .java and .kt files under FROM to TO, less those the patterns name
copy_kept() {
  rm -rf "$2"; mkdir -p "$2"
  [ -d "$1" ] || return 0
  (cd "$1" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') > "$2.all"
  python3 - "$2.all" "$target/sources.excluded" > "$2.kept" <<'PY'
import sys, fnmatch
allf = open(sys.argv[1]).read().split()
pats = open(sys.argv[2]).read().split()
for f in allf:
    if not any(fnmatch.fnmatchcase(f, p) for p in pats):
        print(f)
PY
  (cd "$1" && tar cf - -T "$2.kept") | (cd "$2" && tar xf -)
}
copy_kept "$base/src/main/java" "$target/src"
# the stand-ins of outside libraries and servers (stubs/java) are compiled with the program
[ -d "$base/stubs/java" ] && cp -r "$base/stubs/java/." "$target/src/"
# the tests of an excluded file's folder stay out with it
copy_kept "$base/src/test/java" "$target/test-src"

resargs=()
pkgs="com.solvarex.reward.mgamer"
for aar in "$target"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar); dir="$target/aar-unpacked/$name"
  if [ ! -f "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && unzip -qo "$aar")
    if [ -f "$dir/classes.jar" ]; then (cd "$target/classes" && unzip -qo "$dir/classes.jar" -x 'META-INF/*' && { unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' 2>/dev/null || true; }); fi
    for f in "$dir"/libs/*.jar; do [ -e "$f" ] && (cd "$target/classes" && unzip -qo "$f" -x 'META-INF/MANIFEST.MF'); done
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E \
        -e 's|<id name="([^"]*)"/>|<item type="id" name="\1"/>|g' \
        -e 's|<attr format="[^"]*" name="(android:[^"]*)"|<attr name="\1"|g' {} +
      find "$dir/res" -path '*layout*' -name '*.xml' -exec sed -i -e 's|"@id/|"@+id/|g' {} +
    fi
    touch "$dir/.unpacked"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resargs+=(-S "$dir/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
pkgs="$pkgs:$(cat "$base/build/r-packages.txt" | tr '\n' ':' | sed 's/:$//')"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resargs[@]}" \
  $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets" ) \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/src" --extra-packages "$pkgs" \
  -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_custom_package=com.solvarex.reward.mgamer
android_merged_manifest=$base/src/main/AndroidManifest.xml
PROPS
