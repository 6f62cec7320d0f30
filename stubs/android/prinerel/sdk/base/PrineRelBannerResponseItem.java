// Stand-in for the prinerel ad mediation SDK (prinerel.sdk), which no registry serves.
package prinerel.sdk.base;

/**
 * One ad placement the mediation server hands to a network adapter: the network's ad space id,
 * the zone height in dp (50, 90, 250) and the zone type ("banner", "native", "fullscreen", ...).
 */
public class PrineRelBannerResponseItem {

    public String AdSpaceId;
    public int ZoneSize;
    public String ZoneType;
}
