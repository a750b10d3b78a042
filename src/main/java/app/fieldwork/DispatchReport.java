/*
 * Immutable snapshot of dispatch counts: users, shift states, tools, alerts, bag totals and
 * stage-2 counts, plus a timestamp string and a list of recent shifts. The constructor stores each
 * argument as given, equals compares every field, and hashCode folds the same fields so that equal
 * reports hash alike. toString prints every field by name for logging.
 */
package app.fieldwork;

import java.util.ArrayList;


public final class DispatchReport {
    public static final int $stable = 8;

    public final String generatedAt;

    public final int usersCount;

    public final int shiftsActive;

    public final int shiftsPaused;

    public final int shiftsLocked;

    public final int toolsBound;

    public final int toolsLost;

    public final int pendingAlerts;

    public final int bagPositions;

    /**
     * The only fractional total; equals and hashCode handle it through Double rather than plain
     * comparison.
     */
    public final double bagUnits;

    public final int stage2Splices;

    public final int stage2Thermal;

    public final int stage2Acoustic;

    /**
     * Elements are untyped; equality and hashing depend on each element's own equals and hashCode.
     */
    public final ArrayList<Object> recentShifts;

    public DispatchReport(String generatedAt, int usersCount, int shiftsActive, int shiftsPaused, int shiftsLocked, int toolsBound, int toolsLost, int pendingAlerts, int bagPositions, double bagUnits, int stage2Splices, int stage2Thermal, int stage2Acoustic, ArrayList<Object> recentShifts) {
        this.generatedAt = generatedAt;
        this.usersCount = usersCount;
        this.shiftsActive = shiftsActive;
        this.shiftsPaused = shiftsPaused;
        this.shiftsLocked = shiftsLocked;
        this.toolsBound = toolsBound;
        this.toolsLost = toolsLost;
        this.pendingAlerts = pendingAlerts;
        this.bagPositions = bagPositions;
        this.bagUnits = bagUnits;
        this.stage2Splices = stage2Splices;
        this.stage2Thermal = stage2Thermal;
        this.stage2Acoustic = stage2Acoustic;
        // The list is stored by reference without copying, so later changes to the caller's list
        // also change this report's equals, hashCode and toString results.
        this.recentShifts = recentShifts;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof DispatchReport)) {
            return false;
        }
        // generatedAt must be non-null, as both equals and hashCode call its methods directly.
        if(!this.generatedAt.equals(((DispatchReport)other).generatedAt)) {
            return false;
        }
        if(this.usersCount != ((DispatchReport)other).usersCount) {
            return false;
        }
        if(this.shiftsActive != ((DispatchReport)other).shiftsActive) {
            return false;
        }
        if(this.shiftsPaused != ((DispatchReport)other).shiftsPaused) {
            return false;
        }
        if(this.shiftsLocked != ((DispatchReport)other).shiftsLocked) {
            return false;
        }
        if(this.toolsBound != ((DispatchReport)other).toolsBound) {
            return false;
        }
        if(this.toolsLost != ((DispatchReport)other).toolsLost) {
            return false;
        }
        if(this.pendingAlerts != ((DispatchReport)other).pendingAlerts) {
            return false;
        }
        if(this.bagPositions != ((DispatchReport)other).bagPositions) {
            return false;
        }
        // Double.compare treats two NaN values as equal and tells 0.0 from -0.0, which matches
        // Double.hashCode in hashCode.
        if(Double.compare(this.bagUnits, ((DispatchReport)other).bagUnits) != 0) {
            return false;
        }
        if(this.stage2Splices != ((DispatchReport)other).stage2Splices) {
            return false;
        }
        if(this.stage2Thermal != ((DispatchReport)other).stage2Thermal) {
            return false;
        }
        // recentShifts is compared last and only when every count matched; ArrayList.equals checks
        // the elements pairwise in order.
        return this.stage2Acoustic == ((DispatchReport)other).stage2Acoustic ? this.recentShifts.equals(((DispatchReport)other).recentShifts) : false;
    }

    @Override
    public final int hashCode() {
        // This folds the same fields that equals compares, with generatedAt first and recentShifts
        // added last. A field added to equals must be added here too.
        // t_2.c/t_2.b (the minifier's hash folds) written out: (acc + field hash) * 31 per field.
        int h = this.generatedAt.hashCode() * 0x1F;
        // The order of this array must match the field order used in equals. For example, if
        // generatedAt hashed to 1, h would start at 31, and a usersCount of 2 would give (31 + 2)
        // * 31 = 1023. Overflow wraps silently, which does no harm to a hash.
        for (int v : new int[] {this.usersCount, this.shiftsActive, this.shiftsPaused, this.shiftsLocked, this.toolsBound, this.toolsLost, this.pendingAlerts, this.bagPositions}) h = (h + v) * 0x1F;
        h = (h + Double.hashCode(this.bagUnits)) * 0x1F;
        for (int v : new int[] {this.stage2Splices, this.stage2Thermal, this.stage2Acoustic}) h = (h + v) * 0x1F;
        // The list hash is added without a final multiplication by 31.
        return this.recentShifts.hashCode() + h;
    }

    @Override
    public final String toString() {
        // recentShifts is printed through ArrayList.toString, so each element appears in its own
        // string form.
        return "DispatchReport(generatedAt=" + this.generatedAt + ", usersCount=" + this.usersCount + ", shiftsActive=" + this.shiftsActive + ", shiftsPaused=" + this.shiftsPaused + ", shiftsLocked=" + this.shiftsLocked + ", toolsBound=" + this.toolsBound + ", toolsLost=" + this.toolsLost + ", pendingAlerts=" + this.pendingAlerts + ", bagPositions=" + this.bagPositions + ", bagUnits=" + this.bagUnits + ", stage2Splices=" + this.stage2Splices + ", stage2Thermal=" + this.stage2Thermal + ", stage2Acoustic=" + this.stage2Acoustic + ", recentShifts=" + this.recentShifts + ")";
    }
}
