/*
 * Checks that CompileTimeTypeRegistry turns a LongName into one provider lookup and keeps only
 * simple types. The fake provider logs each name and filter it receives and answers with one
 * simple type and one other type. Each test compares the result and the single logged request, and
 * findById is expected to throw.
 */
package com.e1c.g5rt.appengine.core.datalayer.xbsl.compiletime

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5rt.appengine.core.bsl.compiletime.api.CompileTimeContext.TypeProvider
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.TypeFilter
import com.e1c.g5rt.types.G5SimpleType
import com.e1c.g5rt.types.IG5Type
import com.e1c.g5rt.types.utils.Name
import com.e1c.g5rt.types.utils.QName
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

/** Tests of [CompileTimeTypeRegistry] through a provider that records what it is asked. */
class CompileTimeTypeRegistryTest {
    private val simple = G5SimpleType(QName("ns", "Order"))
    /**
     * Each provider call appends its name and filter here, and single() fails unless exactly one
     * lookup was recorded.
     */
    private val asked = mutableListOf<Pair<Any, TypeFilter>>()
    private val registry = CompileTimeTypeRegistry(object : TypeProvider {
        override fun findType(name: QName, filter: TypeFilter) = answer(name, filter)
        override fun findType(name: Name, filter: TypeFilter) = answer(name, filter)
    })

    private fun answer(name: Any, filter: TypeFilter): List<IG5Type> {
        asked += name to filter
        // The anonymous second type is not a G5SimpleType, so a result equal to listOf(simple)
        // shows it was dropped.
        return listOf(simple, object : IG5Type {})
    }

    @Test
    fun `find without a namespace looks the plain name up and keeps simple types`() {
        assertEquals(listOf(simple), registry.find(LongName("", "Order")))
        // An empty namespace must reach the Name overload with the server filter.
        assertEquals(Name("Order") to TypeFilter.serverFilter(), asked.single())
    }

    @Test
    fun `find with a namespace looks the qualified name up and keeps simple types`() {
        assertEquals(listOf(simple), registry.find(LongName("ns", "Order")))
        assertEquals(QName("ns", "Order") to TypeFilter.serverFilter(), asked.single())
    }

    @Test
    fun `findById is not supported`() {
        assertFailsWith<UnsupportedOperationException> { registry.findById("id") }
    }
}
