/*
 * Keeps one WebSocket connection to the game server: the URL is built from host and token, the
 * socket connects asynchronously, and each incoming JSON text is parsed by its type into an entity
 * that is handed to the listener. A keep-alive cycle runs after connecting and after any text: a
 * ping every 10 s arms a 5 s pong timeout, and a missed pong closes the socket. Drops and connect
 * errors schedule a reconnect after 3 s unless disconnect() asked for the close. The last answer
 * and survey requests are kept so they can be resent within 60 s until the server confirms them.
 * Call setListener and setHostAndToken before connect, because callbacks call the listener
 * directly and connect uses the built url.
 */
package com.zennenix.sdk.core.support;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import go.tv.hadi.App;
import go.tv.hadi.model.constant.GameLogEventType;
import go.tv.hadi.model.constant.MainSocketDataType;
import go.tv.hadi.model.entity.Competition;
import go.tv.hadi.model.entity.socket.AnswerUserCount;
import go.tv.hadi.model.entity.socket.BaseSocketEntity;
import go.tv.hadi.model.entity.socket.EarnJoker;
import go.tv.hadi.model.entity.socket.GetCompetitionRequest;
import go.tv.hadi.model.entity.socket.GetWinnerResponse;
import go.tv.hadi.model.entity.socket.GoogleIMAData;
import go.tv.hadi.model.entity.socket.Question;
import go.tv.hadi.model.entity.socket.SetAnswerRequest;
import go.tv.hadi.model.entity.socket.SetAnswerResponse;
import go.tv.hadi.model.entity.socket.SetSurveyRequest;
import go.tv.hadi.model.entity.socket.SocketCompetition;
import go.tv.hadi.model.entity.socket.Survey;
import go.tv.hadi.model.entity.socket.UseExtraLifeRequest;
import go.tv.hadi.model.entity.socket.UserCount;
import go.tv.hadi.model.entity.socket.WebViewData;
import go.tv.hadi.manager.GameLogManager;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MainSocketManager {
    /**
     * Created lazily by getInstance; the constructor is public too, so other instances can exist
     * beside it.
     */
    public static MainSocketManager instance;

    public String url, host;
    public WebSocket socket;
    public MainSocketListener listener;
    /**
     * manualDisconnect makes the next scheduleReconnect skip reconnecting, once. urlChanged forces
     * connect to build a new socket and is cleared in onConnected. closeRequested makes a socket
     * that opens or delivers text after disconnect() close itself.
     */
    public boolean manualDisconnect, urlChanged, closeRequested;
    /**
     * Millisecond timestamp appended to the socket URL; onTextMessage compares the URL suffix with
     * it to drop text from any socket but the newest.
     */
    public long socketId;

    /**
     * Send times of the last answer and survey, used by the 60 s resend window.
     */
    public long lastAnswerTime, lastSurveyTime;
    /**
     * Pending requests, cleared when the server's matching response arrives or when a resend finds
     * them older than 60 s.
     */
    public SetAnswerRequest answerRequest;
    public SetSurveyRequest surveyRequest;

    public Gson gson;
    public GameLogManager gameLogger;

    private static final String TAG = "MainSocketManager";

    public static MainSocketManager getInstance() {
        if (instance == null) {
            instance = new MainSocketManager();
        }

        return instance;
    }

    public MainSocketManager() {
        gson = new Gson();
        gameLogger = GameLogManager.newInstance(App.getInstance());
        host = "";
    }

    public void requestCompetition() {
        GetCompetitionRequest getCompetitionRequest = new GetCompetitionRequest();
        getCompetitionRequest.setMainSocketDataType(MainSocketDataType.GET_COMPETITION);

        // Sent through sendRaw, so the request is dropped if the socket is not open; the reply
        // arrives as COMPETITION_RECEIVED.
        sendRaw(getCompetitionRequest.getCommandStr());

        gameLogger.addEvent(GameLogEventType.GET_COMPETITION);
    }

    public void sendAnswer(SetAnswerRequest setAnswerRequest) {
        gameLogger.addEvent(GameLogEventType.SET_ANSWER, setAnswerRequest.toString());

        // The time and request are stored before sending, so a request dropped by a closed socket
        // can still be repeated by resendAnswer after a reconnect.
        lastAnswerTime = System.currentTimeMillis();
        answerRequest = setAnswerRequest;

        sendRaw(setAnswerRequest.getCommandStr());
    }

    public void sendSurvey(SetSurveyRequest setSurveyRequest) {
        gameLogger.addEvent(GameLogEventType.SET_SURVEY, setSurveyRequest.toString());

        lastSurveyTime = System.currentTimeMillis();
        surveyRequest = setSurveyRequest;

        sendRaw(setSurveyRequest.getCommandStr());
    }

    public void resendAnswer() {
        // For example, an answer sent at t is repeated at t+59 s, while a call at t+61 s clears it
        // instead, so hasNoPendingAnswer then returns true.
        if ((System.currentTimeMillis() - lastAnswerTime) < 60000) {
            String answer = answerRequest.getCommandStr();
            gameLogger.addEvent(GameLogEventType.SET_ANSWER, answerRequest.toString());

            sendRaw(answer);
        } else {
            answerRequest = null;
        }
    }

    public void resendSurvey() {
        if ((System.currentTimeMillis() - lastSurveyTime) < 60000) {
            if (surveyRequest != null) {
                String surveyAnswer = surveyRequest.getCommandStr();
                gameLogger.addEvent(GameLogEventType.SET_SURVEY, surveyRequest.toString());

                sendRaw(surveyAnswer);
            }
        } else {
            surveyRequest = null;
        }
    }

    public void setListener(MainSocketListener listener) {
        this.listener = listener;
    }

    public void setHostAndToken(final String host, final String token) {
        final String lang = Locale.getDefault().getLanguage().toLowerCase();

        // The host starts as "", so the first call always marks the URL changed; repeating the
        // same host leaves the flag as it was.
        if (TextUtils.isEmpty(this.host) || !this.host.equals(host)) {
            urlChanged = true;
        }

        this.host = host;

        // For host H, token T and an English locale, this builds "H?token=T&v=4&lang=en".
        url = host + "?token=" + token;
        url = url + "&v=4";
        url = url + "&lang=" + lang;
    }

    /**
     * Returns early while a socket object exists for an unchanged host and no disconnect() is
     * pending. Both flags are reset so a later drop leads to a reconnect. A failure while setting
     * up goes through scheduleReconnect, which retries after 3 s.
     */
    public synchronized void connect() {
        if (isConnected() && !urlChanged && !closeRequested) {
            return;
        }
        DebugLogger.d(TAG, "connect");
        closeRequested = false;
        manualDisconnect = false;

        try {
            WebSocketFactory factory = new WebSocketFactory();
            factory.setConnectionTimeout(5000);
            factory.setVerifyHostname(true);

            // A new id for each socket, so text from sockets created earlier fails the suffix
            // check in onTextMessage.
            socketId = System.currentTimeMillis();

            // The new socket is stored before the old one is closed, so the old socket's
            // onDisconnected sees websocket != socket and does not schedule a reconnect.
            WebSocket oldSocket = socket;
            socket = factory.createSocket(url + "&socketId=" + socketId);
            socket.addListener(socketListener);
            // A ping interval this long keeps the library from sending its own pings; pingHandler
            // sends them instead.
            socket.setPingInterval(Long.MAX_VALUE);
            if (oldSocket != null) {
                oldSocket.disconnect();
            }

            // Returns at once; the result arrives in onConnected or onConnectError.
            socket.connectAsynchronously();
        } catch (Exception ex) {
            ex.printStackTrace();

            scheduleReconnect();
            DebugLogger.d(TAG, "connect error:" + ex.getMessage());
        }
    }

    public synchronized void disconnect() {
        DebugLogger.d(TAG, "disconnect");
        DebugLogger.d("trgood", "disconnect");
        // closeRequested lets onConnected and onTextMessage close a socket that is still opening
        // or still delivering text.
        closeRequested = true;

        // All three timers are cleared so no ping, pong timeout or pending reconnect fires after a
        // requested close.
        reconnectHandler.removeMessages(0);
        pongTimeoutHandler.removeMessages(0);
        pingHandler.removeMessages(0);

        // The onDisconnected that follows reaches scheduleReconnect with this flag set, so no
        // reconnect is scheduled and listener.onDisconnected is not called.
        manualDisconnect = true;

        WebSocket currentSocket = socket;
        if (currentSocket != null) {
            currentSocket.disconnect();
        }
    }

    public WebSocketAdapter socketListener = new WebSocketAdapter() {
        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
            DebugLogger.d(TAG, "onConnected");

            // A connection that finishes opening after disconnect(), or after a later connect()
            // replaced it, is closed at once.
            if (websocket != socket) {
                websocket.disconnect();
            } else if (closeRequested) {
                disconnect();
            } else {
                // Cleared so that a later connect() with the same host returns early while this
                // socket exists.
                urlChanged = false;
                listener.onConnected();
                gameLogger.addEvent(GameLogEventType.GAME_CONNECT);
                fetchIpAddress();
                // The keep-alive cycle restarts cleanly: any pending reconnect is dropped, and the
                // first ping comes 10 s after the connection opens.
                reconnectHandler.removeMessages(0);
                pongTimeoutHandler.removeMessages(0);
                pingHandler.removeMessages(0);
                pingHandler.sendEmptyMessageDelayed(0, 10000);
            }
        }

        @Override
        public void onConnectError(WebSocket websocket, WebSocketException exception) {
            DebugLogger.d(TAG, "onConnectError: " + exception);
            // Errors from sockets that have already been replaced are ignored, because
            // scheduleReconnect would otherwise null out the current socket.
            if (websocket != socket) {
                return;
            }

            scheduleReconnect();

            gameLogger.addEvent(GameLogEventType.GAME_CONNECT_ERROR);

            fetchIpAddress();
        }

        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) {
            DebugLogger.d(TAG, "onDisconnected");
            if (websocket != socket) {
                return;
            }

            // scheduleReconnect sets socket to null, so isConnected turns false until the next
            // connect.
            scheduleReconnect();

            gameLogger.addEvent(GameLogEventType.GAME_DISCONNECT);
        }

        @Override
        public void onTextMessage(WebSocket websocket, String text) {
            String socketUrl = websocket.getURI().toString();

            // ignore messages from sockets other than the current one
            if (!socketUrl.endsWith("socketId=" + socketId)) {
                DebugLogger.d(TAG, "eski connection siktir git");
                return;
            }

            DebugLogger.d(TAG, "onTextMessage: " + text);

            if (closeRequested) {
                disconnect();
            } else if (!TextUtils.isEmpty(text)) {
                // Only the type is read here. dispatchMessage then parses the full text again into
                // the class for that type.
                MainSocketDataType mainSocketDataType = gson.fromJson(text, BaseSocketEntity.class).getMainSocketDataType();
                dispatchMessage(text, mainSocketDataType);
                // Any text counts as proof the link is alive: the pong timeout is cancelled and
                // the next ping is pushed 10 s out.
                pongTimeoutHandler.removeMessages(0);
                pingHandler.removeMessages(0);
                pingHandler.sendEmptyMessageDelayed(0, 10000);
            }
        }

        @Override
        public void onPongFrame(WebSocket websocket, WebSocketFrame frame) {
            DebugLogger.d(TAG, "onPong");
            gameLogger.addEvent(GameLogEventType.GAME_PONG_RECEIVE);
            listener.onPong();
            // This cancels the 5 s timeout armed by pingHandler; the ping cycle itself keeps
            // running.
            pongTimeoutHandler.removeMessages(0);
        }
    };

    public String getHost() {
        return host;
    }

    /**
     * Each known type is parsed again into its own class and passed to one listener method; types
     * not listed here are ignored. ERROR is only logged, and SET_SURVEY_RESPONSE only clears the
     * pending survey.
     */
    public final void dispatchMessage(String text, MainSocketDataType mainSocketDataType) {
        if (MainSocketDataType.QUESTION == mainSocketDataType) {
            // Every "00:00:" substring is removed from the raw JSON before parsing, wherever it
            // appears in the text.
            text = text.replace("00:00:", "");
            Question question = gson.fromJson(text, Question.class);

            listener.onQuestion(question);

            gameLogger.addEvent(mainSocketDataType.name(), question);
        } else if (MainSocketDataType.ANSWER == mainSocketDataType) {
            Question question = gson.fromJson(text, Question.class);
            question.setCorrectAnswer();

            listener.onAnswer(question);

            gameLogger.addEvent(mainSocketDataType.name(), question);
        } else if (MainSocketDataType.WINNERS == mainSocketDataType) {
            GetWinnerResponse getWinnerResponse = gson.fromJson(text, GetWinnerResponse.class);

            listener.onWinners(getWinnerResponse);

            gameLogger.addEvent(mainSocketDataType.name(), getWinnerResponse);
        } else if (MainSocketDataType.USER_COUNT == mainSocketDataType) {
            UserCount userCount = gson.fromJson(text, UserCount.class);

            listener.onUserCount(userCount);
        } else if (MainSocketDataType.COMPETITION_STARTED == mainSocketDataType) {
            listener.onCompetitionStarted();

            gameLogger.addEvent(mainSocketDataType.name());
        } else if (MainSocketDataType.COMPETITION_FINISHED == mainSocketDataType) {
            listener.onCompetitionFinished();

            gameLogger.addEvent(mainSocketDataType.name());
        } else if (MainSocketDataType.COMPETITION_RECEIVED == mainSocketDataType) {
            SocketCompetition socketCompetition = gson.fromJson(text, SocketCompetition.class);

            Competition competition = socketCompetition.getCompetition();
            listener.onCompetitionReceived(competition);

            gameLogger.addEvent(mainSocketDataType.name(), competition);
        } else if (MainSocketDataType.SET_ANSWER_RESPONSE == mainSocketDataType) {
            // Clearing the pending answer stops resendAnswer from repeating it and makes
            // hasNoPendingAnswer return true.
            answerRequest = null;

            SetAnswerResponse setAnswerResponse = gson.fromJson(text, SetAnswerResponse.class);

            listener.onSetAnswerResponse(setAnswerResponse);

            gameLogger.addEvent(mainSocketDataType.name(), setAnswerResponse);
        } else if (MainSocketDataType.ERROR == mainSocketDataType) {
            gameLogger.addEvent(mainSocketDataType.name());
        } else if (MainSocketDataType.EARN_JOKER == mainSocketDataType) {
            EarnJoker earnJoker = gson.fromJson(text, EarnJoker.class);

            listener.onEarnJoker(earnJoker);

            gameLogger.addEvent(mainSocketDataType.name());
        } else if (MainSocketDataType.GET_ANSWER_USER_COUNT == mainSocketDataType) {
            AnswerUserCount answerUserCount = gson.fromJson(text, AnswerUserCount.class);

            listener.onAnswerUserCount(answerUserCount);

            gameLogger.addEvent(mainSocketDataType.name());
        } else if (MainSocketDataType.SHOW_SURVEY == mainSocketDataType) {
            Survey survey = gson.fromJson(text, Survey.class);

            listener.onShowSurvey(survey);

            gameLogger.addEvent(mainSocketDataType.name());
        } else if (MainSocketDataType.SET_SURVEY_RESPONSE == mainSocketDataType) {
            surveyRequest = null;
        } else if (MainSocketDataType.SHOW_E_COMMERCE_LINK == mainSocketDataType) {
            listener.onShowECommerceLink();
        } else if (MainSocketDataType.HIDE_E_COMMERCE_LINK == mainSocketDataType) {
            listener.onHideECommerceLink();
        } else if (MainSocketDataType.SHOW_CLUB_POPUP == mainSocketDataType) {
            listener.onShowClubPopup();
        } else if (MainSocketDataType.HIDE_CLUB_POPUP == mainSocketDataType) {
            listener.onHideClubPopup();
        } else if (MainSocketDataType.SHOW_JOKER_POPUP == mainSocketDataType) {
            listener.onShowJokerPopup();
        } else if (MainSocketDataType.HIDE_JOKER_POPUP == mainSocketDataType) {
            listener.onHideJokerPopup();
        } else if (MainSocketDataType.SHOW_DIAMOND_POPUP == mainSocketDataType) {
            listener.onShowDiamondPopup();
        } else if (MainSocketDataType.HIDE_DIAMOND_POPUP == mainSocketDataType) {
            listener.onHideDiamondPopup();
        } else if (MainSocketDataType.SHOW_WEB_VIEW == mainSocketDataType) {
            gameLogger.addEvent(mainSocketDataType.name());

            WebViewData webViewData = gson.fromJson(text, WebViewData.class);
            listener.onShowWebView(webViewData);
        } else if (MainSocketDataType.HIDE_WEB_VIEW == mainSocketDataType) {
            listener.onHideWebView();
        } else if (MainSocketDataType.GOOGLE_IMA == mainSocketDataType) {
            gameLogger.addEvent(mainSocketDataType.name());

            GoogleIMAData googleIMAData = gson.fromJson(text, GoogleIMAData.class);

            listener.onGoogleIma(googleIMAData.getUrl());
        } else if (MainSocketDataType.SHOW_INTERSTITIAL_AD == mainSocketDataType) {
            gameLogger.addEvent(mainSocketDataType.name());

            listener.onShowInterstitialAd();
        }
    }

    /**
     * True as soon as a socket object exists, including one that is still opening; it turns false
     * only when scheduleReconnect clears it.
     */
    public boolean isConnected() {
        return socket != null;
    }

    public boolean hasNoPendingAnswer() {
        return answerRequest == null;
    }

    /**
     * Runs 5 s after a ping unless a pong or any text arrives first.
     */
    public Handler pongTimeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            DebugLogger.d(TAG, "pong control");

            pingHandler.removeMessages(0);

            gameLogger.addEvent(GameLogEventType.GAME_PONG_NOT_RECEIVED_DISCONNECTED);

            socketId = System.currentTimeMillis(); // this way prevents get messages in this socket
            WebSocket currentSocket = socket;
            if (currentSocket != null) {
                // Cleared so that the onDisconnected caused by this close does schedule a
                // reconnect.
                manualDisconnect = false;
                currentSocket.disconnect();
            } else {
                // With no socket left to close, the reconnect runs at once instead of after the 3
                // s delay.
                reconnectHandler.removeMessages(0);
                reconnectHandler.sendEmptyMessage(0);
            }
        }
    };

    /**
     * Called on drops, connect errors and setup failures. manualDisconnect is used up here: after
     * disconnect() this one call skips reconnecting, and the flag is reset so the next drop
     * reconnects after 3 s.
     */
    public final void scheduleReconnect() {
        socket = null;
        pongTimeoutHandler.removeMessages(0);
        pingHandler.removeMessages(0);

        if (!manualDisconnect) {
            reconnectHandler.removeMessages(0);
            reconnectHandler.sendEmptyMessageDelayed(0, 3000);

            listener.onDisconnected();
        }
        manualDisconnect = false;
    }

    /**
     * Each run arms the 5 s pong timeout and reschedules itself 10 s later. With no socket, no
     * ping is sent, so the timeout later fires and starts an immediate reconnect.
     */
    public Handler pingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            DebugLogger.d(TAG, "sendPing");
            pongTimeoutHandler.removeMessages(0);
            pongTimeoutHandler.sendEmptyMessageDelayed(0, 5000);
            pingHandler.sendEmptyMessageDelayed(0, 10000);

            WebSocket currentSocket = socket;
            if (currentSocket != null) {
                gameLogger.addEvent(GameLogEventType.GAME_PING_SEND);
                currentSocket.sendPing();
            }
        }
    };

    public Handler reconnectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // connect() returns early if a socket object already exists for an unchanged host, so
            // an extra reconnect message does nothing.
            connect();

            gameLogger.addEvent(GameLogEventType.GAME_RECONNECT);
        }
    };

    /**
     * Data is dropped without an error when there is no socket or isOpen() returns false.
     */
    public final void sendRaw(String data) {
        // The field is read once, so the open check and the send use the same socket even if
        // another thread replaces it.
        WebSocket currentSocket = socket;
        if (currentSocket != null && currentSocket.isOpen()) {
            DebugLogger.d(TAG, "sending:" + data);
            currentSocket.sendText(data);
        }
    }

    public final void fetchIpAddress() {
        // The IP is resolved asynchronously and only logged; it runs after each successful connect
        // and after each connect error.
        IpResolver.resolve(new IpResolver.IpCallback() {
            @Override
            public void onResolved(String ip) {
                gameLogger.addEvent(GameLogEventType.IP_RECEIVED, ip);
            }
        });
    }

    public void useExtraLife() {
        UseExtraLifeRequest r = new UseExtraLifeRequest();
        r.setMainSocketDataType(MainSocketDataType.USE_EXTRA_LIFE);

        // Like every other request here, this is dropped without an error when the socket is not
        // open.
        sendRaw(r.getCommandStr());
    }

    /**
     * Every method is abstract, so a listener must implement all of them; the connection callbacks
     * and dispatchMessage call the matching method for each event or message type.
     */
    public static abstract class MainSocketListener {
        public abstract void onConnected();
        public abstract void onPong();
        public abstract void onDisconnected();
        public abstract void onQuestion(Question question);
        public abstract void onAnswer(Question question);
        public abstract void onCompetitionStarted();
        public abstract void onWinners(GetWinnerResponse getWinnerResponse);
        public abstract void onCompetitionFinished();
        public abstract void onCompetitionReceived(Competition competition);
        public abstract void onUserCount(UserCount userCount);
        public abstract void onSetAnswerResponse(SetAnswerResponse setAnswerResponse);
        public abstract void onEarnJoker(EarnJoker earnJoker);
        public abstract void onAnswerUserCount(AnswerUserCount answerUserCount);
        public abstract void onShowSurvey(Survey survey);
        public abstract void onShowECommerceLink();
        public abstract void onHideECommerceLink();
        public abstract void onShowClubPopup();
        public abstract void onHideClubPopup();
        public abstract void onShowJokerPopup();
        public abstract void onHideJokerPopup();
        public abstract void onShowDiamondPopup();
        public abstract void onHideDiamondPopup();
        public abstract void onShowWebView(WebViewData webViewData);
        public abstract void onHideWebView();
        public abstract void onGoogleIma(String tagUrl);
        public abstract void onShowInterstitialAd();
    }
}
