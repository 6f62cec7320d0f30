/*
 * Names the log events recorded for game and comment socket connections, answers and surveys, app
 * state changes and competition fetches; the constants carry no values of their own.
 */
package go.tv.hadi.model.constant;

@SuppressWarnings("unused")
public enum GameLogEventType {


    //Game Log Events
    GAME_CONNECT,
    GAME_DISCONNECT,
    GAME_CONNECT_ERROR,
    GAME_PONG_NOT_RECEIVED_DISCONNECTED,
    GAME_RECONNECT,
    GAME_PING_SEND,
    GAME_PONG_RECEIVE,

    //Comment Log Events
    COMMENT_CONNECT,
    COMMENT_DISCONNECT,
    COMMENT_CONNECT_ERROR,
    COMMENT_PONG_NOT_RECEIVED_DISCONNECTED,
    COMMENT_RECONNECT,
    COMMENT_PING_SEND,
    COMMENT_PONG_RECEIVE,
    //Answer's And Survey
    SET_ANSWER,
    SET_SURVEY,
    IP_RECEIVED,
    //App States
    APP_ENTER_BACKGROUND,
    APP_DID_BECOME,
    //Competition
    GET_COMPETITION,
}
