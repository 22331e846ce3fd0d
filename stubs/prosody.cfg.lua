-- Stand-in for the app's XMPP server at xmppHost: Debian's prosody on 127.0.0.1:5222 for tests and tries.
-- stubs/xmpp-server.sh fills in DATA, the folder it wipes on each start.
run_as_root = true
daemonize = false
data_path = "DATA"
pidfile = "DATA/prosody.pid"
log = { info = "DATA/prosody.log" }
interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
c2s_interfaces = { "127.0.0.1" }
modules_enabled = { "posix", "roster", "saslauth", "disco", "ping", "register", "vcard" }
modules_disabled = { "s2s", "offline" }
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
authentication = "internal_hashed"
allow_registration = true
VirtualHost "127.0.0.1"
