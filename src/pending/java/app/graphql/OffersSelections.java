package app.graphql;

import app.graphql2.AffiliatesCountryDiscountCampaignTypeChoices;
import app.graphql2.CountryTypeSchema;
import app.graphql2.DateTimeSchema;
import app.graphql2.DiscountInterfaceDescriptor;
import app.graphql2.DiscountVariety;
import app.graphql2.DisplayOperatorTypeConnectionType;
import app.graphql2.DisplayOperatorTypeDescriptor;
import app.graphql2.DisplayOperatorTypeEdgeType;
import app.graphql2.FloatScalarType;
import app.graphql2.IntScalarType;
import app.graphql2.QueryFieldArguments;
import app.graphql2.StringScalarType;

import java.util.List;

/**
 * GraphQL selections for the offers query.
 */
public final class OffersSelections {

    /**
     * Created before the selection lists below. Static fields initialize in textual order, so
     * these lists are still null while the constructor runs, and the constructor must never read
     * them. Each list is built only from lists declared above it, so a nested selection must stay
     * above the field that embeds it.
     */
    public static final OffersSelections INSTANCE = new OffersSelections();

    /**
     * Country fields of a country discount offer.
     */
    private static final List countryFields = qo.v_2.e(
        new i6.q_2.a_2("alpha2", i6.s_2.b((StringScalarType.Companion).getType())).b()
    );

    /**
     * Fields of a display operator node.
     */
    private static final List discountNodeFields = qo.v_2.p(new i6.q_2[]{
        new i6.q_2.a_2("name", i6.s_2.b((StringScalarType.Companion).getType())).b(),
        new i6.q_2.a_2("pk", (IntScalarType.Companion).getType()).b(),
        new i6.q_2.a_2("__typename", i6.s_2.b((StringScalarType.Companion).getType())).b()
    });

    /**
     * A single GraphQL field representing a display operator node.
     * Selections: The `discountNodeFields`
     */
    private static final List nodeFields = qo.v_2.e(
        new i6.q_2.a_2("node", (DisplayOperatorTypeDescriptor.Companion).getDisplayOperatorType())
            .d(discountNodeFields)
            .b()
    );

    /**
     * A non-null list of edges referencing display operator nodes.
     */
    private static final List edgesFields = qo.v_2.e(
        new i6.q_2.a_2("edges", i6.s_2.b(i6.s_2.a((DisplayOperatorTypeEdgeType.Companion).getType())))
            .d(nodeFields)
            .b()
    );

    /**
     * Fields specific to a country-based discount offer.
     */
    private static final List countryOfferFields = qo.v_2.p(new i6.q_2[]{
        new i6.q_2.a_2("country", i6.s_2.b((CountryTypeSchema.Companion).getType()))
            .d(countryFields)
            .b(),
        new i6.q_2.a_2("campaignType", i6.s_2.b((AffiliatesCountryDiscountCampaignTypeChoices.Companion).getType()))
            .b(),
        new i6.q_2.a_2("displayOperators", (DisplayOperatorTypeConnectionType.Companion).getType())
            .d(edgesFields)
            .b()
    });

    /**
     * Fields of an offer, including country discount specific details.
     */
    private static final List offerFields = qo.v_2.p(new i6.w_2[]{
        new i6.q_2.a_2("__typename", i6.s_2.b((StringScalarType.Companion).getType())).b(),
        new i6.q_2.a_2("pk", i6.s_2.b((IntScalarType.Companion).getType())).b(),
        new i6.q_2.a_2("name", i6.s_2.b((StringScalarType.Companion).getType())).b(),
        new i6.q_2.a_2("variety", i6.s_2.b((DiscountVariety.Companion).getDiscountVariety())).b(),
        new i6.q_2.a_2("rate", i6.s_2.b((FloatScalarType.Companion).getType())).b(),
        new i6.q_2.a_2("validFrom", (DateTimeSchema.Companion).getType()).b(),
        new i6.q_2.a_2("validTo", (DateTimeSchema.Companion).getType()).b(),
        // Reference to a specific offer type
        new i6.r_2.a_2("CountryDiscountType", qo.v_2.e("CountryDiscountType"))
            .b(countryOfferFields)
            .a()
    });

    /**
     * Main GraphQL selections for the `offers` (DiscountInterface) root field.
     */
    private static final List offersFields = qo.v_2.e(
        new i6.q_2.a_2("offers", i6.s_2.a((DiscountInterfaceDescriptor.Companion).getDiscountInterface()))
            .a(qo.v_2.p(new i6.n_2[]{
                new i6.n_2.a_2((QueryFieldArguments.Companion).getIncludeUpcomingAlt())
                    .b(new i6.y_2("includeUpcoming"))
                    .a(),
                new i6.n_2.a_2((QueryFieldArguments.Companion).getVarietiesAlt())
                    .b(new i6.y_2("varieties"))
                    .a()
            }))
            .d(offerFields)
            .b()
    );

    /**
     * Empty and private, so INSTANCE is the only object; all selection state is static.
     */
    private OffersSelections() {
        // Prevent instantiation
    }

    /**
     * Retrieves the list of fields used in offer-related GraphQL queries.
     *
     * @return full list of GraphQL selections
     */
    public final List getSelections() {
        // Returns the same list on every call, not a copy. The offers field takes includeUpcoming
        // and varieties, then the common offer fields. country, campaignType and displayOperators
        // come back only when __typename is CountryDiscountType; other offer types yield just the
        // common fields. Display operators are reached through edges and then node.
        return offersFields;
    }
}
