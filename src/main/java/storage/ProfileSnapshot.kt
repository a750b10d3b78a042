/*
 * Plain value holding a profile's name, brigade and registered flag.
 */
package storage

data class ProfileSnapshot(
    val name: String,
    val brigade: String,
    val registered: Boolean,
)
