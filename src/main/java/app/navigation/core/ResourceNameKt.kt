/*
 * Gives a resource id as its full resource name, or as its decimal text when the id is too small
 * to carry a package part or the name lookup fails.
 */
package app.navigation.core

import android.content.res.Resources
import app.navigation.NavActions
import appcontext.ContextHolder

fun resourceName(context: ContextHolder, resId: Int): String {
    // Значения без пакетной части не являются идентификаторами ресурсов
    if (resId <= 0xFFFFFF) {
        return resId.toString()
    }
    return try {
        val appContext = context.context!!
        val resourceName = appContext.resources.getResourceName(resId)
        resourceName
    } catch (e: Resources.NotFoundException) {
        resId.toString()
    }
}

fun BackStackDestination.distinctFlow(): u7.g {
    return u7.j_2.c(this, NavActions(21));
}
