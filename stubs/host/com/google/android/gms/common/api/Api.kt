package com.google.android.gms.common.api

/* Stand-in for Play Services' Api (not on Maven Central): the handle of one Play Services API. */
class Api<O>(val name: String)
