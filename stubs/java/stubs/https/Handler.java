/*
 * Unlike the JDK's https handler, this drops the URL's host and opens its path and query over
 * plain http at StorePage's address.
 */
package stubs.https;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/*
 * Stand-in for https during the test run (-Djava.protocol.handler.pkgs=stubs): there is no
 * network here, so every https request opens the same path and query over http on the store page
 * stand-in that stubs.StorePage runs on this machine.
 */
public class Handler extends URLStreamHandler {
	@Override
	protected URLConnection openConnection(URL url) throws IOException {
		return new URL("http://" + System.getProperty(stubs.StorePage.ADDRESS_PROPERTY) + url.getFile()).openConnection();
	}
}
