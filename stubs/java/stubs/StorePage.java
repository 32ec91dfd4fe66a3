/*
 * Serves, on a loopback port chosen by the system, a page for each package id holding the version
 * given to publish(), or a 404 for other ids. It counts requests and keeps its address in a system
 * property until close().
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/*
 * Stand-in for the store's details page, a server that can't be had here: an http server on this
 * machine that, for the package asked in id=, serves a page holding the version that was published
 * to it for that package, and a 404 for a package that nothing was published for. stubs.https.Handler
 * sends the code's https requests here.
 */
public class StorePage implements AutoCloseable {
	public static final String ADDRESS_PROPERTY = "stubs.store.address";

	private final Map<String, String> versions = new HashMap<>();
	private final HttpServer server;
	private int requests;

	public StorePage() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/store/apps/details", this::serve);
		server.start();
		System.setProperty(ADDRESS_PROPERTY, "127.0.0.1:" + server.getAddress().getPort());
	}

	/** Lists the package with this version; a null version lists it with no version line. */
	public synchronized void publish(String id, String version) {
		versions.put(id, version);
	}

	/** How many page requests this stand-in has answered. */
	public synchronized int requests() {
		return requests;
	}

	private synchronized void serve(HttpExchange exchange) throws IOException {
		requests++;
		String id = null;
		String query = exchange.getRequestURI().getQuery();
		for(String pair : query == null ? new String[0] : query.split("&")) {
			if(pair.startsWith("id=")) {
				id = pair.substring(3);
			}
		}
		String page;
		int status = 200;
		if(!versions.containsKey(id)) {
			status = 404;
			page = "<html><body>Not found: " + id + "</body></html>\n";
		}
		else if(versions.get(id) == null) {
			page = "<html><body>\n<div class=\"title\">" + id + "</div>\n</body></html>\n";
		}
		else {
			page = "<html><body>\n<div class=\"title\">" + id + "</div>\n"
					+ "<div class=\"meta\"><div itemprop=\"softwareVersion\"> " + versions.get(id) + "  </div> </div>\n"
					+ "</body></html>\n";
		}
		byte[] body = page.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, body.length);
		try(OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	@Override
	public void close() {
		server.stop(0);
		System.clearProperty(ADDRESS_PROPERTY);
	}
}
