package app.graphql;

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

/**
 * Selection for the location detail view, made of the chargingLocation and locationPhotos queries.
 * Static lists initialize top to bottom and each one is nested by name in lists below it. A list
 * can move above its users but never below them.
 */
public final class LocationDetailSelections {
    public static final LocationDetailSelections INSTANCE = new LocationDetailSelections();

    private static final List<i6.q_2> campaignSettingFields = qo.v_2.p(new i6.q_2[]{new i6.q_2.a_2("isPlugInSecond", i6.s_2.b(BooleanScalarType.Companion.getType())).b(), new i6.q_2.a_2("timeoutSeconds", i6.s_2.b(IntScalarType.Companion.getType())).b()});
    /**
     * Operator details plus iacConfigOptions. The two fields of iacConfigOptions, isPlugInSecond
     * and timeoutSeconds, come from campaignSettingFields.
     */
    private static final List<i6.q_2> operatorFields = qo.v_2.p(new i6.q_2[]{new i6.q_2.a_2("pk", i6.s_2.b(IntScalarType.Companion.getType())).b(), new i6.q_2.a_2("name", StringScalarType.Companion.getType()).b(), new i6.q_2.a_2("logoDark", StringScalarType.Companion.getType()).b(), new i6.q_2.a_2("supportPhoneNumber", StringScalarType.Companion.getType()).b(), new i6.q_2.a_2("supportEmail", StringScalarType.Companion.getType()).b(), new i6.q_2.a_2("supportWebsite", StringScalarType.Companion.getType()).b(), new i6.q_2.a_2("hasPartneredLocations", BooleanScalarType.Companion.getType()).b(), new i6.q_2.a_2("iacConfigOptions", BaseIacOptionsOperation.Companion.getOperationType()).d(campaignSettingFields).b(), new i6.q_2.a_2("__typename", i6.s_2.b(StringScalarType.Companion.getType())).b()});
    private static final List<i6.q_2> openingHoursFields = qo.v_2.e(new i6.q_2.a_2("twentyFourSeven", BooleanScalarType.Companion.getType()).b());
    private static final List<i6.q_2> siteFields = qo.v_2.e(new i6.q_2.a_2("site", StringScalarType.Companion.getType()).b());
    /**
     * Capabilities carry only __typename unless the returned type is Web, which adds site.
     */
    private static final List<i6.w_2> capabilityFields = qo.v_2.p(new i6.w_2[]{new i6.q_2.a_2("__typename", i6.s_2.b(StringScalarType.Companion.getType())).b(), new i6.r_2.a_2("Web", qo.v_2.e("Web")).b(siteFields).a()});
    private static final List<i6.q_2> humanNameFields = qo.v_2.e(new i6.q_2.a_2("humanName", StringScalarType.Companion.getType()).b());
    /**
     * PriceFields applies to price components whose type is one of these six names. A component of
     * any other type brings back only __typename.
     */
    private static final List<i6.w_2> priceComponentFields = qo.v_2.p(new i6.w_2[]{new i6.q_2.a_2("__typename", i6.s_2.b(StringScalarType.Companion.getType())).b(), new i6.r_2.a_2("PriceComponent", qo.v_2.p(new String[]{"VAT", "CannotShowPrice", "ConnectionFee", "ConsumptionRate", "ParkingTimeRate", "TimeRate"})).b(PriceFields.INSTANCE.getPriceFields()).a()});
    private static final List<i6.q_2> campaignTypeFields = qo.v_2.e(new i6.q_2.a_2("campaignType", i6.s_2.b(AffiliatesCountryDiscountCampaignTypeChoices.Companion.getType())).b());
    /**
     * variety is read for every discount. campaignType is read only when the discount is a
     * CountryDiscountType.
     */
    private static final List<i6.w_2> discountFields = qo.v_2.p(new i6.w_2[]{new i6.q_2.a_2("__typename", i6.s_2.b(StringScalarType.Companion.getType())).b(), new i6.q_2.a_2("variety", i6.s_2.b(DiscountVariety.Companion.getType())).b(), new i6.r_2.a_2("CountryDiscountType", qo.v_2.e("CountryDiscountType")).b(campaignTypeFields).a()});
    private static final List<i6.q_2> pricingFields = qo.v_2.e(new i6.q_2.a_2("discount", DiscountInterfaceDescriptor.Companion.getDiscountInterface()).d(discountFields).b());
    /**
     * Despite the name, these are the fields of each connector node, reached as evses, edges,
     * node, connectors, edges, node.
     */
    private static final List<i6.q_2> evseFields = qo.v_2.p(new i6.q_2[]{new i6.q_2.a_2("pk", i6.s_2.b(IntScalarType.Companion.getType())).b(), new i6.q_2.a_2("kilowatts", IntScalarType.Companion.getType()).b(), new i6.q_2.a_2("speed", Speeds.Companion.getType()).b(), new i6.q_2.a_2("standard", GenericConnectorStandardInterfaceSchema.Companion.getType()).d(humanNameFields).b(), new i6.q_2.a_2("priceComponents", i6.s_2.a(PriceComponentSchema.Companion.getType())).d(priceComponentFields).b(), new i6.q_2.a_2("isChargingFree", BooleanScalarType.Companion.getType()).b(), new i6.q_2.a_2("pricing", PricingInterfaceSchema.Companion.getType()).d(pricingFields).b()});
    private static final List<i6.q_2> evseEdgeNodeFields = qo.v_2.e(new i6.q_2.a_2("node", GenericConnectorInterfaceSchema.Companion.getType()).d(evseFields).b());
    private static final List<i6.q_2> connectorEdgesFields = qo.v_2.e(new i6.q_2.a_2("edges", i6.s_2.b(i6.s_2.a(GenericConnectorEdgeSchema.Companion.getType()))).d(evseEdgeNodeFields).b());
    /**
     * Despite the name, these are the fields of each EVSE node. Its connectors connection nests
     * the connector fields above.
     */
    private static final List<i6.w_2> connectorFields = qo.v_2.p(new i6.w_2[]{new i6.q_2.a_2("__typename", i6.s_2.b(StringScalarType.Companion.getType())).b(), new i6.q_2.a_2("pk", i6.s_2.b(IntScalarType.Companion.getType())).b(), new i6.q_2.a_2("physicalReference", StringScalarType.Companion.getType()).b(), new i6.q_2.a_2("lastSessionStartedAt", DateTimeSchema.Companion.getType()).b(), new i6.q_2.a_2("supportsRenneLio", i6.s_2.b(BooleanScalarType.Companion.getType())).b(), new i6.q_2.a_2("status", ConnectorStatus.Companion.getType()).b(), new i6.r_2.a_2("ChargingEVSEMetadataType", qo.v_2.e("ChargingEVSEMetadataType")).b(ReportFields.INSTANCE.getReportSummaryFields()).a(), new i6.q_2.a_2("connectors", GenericConnectorConnectionConnectionSchema.Companion.getType()).d(connectorEdgesFields).b()});
    private static final List<i6.q_2> evseNodeFields = qo.v_2.e(new i6.q_2.a_2("node", GenericEVSEInterfaceSchema.Companion.getType()).d(connectorFields).b());
    private static final List<i6.q_2> evseEdgesFields = qo.v_2.e(new i6.q_2.a_2("edges", i6.s_2.b(i6.s_2.a(GenericEVSEConnectionTypeEdgeSchema.Companion.getType()))).d(evseNodeFields).b());
    /**
     * Each device grouping pairs a deviceId with a list of evseIds, read through edges and node.
     */
    private static final List<i6.q_2> evseIdFields = qo.v_2.p(new i6.q_2[]{new i6.q_2.a_2("deviceId", i6.s_2.b(StringScalarType.Companion.getType())).b(), new i6.q_2.a_2("evseIds", i6.s_2.b(i6.s_2.a(StringScalarType.Companion.getType()))).b()});
    private static final List<i6.q_2> deviceGroupingNodeFields = qo.v_2.e(new i6.q_2.a_2("node", DeviceGroupingListType.Companion.getType()).d(evseIdFields).b());
    private static final List<i6.q_2> deviceGroupingEdgesFields = qo.v_2.e(new i6.q_2.a_2("edges", i6.s_2.b(i6.s_2.a(DeviceGroupingEdgeDescriptor.Companion.getDeviceGroupingEdge()))).d(deviceGroupingNodeFields).b());
    private static final List<i6.q_2> gridStateFields = qo.v_2.e(new i6.q_2.a_2("intensity", i6.s_2.b(GridIntensity.Companion.getType())).b());
    /**
     * Same three fields as alertFields in ChargingLocationSelections. The two lists are separate,
     * so editing one does not change the other.
     */
    private static final List<i6.q_2> alertFields = qo.v_2.p(new i6.q_2[]{new i6.q_2.a_2("content", i6.s_2.b(StringScalarType.Companion.getType())).b(), new i6.q_2.a_2("type", i6.s_2.b(LocationAlertType2.Companion.getType())).b(), new i6.q_2.a_2("typeDetail", LocationAlertTypeDetail.Companion.getType()).b()});
    /**
     * Root object of the detail view. The ChargingLocationMetadataType fragment adds the shared
     * report location fields on top of the fields listed here.
     */
    private static final List<i6.w_2> chargingLocationFields = qo.v_2.p(new i6.w_2[]{new i6.q_2.a_2("__typename", i6.s_2.b(StringScalarType.Companion.getType())).b(), new i6.q_2.a_2("chargingLocationPk", i6.s_2.b(StringScalarType.Companion.getType())).b(), new i6.r_2.a_2("ChargingLocationMetadataType", qo.v_2.e("ChargingLocationMetadataType")).b(ReportWithLocationFields.INSTANCE.getReportLocationFields()).a(), new i6.q_2.a_2("name", StringScalarType.Companion.getType()).b(), new i6.q_2.a_2("address", StringScalarType.Companion.getType()).b(), new i6.q_2.a_2("postalCode", StringScalarType.Companion.getType()).b(), new i6.q_2.a_2("coordinates", i6.s_2.b(CoordinatesType.Companion.getType())).b(), new i6.q_2.a_2("isEjnLocation", i6.s_2.b(BooleanScalarType.Companion.getType())).b(), new i6.q_2.a_2("operator", GenericOperatorInterfaceSchema.Companion.getType()).d(operatorFields).b(), new i6.q_2.a_2("openingHours", GenericOpeningTimesSchema.Companion.getType()).d(openingHoursFields).b(), new i6.q_2.a_2("capabilities", i6.s_2.a(Capability.Companion.getType())).d(capabilityFields).b(), new i6.q_2.a_2("evses", GenericEVSEConnectionTypeConnectionSchema.Companion.getType()).d(evseEdgesFields).b(), new i6.q_2.a_2("deviceGroupings", DeviceGroupingConnectionDescriptor.Companion.getDeviceGroupingConnection()).d(deviceGroupingEdgesFields).b(), new i6.q_2.a_2("facilities", i6.s_2.b(i6.s_2.a(Facility.Companion.getType()))).b(), new i6.q_2.a_2("isGreenEnergy", BooleanScalarType.Companion.getType()).b(), new i6.q_2.a_2("gridState", GridStateDescriptor.Companion.getGridState()).d(gridStateFields).b(), new i6.q_2.a_2("isFavourite", BooleanScalarType.Companion.getType()).b(), new i6.q_2.a_2("alerts", i6.s_2.a(LocationAlertType.Companion.getType())).d(alertFields).b()});
    private static final List<i6.q_2> photoFields = qo.v_2.p(new i6.q_2[]{new i6.q_2.a_2("photo", StringScalarType.Companion.getType()).b(), new i6.q_2.a_2("photoType", CommunityLocationPhotoTypeChoice.Companion.getType()).b(), new i6.q_2.a_2("pk", IntScalarType.Companion.getType()).b()});
    /**
     * Both fields pair their location argument with "locationId": chargingLocation through
     * requiredPk and locationPhotos through chargingLocationAlt.
     */
    private static final List<i6.q_2> locationSelections = qo.v_2.p(new i6.q_2[]{new i6.q_2.a_2("chargingLocation", ChargingLocationMetadataType.Companion.getType()).a(qo.v_2.e(new i6.n_2.a_2(QueryFieldArguments.Companion.getRequiredPk()).b(new i6.y_2("locationId")).a())).d(chargingLocationFields).b(), new i6.q_2.a_2("locationPhotos", i6.s_2.a(LocationPhotoType.Companion.getType())).a(qo.v_2.e(new i6.n_2.a_2(QueryFieldArguments.Companion.getChargingLocationAlt()).b(new i6.y_2("locationId")).a())).d(photoFields).b()});

    private LocationDetailSelections() {
    }

    /**
     * Returns the same static list on every call.
     */
    public final List getLocationSelections() {
        return locationSelections;
    }
}
