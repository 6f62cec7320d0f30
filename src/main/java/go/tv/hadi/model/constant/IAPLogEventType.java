package go.tv.hadi.model.constant;

/**
 * Constants have no codes; name() and ordinal() are their only identifiers.
 */
@SuppressWarnings("unused")
public enum IAPLogEventType {


    //In App Purchase Log Events
    IN_APP_GOOGLE_RESPONSE,
    IN_APP_API_REQUEST,
    IN_APP_API_RESPONSE,

    APP_INSTALL_DATE,
}
