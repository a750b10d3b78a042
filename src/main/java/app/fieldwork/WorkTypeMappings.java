/*
 * Maps WorkType ordinals to case numbers: ELECTRICAL to 1, ANTENNA to 2, APARTMENT to 3, any other
 * constant to 0.
 */
package app.fieldwork;

import model.WorkType;

public abstract class WorkTypeMappings
{
	public static final int[] $EnumSwitchMapping$0;

	static
	{
		int[] mapping = new int[WorkType.values().length];
		// Each guarded assignment lets a constant missing at run time leave its slot at 0 without
		// failing class loading.
		try
		{
			mapping[WorkType.ELECTRICAL.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			mapping[WorkType.ANTENNA.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			mapping[WorkType.APARTMENT.ordinal()] = 3;
		}
		catch (NoSuchFieldError e)
		{
		}
		$EnumSwitchMapping$0 = mapping;
	}
}
