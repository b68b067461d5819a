#!/bin/sh
# Starts the server stand-in (stands for the IPTV panel, VOD API, link resolver, EPG, TMDB, image and stream
# hosts) on 127.0.0.1. Usage: stubs/server/run.sh [port] [data dir]; port also from STUB_PORT, default 8080
# (0 picks a free one; the first line printed names it). Compiles with javac into target/server-stub.
set -e
root="$(cd "$(dirname "$0")/../.." && pwd)"
out="$root/target/server-stub"
src="$root/stubs/server/StandInServer.java"
if [ ! -f "$out/StandInServer.class" ] || [ "$src" -nt "$out/StandInServer.class" ]; then
    mkdir -p "$out"
    javac -encoding UTF-8 -d "$out" "$src"
fi
exec java -Djava.awt.headless=true -cp "$out" StandInServer "${1:-${STUB_PORT:-8080}}" "${2:-${STUB_DATA:-$root/stubs/data}}"
