/*
 * Exception with a message; the two-argument constructor passes only the message on.
 */
package app.fieldwork

class AppException(message: String) : Exception(message) {
  constructor(message: String, code: Int) : this(message)
}
