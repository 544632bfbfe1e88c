package com.e1c.g5.datalayer.misc

/** A type name made of a [namespace], empty where there is none, and a plain name [namePlain]. */
data class LongName(val namespace: String, val namePlain: String)
