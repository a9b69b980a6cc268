/*
 * Stand-in for the content CDN that HowToUseVideoActivity downloads the library from. It can't be
 * reached from here, so this small HTTP server on this machine's loopback serves the files of its
 * folder (stubs/cdn) by the request's path. The app's URL stays as it is: the JVM's
 * http.proxyHost / http.proxyPort settings point it at this server, which then sees the absolute
 * URL and serves its path, e.g. /library/xml/library_org_1.xml.
 */
package cdn;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class CdnServer {

	private final HttpServer server;

	/** Serves the files under folder on a free loopback port. */
	public CdnServer(Path folder) throws IOException {
		Path root = folder.toAbsolutePath().normalize();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
			if (!file.startsWith(root) || !Files.isRegularFile(file)) {
				exchange.sendResponseHeaders(404, -1);
			} else {
				byte[] body = Files.readAllBytes(file);
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
			exchange.close();
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}
}
