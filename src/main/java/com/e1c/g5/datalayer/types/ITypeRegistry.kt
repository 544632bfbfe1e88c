package com.e1c.g5.datalayer.types

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5rt.types.IG5Type

/** A registry that finds types by their name or by their ID. */
interface ITypeRegistry {
    fun find(name: LongName): List<IG5Type>

    fun findById(id: String): IG5Type?
}
