package app.field

import android.content.Context
import java.io.File
import java.security.KeyStore

/**
 * Initializes the vault: loads the AndroidKeyStore and creates the vault directory.
 */
class VaultInitializer(context: Context) {

    init {
        // Load the AndroidKeyStore
        KeyStore.getInstance("AndroidKeyStore").load(null, null)

        // Create vault directory
        File(context.filesDir, "vault").mkdirs()
    }
}
