@file:JvmName("MainUIDispatcher_awtKt")

package org.jetbrains.skiko

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Stand-in for skiko's MainUIDispatcher, the UI thread of a Compose desktop window (skiko's is the
 * AWT event thread). Here the UI thread is the Android main looper, where ComposeHost runs the
 * scene; Compose UI posts its delayed layout work through this (RectManager's debounced
 * dispatchCallbacks, which defragments the RectList), so it must run there, between frames, not on
 * the AWT thread during a layout pass.
 */
val MainUIDispatcher: CoroutineDispatcher get() = Dispatchers.Main
