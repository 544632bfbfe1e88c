package com.e1c.g5rt.types

/** The interface of every type. */
interface IG5Type
