/*
 * Answers each createRandom call with the calling thread's ThreadLocalRandom, so threads never
 * share one instance.
 */
package random

import app.random.RandomSupplier
import java.util.Random

class ThreadLocalRandomProvider : RandomSupplier(){
    override fun createRandom(): Random {
        return java.util.concurrent.ThreadLocalRandom.current()
    }
}
