/*
 * Builds a new TCP connection on every call, with the host as both XMPP domain and network host,
 * the configured port and TLS disabled, and returns it connected; callers log in and disconnect it
 * themselves.
 */
package com.obtavio.util;

import org.jivesoftware.smack.ConnectionConfiguration.SecurityMode;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

/**
 * Opens a connection to the XMPP server. The host is the system property "xmppHost", or
 * PreferenceConstants.xmppHost when it is not set.
 */
public class XmppHelper {

	public static XMPPTCPConnection connect() throws Exception {
		// Read on each call, so tests can redirect it with System.setProperty.
		String host = System.getProperty("xmppHost", PreferenceConstants.xmppHost);
		XMPPTCPConnection connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
				.setXmppDomain(host).setHost(host).setPort(PreferenceConstants.xmppPort)
				.setSecurityMode(SecurityMode.disabled).build());
		connection.connect();
		return connection;
	}
}
