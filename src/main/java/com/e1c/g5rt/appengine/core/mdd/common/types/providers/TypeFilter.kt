package com.e1c.g5rt.appengine.core.mdd.common.types.providers

/** A filter that restricts a type lookup; [serverFilter] admits server-side types. */
enum class TypeFilter {
    SERVER;

    companion object {
        fun serverFilter(): TypeFilter = SERVER
    }
}
