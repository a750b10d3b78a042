package app.field

import android.graphics.Paint

/** One line of a PDF report: text drawn with paint at column x. */
class PaintedText(val text: String, val paint: Paint, val x: Float)
