#!/bin/bash
# Writes an R class for each AAR library (from its R.txt) into the generated sources, as Android's
# build does: the libraries' code reads its resource ids (view tags such as
# R.id.view_tree_lifecycle_owner) from them. As in an app, a resource name has one id in every
# library's R; the ids lie in package 0x7e, apart from the app's 0x7f ids.
# Usage: aar-r.sh <directory of .aar files> <generated sources directory>
set -e
t=$(mktemp -d)
trap 'rm -rf "$t"' EXIT
for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    mkdir -p "$t/x"
    unzip -q -o "$a" R.txt AndroidManifest.xml -d "$t/x" 2>/dev/null || true
    if [ -s "$t/x/R.txt" ] && [ -f "$t/x/AndroidManifest.xml" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/x/AndroidManifest.xml" | head -1)
        cp "$t/x/R.txt" "$t/$pkg.txt"
    fi
    rm -rf "$t/x"
done
ls "$t"/*.txt >/dev/null 2>&1 || exit 0
awk -v out="$2" '
    FNR == 1 { pkg = FILENAME; sub(/.*\//, "", pkg); sub(/\.txt$/, "", pkg); pkgs[++npkgs] = pkg }
    $1 == "int" && $2 != "styleable" {
        key = $2 "/" $3
        if (!(key in ids)) ids[key] = 2113929216 + ++nids
        if (!((pkg, $2) in seen)) { seen[pkg, $2] = 1; types[pkg] = types[pkg] " " $2 }
        body[pkg, $2] = body[pkg, $2] sprintf("        public static final int %s = 0x%08x;\n", $3, ids[key])
    }
    $1 == "int" && $2 == "styleable" { sty[pkg] = sty[pkg] sprintf("        public static final int %s = %s;\n", $3, $4) }
    $1 == "int[]" { sty[pkg] = sty[pkg] sprintf("        public static final int[] %s = {};\n", $3) }
    END {
        for (i = 1; i <= npkgs; i++) {
            pkg = pkgs[i]; dir = out "/" pkg; gsub(/\./, "/", dir)
            system("mkdir -p \"" dir "\""); f = dir "/R.java"
            printf "/* Generated from the library'"'"'s R.txt by tools/aar-r.sh. */\npackage %s;\n\npublic final class R {\n", pkg > f
            n = split(types[pkg], ts, " ")
            for (j = 1; j <= n; j++) printf "    public static final class %s {\n%s    }\n", ts[j], body[pkg, ts[j]] > f
            if (sty[pkg] != "") printf "    public static final class styleable {\n%s    }\n", sty[pkg] > f
            printf "}\n" > f
            close(f)
        }
    }' "$t"/*.txt
