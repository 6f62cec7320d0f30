// Stand-in for the prinerel ad mediation SDK (prinerel.sdk), which no registry serves.
package prinerel.sdk;

/**
 * The app's layout for native ads: the layout resource and the ids of its text, title,
 * call-to-action and main image views.
 */
public class PrineRelViewBinder {

    public int layoutId;
    public int textId;
    public int titleId;
    public int callToActionId;
    public int mainImageId;
}
