/*
 * Declares an empty final subclass of RegistryBase that adds nothing.
 */
package app.shell;

import registry.RegistryBase;

public final class AppShell extends RegistryBase
{
}
