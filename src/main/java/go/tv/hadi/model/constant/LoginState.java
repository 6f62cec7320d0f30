/*
 * Login stages parsed from stored names; valueof matches name() exactly and returns LOGOUT for
 * unknown or null input.
 */
package go.tv.hadi.model.constant;

public enum LoginState {

    LOGOUT,
    USERNAME_NOT_ENTERED,
    LOGGED_IN;

    public static LoginState valueof(String name) {
        for (LoginState item : LoginState.values()) {
            if (item.name().equals(name)) {
                return item;
            }
        }

        return LOGOUT;
    }
}
