package app.fieldwork

import android.content.Context

/**
 * Keeps no reference to the passed context.
 */
class ServiceDiscovery(context: Context) {

    init {
        // Системный NSD-сервис запрашивается, результат не используется
        context.getSystemService(Context.NSD_SERVICE)
    }
}
