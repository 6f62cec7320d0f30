package go.tv.hadi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zennenix.sdk.core.support.ApiMethod;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * For tests: a JDK HTTP server on 127.0.0.1 that answers each path with the reply a test gave it
 * (others get the default reply) and keeps one line per request:
 * "METHOD URI auth=<authorization> key=<X-Api-Key> type=<Content-Type> BODY".
 * A negative status answers after 3 s with the positive one.
 */
public final class LocalServer {
  public final List<String> requests = new CopyOnWriteArrayList<>();
  private final Map<String, Object[]> replies = new ConcurrentHashMap<>();
  private final HttpServer server;
  private final Object[] fallback;

  private LocalServer(int status, String body) throws IOException {
    fallback = new Object[] {status, body};
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.setExecutor(Executors.newCachedThreadPool());
    server.createContext("/", this::answer);
    server.start();
  }

  /** A server whose unknown paths get the given reply. */
  public static LocalServer start(int status, String body) throws IOException {
    return new LocalServer(status, body);
  }

  public String url(String path) {
    return "http://127.0.0.1:" + server.getAddress().getPort() + path;
  }

  /** Makes base the app's API base, as SplashActivity does with the selected config's apiBase. */
  public LocalServer asApiBase(String base) {
    Constant.setOverrideValue(url(base));
    ApiMethod.refreshBaseUrl();
    return this;
  }

  public LocalServer reply(String path, int status, String body) {
    replies.put(path, new Object[] {status, body});
    return this;
  }

  /** The requests whose line contains the text. */
  public long count(String text) {
    return requests.stream().filter(r -> r.contains(text)).count();
  }

  public void stop() {
    server.stop(0);
  }

  private void answer(HttpExchange exchange) throws IOException {
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI()
        + " auth=" + exchange.getRequestHeaders().getFirst("authorization")
        + " key=" + exchange.getRequestHeaders().getFirst("X-Api-Key")
        + " type=" + exchange.getRequestHeaders().getFirst("Content-Type") + " " + body);
    Object[] reply = replies.getOrDefault(exchange.getRequestURI().getPath(), fallback);
    int status = (Integer) reply[0];
    if (status < 0) {
      try {
        Thread.sleep(3000);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      status = -status;
    }
    byte[] out = ((String) reply[1]).getBytes(StandardCharsets.UTF_8);
    exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
    if (out.length > 0) {
      try (OutputStream os = exchange.getResponseBody()) {
        os.write(out);
      }
    }
    exchange.close();
  }

  /**
   * Runs the main looper (replies and delayed posts are delivered there) until the condition
   * holds or 10 s pass; returns the condition.
   */
  public static boolean settle(BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 10000;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(50);
    }
    return condition.getAsBoolean();
  }
}
