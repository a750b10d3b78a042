/*
 * Annotation processor that claims no annotations, and whose class initialization first probes
 * reflectively for ElementKind.RECORD, so the class still loads where that constant is absent.
 */
package app.processing;

import java.util.Set;

import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.ElementKind;

public final class RecordKindProbe extends BaseProcessor {
    static {
        // Runs once, when the class is initialized, before any instance exists.
        probeRecordKind();
    }

    // Looks up ElementKind.RECORD reflectively; a missing constant is ignored.
    public static void probeRecordKind() {
        try {
            // The null receiver works because RECORD would be a static enum constant; a missing
            // field raises NoSuchFieldException, a ReflectiveOperationException.
            ElementKind.class.getField("RECORD").get(null);
        } catch (ReflectiveOperationException unused) {
        }
    }

    @Override // javax.annotation.processing.AbstractProcessor
    public final boolean process(Set set, RoundEnvironment roundEnvironment) {
        return false;
    }
}
