package androidx.activity.result

/**
 * Stand-in for androidx.activity.result.ActivityResultLauncher (the activity AAR is not on Maven
 * Central): starts the activity its contract builds for [launch]'s input.
 */
abstract class ActivityResultLauncher<I> {
    abstract fun launch(input: I)
}
