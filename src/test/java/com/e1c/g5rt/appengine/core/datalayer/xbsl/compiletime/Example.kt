/*
 * Runs CompileTimeTypeRegistry over a map of three types, printing the lookups of a qualified, a
 * plain and a missing name, then showing that findById throws.
 */
package com.e1c.g5rt.appengine.core.datalayer.xbsl.compiletime

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5rt.appengine.core.bsl.compiletime.api.CompileTimeContext.TypeProvider
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.TypeFilter
import com.e1c.g5rt.types.G5SimpleType
import com.e1c.g5rt.types.IG5Type
import com.e1c.g5rt.types.utils.Name
import com.e1c.g5rt.types.utils.QName

/** Example: a caller hands the registry a provider over a few types and looks names up through it. */
fun main() {
    val types = mapOf(
        QName("catalogs", "Customer") to G5SimpleType(QName("catalogs", "Customer")),
        QName("documents", "Invoice") to G5SimpleType(QName("documents", "Invoice")),
        QName("forms", "Invoice") to object : IG5Type {
            // This text is what println shows if the form ever appears in a result.
            override fun toString() = "a form named Invoice, not a simple type"
        },
    )
    val registry = CompileTimeTypeRegistry(object : TypeProvider {
        // A qualified lookup is an exact key match, so a missing key gives an empty list.
        override fun findType(name: QName, filter: TypeFilter) = listOfNotNull(types[name])

        // A plain lookup matches the name in every namespace, so "Invoice" yields both the
        // document and the form.
        override fun findType(name: Name, filter: TypeFilter) =
            types.filterKeys { it.name == name.name }.values.toList()
    })
    for (name in listOf(LongName("catalogs", "Customer"), LongName("", "Invoice"), LongName("", "Missing"))) {
        println("find($name) = ${registry.find(name)}")
    }
    try {
        registry.findById("Invoice")
    } catch (e: UnsupportedOperationException) {
        println("findById(\"Invoice\") is refused: $e")
    }
}
