/*
 * NullPointerException subtype with no extra members, letting callers catch it separately.
 */
package app.common;

public final class NullValueException extends NullPointerException {
}
