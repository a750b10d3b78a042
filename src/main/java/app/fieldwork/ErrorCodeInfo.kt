/*
 * Pairs an error code with its title, description and action.
 */
package app.fieldwork

data class ErrorCodeInfo(
    val code: String,
    val title: String,
    val description: String,
    val action: String
)
