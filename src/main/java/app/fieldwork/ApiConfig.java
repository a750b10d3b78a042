/*
 * Holds one fixed dispatch API base URL, set by the constructor.
 */
package app.fieldwork;

public final class ApiConfig {
    public static final int $stable = 0;
    public final String baseUrl;

    public ApiConfig() {
        baseUrl = "https://dispatch.example/api/v1";
    }
}
