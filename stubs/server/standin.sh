#!/bin/sh
# Stand-in for the app's game server, CDN, websockets and campaign backend (see java/standin/StandInServer.java).
# Compiles the server into target/standin/classes (gson, Java-WebSocket and slf4j-api from the
# local Maven repository, fetched with mvn dependency:get when missing), then:
#   stubs/server/standin.sh keys [DIR]      makes DIR/server.p12 (key pair), DIR/truststore.p12 and
#                                           DIR/hosts (CDN and campaign names -> 127.0.0.1); DIR defaults to target/standin
#   stubs/server/standin.sh run [OPTIONS]   runs the server (options: --http-port --https-port --ws-port
#                                           --host --keys-dir --game-delay --question-seconds --questions)
#   stubs/server/standin.sh classpath       prints the class path of the compiled server
# Run from the project root. Binding the default HTTPS port 443 needs root.
set -e
cd "$(dirname "$0")/../.."
M2="${M2_REPO:-$HOME/.m2/repository}"
JARS="com.google.code.gson:gson:2.8.6 org.java-websocket:Java-WebSocket:1.5.7 org.slf4j:slf4j-api:2.0.6"
CP=""
for gav in $JARS; do
    g=$(echo "$gav" | cut -d: -f1); a=$(echo "$gav" | cut -d: -f2); v=$(echo "$gav" | cut -d: -f3)
    jar="$M2/$(echo "$g" | tr . /)/$a/$v/$a-$v.jar"
    if [ ! -f "$jar" ]; then
        (cd "${TMPDIR:-/tmp}" && mvn -q dependency:get -Dartifact="$gav" -Dtransitive=false)
    fi
    CP="$CP:$jar"
done
OUT=target/standin/classes
mkdir -p "$OUT"
SRC=$(find stubs/server/java -name '*.java')
if [ ! -f "$OUT/standin/StandInServer.class" ] || [ -n "$(find stubs/server/java -name '*.java' -newer "$OUT/standin/StandInServer.class")" ]; then
    javac -nowarn -d "$OUT" -cp "${CP#:}" $SRC
fi
CP="$OUT$CP"
cmd="${1:-run}"
[ $# -gt 0 ] && shift
case "$cmd" in
    keys) exec java -cp "$CP" standin.StandInServer --keys-only --keys-dir "${1:-target/standin}" ;;
    run) exec java -cp "$CP" standin.StandInServer "$@" ;;
    classpath) echo "$CP" ;;
    *) echo "usage: $0 keys [DIR] | run [OPTIONS] | classpath" >&2; exit 2 ;;
esac
