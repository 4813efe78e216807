// Stand-in for the deposit server that GetDataClient asks (not reachable here): a JDK HTTP server on
// loopback. GET ?hash=<hash>&package_name=<package> answers how many deposits it has recorded for the
// hash ("0" for none); record(hash) records one.
package deposit;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DepositServer {
  private final Map<String, Integer> deposits = new ConcurrentHashMap<>();
  private final HttpServer server;

  public DepositServer() throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", exchange -> {
      String hash = "";
      String query = exchange.getRequestURI().getRawQuery();
      for (String pair : query == null ? new String[0] : query.split("&")) {
        if (pair.startsWith("hash=")) {
          hash = URLDecoder.decode(pair.substring(5), "UTF-8");
        }
      }
      byte[] body = String.valueOf(deposits.getOrDefault(hash, 0)).getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
  }

  /** @return the URL to set as the deposit.url setting. */
  public String url() {
    return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
  }

  /** Records one deposit for the hash. */
  public void record(String hash) {
    deposits.merge(hash, 1, Integer::sum);
  }

  public void stop() {
    server.stop(0);
  }
}
