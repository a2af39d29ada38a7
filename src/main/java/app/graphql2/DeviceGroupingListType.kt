/*
 * Describes the DeviceGrouping object type and declares that it implements the node interface from
 * NodeFields.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

public abstract class DeviceGroupingListType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("DeviceGrouping").interfaces(listOf(NodeFields.nodeType)).build()
  }
}
