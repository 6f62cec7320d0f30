/*
 * Keeps a socket connection open in an Android started service and relays its events to the rest
 * of the app. The static methods are app-wide entry points. connect and reconnect start the
 * service, and the request and send helpers forward to the shared MainSocketManager only while it
 * reports a connection, dropping calls otherwise. onCreate installs the listener on the manager
 * singleton. onStartCommand opens the socket when the user is logged in and the service is new,
 * the socket has dropped, or the server has changed, and onDestroy disconnects and clears the
 * static client. Each listener callback turns a socket event into a LocalBroadcastManager
 * broadcast whose action is a BroadcastEvent value, with any payload under a BroadcastKey.
 */
package go.tv.hadi.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zennenix.sdk.core.support.MainSocketManager;
import com.zennenix.sdk.core.support.PreferenceStore2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import go.tv.hadi.App;
import go.tv.hadi.model.constant.BroadcastEvent;
import go.tv.hadi.model.constant.BroadcastKey;
import go.tv.hadi.model.constant.LoginState;
import go.tv.hadi.model.entity.Competition;
import go.tv.hadi.model.entity.socket.AnswerUserCount;
import go.tv.hadi.model.entity.socket.EarnJoker;
import go.tv.hadi.model.entity.socket.GetWinnerResponse;
import go.tv.hadi.model.entity.socket.Question;
import go.tv.hadi.model.entity.socket.SetAnswerRequest;
import go.tv.hadi.model.entity.socket.SetAnswerResponse;
import go.tv.hadi.model.entity.socket.SetSurveyRequest;
import go.tv.hadi.model.entity.socket.Survey;
import go.tv.hadi.model.entity.socket.UserCount;
import go.tv.hadi.model.entity.socket.WebViewData;

public class SocketService extends Service {

    /**
     * Assigned in onCreate and read by onStartCommand for the login state.
     */
    public PreferenceStore2 prefs;

    /**
     * Static so the static helpers reach the client without a service reference. It is set in
     * onCreate and nulled by disconnect; while null, every helper returns without acting.
     */
    public static MainSocketManager socketClient;
    /**
     * Per-instance flag: it becomes true when a logged-in onStartCommand first opens the socket,
     * and disconnect acts only when it is true.
     */
    public boolean started;

    public static boolean isConnected() {
        return socketClient != null && socketClient.isConnected();
    }

    public static boolean isSessionActive() {
        // False whenever the client is null; otherwise mirrors hasNoPendingAnswer.
        return socketClient != null && socketClient.hasNoPendingAnswer();
    }

    /**
     * Starts the service; onStartCommand connects while the user is logged in.
     */
    public static void connect() {
        // startService on a running service only delivers another onStartCommand, so repeated
        // calls reuse the one instance.
        App app = App.getInstance();
        app.startService(new Intent(app, SocketService.class));
    }

    /**
     * True when the socket has dropped or the configured socket server has changed.
     */
    public static boolean shouldReconnect() {
        // Short-circuiting keeps getHost from running when isConnected is false, which covers a
        // null client. A client connected to host "a" while App now names server "b" returns true.
        return !isConnected() || !socketClient.getHost().equals(App.getInstance().getSocketServer());
    }

    /**
     * A new start makes onStartCommand connect again, for a dropped socket or a changed server.
     */
    public static void reconnect() {
        connect();
    }

    /**
     * Forwards to useExtraLife. Like the other helpers below, a null or disconnected client turns
     * the call into a silent no-op with nothing queued.
     */
    public static void requestNextQuestion() {
        if (socketClient != null && socketClient.isConnected()) {
            socketClient.useExtraLife();
        }
    }

    public static void requestCompetition() {
        if (socketClient != null && socketClient.isConnected()) {
            socketClient.requestCompetition();
        }
    }

    public static void sendAnswer(SetAnswerRequest answer) {
        if (socketClient != null && socketClient.isConnected()) {
            socketClient.sendAnswer(answer);
        }
    }

    public static void sendSurvey(SetSurveyRequest survey) {
        if (socketClient != null && socketClient.isConnected()) {
            socketClient.sendSurvey(survey);
        }
    }

    /**
     * Forwards to resendAnswer; nothing is returned, so any reply can arrive only through the
     * listener.
     */
    public static void requestWinners() {
        if (socketClient != null && socketClient.isConnected()) {
            socketClient.resendAnswer();
        }
    }

    /**
     * Forwards to resendSurvey under the same connection check.
     */
    public static void requestEarnJoker() {
        if (socketClient != null && socketClient.isConnected()) {
            socketClient.resendSurvey();
        }
    }

    public SocketService() {
        // A new instance starts as not started even if the shared manager singleton is still
        // connected, so its first logged-in start reopens the socket.
        started = false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means binding is refused; callers go through connect and the static
        // helpers.
        return null;
    }

    @Override
    public void onCreate() {
        // The manager is a singleton, so a recreated service reuses it and replaces its listener
        // with this instance's. The listener field is already set here because field initializers
        // run during construction.
        socketClient = MainSocketManager.getInstance();
        socketClient.setListener(listener);
        prefs = PreferenceStore2.getInstance(this);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Closes the socket only if this instance opened it.
        disconnect();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A logged-out user stops the service without opening the socket; since started stays
        // false, onDestroy's disconnect does nothing.
        if (prefs.getLoginState() != LoginState.LOGGED_IN) {
            stopSelf();
        } else if (!started) {
            started = true;
            openSocket();
        } else if (!socketClient.isConnected()) {
            openSocket();
        } else if (!socketClient.getHost().equals(App.getInstance().getSocketServer())) {
            // Reconnect when the configured socket server has changed
            openSocket();
        }

        // START_STICKY asks the system to recreate the service after it is killed. The restart
        // calls onStartCommand with a null intent, so the login and connection checks run again.
        return START_STICKY;
    }

    public final void openSocket() {
        // Host and token are read from App on every open, so a changed server or token takes
        // effect on the next call.
        socketClient.setHostAndToken(
                App.getInstance().getSocketServer(),
                App.getInstance().getToken()
        );
        socketClient.connect();
    }

    public final void disconnect() {
        // A second call, or one on an instance that never opened the socket, leaves the static
        // client untouched.
        if (started) {
            started = false;
            socketClient.disconnect();
            // From here, isConnected, shouldReconnect's first check and every helper see null
            // until onCreate assigns the singleton again.
            socketClient = null;
        }
    }

    /**
     * Every callback sends a local broadcast through the application context; onConnected alone
     * also sends a request back over the socket.
     */
    public MainSocketManager.MainSocketListener listener = new MainSocketManager.MainSocketListener() {
        @Override
        public void onConnected() {
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(BroadcastEvent.SOCKET_CONNECTED.getApiValue()));
            // A new connection asks for the live competition, which the screens' receivers wait for.
            requestCompetition();
        }

        @Override
        public void onDisconnected() {
            // A disconnect is reported as ON_SOCKET_ERROR; no reconnect is started here.
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(BroadcastEvent.ON_SOCKET_ERROR.getApiValue()));
        }

        @Override
        public void onPong() {
            // A pong sends the same SOCKET_CONNECTED action as onConnected, so receivers of that
            // action also run on each pong, but no competition request follows.
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(BroadcastEvent.SOCKET_CONNECTED.getApiValue()));
        }

        @Override
        public void onSetAnswerResponse(SetAnswerResponse answer) {
            Intent intent = new Intent(BroadcastEvent.SET_ANSWER_RESPONSE_RECEIVED.getApiValue());
            // Payload objects go in as intent extras, so each payload type must match a putExtra
            // overload such as Parcelable or Serializable.
            intent.putExtra(BroadcastKey.SET_ANSWER_RESPONSE.getApiValue(), answer);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        }

        @Override
        public void onWinners(GetWinnerResponse winners) {
            Intent intent = new Intent(BroadcastEvent.SHOW_WINNERS_RECEIVED.getApiValue());
            intent.putExtra(BroadcastKey.WINNERS.getApiValue(), winners);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        }

        @Override
        public void onUserCount(UserCount userCount) {
            Intent intent = new Intent(BroadcastEvent.USER_COUNT_RECEIVED.getApiValue());
            intent.putExtra(BroadcastKey.USER_COUNT.getApiValue(), userCount);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        }


        @Override
        public void onAnswer(Question question) {
            // Answers and questions share BroadcastKey.QUESTION; receivers tell them apart only by
            // the action.
            Intent intent = new Intent(BroadcastEvent.ANSWER_RECEIVED.getApiValue());
            intent.putExtra(BroadcastKey.QUESTION.getApiValue(), question);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        }

        @Override
        public void onQuestion(Question question) {
            Intent intent = new Intent(BroadcastEvent.QUESTION_RECEIVED.getApiValue());
            intent.putExtra(BroadcastKey.QUESTION.getApiValue(), question);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        }

        @Override
        public void onEarnJoker(EarnJoker earnJoker) {
            // Earned jokers arrive as a typed payload under EARN_JOKER.
            Intent intent = new Intent(BroadcastEvent.EARN_JOKER_RECEIVED.getApiValue());
            intent.putExtra(BroadcastKey.EARN_JOKER.getApiValue(), earnJoker);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        }

        @Override
        public void onAnswerUserCount(AnswerUserCount answerUserCount) {
            Intent intent = new Intent(BroadcastEvent.ANSWER_USER_COUNT_RECEIVED.getApiValue());
            intent.putExtra(BroadcastKey.ANSWER_USER_COUNT.getApiValue(), answerUserCount);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        }

        @Override
        public void onCompetitionReceived(Competition competition) {
            // The competition fetched by onConnected's request arrives here, under the COMPETITION
            // key.
            Intent intent = new Intent(BroadcastEvent.COMPETITION_RECEIVED.getApiValue());
            intent.putExtra(BroadcastKey.COMPETITION.getApiValue(), competition);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        }

        @Override
        public void onCompetitionFinished() {
            // Start and finish carry no extras; receivers learn only that the event happened.
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(BroadcastEvent.COMPETITION_FINISHED.getApiValue()));
        }

        @Override
        public void onCompetitionStarted() {
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(BroadcastEvent.COMPETITION_STARTED.getApiValue()));
        }

        @Override
        public void onShowInterstitialAd() {
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(BroadcastEvent.SHOW_FULL_AD_RECEIVED.getApiValue()));
        }

        @Override
        public void onShowJokerPopup() {
            // Each popup has separate show and hide actions with no payload, so receivers keep
            // their own visible state.
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(BroadcastEvent.SHOW_JOKER.getApiValue()));
        }

        @Override
        public void onHideJokerPopup() {
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(BroadcastEvent.HIDE_JOKER.getApiValue()));
        }

        @Override
        public void onShowDiamondPopup() {
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(BroadcastEvent.SHOW_DIAMOND.getApiValue()));
        }

        @Override
        public void onHideDiamondPopup() {
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(BroadcastEvent.HIDE_DIAMOND.getApiValue()));
        }

        @Override
        public void onShowClubPopup() {
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(BroadcastEvent.SHOW_HADI_CLUB.getApiValue()));
        }

        @Override
        public void onHideClubPopup() {
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(BroadcastEvent.HIDE_HADI_CLUB.getApiValue()));
        }

        @Override
        public void onShowSurvey(Survey survey) {
            // Unlike the other show events, a survey carries its data as an extra.
            Intent intent = new Intent(BroadcastEvent.SHOW_SURVEY.getApiValue());
            intent.putExtra(BroadcastKey.SURVEY.getApiValue(), survey);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        }

        @Override
        public void onShowECommerceLink() {
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(BroadcastEvent.SHOW_E_COMMERCE_DIALOG.getApiValue()));
        }

        @Override
        public void onHideECommerceLink() {
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(BroadcastEvent.HIDE_E_COMMERCE_DIALOG.getApiValue()));
        }

        @Override
        public void onShowWebView(WebViewData webViewData) {
            Intent intent = new Intent(BroadcastEvent.SHOW_WEBVIEW.getApiValue());
            // The web view data travels as a typed extra; the hide event carries none.
            intent.putExtra(BroadcastKey.WEBVIEW_DATA.getApiValue(), webViewData);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        }

        @Override
        public void onHideWebView() {
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(BroadcastEvent.HIDE_WEBVIEW.getApiValue()));
        }

        @Override
        public void onGoogleIma(String url) {
            // The URL is a plain string extra under IMA_URL; a null url is still broadcast.
            Intent intent = new Intent(BroadcastEvent.IMA_URL_RECEIVED.getApiValue());
            intent.putExtra(BroadcastKey.IMA_URL.getApiValue(), url);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        }
    };

}
