// Stand-in for the prinerel ad mediation SDK (prinerel.sdk), which no registry serves.
package prinerel.sdk.base;

/**
 * Helpers of the SDK.
 */
public final class PrineRelUtil {

    private PrineRelUtil() {
    }

    /** Whether a class of that name can be loaded, i.e. whether a network's library is in the app. */
    public static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
