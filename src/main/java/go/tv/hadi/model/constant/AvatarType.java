/*
 * Distinguishes three avatar contexts: profile editing, the main activity and the win fragment.
 */
package go.tv.hadi.model.constant;

public enum  AvatarType {
   EDIT_PROFILE,
   MAIN_ACTIVITY,
   WIN_FRAGMENT
}
