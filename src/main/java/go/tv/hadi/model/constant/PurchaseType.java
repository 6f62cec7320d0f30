/*
 * Kinds of purchase: jokers, the club, and discounted jokers.
 */
package go.tv.hadi.model.constant;

public enum PurchaseType {

    JOKER,
    HADI_CLUB,
    DISCOUNTED_JOKER;
}
