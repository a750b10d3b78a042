package app.field

import android.graphics.Paint

/**
 * One text drawn at x on a report line; its size comes from the paint.
 */
class PaintedText(val text: String, val paint: Paint, val x: Float)
