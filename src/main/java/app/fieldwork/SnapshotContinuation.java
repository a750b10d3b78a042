/*
 * Holds a WarehouseRepository between calls into DemoSeeder.seedTools; on resume it saves the
 * result, sets the sign bit of flags and re-enters seedTools with itself.
 */
package app.fieldwork;

import f7.c_2;

public final class SnapshotContinuation extends c_2
{
	public Object result;
	public final DemoSeeder owner;
	public WarehouseRepository bundle;
	public int flags;

	public SnapshotContinuation(DemoSeeder demoSeeder, c_2 continuation)
	{
		super(continuation);
		this.owner = demoSeeder;
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		this.result = result;
		this.flags |= Integer.MIN_VALUE;
		return owner.seedTools(this);
	}
}
