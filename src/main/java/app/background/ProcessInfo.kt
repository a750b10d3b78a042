/*
 * Returns the running process's name through Application.getProcessName.
 */
package app.background

import android.app.Application

object ProcessInfo {

    @JvmStatic
    fun currentProcessName(): String = Application.getProcessName()
}
