package com.google.mlkit.vision.barcode.common

/* Stand-in for ML Kit's Barcode (not on Maven Central): the decoded text. */
class Barcode(val rawValue: String?)
