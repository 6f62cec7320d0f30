/*
 * Keeps one WebSocket to the comment server alive and passes its messages to the registered
 * Callbacks on the main thread. connect builds the URL from the stored server URL and token, the
 * device language and a time-based socketId, then opens the socket asynchronously. pingHandler
 * sends a ping every 10000 ms, and pongTimeoutHandler drops the socket when no pong or text
 * arrives within 15000 ms. handleConnectionClosed clears the socket; unless disconnect caused the
 * close, it reports onConnectionError and has reconnectHandler call connect after 3000 ms.
 * setServerUrlAndToken must run before connect, and setActivity before any text arrives.
 */
package go.tv.hadi.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import go.tv.hadi.model.constant.CommentSocketDataType;
import go.tv.hadi.model.constant.GameLogEventType;
import go.tv.hadi.model.entity.BaseEntity;
import go.tv.hadi.model.entity.socket.BaseSocketEntity;
import go.tv.hadi.model.entity.socket.Comment;
import go.tv.hadi.model.entity.socket.UserCount;
import com.zennenix.sdk.core.support.DebugLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A process-wide singleton whose handlers use the no-argument Handler constructor, which binds to
 * the current thread's Looper, so getInstance must first run on a thread that has one, such as the
 * main thread.
 */
public class CommentSocketManager {

    private static CommentSocketManager instance;
    private WebSocket webSocket;
    /**
     * True while the close being handled was asked for by disconnect; handleConnectionClosed reads
     * it to skip the reconnect, then resets it.
     */
    private boolean closedByUser;
    /**
     * Set by disconnect and cleared by connect; while set, a late onConnected or text message
     * closes the socket again instead of using it.
     */
    private boolean disconnectRequested;
    private WebSocketAdapter socketListener;

    private final String tag = "CommentSocketManager";
    private final int connectionTimeout = 5000;
    private final int reconnectDelay = 3000;
    private final int pingInterval = 10000;
    private final int pongTimeout = 15000;
    private Handler pingHandler;
    /**
     * Bound to the main looper explicitly, so connect and error callbacks reach listeners on the
     * UI thread whatever thread the socket library calls from.
     */
    private final Handler callbackHandler = new Handler(Looper.getMainLooper());
    /**
     * Fires when no pong or text has arrived within pongTimeout of the last connect, pong or text. A fresh socketId
     * makes onTextMessage ignore the old socket. closedByUser=false lets handleConnectionClosed
     * schedule a reconnect.
     */
    private Handler pongTimeoutHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            GameLogManager.getInstance().addEvent(GameLogEventType.COMMENT_PONG_NOT_RECEIVED_DISCONNECTED);
            socketId = System.currentTimeMillis();
            WebSocket socket = webSocket;
            if (socket != null) {
                closedByUser = false;
                socket.disconnect();
            } else {
                // With no socket there is nothing to close and no onDisconnected will follow, so
                // the reconnect runs at once instead of through handleConnectionClosed.
                reconnectHandler.removeMessages(0);
                reconnectHandler.sendEmptyMessage(0);
            }
        }

    };
    /**
     * Scheduled by handleConnectionClosed after reconnectDelay, or at once by the pong timeout;
     * connect itself returns early if a socket exists or no URL is set.
     */
    private Handler reconnectHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            GameLogManager.getInstance().addEvent(GameLogEventType.COMMENT_RECONNECT);
            connect();
        }

    };

    /**
     * Every event has an empty default, so listeners override only the events they need.
     */
    public static abstract class Callback {

        public void onConnect() {
        }

        public void onReconnecting() {
        }

        public void onConnectionError() {
        }

        public void onUserCountReceive(UserCount comment) {
        }

        public void onCommentReceive(Comment comment) {
        }

        public void onCommentBannedReceive() {
        }
    }

    private String serverUrl;
    private Gson gson;
    private Activity activity;
    /**
     * Time in ms of the latest connect or pong timeout; it ends the socket URL, and onTextMessage
     * drops text from a socket whose URL ends with another value.
     */
    private long socketId;
    private List<Callback> callbacks;

    private CommentSocketManager() {
        gson = new Gson();
        callbacks = new ArrayList<>();
        socketListener = new WebSocketAdapter() {

            @Override
            public void onPongFrame(WebSocket websocket, WebSocketFrame frame) {
                GameLogManager.getInstance().addEvent(GameLogEventType.COMMENT_PONG_RECEIVE);
                // The timeout is armed by connects, pongs and text. Each pong gives another 15000 ms, and pings
                // go every 10000 ms.
                pongTimeoutHandler.removeMessages(0);
                pongTimeoutHandler.sendEmptyMessageDelayed(0, pongTimeout);
            }

            @Override
            public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
                DebugLogger.d(tag, "onConnected");
                // A connect that completes after disconnect was requested is closed right away,
                // and no onConnect is sent.
                if (disconnectRequested) {
                    disconnect();
                } else {
                    callbackHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (Callback callback : callbacks) {
                                callback.onConnect();
                            }
                        }
                    });
                    GameLogManager.getInstance().addEvent(GameLogEventType.COMMENT_CONNECT);
                    pongTimeoutHandler.removeMessages(0);
                    pongTimeoutHandler.sendEmptyMessageDelayed(0, pongTimeout);
                    // The ping and pong timers start only once connected, so the first 15000 ms
                    // window counts from the moment of connection.
                    pingHandler.removeMessages(0);
                    pingHandler.sendEmptyMessageDelayed(0, pingInterval);
                }
            }

            @Override
            public void onConnectError(WebSocket websocket, WebSocketException exception) {
                DebugLogger.d(tag, "onConnectError");
                // Connect failures take the same path as a close: the socket is cleared and,
                // unless disconnect caused it, a retry follows in 3000 ms.
                handleConnectionClosed();
                GameLogManager.getInstance().addEvent(GameLogEventType.COMMENT_CONNECT_ERROR);
            }

            @Override
            public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame,
                                       WebSocketFrame clientCloseFrame, boolean closedByServer) {
                DebugLogger.d(tag, "onDisconnected");
                handleConnectionClosed();
                GameLogManager.getInstance().addEvent(GameLogEventType.COMMENT_DISCONNECT);
            }

            @Override
            public void onTextMessage(WebSocket websocket, final String text){
                // e.g. a socket opened with socketId=1000 has its text dropped after a pong
                // timeout sets socketId to 1500, since its URL no longer ends with the current id.
                if (!websocket.getURI().toString().endsWith("socketId=" + socketId)) {
                    DebugLogger.d(tag, "eski connection siktir git");
                    return;
                }
                DebugLogger.d(tag, "onTextMessage: " + text);
                if (disconnectRequested) {
                    disconnect();
                } else {
                    if (!TextUtils.isEmpty(text)) {
                        // Parsed once just to read the data type; dispatchMessage parses the same
                        // text again into the concrete class.
                        BaseSocketEntity baseSocketEntity = gson.fromJson(text, BaseSocketEntity.class);
                        CommentSocketDataType dataType = baseSocketEntity.getCommentSocketDataType();
                        dispatchMessage(text, dataType);
                        // Any non-empty text counts as liveness. It restarts the pong timeout and
                        // pushes the next ping out.
                        pongTimeoutHandler.removeMessages(0);
                        pongTimeoutHandler.sendEmptyMessageDelayed(0, pongTimeout);
                        pingHandler.removeMessages(0);
                        pingHandler.sendEmptyMessageDelayed(0, pingInterval);
                    }
                }
            }

        };
        pingHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                // Reschedules itself before sending, so pings keep going every 10000 ms until a
                // close or disconnect removes its message or incoming text pushes it back.
                pingHandler.sendEmptyMessageDelayed(0, pingInterval);
                WebSocket socket = webSocket;
                if (socket != null) {
                    socket.sendPing();
                }
            }

        };
    }

    /**
     * Created lazily on the first call and held in a static field for the life of the process.
     */
    public static CommentSocketManager getInstance() {
        if (instance == null) {
            instance = new CommentSocketManager();
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /**
     * The token becomes the first query parameter and connect appends lang and socketId with '&',
     * so a serverUrl that already has a query string would get a second '?'.
     */
    public void setServerUrlAndToken(String serverUrl, String token) {
        this.serverUrl = serverUrl + "?token=" + token;
    }

    public synchronized void connect() {
        if (isConnected() && disconnectRequested) {
            // The old socket is still closing. Its close then schedules the reconnect.
            this.disconnectRequested = false;
            this.closedByUser = false;
            return;
        }
        // isConnected only means a socket object exists, so a socket that is still opening also
        // makes this return early.
        if (isConnected() || TextUtils.isEmpty(serverUrl)) {
            return;
        }

        this.disconnectRequested = false;
        this.closedByUser = false;

        try {
            String deviceLang = Locale.getDefault().getLanguage().toLowerCase();
            WebSocketFactory factory = new WebSocketFactory();
            factory.setConnectionTimeout(5000);
            socketId = System.currentTimeMillis();
            webSocket = factory.createSocket(serverUrl + "&lang=" + deviceLang + "&socketId=" + socketId);
            // The single shared listener serves every new socket; old sockets are told apart by
            // socketId in onTextMessage.
            webSocket.addListener(socketListener);
            webSocket.setPingInterval(Long.MAX_VALUE);//handler tarafından yönetilsin
            webSocket.connectAsynchronously();
        } catch (Exception exception) {
            exception.printStackTrace();
            // A failure while creating the socket is handled as a dropped connection, so a retry
            // follows in 3000 ms.
            handleConnectionClosed();
            DebugLogger.d(tag, "connect error:" + exception.getMessage());
        }
    }

    /**
     * Stops all three timers before closing, so no ping, timeout or pending reconnect fires later,
     * and the following onDisconnected sees closedByUser and does not reconnect. webSocket stays
     * non-null until that callback runs.
     */
    public synchronized void disconnect() {
        disconnectRequested = true;
        reconnectHandler.removeMessages(0);
        pongTimeoutHandler.removeMessages(0);
        pingHandler.removeMessages(0);
        closedByUser = true;
        WebSocket socket = webSocket;
        if (socket != null) {
            socket.disconnect();
        }
    }

    public boolean isConnected() {
        return webSocket != null;
    }

    /**
     * Sends the entity's toString text; nothing is queued, so data sent while the socket is closed
     * or still opening is dropped.
     */
    public void send(BaseEntity data) {
        if (webSocket == null) {
            return;
        }
        sendText(data.toString());
    }

    private void sendText(String data) {
        WebSocket socket = webSocket;
        if (socket != null && socket.isOpen()) {
            DebugLogger.d(tag, "sending: " + data);
            socket.sendText(data);
        }
    }

    /**
     * Shared by connect errors, disconnects and socket-creation failures; clearing webSocket first
     * lets the next connect build a new socket.
     */
    private void handleConnectionClosed() {
        webSocket = null;
        pongTimeoutHandler.removeMessages(0);
        pingHandler.removeMessages(0);
        if (!closedByUser) {
            callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (Callback callback : callbacks) {
                        callback.onConnectionError();
                    }
                }
            });
            reconnectHandler.removeMessages(0);
            reconnectHandler.sendEmptyMessageDelayed(0, reconnectDelay);
        }
        // Reset so only the close caused by this disconnect is skipped; later drops reconnect
        // again.
        closedByUser = false;
    }

    /**
     * Runs on the activity's UI thread, so setActivity must have been called; data types other
     * than the three handled here are ignored.
     */
    private void dispatchMessage(String message, CommentSocketDataType dataType){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (CommentSocketDataType.USER_COUNT == dataType) {
                    UserCount userCount = gson.fromJson(message, UserCount.class);
                    for (int i = 0; i < callbacks.size(); i++) {
                        callbacks.get(i).onUserCountReceive(userCount);
                    }
                } else if (CommentSocketDataType.MESSAGE == dataType) {
                    Comment comment = gson.fromJson(message, Comment.class);
                    for (int i = 0; i < callbacks.size(); i++) {
                        callbacks.get(i).onCommentReceive(comment);
                    }
                } else if (CommentSocketDataType.COMMENT_BANNED == dataType) {
                    for (int i = 0; i < callbacks.size(); i++) {
                        callbacks.get(i).onCommentBannedReceive();
                    }
                }
            }

        });
    }

}
