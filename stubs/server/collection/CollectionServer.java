// Stand-in for the analytics collection server, which can't be had here. On a loopback port it
// takes POST /dc/sync_adr (prints and keeps each body, answers 200) and serves GET /dc/config_params
// from the JSON file given to it. Runs alone: java stubs/server/collection/CollectionServer.java PORT PARAMS.json
package collection;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CollectionServer {
	public final List<String> uploads = new CopyOnWriteArrayList<String>();
	private final HttpServer server;

	public CollectionServer(int port, Path params) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/dc/sync_adr", this::upload);
		server.createContext("/dc/config_params", exchange -> answer(exchange, 200, Files.readAllBytes(params)));
		server.start();
	}

	public String address() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private void upload(HttpExchange exchange) throws IOException {
		if (!"POST".equals(exchange.getRequestMethod())) {
			answer(exchange, 405, new byte[0]);
			return;
		}
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		System.out.println("collection server took: " + body);
		uploads.add(body);
		answer(exchange, 200, new byte[0]);
	}

	private static void answer(HttpExchange exchange, int code, byte[] body) throws IOException {
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		CollectionServer server = new CollectionServer(Integer.parseInt(args[0]), Paths.get(args[1]));
		System.out.println("collection server on " + server.address() + " (-Ddataeye.server=" + server.address() + ")");
	}
}
