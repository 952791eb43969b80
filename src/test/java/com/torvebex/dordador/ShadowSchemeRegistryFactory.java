/*
 * Stands in, in the Robolectric sandbox, for HttpClient's SchemeRegistryFactory.createDefault.
 * Every client built on the default registry then connects "http" on port 80 with plain sockets
 * and "https" on port 443 through Tls. Tls opens a plain TCP connection first and then wraps it in
 * a TLS socket from the JVM's default factory.
 */
package com.torvebex.dordador;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeLayeredSocketFactory;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.conn.SchemeRegistryFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host part (robolectric.properties): android-all carries Android's old org.apache.http.conn.ssl.SSLSocketFactory,
 * which the sandbox loads in place of HttpClient's, so HttpClient's default "https" scheme fails
 * (IncompatibleClassChangeError). Here "https" gets a socket factory on the JVM's TLS (javax.net.ssl trust store).
 */
@Implements(value = SchemeRegistryFactory.class, isInAndroidSdk = false)
public class ShadowSchemeRegistryFactory {

	@Implementation
	protected static SchemeRegistry createDefault() {
		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", 80, PlainSocketFactory.getSocketFactory()));
		registry.register(new Scheme("https", 443, new Tls()));
		return registry;
	}

	static class Tls implements SchemeLayeredSocketFactory {
		private final SSLSocketFactory tls = (SSLSocketFactory) SSLSocketFactory.getDefault();

		public Socket createSocket(HttpParams params) throws IOException {
			// An unconnected plain socket. The TLS layer is added only after connectSocket has
			// connected it.
			return new Socket();
		}

		public Socket connectSocket(Socket socket, InetSocketAddress remote, InetSocketAddress local, HttpParams params) throws IOException {
			// Reuses the socket from createSocket when HttpClient passes one in.
			Socket s = socket != null ? socket : new Socket();
			if (local != null) {
				s.bind(local);
			}
			// A timeout of 0 from the params means Socket.connect waits without limit.
			s.connect(remote, HttpConnectionParams.getConnectionTimeout(params));
			// Wraps the connected socket with autoClose true, so closing the TLS socket also
			// closes the plain one. The host name is passed for the handshake.
			return s instanceof javax.net.ssl.SSLSocket ? s : tls.createSocket(s, remote.getHostName(), remote.getPort(), true);
		}

		public Socket createLayeredSocket(Socket socket, String target, int port, HttpParams params) throws IOException {
			// Used when HttpClient layers TLS over a socket it already holds, such as a tunnel
			// through a proxy.
			return tls.createSocket(socket, target, port, true);
		}

		public boolean isSecure(Socket sock) {
			// Reports every socket as secure, so HttpClient treats all routes through this factory
			// as secured.
			return true;
		}
	}
}
