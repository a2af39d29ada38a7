/*
 * Gives the car screens one place to read resource ids by name: each constant copies the id of a
 * drawable or a string from the generated R class when the class loads. Most constants are
 * drawables; dashboardLoggedOutTitle, dashboardTitle, mapTitle and welviViaTitle are strings. All
 * are plain ints, so the type does not tell the two kinds apart, and a string id handed to code
 * that expects a drawable is not caught when compiling.
 */
package app.graphql3;

import com.alratec.electricjuice.R;

/**
 * The car app's icons and titles by name: the titles are strings whose text is their own name,
 * the icons the plain placeholder.
 */
public final class CarStringResources {

    /**
     * The private constructor keeps the class a holder of constants with no instances.
     */
    private CarStringResources() {
    }

    /**
     * Each constant takes the value of the R field it names, so renaming or removing a resource
     * breaks the compile of this class rather than only of its callers.
     */
    public static final int accessContactless = R.drawable.accessContactless;
    public static final int accessFree = R.drawable.accessFree;
    public static final int accessLanveZo = R.drawable.accessLanveZo;
    public static final int accessMinevo = R.drawable.accessMinevo;
    public static final int accessOperatorApp = R.drawable.accessOperatorApp;
    public static final int accessQrCode = R.drawable.accessQrCode;
    public static final int accessRenneLio = R.drawable.accessRenneLio;
    public static final int accessRfid = R.drawable.accessRfid;
    public static final int accessTesla = R.drawable.accessTesla;
    public static final int accessWeb = R.drawable.accessWeb;
    /**
     * Numbers such as 250 in badgeTotalCharge250Kwh are part of the name only; no code here reads
     * them as values.
     */
    public static final int badgeAddedEv = R.drawable.badgeAddedEv;
    public static final int badgeChargetographer = R.drawable.badgeChargetographer;
    public static final int badgeConstantine = R.drawable.badgeConstantine;
    public static final int badgeDorbeLor = R.drawable.badgeDorbeLor;
    public static final int badgeEvCharged = R.drawable.badgeEvCharged;
    public static final int badgeFleets = R.drawable.badgeFleets;
    public static final int badgeLifetimeCo2Of250Kg = R.drawable.badgeLifetimeCo2Of250Kg;
    public static final int badgeLifetimeCo2Of50Kg = R.drawable.badgeLifetimeCo2Of50Kg;
    public static final int badgeNoAvatar = R.drawable.badgeNoAvatar;
    public static final int badgeSoldabex = R.drawable.badgeSoldabex;
    public static final int badgeTotalCharge1000Kwh = R.drawable.badgeTotalCharge1000Kwh;
    public static final int badgeTotalCharge250Kwh = R.drawable.badgeTotalCharge250Kwh;
    public static final int badgeUniqueChargeOperator10 = R.drawable.badgeUniqueChargeOperator10;
    public static final int badgeUniqueChargeOperator25 = R.drawable.badgeUniqueChargeOperator25;
    public static final int badgeUniqueChargeOperator5 = R.drawable.badgeUniqueChargeOperator5;
    public static final int badgeZapMan = R.drawable.badgeZapMan;
    /**
     * Each card constant is a separate id, so a caller choosing one by a network value has to map
     * that value itself; nothing here does the mapping.
     */
    public static final int cardAmex = R.drawable.cardAmex;
    public static final int cardDiners = R.drawable.cardDiners;
    public static final int cardDiscovery = R.drawable.cardDiscovery;
    public static final int cardImage = R.drawable.cardImage;
    public static final int cardMastercard = R.drawable.cardMastercard;
    public static final int cardOther = R.drawable.cardOther;
    public static final int cardVisa = R.drawable.cardVisa;
    public static final int carIcon = R.drawable.carIcon;
    public static final int carImage = R.drawable.carImage;
    public static final int chargerLocationIcon = R.drawable.chargerLocationIcon;
    /**
     * These two, mapTitle and welviViaTitle read R.string rather than R.drawable, so they suit
     * text lookups, not image ones.
     */
    public static final int dashboardLoggedOutTitle = R.string.dashboardLoggedOutTitle;
    public static final int dashboardTitle = R.string.dashboardTitle;
    public static final int debtWarning = R.drawable.debtWarning;
    public static final int discount = R.drawable.discount;
    public static final int fifthLinkIcon = R.drawable.fifthLinkIcon;
    public static final int firstLinkIcon = R.drawable.firstLinkIcon;
    public static final int fourthLinkIcon = R.drawable.fourthLinkIcon;
    /**
     * The amenity constants keep the snake_case of their resource names, unlike most others here;
     * each constant's name equals the R field it copies.
     */
    public static final int ic_amenity_entertainment = R.drawable.ic_amenity_entertainment;
    public static final int ic_amenity_food_drink = R.drawable.ic_amenity_food_drink;
    public static final int ic_amenity_free_parking = R.drawable.ic_amenity_free_parking;
    public static final int ic_amenity_lighting = R.drawable.ic_amenity_lighting;
    public static final int ic_amenity_lodging = R.drawable.ic_amenity_lodging;
    public static final int ic_amenity_nature = R.drawable.ic_amenity_nature;
    public static final int ic_amenity_phone_signal = R.drawable.ic_amenity_phone_signal;
    public static final int ic_amenity_retail = R.drawable.ic_amenity_retail;
    public static final int ic_amenity_sheltered = R.drawable.ic_amenity_sheltered;
    public static final int ic_amenity_toilets = R.drawable.ic_amenity_toilets;
    public static final int ic_amenity_transport = R.drawable.ic_amenity_transport;
    public static final int ic_close = R.drawable.ic_close;
    public static final int labelIcon = R.drawable.labelIcon;
    public static final int mapPin = R.drawable.mapPin;
    public static final int mapTitle = R.string.mapTitle;
    /**
     * minevo_image, like payment_information_icon and success_icon, also keeps snake case from its
     * resource name.
     */
    public static final int minevo_image = R.drawable.minevo_image;
    public static final int minevoBusiness = R.drawable.minevoBusiness;
    public static final int minevoPersonal = R.drawable.minevoPersonal;
    public static final int operatorTypeFleets = R.drawable.operatorTypeFleets;
    public static final int operatorTypeOeu = R.drawable.operatorTypeOeu;
    public static final int payment_information_icon = R.drawable.payment_information_icon;
    public static final int paymentAccount = R.drawable.paymentAccount;
    public static final int paymentLink = R.drawable.paymentLink;
    public static final int paymentPayPal = R.drawable.paymentPayPal;
    public static final int secondLinkIcon = R.drawable.secondLinkIcon;
    public static final int selectedIndicator = R.drawable.selectedIndicator;
    /**
     * The speed and status drawables are one constant per level; choosing among them by a value is
     * left to callers.
     */
    public static final int speedFast = R.drawable.speedFast;
    public static final int speedRapid = R.drawable.speedRapid;
    public static final int speedUltraRapid = R.drawable.speedUltraRapid;
    public static final int statusAvailable = R.drawable.statusAvailable;
    public static final int statusNoData = R.drawable.statusNoData;
    public static final int statusOccupied = R.drawable.statusOccupied;
    public static final int statusOutOfOrder = R.drawable.statusOutOfOrder;
    public static final int success_icon = R.drawable.success_icon;
    public static final int thirdLinkIcon = R.drawable.thirdLinkIcon;
    public static final int troubleshootIllustration = R.drawable.troubleshootIllustration;
    /**
     * welviViaTitle is the last string id, read from R.string like the dashboard and map titles.
     */
    public static final int welviViaTitle = R.string.welviViaTitle;
}
