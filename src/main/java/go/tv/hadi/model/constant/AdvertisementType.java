/*
 * Names three advertisement cases, eliminated, late and won, with no extra data.
 */
package go.tv.hadi.model.constant;

public enum  AdvertisementType {
    ELIMINATED,
    LATE,
    WON
}
