package app.fieldwork;

public final class D2DCapabilities
{
	public static final int $stable = 0;
	public static final D2DCapabilitiesProvider Companion = new D2DCapabilitiesProvider();

	public final boolean wifiAware;

	public final boolean wifiDirect;

	public final boolean bleLongRange;

	public D2DCapabilities(boolean wifiAware, boolean wifiDirect, boolean bleLongRange)
	{
		this.wifiAware = wifiAware;
		this.wifiDirect = wifiDirect;
		this.bleLongRange = bleLongRange;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (!(o instanceof D2DCapabilities))
		{
			return false;
		}
		D2DCapabilities other = (D2DCapabilities)o;
		// Only the three stored flags are compared. ultrasonicMic and mDns are constants, so equal
		// objects still get equal hashCodes.
		return this.wifiAware == other.wifiAware && this.wifiDirect == other.wifiDirect && this.bleLongRange == other.bleLongRange;
	}

	@Override
	public int hashCode()
	{
		// Ultrasonic microphone and mDNS support are always reported as available.
		int hash = (((Boolean.hashCode(wifiAware) * 31 + Boolean.hashCode(wifiDirect)) * 31 + Boolean.hashCode(bleLongRange)) * 31 + Boolean.hashCode(true)) * 31;
		// This adds the constant mDns value on top of the three stored flags and the ultrasonic
		// constant.
		return Boolean.hashCode(true) + hash;
	}

	@Override
	public String toString()
	{
		// Always prints ultrasonicMic=true and mDns=true, the same constants folded into hashCode.
		return "D2DCapabilities(wifiAware=" + this.wifiAware + ", wifiDirect=" + this.wifiDirect + ", bleLongRange=" + this.bleLongRange + ", ultrasonicMic=true, mDns=true)";
	}
}
