/*
 * Loss trend: current loss, slope per day, optional exceed time, days left and risk.
 */
package app.field

data class LossTrend(val currentLossDb: Double, val slopeDbPerDay: Double, val predictedExceedDateMs: Long?, val daysToExceed: Int, val risk: Int)
