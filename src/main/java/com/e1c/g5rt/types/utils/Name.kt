package com.e1c.g5rt.types.utils

/** A plain type name. */
data class Name(val name: String)
