/*
 * Annotation processor built on BaseProcessor whose process returns false every round, so it never
 * claims annotations.
 */
package app.processing;

import java.util.Set;

import javax.annotation.processing.RoundEnvironment;

public final class DefaultProcessor extends BaseProcessor {
    @Override // javax.annotation.processing.AbstractProcessor
    public final boolean process(Set set, RoundEnvironment roundEnvironment) {
        return false;
    }
}
