/*
 * Holds one chat line's text and whether the user sent it.
 */
package app.screens2

data class ChatMessage(val text: String, val fromUser: Boolean)
