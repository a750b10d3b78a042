/*
 * Holds one fixed dispatch API base URL, set by the constructor.
 */
package app.fieldwork;

public final class ApiSettings {
    public static final int $stable = 0;
    public final String baseUrl;

    public ApiSettings() {
        baseUrl = "https://dispatch.example/api/v1";
    }
}
