package com.e1c.g5rt.appengine.core.datalayer.xbsl.compiletime

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.types.ITypeRegistry
import com.e1c.g5rt.appengine.core.bsl.compiletime.api.CompileTimeContext.TypeProvider
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.TypeFilter
import com.e1c.g5rt.types.G5SimpleType
import com.e1c.g5rt.types.IG5Type
import com.e1c.g5rt.types.utils.Name
import com.e1c.g5rt.types.utils.QName

/**
 * Implementation of the [ITypeRegistry] interface for a compilation context.
 *
 * It uses an underlying [TypeProvider] to find types based on a name or a qualified name.
 * The search is restricted to server-side types and the result contains only simple types.
 *
 * @property typeProvider The provider that will perform the actual type lookup in the compilation context.
 */
internal class CompileTimeTypeRegistry(
    private val typeProvider: TypeProvider
) : ITypeRegistry {

    /**
     * Searches for types by a [LongName] within the compilation context.
     *
     * The search logic differs based on whether the name contains a namespace:
     * - If the namespace is empty, it searches for types by the simple [Name].
     * - Otherwise, it searches for types by the fully qualified [QName].
     *
     * The final result is filtered to return only simple types.
     *
     * @param name The name of the type or types to find.
     * @return A list containing the [IG5Type] objects that match the name. The list will contain only simple types.
     */
    override fun find(name: LongName): List<IG5Type> {
        // An empty namespace selects lookup by the plain name alone. Otherwise the namespace and
        // plain name together form the QName.
        return if (name.namespace.isNotEmpty()) {
            findTypesByQName(QName(name.namespace, name.namePlain))
        } else {
            findTypesByName(Name(name.namePlain))
        }
    }

    /**
     * Searches for types by their [QName] in the compilation context.
     *
     * The search is restricted to server-side types and the result is filtered
     * to contain only simple types (`G5SimpleType`).
     *
     * @param name The qualified name of the type.
     * @return A filtered list of found types.
     */
    private fun findTypesByQName(name: QName): List<IG5Type> {
        // Types found under the server filter that are not G5SimpleType are dropped. A name
        // matching only such types therefore yields an empty list, not an error.
        return typeProvider.findType(name, TypeFilter.serverFilter())
            .filterIsInstance<G5SimpleType>()
    }

    /**
     * Searches for types by their simple [Name] in the compilation context.
     *
     * The search is restricted to server-side types and the result is filtered
     * to contain only simple types (`G5SimpleType`).
     *
     * @param name The simple name of the type.
     * @return A filtered list of found types.
     */
    private fun findTypesByName(name: Name): List<IG5Type> {
        // This keeps the same server filter and simple-type narrowing as the QName lookup, so both
        // branches of find return the same kinds of results.
        return typeProvider.findType(name, TypeFilter.serverFilter())
            .filterIsInstance<G5SimpleType>()
    }

    /**
     * Searches for a type by its unique identifier (ID).
     *
     * @param id The unique ID of the type.
     * @throws UnsupportedOperationException Always thrown, as this method is not supported for the compilation context.
     */
    override fun findById(id: String): IG5Type? {
        // Every call throws, so the nullable return is never produced here. Callers using this
        // registry at compile time must resolve types through find instead.
        throw UnsupportedOperationException()
    }
}
