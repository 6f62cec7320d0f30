/*
 * Keeps one WebSocket connection to the game server, sends game requests over it and turns each
 * incoming JSON message into a typed call on a Callback. connect() builds the socket URL from
 * setServerUrlAndToken plus a socketId timestamp, and the listener ignores events from any socket
 * other than the current one. Three Handlers drive liveness: pingHandler pings every 10 s and arms
 * pongTimeoutHandler for 5 s; a pong or any accepted text message cancels it, and if it fires the
 * socket is dropped. handleDisconnect clears the socket and, unless the drop was intentional,
 * reports an error and schedules reconnectHandler 3 s later. setCallback and setActivity must be
 * called before connect(), since the listener and dispatchMessage use both directly.
 */
package go.tv.hadi.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import go.tv.hadi.helper.GetIpHelper;
import go.tv.hadi.model.constant.GameLogEventType;
import go.tv.hadi.model.constant.MainSocketDataType;
import go.tv.hadi.model.entity.Competition;
import go.tv.hadi.model.entity.socket.AnswerUserCount;
import go.tv.hadi.model.entity.socket.BaseSocketEntity;
import go.tv.hadi.model.entity.socket.EarnJoker;
import go.tv.hadi.model.entity.socket.GetCompetitionRequest;
import go.tv.hadi.model.entity.socket.GetWinnerResponse;
import go.tv.hadi.model.entity.socket.Question;
import go.tv.hadi.model.entity.socket.SetAnswerRequest;
import go.tv.hadi.model.entity.socket.SetAnswerResponse;
import go.tv.hadi.model.entity.socket.SetSurveyRequest;
import go.tv.hadi.model.entity.socket.SocketCompetition;
import go.tv.hadi.model.entity.socket.Survey;
import go.tv.hadi.model.entity.socket.UseExtraLifeRequest;
import go.tv.hadi.model.entity.socket.UserCount;
import go.tv.hadi.model.entity.socket.WebViewData;
import go.tv.hadi.utility.L;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MainSocketManager {

    /**
     * Shared instance returned by getInstance; newInstance replaces it without closing the earlier
     * instance's socket or stopping its handlers.
     */
    private static MainSocketManager instance;

    private final String tag = "MainSocketManager";
    /**
     * All four are milliseconds: a ping goes out every pingInterval, its pong must come within
     * pongTimeout, a reconnect waits reconnectDelay, and opening a socket gives up after
     * connectTimeout.
     */
    private final int pongTimeout = 5000;
    private final int reconnectDelay = 3000;
    private final int pingInterval = 10000;
    private final int connectTimeout = 5000;

    private Activity activity;
    private String serverUrl;
    private GameLogManager gameLogManager;
    private SetAnswerRequest setAnswerRequest;
    private SetSurveyRequest setSurveyRequest;
    private Gson gson;
    private WebSocket socket;
    private String connectUrl;
    private Callback callback;
    private Handler pongTimeoutHandler;
    private Handler reconnectHandler;
    private Handler pingHandler;
    /**
     * Set by disconnect() so that handleDisconnect neither reports an error nor schedules a
     * reconnect; handleDisconnect, connect() and the pong timeout clear it again.
     */
    private boolean intentionalDisconnect;
    /**
     * Stays true from disconnect() until the next connect(); while set, onConnected and
     * onTextMessage close the socket instead of using it.
     */
    private boolean disconnectRequested;
    /**
     * Set when setServerUrlAndToken receives a different URL; it makes connect() replace a socket
     * that still exists, and a successful onConnected clears it.
     */
    private boolean serverUrlChanged;
    /**
     * Millisecond timestamp appended as socketId to the connect URL; onTextMessage accepts only
     * text from a socket whose URI ends with it.
     */
    private long lastSocketTime;
    /**
     * Send times of the last answer and survey, measured against the 60000 ms resend window.
     */
    private long setAnswerSentTime;
    private long setSurveySentTime;

    /**
     * Creates the shared instance on the first call and returns the same one afterwards.
     */
    public static MainSocketManager getInstance() {
        if (instance == null) {
            instance = new MainSocketManager();
        }

        return instance;
    }

    /**
     * Always builds a fresh manager and makes it the shared one.
     */
    public static MainSocketManager newInstance() {
        instance = new MainSocketManager();

        return instance;
    }

    /**
     * The Handlers are created without a Looper argument, so they bind to the constructing
     * thread's Looper and that thread must have one; all their timers run there.
     */
    private MainSocketManager() {
        // Fires when neither a pong nor a text message arrived within pongTimeout after a ping.
        pongTimeoutHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                L.e(tag, "pong control");
                pingHandler.removeMessages(0);
                gameLogManager.addEvent(GameLogEventType.GAME_PONG_NOT_RECEIVED_DISCONNECTED);
                // A new timestamp makes the dying socket's URI stop matching, so text frames it
                // still delivers are ignored by onTextMessage.
                lastSocketTime = System.currentTimeMillis();

                WebSocket current = socket;
                if (current != null) {
                    // Marking the drop as unplanned lets onDisconnected, through handleDisconnect,
                    // report the error and schedule the reconnect.
                    intentionalDisconnect = false;
                    current.disconnect();

                } else {
                    // With no socket there is no onDisconnected to come, so the reconnect is
                    // triggered at once.
                    reconnectHandler.removeMessages(0);
                    reconnectHandler.sendEmptyMessage(0);
                }
            }
        };

        // Runs connect() after reconnectDelay; pending runs are removed by a successful
        // onConnected and by disconnect().
        reconnectHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                connect();

                gameLogManager.addEvent(GameLogEventType.GAME_RECONNECT);
            }
        };

        socketListener = new WebSocketAdapter() {
            @Override
            public void onPongFrame(WebSocket websocket, WebSocketFrame frame) {
                L.e(tag, "onPong");
                gameLogManager.addEvent(GameLogEventType.GAME_PONG_RECEIVE);
                callback.onPongReceive();
                // A pong proves the link is alive, so the pending pong timeout is cancelled; the
                // next ping is already scheduled by pingHandler.
                pongTimeoutHandler.removeMessages(0);
            }

            @Override
            public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
                L.e(tag, "onConnected");
                // disconnect() may have been called while connectAsynchronously was still opening;
                // the new socket is closed at once instead of being reported as connected. A socket
                // replaced by a later connect() is closed without being reported.
                if (websocket != socket) {
                    websocket.disconnect();

                } else if (disconnectRequested) {
                    disconnect();

                } else {
                    // Connection accepted: pending reconnects and timeouts are cancelled and the
                    // ping cycle restarts, first ping after pingInterval.
                    serverUrlChanged = false;
                    callback.onConnect();
                    gameLogManager.addEvent(GameLogEventType.GAME_CONNECT);
                    logIpAddress();

                    reconnectHandler.removeMessages(0);
                    pongTimeoutHandler.removeMessages(0);
                    pingHandler.removeMessages(0);
                    pingHandler.sendEmptyMessageDelayed(0, pingInterval);
                }
            }

            @Override
            public void onConnectError(WebSocket websocket, WebSocketException exception) {
                L.e(tag, "onConnectError: " + exception);
                // Only a failure of the current socket triggers reconnect logic; failures of
                // replaced sockets are just logged.
                if (websocket == socket) {
                    handleDisconnect();
                }

                gameLogManager.addEvent(GameLogEventType.GAME_CONNECT_ERROR);
                logIpAddress();
            }

            @Override
            public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) {
                L.e(tag, "onDisconnected");
                if (websocket == socket) {
                    handleDisconnect();
                }

                gameLogManager.addEvent(GameLogEventType.GAME_DISCONNECT);
            }

            @Override
            public void onTextMessage(WebSocket websocket, String text) {
                String uriStr = websocket.getURI().toString();

                // For example, once lastSocketTime moves from 1000 to 2000, text from the socket
                // opened with socketId=1000 is dropped.
                if (!uriStr.endsWith("socketId=" + lastSocketTime)) {
                    L.e(tag, "eski connection siktir git");

                } else {
                    L.e(tag, "onTextMessage: " + text);

                    if (disconnectRequested) {
                        disconnect();

                    } else if (!TextUtils.isEmpty(text)) {
                        // Only the base entity is parsed here to read the type; dispatchMessage
                        // parses the full text again into the concrete class.
                        BaseSocketEntity baseSocketEntity = gson.fromJson(text, BaseSocketEntity.class);
                        MainSocketDataType mainSocketDataType = baseSocketEntity.getMainSocketDataType();

                        dispatchMessage(text, mainSocketDataType);

                        // Any accepted message counts as proof of life: the pong timeout is
                        // cancelled and the next ping is pushed back a full interval.
                        pongTimeoutHandler.removeMessages(0);
                        pingHandler.removeMessages(0);
                        pingHandler.sendEmptyMessageDelayed(0, pingInterval);
                    }
                }
            }
        };

        // Each run arms the pong timeout before pinging and reschedules itself, so pings repeat
        // every pingInterval until removeMessages stops them. With no socket it still arms the
        // timeout, which then takes its no-socket branch and reconnects.
        pingHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                L.e(tag, "sendPing");

                pongTimeoutHandler.removeMessages(0);
                pongTimeoutHandler.sendEmptyMessageDelayed(0, pongTimeout);

                pingHandler.sendEmptyMessageDelayed(0, pingInterval);

                WebSocket current = socket;
                if (current != null) {
                    gameLogManager.addEvent(GameLogEventType.GAME_PING_SEND);

                    // This is the only ping sent, since connect() pushes the library's own ping
                    // interval out of reach.
                    current.sendPing();
                }
            }
        };

        gson = new Gson();
        gameLogManager = GameLogManager.newInstance(activity);
        // Starting non-null lets setServerUrlAndToken call equals() on the first use.
        serverUrl = "";
    }

    /**
     * Declared without an initializer, so the adapter assigned in the constructor stands; every
     * socket connect() creates shares it.
     */
    private WebSocketAdapter socketListener;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only builds the URL and takes effect on the next connect(). With serverUrl S, token T and an
     * English locale, connectUrl becomes "S?token=T&v=4&lang=en", and connect() appends
     * "&socketId=<ms>".
     */
    public void setServerUrlAndToken(String serverUrl, String token) {
        String languageShortHand = Locale.getDefault().getLanguage().toLowerCase();

        if (!this.serverUrl.equals(serverUrl)) {
            serverUrlChanged = true;
        }

        this.serverUrl = serverUrl;
        this.connectUrl = serverUrl + "?token=" + token;

        this.connectUrl += "&v=4";

        //app's language is encoded in the main socket connect url
        this.connectUrl += "&lang=" + languageShortHand;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    /**
     * The existing socket is replaced while it may still be opening, and the new one opens
     * asynchronously; results arrive through socketListener.
     */
    public synchronized void connect() {
        // isConnected only checks that a socket exists, so a socket still opening counts as
        // connected; a changed server URL or a pending disconnect forces a new socket even then,
        // and the previous socket is closed with its events ignored.
        if (!isConnected() || serverUrlChanged || disconnectRequested) {
            L.e(tag, "connect");

            // Both flags are cleared first so that events of the new socket are handled normally.
            disconnectRequested = false;
            intentionalDisconnect = false;

            WebSocket oldSocket = socket;
            if (oldSocket != null) {
                // Nulling the field before closing makes the old socket's onDisconnected see
                // websocket != socket and skip handleDisconnect.
                socket = null;
                oldSocket.disconnect();
            }

            try {
                WebSocketFactory factory = new WebSocketFactory();
                factory.setConnectionTimeout(connectTimeout);

                // The same timestamp names the socket in its URL and becomes the filter
                // onTextMessage checks.
                lastSocketTime = System.currentTimeMillis();
                socket = factory.createSocket(connectUrl + "&socketId=" + lastSocketTime);

                socket.addListener(socketListener);
                socket.setPingInterval(Long.MAX_VALUE);
                socket.connectAsynchronously();

            } catch (Exception e) {
                e.printStackTrace();

                handleDisconnect();
                L.e(tag, "connect error:" + e.getMessage());
            }
        }
    }

    /**
     * Cancels all three timers and closes the socket; its onDisconnected then runs
     * handleDisconnect with no error report or reconnect. If the socket is still opening,
     * disconnectRequested makes onConnected close it once it opens.
     */
    public synchronized void disconnect() {
        L.e(tag, "disconnect");
        L.e("trgood", "disconnect");

        disconnectRequested = true;

        reconnectHandler.removeMessages(0);
        pongTimeoutHandler.removeMessages(0);
        pingHandler.removeMessages(0);

        intentionalDisconnect = true;

        WebSocket current = socket;
        if (current != null) {
            current.disconnect();
        }
    }

    /**
     * True from socket creation until handleDisconnect, including while the socket is opening or
     * closing.
     */
    public boolean isConnected() {
        return socket != null;
    }

    public void sendGetCompetition() {
        GetCompetitionRequest request = new GetCompetitionRequest();
        request.setMainSocketDataType(MainSocketDataType.GET_COMPETITION);
        sendMessage(request.getCommandStr());

        gameLogManager.addEvent(GameLogEventType.GET_COMPETITION);
    }

    public void sendExtraLiveUse() {
        UseExtraLifeRequest request = new UseExtraLifeRequest();
        request.setMainSocketDataType(MainSocketDataType.USE_EXTRA_LIFE);
        sendMessage(request.getCommandStr());
    }

    /**
     * Remembers the request and its send time so sendWaitingSetAnswerRequestIfTimeNotLate can
     * resend it until SET_ANSWER_RESPONSE clears it.
     */
    public void sendSetAnswer(SetAnswerRequest setAnswerRequest) {
        gameLogManager.addEvent(GameLogEventType.SET_ANSWER, setAnswerRequest.toString());

        setAnswerSentTime = System.currentTimeMillis();
        this.setAnswerRequest = setAnswerRequest;

        sendMessage(setAnswerRequest.getCommandStr());
    }

    public void sendSetSurvey(SetSurveyRequest setSurveyRequest) {
        gameLogManager.addEvent(GameLogEventType.SET_SURVEY, setSurveyRequest.toString());

        setSurveySentTime = System.currentTimeMillis();
        this.setSurveyRequest = setSurveyRequest;

        sendMessage(setSurveyRequest.getCommandStr());
    }

    /**
     * True before any answer was sent, after SET_ANSWER_RESPONSE arrived, or after the resend
     * window expired.
     */
    public boolean isSetAnswerResponseReceived() {
        return setAnswerRequest == null;
    }

    /**
     * Resends only within 60000 ms of the first send: sent at t, a call at t+59 s resends, a call
     * at t+61 s drops the request. Unlike the survey variant it reads setAnswerRequest without a
     * null check, so callers should check isSetAnswerResponseReceived first.
     */
    public void sendWaitingSetAnswerRequestIfTimeNotLate() {
        if (System.currentTimeMillis() - setAnswerSentTime < 60000) {
            String sEntity = setAnswerRequest.getCommandStr();
            gameLogManager.addEvent(GameLogEventType.SET_ANSWER, setAnswerRequest.toString());

            sendMessage(sEntity);

        } else {
            setAnswerRequest = null;
        }
    }

    /**
     * Same 60 s window as the answer resend; a request already cleared by SET_SURVEY_RESPONSE is
     * skipped.
     */
    public void sendWaitingSetSurveyRequestIfTimeNotLate() {
        if (System.currentTimeMillis() - setSurveySentTime < 60000) {
            if (setSurveyRequest != null) {
                String sEntity = setSurveyRequest.getCommandStr();
                gameLogManager.addEvent(GameLogEventType.SET_SURVEY, setSurveyRequest.toString());

                sendMessage(sEntity);
            }

        } else {
            setSurveyRequest = null;
        }
    }

    /**
     * Messages are dropped silently unless the socket is open; only the answer and survey requests
     * are kept for a later resend.
     */
    private void sendMessage(String message) {
        WebSocket current = socket;
        if (current != null && current.isOpen()) {
            L.e(tag, "sending:" + message);

            current.sendText(message);
        }
    }

    /**
     * Shared by connect errors, drops and failed socket creation; stopping ping and timeout here
     * prevents a stale timeout from firing after the socket is gone.
     */
    private void handleDisconnect() {
        socket = null;

        pongTimeoutHandler.removeMessages(0);
        pingHandler.removeMessages(0);

        if (!intentionalDisconnect) {
            callback.onConnectionError();

            reconnectHandler.removeMessages(0);
            reconnectHandler.sendEmptyMessageDelayed(0, reconnectDelay);
        }

        // Resetting the flag makes the next unplanned drop get reported and retried.
        intentionalDisconnect = false;
    }

    /**
     * Posts onto the activity's UI thread, so every callback below runs there; each type is parsed
     * into its own class, and types not listed are ignored.
     */
    private void dispatchMessage(final String json, final MainSocketDataType mainSocketDataType) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (MainSocketDataType.QUESTION == mainSocketDataType) {
                    //"00:00:" parts are stripped from the payload before parsing
                    String questionWithUtcFormat = json.replace("00:00:", "");
                    Question question = gson.fromJson(questionWithUtcFormat, Question.class);

                    callback.onQuestionReceive(question);

                    gameLogManager.addEvent(mainSocketDataType.name(), question);

                } else if (MainSocketDataType.ANSWER == mainSocketDataType) {
                    Question question = gson.fromJson(json, Question.class);
                    // The correct answer is set on the parsed question before any callback sees
                    // it.
                    question.setCorrectAnswer();
                    callback.onAnswerReceive(question);

                    gameLogManager.addEvent(mainSocketDataType.name(), question);

                } else if (MainSocketDataType.WINNERS == mainSocketDataType) {
                    GetWinnerResponse getWinnerResponse = gson.fromJson(json, GetWinnerResponse.class);
                    callback.onShowWinnersReceive(getWinnerResponse);

                    gameLogManager.addEvent(mainSocketDataType.name(), getWinnerResponse);

                } else if (MainSocketDataType.USER_COUNT == mainSocketDataType) {
                    UserCount userCount = gson.fromJson(json, UserCount.class);
                    callback.onUserCountReceive(userCount);

                } else if (MainSocketDataType.COMPETITION_STARTED == mainSocketDataType) {
                    callback.onCompetitionStarted();

                    gameLogManager.addEvent(mainSocketDataType.name());

                } else if (MainSocketDataType.COMPETITION_FINISHED == mainSocketDataType) {
                    callback.onCompetitionFinished();

                    gameLogManager.addEvent(mainSocketDataType.name());

                } else if (MainSocketDataType.COMPETITION_RECEIVED == mainSocketDataType) {
                    SocketCompetition socketCompetition = gson.fromJson(json, SocketCompetition.class);
                    Competition competition = socketCompetition.getCompetition();
                    callback.onCompetitionReceived(competition);

                    gameLogManager.addEvent(mainSocketDataType.name(), competition);

                } else if (MainSocketDataType.SET_ANSWER_RESPONSE == mainSocketDataType) {
                    // Clearing the pending request marks the answer as acknowledged for
                    // isSetAnswerResponseReceived and stops resends.
                    setAnswerRequest = null;

                    SetAnswerResponse setAnswerResponse = gson.fromJson(json, SetAnswerResponse.class);
                    callback.onSetAnswerResponseReceive(setAnswerResponse);

                    gameLogManager.addEvent(mainSocketDataType.name(), setAnswerResponse);

                } else if (MainSocketDataType.ERROR == mainSocketDataType) {
                    callback.onErrorReceive();

                    gameLogManager.addEvent(mainSocketDataType.name());

                } else if (MainSocketDataType.EARN_JOKER == mainSocketDataType) {
                    EarnJoker earnJoker = gson.fromJson(json, EarnJoker.class);
                    callback.onEarnJokerReceive(earnJoker);

                    gameLogManager.addEvent(mainSocketDataType.name());

                } else if (MainSocketDataType.GET_ANSWER_USER_COUNT == mainSocketDataType) {
                    AnswerUserCount answerUserCount = gson.fromJson(json, AnswerUserCount.class);
                    callback.onAnswerUserCount(answerUserCount);

                    gameLogManager.addEvent(mainSocketDataType.name());

                } else if (MainSocketDataType.SHOW_SURVEY == mainSocketDataType) {
                    Survey survey = gson.fromJson(json, Survey.class);
                    callback.onShowSurvey(survey);

                    gameLogManager.addEvent(mainSocketDataType.name());

                } else if (MainSocketDataType.SET_SURVEY_RESPONSE == mainSocketDataType) {
                    // Clearing the request stops survey resends; no callback is made.
                    setSurveyRequest = null;

                } else if (MainSocketDataType.SHOW_E_COMMERCE_LINK == mainSocketDataType) {
                    callback.onShowECommerceDialog();

                } else if (MainSocketDataType.HIDE_E_COMMERCE_LINK == mainSocketDataType) {
                    callback.onHideECommerceDialog();

                } else if (MainSocketDataType.SHOW_CLUB_POPUP == mainSocketDataType) {
                    callback.onShowHadiClub();

                } else if (MainSocketDataType.HIDE_CLUB_POPUP == mainSocketDataType) {
                    callback.onHideHadiClub();

                } else if (MainSocketDataType.SHOW_JOKER_POPUP == mainSocketDataType) {
                    callback.onShowJoker();

                } else if (MainSocketDataType.HIDE_JOKER_POPUP == mainSocketDataType) {
                    callback.onHideJoker();

                } else if (MainSocketDataType.SHOW_WEB_VIEW == mainSocketDataType) {
                    gameLogManager.addEvent(mainSocketDataType.name());
                    WebViewData webViewData = gson.fromJson(json, WebViewData.class);
                    callback.onShowWebView(webViewData);

                } else if (MainSocketDataType.HIDE_WEB_VIEW == mainSocketDataType) {
                    callback.onHideWebView();
                }
            }
        });
    }

    /**
     * Looks up the IP asynchronously and logs it; runs on each successful connect and each connect
     * error.
     */
    private void logIpAddress() {
        GetIpHelper.getIp(new GetIpHelper.Callback() {
            @Override
            public void onIpReceive(String iPAddress) {
                gameLogManager.addEvent(GameLogEventType.IP_RECEIVED, iPAddress);
            }
        });
    }

    /**
     * Every method has an empty default, so a subclass overrides only what it needs. onConnect,
     * onConnectionError and onPongReceive are called straight from the socket listener, the
     * handlers or connect(), not posted to the UI thread.
     */
    public static abstract class Callback {

        public void onConnect() {

        }

        public void onQuestionReceive(Question question) {

        }

        public void onConnectionError() {

        }

        public void onAnswerReceive(Question question) {

        }

        public void onShowWinnersReceive(GetWinnerResponse getWinnerResponse) {

        }

        public void onSetAnswerResponseReceive(SetAnswerResponse setAnswerResponse) {

        }

        public void onCompetitionStarted() {

        }

        public void onCompetitionFinished() {

        }

        public void onPongReceive() {

        }

        public void onUserCountReceive(UserCount userCount) {

        }

        public void onErrorReceive() {

        }

        public void onEarnJokerReceive(EarnJoker earnJoker) {

        }

        public void onAnswerUserCount(AnswerUserCount answerUserCount) {

        }

        public void onCompetitionReceived(Competition competition) {

        }

        public void onShowSurvey(Survey survey) {

        }

        public void onShowECommerceDialog() {

        }

        public void onHideECommerceDialog() {

        }

        public void onShowHadiClub() {

        }

        public void onHideHadiClub() {

        }

        public void onShowJoker() {

        }

        public void onHideJoker() {

        }

        public void onShowWebView(WebViewData webViewData) {

        }

        public void onHideWebView() {

        }
    }
}
