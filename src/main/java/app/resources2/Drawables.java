/*
 * Exposes drawable resource ids as static final int fields so screens can name a drawable through
 * this class instead of R.drawable. Each field copies one R.drawable entry, most under the same
 * name; c, g, h, o and P0 read entries named with a drawables_ prefix. The fields are listed
 * alphabetically ignoring case, not grouped by use, and the class keeps no state and has no
 * methods.
 */
package app.resources2;

import com.alratec.electricjuice.R;

/**
 * The drawables the screens name. The one-letter names come from a minified table whose values are
 * not in the first commit; each points at a placeholder of its own.
 */
public final class Drawables {

    /**
     * Private and empty, so no code outside the class can create an instance; callers only read
     * the static fields.
     */
    private Drawables() {
    }

    public static final int accountName = R.drawable.accountName;
    /**
     * The field name and the resource name differ here, so renaming the drawable means changing
     * this right-hand side while callers keep using the field name.
     */
    public static final int c = R.drawable.drawables_c;
    public static final int ccs = R.drawable.ccs;
    public static final int chademo = R.drawable.chademo;
    public static final int chargerMarker = R.drawable.chargerMarker;
    public static final int defaultTariff = R.drawable.defaultTariff;
    public static final int energyConsumptionCostIcon = R.drawable.energyConsumptionCostIcon;
    public static final int favouriteUnselected = R.drawable.favouriteUnselected;
    public static final int filterIcon = R.drawable.filterIcon;
    public static final int g = R.drawable.drawables_g;
    public static final int googleLogo = R.drawable.googleLogo;
    public static final int h = R.drawable.drawables_h;
    public static final int ic_charging = R.drawable.ic_charging;
    public static final int ic_favourite = R.drawable.ic_favourite;
    public static final int ic_google = R.drawable.ic_google;
    /**
     * These four map layer icons are resources separate from the four mapStyle drawables further
     * down, so changing one set leaves the other as it was.
     */
    public static final int ic_map_layer_default = R.drawable.ic_map_layer_default;
    public static final int ic_map_layer_kraken = R.drawable.ic_map_layer_kraken;
    public static final int ic_map_layer_satellite = R.drawable.ic_map_layer_satellite;
    public static final int ic_map_layer_traffic = R.drawable.ic_map_layer_traffic;
    public static final int ic_nearby = R.drawable.ic_nearby;
    public static final int ic_recently_used = R.drawable.ic_recently_used;
    public static final int ic_recently_viewed = R.drawable.ic_recently_viewed;
    public static final int ic_saved_routes = R.drawable.ic_saved_routes;
    public static final int ic_search = R.drawable.ic_search;
    public static final int issue_verification_thanks = R.drawable.issue_verification_thanks;
    public static final int listIcon = R.drawable.listIcon;
    public static final int login = R.drawable.login;
    public static final int mapStyleBranded = R.drawable.mapStyleBranded;
    public static final int mapStyleDefault = R.drawable.mapStyleDefault;
    public static final int mapStyleSatellite = R.drawable.mapStyleSatellite;
    public static final int mapStyleTraffic = R.drawable.mapStyleTraffic;
    public static final int minevoImage = R.drawable.minevoImage;
    public static final int o = R.drawable.drawables_o;
    public static final int other = R.drawable.other;
    public static final int P0 = R.drawable.drawables_P0;
    public static final int passwordIssues = R.drawable.passwordIssues;
    /**
     * The pin drawables cover three tiers (plain, Rapid, UltraRapid) times four states (Available,
     * NoData, Occupied, OutOfOrder), plus pinHybrid; a new state needs one drawable per tier to
     * keep the grid complete.
     */
    public static final int pinAvailable = R.drawable.pinAvailable;
    public static final int pinHybrid = R.drawable.pinHybrid;
    public static final int pinNoData = R.drawable.pinNoData;
    public static final int pinOccupied = R.drawable.pinOccupied;
    public static final int pinOutOfOrder = R.drawable.pinOutOfOrder;
    public static final int pinRapidAvailable = R.drawable.pinRapidAvailable;
    public static final int pinRapidNoData = R.drawable.pinRapidNoData;
    public static final int pinRapidOccupied = R.drawable.pinRapidOccupied;
    public static final int pinRapidOutOfOrder = R.drawable.pinRapidOutOfOrder;
    public static final int pinUltraRapidAvailable = R.drawable.pinUltraRapidAvailable;
    public static final int pinUltraRapidNoData = R.drawable.pinUltraRapidNoData;
    public static final int pinUltraRapidOccupied = R.drawable.pinUltraRapidOccupied;
    public static final int pinUltraRapidOutOfOrder = R.drawable.pinUltraRapidOutOfOrder;
    public static final int pricingExplainerIllustration = R.drawable.pricingExplainerIllustration;
    /**
     * The alphabetical order splits the socket drawables: schuko, type1 and type2 are here, while
     * ccs and chademo are near the top.
     */
    public static final int schuko = R.drawable.schuko;
    public static final int type1 = R.drawable.type1;
    public static final int type2 = R.drawable.type2;
}
