/*
 * Builds the Apollo selection tree for the location detail query. It has two root fields, and both
 * read the locationId variable: chargingLocation with its full detail, and locationPhotos. The
 * lists are declared leaf first, and each later initializer nests earlier ones, so their order is
 * required, because a static field cannot be read by simple name before its declaration. The
 * deepest path runs chargingLocation, evses, edges, node, connectors, edges, node, pricing,
 * discount. Several branches use fragments limited to named types, which is why __typename sits
 * beside each of them.
 */
package app.graphql;


import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql.fields.PriceFields;
import app.graphql.fields.ReportFields;
import app.graphql.fields.ReportWithLocationFields;
import app.graphql2.AffiliatesCountryDiscountCampaignTypeChoices;
import app.graphql2.BaseIacOptionsOperation;
import app.graphql2.BooleanScalarType;
import app.graphql2.CommunityLocationPhotoTypeChoice;
import app.graphql2.CoordinatesType;
import app.graphql2.DateTimeSchema;
import app.graphql2.DeviceGroupingConnectionDescriptor;
import app.graphql2.DeviceGroupingEdgeDescriptor;
import app.graphql2.DeviceGroupingListType;
import app.graphql2.DiscountInterfaceDescriptor;
import app.graphql2.DiscountVariety;
import app.graphql2.Facility;
import app.graphql2.GenericConnectorConnectionConnectionSchema;
import app.graphql2.GenericConnectorEdgeSchema;
import app.graphql2.GenericConnectorInterfaceSchema;
import app.graphql2.GenericConnectorStandardInterfaceSchema;
import app.graphql2.GenericEVSEConnectionTypeConnectionSchema;
import app.graphql2.GenericEVSEConnectionTypeEdgeSchema;
import app.graphql2.GenericEVSEInterfaceSchema;
import app.graphql2.GenericOpeningTimesSchema;
import app.graphql2.GenericOperatorInterfaceSchema;
import app.graphql2.GridIntensity;
import app.graphql2.GridStateDescriptor;
import app.graphql2.IntScalarType;
import app.graphql2.LocationAlertType;
import app.graphql2.LocationAlertType2;
import app.graphql2.LocationAlertTypeDetail;
import app.graphql2.LocationPhotoType;
import app.graphql2.PriceComponentSchema;
import app.graphql2.PricingInterfaceSchema;
import app.graphql2.QueryFieldArguments;
import app.graphql2.Speeds;
import app.graphql2.StringScalarType;
import app.graphql2.ChargingLocationMetadataType;
import app.graphql2.Capability;
import app.graphql2.ConnectorStatus;

import java.util.List;

public final class LocationDetailSelections {
    /**
     * Shared instance. All state is in the static lists below, built once when the class loads.
     */
    public static final LocationDetailSelections INSTANCE = new LocationDetailSelections();

    /**
     * Settings read under the operator's iacConfigOptions. Both are non-null: isPlugInSecond is a
     * Boolean, and timeoutSeconds is an Int, so it arrives as a whole number.
     */
    private static final List<CompiledField> campaignSettingFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("isPlugInSecond", new CompiledNotNullType(BooleanScalarType.Companion.getType())).build(), new CompiledField.Builder("timeoutSeconds", new CompiledNotNullType(IntScalarType.Companion.getType())).build()});
    /**
     * Operator details. Only pk and __typename are non-null. The name, dark logo, the three
     * support contacts, hasPartneredLocations and iacConfigOptions may each come back null.
     */
    private static final List<CompiledField> operatorFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("pk", new CompiledNotNullType(IntScalarType.Companion.getType())).build(), new CompiledField.Builder("name", StringScalarType.Companion.getType()).build(), new CompiledField.Builder("logoDark", StringScalarType.Companion.getType()).build(), new CompiledField.Builder("supportPhoneNumber", StringScalarType.Companion.getType()).build(), new CompiledField.Builder("supportEmail", StringScalarType.Companion.getType()).build(), new CompiledField.Builder("supportWebsite", StringScalarType.Companion.getType()).build(), new CompiledField.Builder("hasPartneredLocations", BooleanScalarType.Companion.getType()).build(), new CompiledField.Builder("iacConfigOptions", BaseIacOptionsOperation.Companion.getOperationType()).selections(campaignSettingFields).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType())).build()});
    /**
     * Opening hours reduce to one nullable flag, twentyFourSeven. No per-day times are selected.
     */
    private static final List<CompiledField> openingHoursFields = CollectionsKt.listOf(new CompiledField.Builder("twentyFourSeven", BooleanScalarType.Companion.getType()).build());
    /**
     * Read only through the Web fragment in capabilityFields.
     */
    private static final List<CompiledField> siteFields = CollectionsKt.listOf(new CompiledField.Builder("site", StringScalarType.Companion.getType()).build());
    /**
     * Each capability returns its __typename, and site is read only when that type is Web. A
     * capability of any other type holds just __typename.
     */
    private static final List<CompiledSelection> capabilityFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledFragment.Builder("Web", CollectionsKt.listOf("Web")).selections(siteFields).build()});
    /**
     * Nullable display name of a connector's standard.
     */
    private static final List<CompiledField> humanNameFields = CollectionsKt.listOf(new CompiledField.Builder("humanName", StringScalarType.Companion.getType()).build());
    /**
     * Price fields from PriceFields apply when __typename is any one of the six listed types. A
     * component of another type returns only __typename, so a new component type would need to be
     * added to this list for the fragment to cover it.
     */
    private static final List<CompiledSelection> priceComponentFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledFragment.Builder("PriceComponent", CollectionsKt.listOf(new String[]{"VAT", "CannotShowPrice", "ConnectionFee", "ConsumptionRate", "ParkingTimeRate", "TimeRate"})).selections(PriceFields.INSTANCE.getPriceFields()).build()});
    /**
     * Non-null campaign type, reached only through the CountryDiscountType fragment.
     */
    private static final List<CompiledField> campaignTypeFields = CollectionsKt.listOf(new CompiledField.Builder("campaignType", new CompiledNotNullType(AffiliatesCountryDiscountCampaignTypeChoices.Companion.getType())).build());
    /**
     * variety is non-null and read for every discount. campaignType comes back only when the
     * discount's type is CountryDiscountType.
     */
    private static final List<CompiledSelection> discountFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledField.Builder("variety", new CompiledNotNullType(DiscountVariety.Companion.getDiscountVariety())).build(), new CompiledFragment.Builder("CountryDiscountType", CollectionsKt.listOf("CountryDiscountType")).selections(campaignTypeFields).build()});
    /**
     * pricing selects only its nullable discount, which then uses discountFields.
     */
    private static final List<CompiledField> pricingFields = CollectionsKt.listOf(new CompiledField.Builder("discount", DiscountInterfaceDescriptor.Companion.getDiscountInterface()).selections(discountFields).build());
    /**
     * Fields for each connector node reached through connectors.edges. pk is the only non-null
     * field here. standard yields its humanName, priceComponents is a nullable list of components,
     * and pricing leads into the discount branch.
     */
    private static final List<CompiledField> evseFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("pk", new CompiledNotNullType(IntScalarType.Companion.getType())).build(), new CompiledField.Builder("kilowatts", IntScalarType.Companion.getType()).build(), new CompiledField.Builder("speed", Speeds.Companion.getType()).build(), new CompiledField.Builder("standard", GenericConnectorStandardInterfaceSchema.Companion.getType()).selections(humanNameFields).build(), new CompiledField.Builder("priceComponents", new CompiledListType(PriceComponentSchema.Companion.getType())).selections(priceComponentFields).build(), new CompiledField.Builder("isChargingFree", BooleanScalarType.Companion.getType()).build(), new CompiledField.Builder("pricing", PricingInterfaceSchema.Companion.getType()).selections(pricingFields).build()});
    /**
     * One nullable node per connector edge, typed as the generic connector interface.
     */
    private static final List<CompiledField> evseEdgeNodeFields = CollectionsKt.listOf(new CompiledField.Builder("node", GenericConnectorInterfaceSchema.Companion.getType()).selections(evseFields).build());
    /**
     * Non-null list of nullable connector edges, opened by the connectors field.
     */
    private static final List<CompiledField> connectorEdgesFields = CollectionsKt.listOf(new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(GenericConnectorEdgeSchema.Companion.getType()))).selections(evseEdgeNodeFields).build());
    /**
     * Fields for each EVSE node. Next to the non-null pk and supportsRenneLio, it reads
     * physicalReference, lastSessionStartedAt and status, which may be null. The
     * ChargingEVSEMetadataType fragment adds report summary fields when __typename matches, and
     * connectors opens the nested connector list.
     */
    private static final List<CompiledSelection> connectorFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledField.Builder("pk", new CompiledNotNullType(IntScalarType.Companion.getType())).build(), new CompiledField.Builder("physicalReference", StringScalarType.Companion.getType()).build(), new CompiledField.Builder("lastSessionStartedAt", DateTimeSchema.Companion.getType()).build(), new CompiledField.Builder("supportsRenneLio", new CompiledNotNullType(BooleanScalarType.Companion.getType())).build(), new CompiledField.Builder("status", ConnectorStatus.Companion.getType()).build(), new CompiledFragment.Builder("ChargingEVSEMetadataType", CollectionsKt.listOf("ChargingEVSEMetadataType")).selections(ReportFields.INSTANCE.getReportSummaryFields()).build(), new CompiledField.Builder("connectors", GenericConnectorConnectionConnectionSchema.Companion.getType()).selections(connectorEdgesFields).build()});
    /**
     * One nullable node per EVSE edge, typed as the generic EVSE interface.
     */
    private static final List<CompiledField> evseNodeFields = CollectionsKt.listOf(new CompiledField.Builder("node", GenericEVSEInterfaceSchema.Companion.getType()).selections(connectorFields).build());
    /**
     * Non-null list of nullable EVSE edges; this is what evses selects.
     */
    private static final List<CompiledField> evseEdgesFields = CollectionsKt.listOf(new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(GenericEVSEConnectionTypeEdgeSchema.Companion.getType()))).selections(evseNodeFields).build());
    /**
     * Each device grouping carries a non-null deviceId and a non-null list of EVSE id strings
     * whose entries may be null.
     */
    private static final List<CompiledField> evseIdFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("deviceId", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledField.Builder("evseIds", new CompiledNotNullType(new CompiledListType(StringScalarType.Companion.getType()))).build()});
    /**
     * One nullable node per device grouping edge.
     */
    private static final List<CompiledField> deviceGroupingNodeFields = CollectionsKt.listOf(new CompiledField.Builder("node", DeviceGroupingListType.Companion.getType()).selections(evseIdFields).build());
    /**
     * Non-null list of nullable device grouping edges, selected by deviceGroupings.
     */
    private static final List<CompiledField> deviceGroupingEdgesFields = CollectionsKt.listOf(new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(DeviceGroupingEdgeDescriptor.Companion.getDeviceGroupingEdge()))).selections(deviceGroupingNodeFields).build());
    /**
     * Grid state reads a single non-null intensity value.
     */
    private static final List<CompiledField> gridStateFields = CollectionsKt.listOf(new CompiledField.Builder("intensity", new CompiledNotNullType(GridIntensity.Companion.getType())).build());
    /**
     * Same alert shape as in the single-location query: content and type are non-null, and
     * typeDetail is nullable.
     */
    private static final List<CompiledField> alertFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("content", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledField.Builder("type", new CompiledNotNullType(LocationAlertType2.Companion.getType())).build(), new CompiledField.Builder("typeDetail", LocationAlertTypeDetail.Companion.getType()).build()});
    /**
     * Full location body. chargingLocationPk, coordinates, isEjnLocation and the facilities list
     * are non-null. name, address, postalCode, isGreenEnergy, isFavourite and every nested object
     * may be null. The report location fields come only through the ChargingLocationMetadataType
     * fragment.
     */
    private static final List<CompiledSelection> chargingLocationFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledField.Builder("chargingLocationPk", new CompiledNotNullType(StringScalarType.Companion.getType())).build(), new CompiledFragment.Builder("ChargingLocationMetadataType", CollectionsKt.listOf("ChargingLocationMetadataType")).selections(ReportWithLocationFields.INSTANCE.getReportLocationFields()).build(), new CompiledField.Builder("name", StringScalarType.Companion.getType()).build(), new CompiledField.Builder("address", StringScalarType.Companion.getType()).build(), new CompiledField.Builder("postalCode", StringScalarType.Companion.getType()).build(), new CompiledField.Builder("coordinates", new CompiledNotNullType(CoordinatesType.Companion.getType())).build(), new CompiledField.Builder("isEjnLocation", new CompiledNotNullType(BooleanScalarType.Companion.getType())).build(), new CompiledField.Builder("operator", GenericOperatorInterfaceSchema.Companion.getType()).selections(operatorFields).build(), new CompiledField.Builder("openingHours", GenericOpeningTimesSchema.Companion.getType()).selections(openingHoursFields).build(), new CompiledField.Builder("capabilities", new CompiledListType(Capability.Companion.getType())).selections(capabilityFields).build(), new CompiledField.Builder("evses", GenericEVSEConnectionTypeConnectionSchema.Companion.getType()).selections(evseEdgesFields).build(), new CompiledField.Builder("deviceGroupings", DeviceGroupingConnectionDescriptor.Companion.getDeviceGroupingConnection()).selections(deviceGroupingEdgesFields).build(), new CompiledField.Builder("facilities", new CompiledNotNullType(new CompiledListType(Facility.Companion.getType()))).build(), new CompiledField.Builder("isGreenEnergy", BooleanScalarType.Companion.getType()).build(), new CompiledField.Builder("gridState", GridStateDescriptor.Companion.getGridState()).selections(gridStateFields).build(), new CompiledField.Builder("isFavourite", BooleanScalarType.Companion.getType()).build(), new CompiledField.Builder("alerts", new CompiledListType(LocationAlertType.Companion.getType())).selections(alertFields).build()});
    /**
     * photo, photoType and pk are all nullable for each returned photo.
     */
    private static final List<CompiledField> photoFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("photo", StringScalarType.Companion.getType()).build(), new CompiledField.Builder("photoType", CommunityLocationPhotoTypeChoice.Companion.getType()).build(), new CompiledField.Builder("pk", IntScalarType.Companion.getType()).build()});
    /**
     * Both root fields read the same locationId variable. chargingLocation passes it through
     * getRequiredPk, and locationPhotos through getChargingLocationAlt, so in one request both
     * receive the same value.
     */
    private static final List<CompiledField> locationSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("chargingLocation", ChargingLocationMetadataType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(QueryFieldArguments.Companion.getRequiredPk()).value(new CompiledVariable("locationId")).build())).selections(chargingLocationFields).build(), new CompiledField.Builder("locationPhotos", new CompiledListType(LocationPhotoType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(QueryFieldArguments.Companion.getChargingLocationAlt()).value(new CompiledVariable("locationId")).build())).selections(photoFields).build()});

    private LocationDetailSelections() {
    }

    /**
     * Returns the two-field root list, with chargingLocation first and locationPhotos second.
     */
    public final List<? extends CompiledSelection> getLocationSelections() {
        return locationSelections;
    }
}
