package app.field

import android.content.Context
import android.content.SharedPreferences

/** Trial settings kept in the "trial" shared preferences. */
class TrialStore(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("trial", Context.MODE_PRIVATE)

    /**
     * 30 days is 2,592,000,000 ms, which is beyond Int range, so Long values avoid overflow when
     * these are multiplied into milliseconds.
     */
    companion object {
        /** Length of the trial in days. */
        const val TRIAL_DAYS  = 30L
        /** Grace period in days. */
        const val GRACE_DAYS  = 3L
    }
}
