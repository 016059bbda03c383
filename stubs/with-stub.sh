#!/usr/bin/env bash
# Runs a command with the stub web service (stubs/webservice.js) listening on 127.0.0.1, then stops
# the stub. Its console, with the verification codes it texts, goes to stubs/webservice.log.
#   bash stubs/with-stub.sh mvn -B test
set -u
cd "$(dirname "$0")/.."
port=${DRADELIX_STUB_PORT:-8089}
DRADELIX_STUB_PORT=$port node stubs/webservice.js > stubs/webservice.log 2>&1 &
stub=$!
trap 'kill $stub 2>/dev/null' EXIT
for _ in $(seq 100); do
  (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && break
  kill -0 $stub 2>/dev/null || { cat stubs/webservice.log; exit 1; }
  sleep 0.1
done
"$@"
