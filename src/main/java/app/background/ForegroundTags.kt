/*
 * Holds one log tag, built by WorkManager's Logger by prefixing the given name.
 */
package app.background

import androidx.work.Logger

val TAG: String = Logger.tagWithPrefix("WorkForegroundRunnable")
