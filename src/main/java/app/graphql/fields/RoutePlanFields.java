/*
 * Describes, as one static list built at class load, the field tree of a route-plan response:
 * planResponse holds a result and a status, the result holds path indices, a plan id and a list of
 * routes, each route holds its steps, and each step an optional charger. The static block builds
 * the lists from the innermost outwards, since each object field takes its already built child
 * list; moving a list below the field that uses it would pass null. INSTANCE and getSelections
 * give callers the root list.
 */
package app.graphql.fields;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import app.graphql2.BooleanScalarType;
import app.graphql2.Charger;
import app.graphql2.FloatScalarType;
import app.graphql2.GenericScalarSchema;
import app.graphql2.IntScalarType;
import app.graphql2.PathIndices;
import app.graphql2.PlanResponse;
import app.graphql2.ResultType;
import app.graphql2.RouteType;
import app.graphql2.StepOperation;
import app.graphql2.StringScalarType;

import java.util.List;

/**
 * Selections of planResponseFragment on RoutePlan: the plan response with its result, routes and
 * steps, and the status.
 */
public final class RoutePlanFields {
   public static final RoutePlanFields INSTANCE = new RoutePlanFields();
   private static final List<CompiledSelection> selections;

   private RoutePlanFields() {
   }

   /**
    * Returns the one-element list rooted at planResponse, the same object on every call.
    */
   public final List<? extends CompiledSelection> getSelections() {
      return selections;
   }

   static {
      // These lat and lon are non-null Int, while a step's lat and lon are non-null Float; the
      // names match, but a change to one set does not carry over to the other.
      List<CompiledSelection> pathIndicesFields = CollectionsKt.listOf(new CompiledSelection[]{
         new CompiledField.Builder("lat", new CompiledNotNullType(IntScalarType.Companion.getType())).build(),
         new CompiledField.Builder("lon", new CompiledNotNullType(IntScalarType.Companion.getType())).build(),
         new CompiledField.Builder("socPerc", new CompiledNotNullType(IntScalarType.Companion.getType())).build()
      });
      // A charger may be null as a whole, and its two location ids may be null, but when it is
      // present networkName and locationid are not; the names are kept as the schema spells them,
      // including the lower-case locationid.
      List<CompiledSelection> chargerFields = CollectionsKt.listOf(new CompiledSelection[]{
         new CompiledField.Builder("ejnChargingLocationId", StringScalarType.Companion.getType()).build(),
         new CompiledField.Builder("ecoChargingLocationId", StringScalarType.Companion.getType()).build(),
         new CompiledField.Builder("networkName", new CompiledNotNullType(StringScalarType.Companion.getType())).build(),
         new CompiledField.Builder("locationid", new CompiledNotNullType(StringScalarType.Companion.getType())).build()
      });
      // Drive and charge figures and waypointIdx are nullable, while departurePerc, arrivalPerc,
      // name, lat, lon and the two flags are not; path is a nullable list of nullable generic
      // scalars and so takes no sub-selection.
      List<CompiledSelection> stepFields = CollectionsKt.listOf(new CompiledSelection[]{
         new CompiledField.Builder("driveDist", IntScalarType.Companion.getType()).build(),
         new CompiledField.Builder("driveDuration", IntScalarType.Companion.getType()).build(),
         new CompiledField.Builder("chargeDuration", IntScalarType.Companion.getType()).build(),
         new CompiledField.Builder("departurePerc", new CompiledNotNullType(IntScalarType.Companion.getType())).build(),
         new CompiledField.Builder("arrivalPerc", new CompiledNotNullType(IntScalarType.Companion.getType())).build(),
         new CompiledField.Builder("name", new CompiledNotNullType(StringScalarType.Companion.getType())).build(),
         new CompiledField.Builder("path", new CompiledListType(GenericScalarSchema.Companion.getType())).build(),
         new CompiledField.Builder("lat", new CompiledNotNullType(FloatScalarType.Companion.getType())).build(),
         new CompiledField.Builder("lon", new CompiledNotNullType(FloatScalarType.Companion.getType())).build(),
         new CompiledField.Builder("isCharger", new CompiledNotNullType(BooleanScalarType.Companion.getType())).build(),
         new CompiledField.Builder("isWaypoint", new CompiledNotNullType(BooleanScalarType.Companion.getType())).build(),
         new CompiledField.Builder("waypointIdx", IntScalarType.Companion.getType()).build(),
         new CompiledField.Builder("charger", Charger.Companion.getType()).selections(chargerFields).build()
      });
      // steps is wrapped three times, as a non-null list of non-null StepOperation items, so
      // neither the list nor any entry may be null; totalDriveDistance, averageConsumption and
      // totalEnergyUsed are the only nullable route fields.
      List<CompiledSelection> routeFields = CollectionsKt.listOf(new CompiledSelection[]{
         new CompiledField.Builder("steps", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(StepOperation.Companion.getOperationType())))).selections(stepFields).build(),
         new CompiledField.Builder("isValidRoute", new CompiledNotNullType(BooleanScalarType.Companion.getType())).build(),
         new CompiledField.Builder("totalDist", new CompiledNotNullType(IntScalarType.Companion.getType())).build(),
         new CompiledField.Builder("totalChargeDuration", new CompiledNotNullType(IntScalarType.Companion.getType())).build(),
         new CompiledField.Builder("totalDriveDistance", FloatScalarType.Companion.getType()).build(),
         new CompiledField.Builder("totalDriveDuration", new CompiledNotNullType(IntScalarType.Companion.getType())).build(),
         new CompiledField.Builder("averageConsumption", FloatScalarType.Companion.getType()).build(),
         new CompiledField.Builder("totalEnergyUsed", FloatScalarType.Companion.getType()).build()
      });
      // routes is a nullable list whose entries are non-null: the whole list may be missing, but a
      // present list holds no null route. pathIndices may be null, planUuid may not.
      List<CompiledSelection> resultFields = CollectionsKt.listOf(new CompiledSelection[]{
         new CompiledField.Builder("pathIndices", PathIndices.Companion.getType()).selections(pathIndicesFields).build(),
         new CompiledField.Builder("planUuid", new CompiledNotNullType(StringScalarType.Companion.getType())).build(),
         new CompiledField.Builder("routes", new CompiledListType(new CompiledNotNullType(RouteType.Companion.getType()))).selections(routeFields).build()
      });
      // result and status are both non-null, as is planResponse itself below, so a response
      // lacking any of the three does not fit this tree.
      List<CompiledSelection> planResponseFields = CollectionsKt.listOf(new CompiledSelection[]{
         new CompiledField.Builder("result", new CompiledNotNullType(ResultType.Companion.getType())).selections(resultFields).build(),
         new CompiledField.Builder("status", new CompiledNotNullType(StringScalarType.Companion.getType())).build()
      });
      selections = CollectionsKt.listOf(
         new CompiledField.Builder("planResponse", new CompiledNotNullType(PlanResponse.Companion.getType())).selections(planResponseFields).build()
      );
   }
}
