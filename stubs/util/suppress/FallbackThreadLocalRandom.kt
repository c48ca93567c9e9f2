// Stand-in for kotlin-stdlib's internal FallbackThreadLocalRandom, the Random that
// ThrowableSuppressor.defaultPlatformRandom hands out: bits from the current thread's ThreadLocalRandom.
package util.suppress

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.Random

class FallbackThreadLocalRandom : Random() {
    override fun nextBits(bitCount: Int): Int =
        ThreadLocalRandom.current().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
