/*
 * Empty final class with no members beyond the default constructor.
 */
package app.fieldwork;

public final class Placeholder2 {
}
