/*
 * Annotation processor that claims nothing: each round it asks whether processing is over, ignores
 * the answer, and returns false so other processors may still handle the annotations.
 */
package app.processing;

import java.util.Set;

import javax.annotation.processing.RoundEnvironment;

public final class ClassLoaderProcessor extends BaseProcessor {
    public ClassLoaderProcessor() {
        super();
        ClassLoaderProcessor.class.getClassLoader();
    }

    @Override // javax.annotation.processing.AbstractProcessor
    public final boolean process(Set set, RoundEnvironment roundEnvironment) {
        roundEnvironment.processingOver();
        // Returning false leaves this round's annotations unclaimed.
        return false;
    }
}
