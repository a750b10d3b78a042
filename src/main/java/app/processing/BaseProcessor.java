/*
 * Abstract annotation-processor base that several processors in this package extend; it adds only
 * a constructor to AbstractProcessor.
 */
package app.processing;

import java.util.ArrayList;

import javax.annotation.processing.AbstractProcessor;

public abstract class BaseProcessor extends AbstractProcessor {
    public BaseProcessor() {
        new ArrayList<>();
    }
}
