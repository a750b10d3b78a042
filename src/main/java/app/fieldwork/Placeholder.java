/*
 * Declares an empty final class with no fields or methods.
 */
package app.fieldwork;

public final class Placeholder
{
}
