/*
 * Gives every instance the same fixed endpoint address, assigned in the constructor.
 */
package app.fieldwork;

public final class StpEndpoint
{
	public final String url;

	public StpEndpoint()
	{
		this.url = "https://fieldservice.example/api/v2/stp";
	}

	public static final int $stable = 0;
}
