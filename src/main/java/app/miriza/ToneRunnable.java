/*
 * Runs one tone action against a given ToneGenerator, chosen by $type: codes 0 and 1 both play
 * tone type 93 for 220 milliseconds, and any other code releases the generator.
 */
package app.miriza;

import android.media.ToneGenerator;

public final class ToneRunnable implements Runnable {
    public final int $type;
    public final ToneGenerator generator;

    public ToneRunnable(ToneGenerator toneGenerator, int i) {
        this.$type = i;
        this.generator = toneGenerator;
    }

    @Override
    public final void run() {
        switch (this.$type) {
            case 0:
                ToneGenerator toneGenerator = this.generator;
                // Failures from the generator are swallowed so a bad or already released generator
                // cannot crash the thread running this task.
                try {
                    toneGenerator.startTone(93, 220);
                } catch (Exception unused) {
                }
                break;
            case 1:
                ToneGenerator toneGenerator2 = this.generator;
                try {
                    toneGenerator2.startTone(93, 220);
                } catch (Exception unused2) {
                }
                break;
            default:
                ToneGenerator toneGenerator3 = this.generator;
                try {
                    toneGenerator3.release();
                } catch (Exception unused3) {
                }
                // Clears the shared slot only if it still holds this generator, so a newer one
                // stored there in the meantime is kept.
                if (ToneHolder.toneGenerator == toneGenerator3) {
                    ToneHolder.toneGenerator = null;
                }
                break;
        }
    }
}
