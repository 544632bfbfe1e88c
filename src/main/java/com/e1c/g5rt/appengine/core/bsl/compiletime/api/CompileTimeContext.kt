package com.e1c.g5rt.appengine.core.bsl.compiletime.api

import com.e1c.g5rt.appengine.core.mdd.common.types.providers.TypeFilter
import com.e1c.g5rt.types.IG5Type
import com.e1c.g5rt.types.utils.Name
import com.e1c.g5rt.types.utils.QName

/** The context of a compilation. */
interface CompileTimeContext {

    /** Looks types up by name in the compilation context, admitting those that pass a [TypeFilter]. */
    interface TypeProvider {
        fun findType(name: QName, filter: TypeFilter): List<IG5Type>

        fun findType(name: Name, filter: TypeFilter): List<IG5Type>
    }
}
