/*
 * Describes the offers query: a nullable list field that takes includeUpcoming and varieties from
 * operation variables. Each item selects common offer fields (pk, name, variety, rate and the
 * validFrom to validTo window), and selects extra fields only when the item is a
 * CountryDiscountType. That extra branch reads the country's alpha2 code, the campaign type, and a
 * display-operator connection traversed through edges and node down to name and pk. Lists are
 * declared leaves first so that each parent can nest an already built child, and getSelections
 * returns the root.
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
     * The single shared instance. The constructor does nothing, so creating it before the static
     * lists below has no effect on them, and getSelections reads offersFields only when it is
     * called.
     */
    public static final OffersSelections INSTANCE = new OffersSelections();

    /**
     * Country fields of a country discount offer.
     */
    private static final List countryFields = CollectionsKt.listOf(
        new CompiledField.Builder("alpha2", new CompiledNotNullType((StringScalarType.Companion).getType())).build()
    );

    /**
     * Fields of a display operator node.
     */
    private static final List discountNodeFields = CollectionsKt.listOf(new CompiledField[]{
        new CompiledField.Builder("name", new CompiledNotNullType((StringScalarType.Companion).getType())).build(),
        new CompiledField.Builder("pk", (IntScalarType.Companion).getType()).build(),
        new CompiledField.Builder("__typename", new CompiledNotNullType((StringScalarType.Companion).getType())).build()
    });

    /**
     * A single GraphQL field representing a display operator node.
     * Selections: The `discountNodeFields`
     */
    private static final List nodeFields = CollectionsKt.listOf(
        new CompiledField.Builder("node", (DisplayOperatorTypeDescriptor.Companion).getDisplayOperatorType())
            .selections(discountNodeFields)
            .build()
    );

    /**
     * A non-null list of edges referencing display operator nodes.
     */
    private static final List edgesFields = CollectionsKt.listOf(
        new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType((DisplayOperatorTypeEdgeType.Companion).getType())))
            .selections(nodeFields)
            .build()
    );

    /**
     * Fields specific to a country-based discount offer.
     */
    private static final List countryOfferFields = CollectionsKt.listOf(new CompiledField[]{
        new CompiledField.Builder("country", new CompiledNotNullType((CountryTypeSchema.Companion).getType()))
            .selections(countryFields)
            .build(),
        new CompiledField.Builder("campaignType", new CompiledNotNullType((AffiliatesCountryDiscountCampaignTypeChoices.Companion).getType()))
            .build(),
        new CompiledField.Builder("displayOperators", (DisplayOperatorTypeConnectionType.Companion).getType())
            .selections(edgesFields)
            .build()
    });

    /**
     * Fields of an offer, including country discount specific details.
     */
    private static final List offerFields = CollectionsKt.listOf(new CompiledSelection[]{
        new CompiledField.Builder("__typename", new CompiledNotNullType((StringScalarType.Companion).getType())).build(),
        new CompiledField.Builder("pk", new CompiledNotNullType((IntScalarType.Companion).getType())).build(),
        new CompiledField.Builder("name", new CompiledNotNullType((StringScalarType.Companion).getType())).build(),
        new CompiledField.Builder("variety", new CompiledNotNullType((DiscountVariety.Companion).getDiscountVariety())).build(),
        new CompiledField.Builder("rate", new CompiledNotNullType((FloatScalarType.Companion).getType())).build(),
        new CompiledField.Builder("validFrom", (DateTimeSchema.Companion).getType()).build(),
        new CompiledField.Builder("validTo", (DateTimeSchema.Companion).getType()).build(),
        // Reference to a specific offer type
        new CompiledFragment.Builder("CountryDiscountType", CollectionsKt.listOf("CountryDiscountType"))
            .selections(countryOfferFields)
            .build()
    });

    /**
     * Main GraphQL selections for the `offers` (DiscountInterface) root field.
     */
    private static final List offersFields = CollectionsKt.listOf(
        new CompiledField.Builder("offers", new CompiledListType((DiscountInterfaceDescriptor.Companion).getDiscountInterface()))
            .arguments(CollectionsKt.listOf(new CompiledArgument[]{
                new CompiledArgument.Builder((QueryFieldArguments.Companion).getIncludeUpcomingAlt())
                    .value(new CompiledVariable("includeUpcoming"))
                    .build(),
                new CompiledArgument.Builder((QueryFieldArguments.Companion).getVarietiesAlt())
                    .value(new CompiledVariable("varieties"))
                    .build()
            }))
            .selections(offerFields)
            .build()
    );

    /**
     * Private, so INSTANCE is the only object; there is no instance state to set up.
     */
    private OffersSelections() {
        // Prevent instantiation
    }

    /**
     * Retrieves the list of fields used in offer-related GraphQL queries.
     *
     * @return full list of GraphQL selections
     */
    public final List<? extends CompiledSelection> getSelections() {
        // Items can be of different concrete types, so __typename is selected on each one and
        // compared with the fragment's type condition. For an item whose __typename is
        // CountryDiscountType, the country, campaignType and displayOperators fields are read. For
        // any other type, only __typename and the six common fields are read. Inside each operator
        // node __typename is selected too. validFrom, validTo and the node's pk are the only
        // nullable scalars requested; every other scalar is wrapped as non-null.
        return offersFields;
    }
}
