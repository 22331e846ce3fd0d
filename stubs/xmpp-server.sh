#!/usr/bin/env bash
# Starts prosody (stand-in for the app's XMPP server) on 127.0.0.1:5222 with fresh data,
# runs the command it is given, stops the server and exits with the command's status.
here=$(cd "$(dirname "$0")" && pwd)
data="$here/../target/prosody"
rm -rf "$data" && mkdir -p "$data"
sed "s|DATA|$data|g" "$here/prosody.cfg.lua" > "$data/prosody.cfg.lua"
prosody -F --config "$data/prosody.cfg.lua" > "$data/stdout.log" 2>&1 &
for _ in $(seq 100); do
  (exec 3<>/dev/tcp/127.0.0.1/5222) 2>/dev/null && break
  sleep 0.2
done
(exec 3<>/dev/tcp/127.0.0.1/5222) 2>/dev/null || { echo "prosody did not start:"; cat "$data"/*.log; exit 1; }
"$@"
status=$?
kill "$(cat "$data/prosody.pid")"
exit $status
