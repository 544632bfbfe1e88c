package com.e1c.g5rt.types.utils

/** A qualified type name: a [namespace] and a [name] in it. */
data class QName(val namespace: String, val name: String)
