package androidx.fragment.app

import androidx.activity.ComponentActivity

/** Stand-in for androidx.fragment.app.FragmentActivity (not on Maven Central): a ComponentActivity. */
open class FragmentActivity : ComponentActivity()
