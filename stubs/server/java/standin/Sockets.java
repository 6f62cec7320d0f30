// Part of the stand-in game server (see StandInServer): the game and comment websockets. Their URLs
// (ws://host:port/game and /comment) are the socketServer and commentServer of the authorize
// reply; the app adds ?token=T&lang=xx&socketId=N. Messages are JSON with an int type field "t".
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import standin.Api.Account;

final class Sockets extends WebSocketServer implements Game.Sink {

    // Message types of the comment socket (the app's CommentSocketDataType).
    static final int COMMENT_USER_COUNT = 1, COMMENT_MESSAGE = 2, COMMENT_BANNED = 3;

    /** What a connection is: which socket, and whose. */
    private static final class Link {
        final boolean game;
        final Account account;

        Link(boolean game, Account account) {
            this.game = game;
            this.account = account;
        }
    }

    private final Api api;
    final Game game;
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;

    Sockets(Api api, Game game, InetSocketAddress address) {
        super(address);
        this.api = api;
        this.game = game;
        setReuseAddr(true);
        game.sink = this;
        game.sockets = this;
    }

    void startAndWait() {
        start();
        try {
            if (!started.await(10, TimeUnit.SECONDS) || startError != null) {
                throw new IllegalStateException("websocket server did not start: " + startError);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    void shutdown() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        URI uri = URI.create(handshake.getResourceDescriptor());
        String path = uri.getPath() == null ? "" : uri.getPath().replaceFirst("^/+", "");
        String token = null;
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                if (pair.startsWith("token=")) {
                    token = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
                }
            }
        }
        Account account = api.accountByToken(token);
        if (!"game".equals(path) && !"comment".equals(path)) {
            conn.close(1008, "unknown socket " + path);
            return;
        }
        if (account == null) {
            conn.send(StandInServer.GSON.toJson(Json.obj("t", "game".equals(path) ? Game.ERROR : COMMENT_BANNED,
                    "m", "unknown token")));
            conn.close(1008, "unknown token");
            return;
        }
        conn.setAttachment(new Link("game".equals(path), account));
        StandInServer.log(path + " socket opened for user " + account.user.userId);
        if ("game".equals(path)) {
            game.userCountChanged();
        } else {
            commentUserCount();
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Link link = conn.getAttachment();
        if (link == null) {
            return;
        }
        if (link.game) {
            game.userCountChanged();
        } else {
            commentUserCount();
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        Link link = conn.getAttachment();
        if (link == null) {
            return;
        }
        if (link.game) {
            game.onCommand(link.account, message);
        } else {
            onComment(link.account, conn, message);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            startError = ex;
            started.countDown();
        }
        StandInServer.log("websocket error: " + ex);
    }

    private List<WebSocket> links(boolean game) {
        List<WebSocket> list = new ArrayList<>();
        for (WebSocket conn : getConnections()) {
            Link link = conn.getAttachment();
            if (link != null && link.game == game && conn.isOpen()) {
                list.add(conn);
            }
        }
        return list;
    }

    @Override
    public void toPlayers(Function<Account, Object> message) {
        for (WebSocket conn : links(true)) {
            Link link = conn.getAttachment();
            conn.send(StandInServer.GSON.toJson(message.apply(link.account)));
        }
    }

    @Override
    public void toUser(String userId, Object message) {
        String text = StandInServer.GSON.toJson(message);
        for (WebSocket conn : links(true)) {
            Link link = conn.getAttachment();
            if (link.account.user.userId.equals(userId)) {
                conn.send(text);
            }
        }
    }

    @Override
    public int connections() {
        return links(true).size();
    }

    // ---- comments ----

    private void commentUserCount() {
        List<WebSocket> conns = links(false);
        String text = StandInServer.GSON.toJson(Json.obj("t", COMMENT_USER_COUNT, "m", conns.size()));
        for (WebSocket conn : conns) {
            conn.send(text);
        }
    }

    /**
     * A comment ({"t":2,"m":{"m":"text"}}) goes to every comment connection with the sender's
     * name, avatar and premium flag; a banned sender gets COMMENT_BANNED instead.
     */
    private void onComment(Account account, WebSocket from, String message) {
        String text;
        try {
            JsonObject json = JsonParser.parseString(message).getAsJsonObject();
            JsonElement m = json.get("m");
            JsonElement body = m != null && m.isJsonObject() ? m.getAsJsonObject().get("m") : null;
            if (json.get("t") == null || json.get("t").getAsInt() != COMMENT_MESSAGE || body == null || body.isJsonNull()) {
                return;
            }
            text = body.getAsString().trim();
        } catch (RuntimeException e) {
            return;
        }
        if (text.isEmpty()) {
            return;
        }
        if (api.isBanned(account.user.username)) {
            from.send(StandInServer.GSON.toJson(Json.obj("t", COMMENT_BANNED)));
            return;
        }
        String out = StandInServer.GSON.toJson(Json.obj("t", COMMENT_MESSAGE, "m", Json.obj("i", account.user.avatar,
                "m", text.length() > 200 ? text.substring(0, 200) : text, "un", account.user.username,
                "pr", account.user.isPremiumUser)));
        for (WebSocket conn : links(false)) {
            conn.send(out);
        }
    }

    /** Tells a banned user's comment connections that they are banned. */
    void banFromComments(String username) {
        String text = StandInServer.GSON.toJson(Json.obj("t", COMMENT_BANNED));
        for (WebSocket conn : links(false)) {
            Link link = conn.getAttachment();
            if (username.toLowerCase(Locale.ROOT).equalsIgnoreCase(String.valueOf(link.account.user.username))) {
                conn.send(text);
            }
        }
    }
}
