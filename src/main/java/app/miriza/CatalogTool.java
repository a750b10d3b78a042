/*
 * An immutable value record for one catalog tool, compared, hashed and printed by all five of its
 * fields.
 */
package app.miriza;

public final class CatalogTool {
    public static final int $stable = 0;
    public final String category;
    public final String displayName;
    public final String name;
    public final String oui;
    public final int typicalBattery;

    /**
     * Argument order differs from field order: the int is typicalBattery, followed by name, oui,
     * category and displayName.
     */
    public CatalogTool(int i, String str, String str2, String str3, String str4) {
        this.name = str;
        this.oui = str2;
        this.typicalBattery = i;
        this.category = str3;
        this.displayName = str4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CatalogTool)) {
            return false;
        }
        CatalogTool catalogTool = (CatalogTool) obj;
        // Each String field of this object is dereferenced directly, so a null field here throws
        // NullPointerException instead of returning false.
        if (!this.name.equals(catalogTool.name) || !this.oui.equals(catalogTool.oui) || this.typicalBattery != catalogTool.typicalBattery || !this.category.equals(catalogTool.category) || !this.displayName.equals(catalogTool.displayName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order name, oui, typicalBattery, category, displayName,
        // multiplying the running value by 31 before each addition, so objects equal under equals
        // always share a hash.
        return this.displayName.hashCode() + 31 * (this.category.hashCode() + 31 * (this.typicalBattery + 31 * (this.oui.hashCode() + 31 * this.name.hashCode())));
    }

    @Override
    public final String toString() {
        StringBuilder sbBuildFive = new StringBuilder("CatalogTool(name=").append(this.name).append(", oui=").append(this.oui).append(", typicalBattery=");
        sbBuildFive.append(this.typicalBattery);
        sbBuildFive.append(", category=");
        sbBuildFive.append(this.category);
        sbBuildFive.append(", displayName=");
        return sbBuildFive.append(this.displayName).append(")").toString();
    }
}
