/*
 * Keeps counters, two JSON arrays and a FuelRecord between calls into FuelQueueStore.drainQueue;
 * on resume it saves the result, sets the sign bit of resumeFlags and re-enters drainQueue with
 * itself.
 */
package app.fieldwork;

import f7.c_2;

import org.json.JSONArray;

public final class JsonSyncContinuation extends c_2
{
	public Object result;
	public final FuelQueueStore owner;
	public int retries;
	public int pageIndex;
	public int resumeFlags;
	public int pageCount;
	public JSONArray items;
	public JSONArray tags;
	public FuelRecord step;

	public JsonSyncContinuation(FuelQueueStore fuelQueueStore, c_2 continuation)
	{
		super(continuation);
		this.owner = fuelQueueStore;
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		this.result = result;
		this.resumeFlags |= Integer.MIN_VALUE;
		return owner.drainQueue(this);
	}
}
