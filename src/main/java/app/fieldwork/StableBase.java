/*
 * Declares a non-final base class implementing ReferenceSource that adds no members.
 */
package app.fieldwork;

public class StableBase implements ReferenceSource
{
	public static final int $stable = 0;
}
