/*
 * Keeps one process-wide WebSocket to a comment server and delivers its messages to
 * CommentListener objects on the UI thread, sorted into user counts, comments and bans. Three
 * Handlers, each using message code 0, keep the link alive. keepAliveHandler pings every 10 s,
 * each pong arms pingHandler, and pingHandler drops the socket if 15 s pass without another pong.
 * Any close or connect failure goes through resetConnection, which tells listeners and has
 * reconnectHandler call connect after 3 s. suspend stops all of this. setSocketUrl must be called
 * before connect, and setActivity before messages arrive.
 */
package com.zennenix.sdk.core.support;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;

import go.tv.hadi.model.constant.CommentSocketDataType;
import go.tv.hadi.model.constant.GameLogEventType;
import go.tv.hadi.model.entity.BaseEntity;
import go.tv.hadi.model.entity.socket.BaseSocketEntity;
import go.tv.hadi.model.entity.socket.Comment;
import go.tv.hadi.model.entity.socket.UserCount;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CommentSocketManager {
    /**
     * Created lazily by getInstance; the Handler fields bind to the looper of the thread making
     * that first call, which therefore needs one.
     */
    public static CommentSocketManager instance = null;

    public WebSocket socket;
    public String url;
    public Gson gson = new Gson();
    public List<CommentListener> listeners = new ArrayList<>();
    public Activity activity;
    /**
     * Set by suspend and cleared by connect; while set, onConnected and onTextMessage call suspend
     * again to close a socket that opened anyway.
     */
    public boolean suspended;
    /**
     * Makes the next resetConnection silent, with no listener callback and no reconnect, then is
     * cleared there.
     */
    public boolean stopRequested;
    /**
     * Doubles as the socketId query value, so onTextMessage can match messages to the current
     * socket; pingHandler also overwrites it, after which the socket it is dropping no longer
     * matches.
     */
    public long lastPongTime;

    public static CommentSocketManager getInstance() {
        if (instance == null) {
            instance = new CommentSocketManager();
        }
        return instance;
    }

    public void addListener(CommentListener commentListener) {
        listeners.add(commentListener);
    }

    public synchronized void connect() {
        // isConnected only tests for a non-null socket, so a socket that is still opening also
        // counts and blocks a second connect. A socket still closing after suspend does not
        // block. Without a url set, nothing happens.
        if ((isConnected() && !suspended) || TextUtils.isEmpty(url))
            return;
        suspended = false;
        stopRequested = false;
        try {
            // The final address is the stored url plus "&lang=en&socketId=N" for an English
            // locale, with N the current time in milliseconds.
            String lang = Locale.getDefault().getLanguage().toLowerCase();
            WebSocketFactory factory = new WebSocketFactory();
            factory.setConnectionTimeout(5000);
            lastPongTime = System.currentTimeMillis();
            socket = factory.createSocket(url + "&lang=" + lang + "&socketId=" + lastPongTime);
            socket.addListener(socketListener);
            // A maximal interval means the library effectively sends no pings of its own, leaving
            // pinging to keepAliveHandler.
            socket.setPingInterval(Long.MAX_VALUE);
            socket.connect();
        } catch (Exception error) {
            error.printStackTrace();
            // connect cleared stopRequested above, so this reset notifies listeners and schedules
            // a retry in 3 s.
            resetConnection();
            DebugLogger.d("CommentSocketManager", "connect error:" + error.getMessage());
        }
    }

    public synchronized void suspend() {
        // The handlers are cancelled before disconnecting, and stopRequested makes the reset
        // caused by the close neither notify listeners nor reconnect.
        suspended = true;
        reconnectHandler.removeMessages(0);
        pingHandler.removeMessages(0);
        keepAliveHandler.removeMessages(0);

        stopRequested = true;
        if (socket != null) {
            socket.disconnect();
        }
    }

    public boolean isConnected() {
        return socket != null;
    }

    /**
     * Runs for every close or failure of the current socket. stopRequested is consumed here, so
     * only the first reset after suspend is silent.
     */
    public final synchronized void resetConnection() {
        socket = null;
        pingHandler.removeMessages(0);
        keepAliveHandler.removeMessages(0);
        if (!stopRequested) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Iterator<CommentListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onDisconnected();
                    }
                }
            });
            // Removing the pending message first leaves at most one retry queued, 3 s after the
            // latest reset.
            reconnectHandler.removeMessages(0);
            reconnectHandler.sendEmptyMessageDelayed(0, 3000);
        }
        stopRequested = false;
    }

    private synchronized void resetConnection(WebSocket websocket) {
        // Callbacks from a socket that has already been replaced are ignored, so a late close
        // cannot wipe the current connection.
        if (websocket == socket) {
            resetConnection();
        }
    }

    public void removeListener(CommentListener commentListener) {
        listeners.remove(commentListener);
    }

    public void send(BaseEntity baseEntity) {
        if (socket == null) {
            return;
        }
        sendRaw(baseEntity.toString());
    }

    public final void sendRaw(String json) {
        // Reading socket once into a local keeps a concurrent reset from nulling it between the
        // open check and the send; text is silently dropped when the socket is not open.
        WebSocket currentSocket = socket;
        if (currentSocket != null && currentSocket.isOpen()) {
            DebugLogger.d("CommentSocketManager", "sending: " + json);
            currentSocket.sendText(json);
        }
    }

    public Handler pingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            GameEventTracker.getInstance().logEvent(GameLogEventType.COMMENT_PONG_NOT_RECEIVED_DISCONNECTED);
            lastPongTime = System.currentTimeMillis();
            WebSocket currentSocket = socket;
            if (currentSocket != null) {
                stopRequested = false;
                currentSocket.disconnect();
            } else {
                reconnectHandler.removeMessages(0);
                reconnectHandler.sendEmptyMessage(0);
            }
        }
    };

    public Handler reconnectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            GameEventTracker.getInstance().logEvent(GameLogEventType.COMMENT_RECONNECT);
            connect();
        }
    };

    public Handler keepAliveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Rescheduling first keeps the 10 s cycle going even when no socket exists; only
            // suspend, resetConnection or fresh traffic reset it.
            keepAliveHandler.sendEmptyMessageDelayed(0, 10000);
            WebSocket currentSocket = socket;
            if (currentSocket != null) {
                currentSocket.sendPing();
            }
        }
    };

    public WebSocketListener socketListener = new WebSocketListener() {
        @Override
        public void onPongFrame(WebSocket websocket, WebSocketFrame frame) {
            GameEventTracker.getInstance().logEvent(GameLogEventType.COMMENT_PONG_RECEIVE);
            // Each pong moves the no-pong deadline to 15 s from now.
            pingHandler.removeMessages(0);
            pingHandler.sendEmptyMessageDelayed(0, 15000);
        }

        @Override
        public void onConnectError(WebSocket websocket, WebSocketException error) {
            DebugLogger.d("CommentSocketManager", "onConnectError");
            resetConnection(websocket);
            GameEventTracker.getInstance().logEvent(GameLogEventType.COMMENT_CONNECT_ERROR);
        }

        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) {
            DebugLogger.d("CommentSocketManager", "onDisconnected");
            resetConnection(websocket);
            GameEventTracker.getInstance().logEvent(GameLogEventType.COMMENT_DISCONNECT);
        }

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
            DebugLogger.d("CommentSocketManager", "onConnected");
            if (suspended) {
                // If suspend was called while the socket was still opening, the socket is closed
                // as soon as it opens.
                suspend();
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Iterator<CommentListener> iterator = listeners.iterator();
                        while (iterator.hasNext()) {
                            iterator.next().onConnected();
                        }
                    }
                });
                GameEventTracker.getInstance().logEvent(GameLogEventType.COMMENT_CONNECT);
                pingHandler.removeMessages(0);
                keepAliveHandler.removeMessages(0);
                keepAliveHandler.sendEmptyMessageDelayed(0, 10000);
            }
        }

        @Override
        public void onTextMessage(WebSocket websocket, String text) {
            // ignore messages that arrive on an older connection
            if (!websocket.getURI().toString().endsWith("socketId=" + lastPongTime)) {
                DebugLogger.d("CommentSocketManager", "eski connection siktir git");
                return;
            }
            DebugLogger.d("CommentSocketManager", "onTextMessage: " + text);
            if (suspended) {
                suspend();
            } else {
                if (!TextUtils.isEmpty(text)) {
                    // Only the type field is read here; notifyListeners parses the text again into
                    // the class that matches the type.
                    BaseSocketEntity baseSocketEntity = gson.fromJson(text, BaseSocketEntity.class);
                    CommentSocketDataType type = baseSocketEntity.getCommentSocketDataType();
                    notifyListeners(text, type);
                    // Any valid message counts as activity, so the pong deadline is cleared and
                    // the next ping is pushed 10 s out.
                    pingHandler.removeMessages(0);
                    keepAliveHandler.removeMessages(0);
                    keepAliveHandler.sendEmptyMessageDelayed(0, 10000);
                }
            }
        }
    };

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setSocketUrl(String socketUrl, String token) {
        // connect later appends the language and socketId parameters to this query.
        url = socketUrl + "?token=" + token;
    }

    public final void notifyListeners(final String json, final CommentSocketDataType type) {
        // Runs on the stored activity's UI thread; types other than the three handled ones are
        // dropped without a callback.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (CommentSocketDataType.USER_COUNT == type) {
                    UserCount userCount = gson.fromJson(json, UserCount.class);
                    for (int i = 0; i < listeners.size(); i++) {
                        listeners.get(i).onUserCount(userCount);
                    }
                } else if (CommentSocketDataType.MESSAGE == type) {
                    Comment comment = gson.fromJson(json, Comment.class);
                    for (int i = 0; i < listeners.size(); i++) {
                        listeners.get(i).onComment(comment);
                    }
                } else if (CommentSocketDataType.COMMENT_BANNED == type) {
                    for (int i = 0; i < listeners.size(); i++) {
                        listeners.get(i).onBanned();
                    }
                }
            }
        });
    }

    /**
     * Empty defaults let listeners override only what they need; onConnected and onDisconnected
     * run on the main looper and the rest on the activity's UI thread.
     */
    public static abstract class CommentListener {
        public void onComment(Comment comment) {
        }

        public void onUserCount(UserCount count) {
        }

        public void onConnected() {
        }

        public void onDisconnected() {
        }

        public void onBanned() {
        }
    }
}
