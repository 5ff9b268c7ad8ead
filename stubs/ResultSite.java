import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the federation's result web site (resultater.bridge.dk and the section and
 * personal pages the overview reads). An http proxy on this machine that answers each request
 * from a file of the given folder: the request's host, path and query name the file, e.g.
 * http://resultater.bridge.dk/template/overview.php?mainclubno=1234 is read from
 * <folder>/resultater.bridge.dk/template/overview.php?mainclubno=1234. A missing file gives 404.
 *
 * Start: java stubs/ResultSite.java <folder> <port>   (port 0: a free port)
 * It prints the port it listens on. The program reaches it with
 * -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>.
 */
public class ResultSite {

	public static void main(String[] args) throws Exception {
		Path folder = Path.of(args[0]);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[1])), 0);
		server.createContext("/", exchange -> {
			URI uri = exchange.getRequestURI();
			String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host").replaceAll(":.*", "");
			Path file = folder.resolve(host + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
			boolean found = Files.isRegularFile(file);
			byte[] body = found ? Files.readAllBytes(file) : new byte[0];
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
			exchange.sendResponseHeaders(found ? 200 : 404, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
			System.out.println(exchange.getResponseCode() + " " + uri);
		});
		server.start();
		System.out.println("ResultSite listening on port " + server.getAddress().getPort());
	}
}
