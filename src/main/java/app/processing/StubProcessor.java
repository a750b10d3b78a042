/*
 * Annotation processor that extends AbstractProcessor directly and returns false from every round,
 * leaving all annotations unclaimed for other processors.
 */
package app.processing;

import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;

public final class StubProcessor extends AbstractProcessor {
    @Override // javax.annotation.processing.AbstractProcessor
    public final boolean process(Set set, RoundEnvironment roundEnvironment) {
        return false;
    }
}
