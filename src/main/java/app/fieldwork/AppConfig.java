/*
 * Holds fixed connection settings as static constants: an HTTPS and a plain HTTP base address for
 * one host, that host name, and an mTLS switch set to false.
 */
package app.fieldwork;

public final class AppConfig
{
	public static final int $stable = 0;
	public static final AppConfig INSTANCE = new AppConfig();
	public static final String BASE_URL = "https://fieldservice.example/api/v1";
	public static final String BASE_URL_HTTP = "http://fieldservice.example/api/v1";

	public static final boolean USE_MTLS = false;

	public static final String HOST = "fieldservice.example";
}
