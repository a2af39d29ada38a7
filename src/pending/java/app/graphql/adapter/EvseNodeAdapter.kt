package app.graphql.adapter

import app.graphql3.AllDisplayOperatorsQuery
import i6.a_2
import i6.b_2
import i6.z_2
import m6.f_2
import m6.g_2

object EvseNodeAdapter: a_2<AllDisplayOperatorsQuery.Node> {
    /**
     * Branch numbers below follow this list's order.
     */
    private val RESPONSE_NAMES = listOf("__typename", "pk", "name", "isEjn")

    override fun a(reader: f_2, customScalarAdapters: z_2): AllDisplayOperatorsQuery.Node {
        var type: String? = null
        var pk: Int? = null
        var name: String? = null
        var isEjn: Boolean? = null

        while (true) {
            when (reader.x2(RESPONSE_NAMES)) {
                0 -> type = b_2.a.a(reader, customScalarAdapters)
                // pk uses b_2.k here, while ChargingEvseAdapter reads its pk with b_2.b; the
                // writer below matches b_2.k.
                1 -> pk = b_2.k.a(reader, customScalarAdapters)
                2 -> name = b_2.a.a(reader, customScalarAdapters)
                3 -> isEjn = b_2.l.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only "__typename" and "name" are checked; pk and isEjn stay null when absent.
        if (type == null) i6.f_2.a(reader, "__typename")
        if (name == null) i6.f_2.a(reader, "name")
        return AllDisplayOperatorsQuery.Node(
            __typename = type,
            pk = pk,
            name = name,
            isEjn = isEjn
        )
    }

    override fun b(writer: g_2, customScalarAdapters: z_2, value: AllDisplayOperatorsQuery.Node) {
        writer.b1("__typename")
        b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.b1("pk")
        b_2.k.b(writer, customScalarAdapters, value.pk)
        writer.b1("name")
        b_2.a.b(writer, customScalarAdapters, value.name)
        writer.b1("isEjn")
        b_2.l.b(writer, customScalarAdapters, value.isEjn)
    }
}
