// Stand-in for the app's game server, its CDN, its two websockets (game and comments) and the
// campaign SDK's backend, which can't be had here. One plain program: the HTTP API under each
// config's apiBase, the CDN files and the campaign backend (also over HTTPS, for the fixed
// https://cdn.media.example/... and https://campaign-api.example/ names that a hosts file points at
// this machine), and the websockets that the authorize reply names.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Starts and stops the stand-in. Run it on its own with {@link #main}, or in-process with
 * {@link #start(Options)} and {@link #stop()}.
 */
public final class StandInServer {

    /**
     * The names that the app's code uses for the CDN, and the campaign backend's; the hosts file
     * maps each to 127.0.0.1.
     */
    public static final String[] CDN_HOSTS = {
            "cdn.media.example", "cdn2.media.example", "cdn.service.example", "cdn2.service.example", "cdn.example",
            Campaign.HOST};
    public static final String STORE_PASSWORD = "standin";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Ports (0 picks a free one), the address the URLs name, key files and game timing. */
    public static final class Options {
        public int httpPort = 8080;
        public int httpsPort = 443;
        public int wsPort = 8081;
        public String host = "127.0.0.1";
        public String keysDir = "target/standin";
        public int gameDelaySeconds = 120;
        public int questionSeconds = 10;
        public int questionCount = 3;
    }

    private final Options options;
    private HttpServer httpServer;
    private HttpsServer httpsServer;
    private ExecutorService executor;
    private Sockets sockets;
    final Api api;
    final Cdn cdn;
    final Campaign campaign;
    private final Game game;

    private StandInServer(Options options) {
        this.options = options;
        this.api = new Api(this);
        this.cdn = new Cdn(this);
        this.campaign = new Campaign(api);
        this.game = new Game(api, options);
        api.game = game;
    }

    public static StandInServer start(int httpPort, int httpsPort, int wsPort) throws IOException {
        Options options = new Options();
        options.httpPort = httpPort;
        options.httpsPort = httpsPort;
        options.wsPort = wsPort;
        return start(options);
    }

    /**
     * Makes the key files if they are missing, then opens the HTTP, HTTPS and websocket ports on
     * the loopback address. A port of -1 leaves that server off.
     */
    public static StandInServer start(Options options) throws IOException {
        StandInServer server = new StandInServer(options);
        try {
            server.open();
        } catch (IOException | RuntimeException e) {
            server.stop();
            throw e;
        }
        return server;
    }

    private void open() throws IOException {
        executor = Executors.newCachedThreadPool();
        if (options.wsPort >= 0) {
            sockets = new Sockets(api, game, new InetSocketAddress(options.host, options.wsPort));
            sockets.startAndWait();
        }
        if (options.httpPort >= 0) {
            httpServer = HttpServer.create(new InetSocketAddress(options.host, options.httpPort), 50);
            httpServer.createContext("/", this::handle);
            httpServer.setExecutor(executor);
            httpServer.start();
        }
        if (options.httpsPort >= 0) {
            File keyStore = KeyFiles.ensure(new File(options.keysDir)).keyStore;
            httpsServer = HttpsServer.create(new InetSocketAddress(options.host, options.httpsPort), 50);
            httpsServer.setHttpsConfigurator(new HttpsConfigurator(sslContext(keyStore)));
            httpsServer.createContext("/", this::handle);
            httpsServer.setExecutor(executor);
            httpsServer.start();
        }
        log("API base " + getBaseUrl() + "api/<tr|global>/, CDN on https port " + getHttpsPort()
                + ", websockets on " + getWsPort());
    }

    public synchronized void stop() {
        if (httpServer != null) {
            httpServer.stop(0);
            httpServer = null;
        }
        if (httpsServer != null) {
            httpsServer.stop(0);
            httpsServer = null;
        }
        if (sockets != null) {
            sockets.shutdown();
            sockets = null;
        }
        game.shutdown();
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /** For example http://127.0.0.1:8080/ ; the API of a config is under api/&lt;region&gt;/ below it. */
    public String getBaseUrl() {
        return "http://" + options.host + ":" + getHttpPort() + "/";
    }

    public String getApiBase(String region) {
        return getBaseUrl() + "api/" + region + "/";
    }

    public int getHttpPort() {
        return httpServer != null ? httpServer.getAddress().getPort() : -1;
    }

    public int getHttpsPort() {
        return httpsServer != null ? httpsServer.getAddress().getPort() : -1;
    }

    public int getWsPort() {
        return sockets != null ? sockets.getPort() : -1;
    }

    String getSocketUrl(String path) {
        return "ws://" + options.host + ":" + getWsPort() + "/" + path;
    }

    /** The CDN root that the app's fixed URLs use: https://cdn.media.example/ */
    String getCdnBase() {
        return "https://" + CDN_HOSTS[0] + "/";
    }

    Options options() {
        return options;
    }

    /** The last code that the SMS stand-in sent to this number (digits only, no '+'), or null. */
    public String getSmsCode(String mobileNo) {
        return api.smsCode(mobileNo);
    }

    /**
     * While closed, nobody can sign in: authorize answers 503 (service unavailable), as the game
     * server does while it is down for maintenance. Guest calls and the CDN still answer.
     */
    public void setSignInClosed(boolean closed) {
        api.signInClosed = closed;
    }

    /** The calls that the campaign backend took, oldest first, each with its session's user. */
    public List<String> getCampaignCalls() {
        return campaign.calls();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Reply reply;
            String path = exchange.getRequestURI().getRawPath();
            if (Cdn.serves(path)) {
                reply = cdn.get(path, exchange);
            } else if (Campaign.serves(path)) {
                reply = campaign.handle(exchange, readBody(exchange));
            } else {
                reply = api.handle(exchange, readBody(exchange));
            }
            log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.getResponseHeaders().set("Cache-Control", "no-cache");
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } catch (RuntimeException e) {
            log("error on " + exchange.getRequestURI() + ": " + e);
            byte[] body = GSON.toJson(Json.obj("error", true, "message", "Server error")).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, body.length);
            exchange.getResponseBody().write(body);
        } finally {
            exchange.close();
        }
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static SSLContext sslContext(File keyStoreFile) throws IOException {
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, STORE_PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, STORE_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (Exception e) {
            throw new IOException("cannot load " + keyStoreFile + ": " + e, e);
        }
    }

    static void log(String line) {
        System.out.println("[standin] " + line);
    }

    /** One HTTP answer: status, content type and body. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int status, String contentType, String text) {
            return new Reply(status, contentType, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The key pair of the HTTPS server, the trust store that holds its certificate, and the hosts
     * file that points the CDN names at 127.0.0.1. Made with the JDK's keytool when missing.
     */
    public static final class KeyFiles {
        public final File keyStore;
        public final File trustStore;
        public final File hosts;

        private KeyFiles(File dir) {
            keyStore = new File(dir, "server.p12");
            trustStore = new File(dir, "truststore.p12");
            hosts = new File(dir, "hosts");
        }

        public static synchronized KeyFiles ensure(File dir) throws IOException {
            KeyFiles files = new KeyFiles(dir);
            Files.createDirectories(dir.toPath());
            StringBuilder hosts = new StringBuilder("127.0.0.1 localhost\n");
            for (String name : CDN_HOSTS) {
                hosts.append("127.0.0.1 ").append(name).append('\n');
            }
            // a certificate made for other names is made again
            boolean sameNames = files.hosts.isFile() && hosts.toString().equals(Files.readString(files.hosts.toPath()));
            if (!files.keyStore.isFile() || !files.trustStore.isFile() || !sameNames) {
                files.keyStore.delete();
                files.trustStore.delete();
                File cert = new File(dir, "server.crt");
                StringBuilder san = new StringBuilder();
                for (String name : CDN_HOSTS) {
                    san.append("dns:").append(name).append(',');
                }
                san.append("dns:localhost,ip:127.0.0.1");
                keytool("-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                        "-dname", "CN=" + CDN_HOSTS[0] + ", O=stand-in", "-ext", "SAN=" + san,
                        "-storetype", "PKCS12", "-keystore", files.keyStore.getPath(),
                        "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD);
                keytool("-exportcert", "-rfc", "-alias", "standin", "-keystore", files.keyStore.getPath(),
                        "-storepass", STORE_PASSWORD, "-file", cert.getPath());
                keytool("-importcert", "-noprompt", "-alias", "standin", "-file", cert.getPath(),
                        "-storetype", "PKCS12", "-keystore", files.trustStore.getPath(), "-storepass", STORE_PASSWORD);
            }
            Files.write(files.hosts.toPath(), hosts.toString().getBytes(StandardCharsets.US_ASCII));
            return files;
        }

        private static void keytool(String... args) throws IOException {
            List<String> command = new ArrayList<>();
            command.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
            for (String arg : args) {
                command.add(arg);
            }
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            try {
                if (process.waitFor() != 0) {
                    throw new IOException("keytool " + args[0] + " failed: " + output);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException("keytool interrupted", e);
            }
        }
    }

    private static final String USAGE = "usage: java standin.StandInServer [--http-port N] [--https-port N] [--ws-port N]\n"
            + "       [--host ADDRESS] [--keys-dir DIR] [--game-delay SECONDS] [--question-seconds N] [--questions N]\n"
            + "       [--keys-only]\n"
            + "defaults: http 8080, https 443, ws 8081, host 127.0.0.1, keys target/standin, game delay 120,\n"
            + "question 10 s, 3 questions. A port of 0 takes a free one, -1 leaves that server off.\n"
            + "--keys-only makes the key store, the trust store and the hosts file in the keys dir and exits.";

    public static void main(String[] args) throws Exception {
        Options options = new Options();
        boolean keysOnly = false;
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            if ("--keys-only".equals(arg)) {
                keysOnly = true;
                continue;
            }
            if ("--help".equals(arg) || "-h".equals(arg) || i + 1 >= args.length) {
                System.out.println(USAGE);
                System.exit("--help".equals(arg) || "-h".equals(arg) ? 0 : 2);
            }
            String value = args[++i];
            switch (arg) {
                case "--http-port": options.httpPort = Integer.parseInt(value); break;
                case "--https-port": options.httpsPort = Integer.parseInt(value); break;
                case "--ws-port": options.wsPort = Integer.parseInt(value); break;
                case "--host": options.host = value; break;
                case "--keys-dir": options.keysDir = value; break;
                case "--game-delay": options.gameDelaySeconds = Integer.parseInt(value); break;
                case "--question-seconds": options.questionSeconds = Integer.parseInt(value); break;
                case "--questions": options.questionCount = Integer.parseInt(value); break;
                default:
                    System.out.println(USAGE);
                    System.exit(2);
            }
        }
        if (keysOnly) {
            KeyFiles files = KeyFiles.ensure(new File(options.keysDir));
            System.out.println("key store   " + files.keyStore.getAbsolutePath());
            System.out.println("trust store " + files.trustStore.getAbsolutePath() + " (password " + STORE_PASSWORD + ")");
            System.out.println("hosts file  " + files.hosts.getAbsolutePath());
            return;
        }
        StandInServer server = start(options);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        KeyFiles files = KeyFiles.ensure(new File(options.keysDir));
        System.out.println("Run the app's JVM with -Djdk.net.hosts.file=" + files.hosts.getAbsolutePath()
                + " -Djavax.net.ssl.trustStore=" + files.trustStore.getAbsolutePath()
                + " -Djavax.net.ssl.trustStorePassword=" + STORE_PASSWORD);
        Thread.currentThread().join();
    }
}
