/*
 * Plain event names for gaining, using or counting jokers.
 */
package go.tv.hadi.model.constant;

public enum JokerWinOrUseEventType {

    iap,
    win_with_code,
    welcome,
    win_in_game,
    joker_used,
    current_count
}
