package app.field

import android.graphics.Paint

/**
 * textSize is stored apart from the text size that paint itself holds.
 */
class PaintedText(val text: String, val paint: Paint, val textSize: Float)
