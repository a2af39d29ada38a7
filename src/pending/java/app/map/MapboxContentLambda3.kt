package app.map

import androidx.compose.runtime.Composer
import la.a_2

internal object MapboxContentLambda3 : Function3<a_2, Composer, Int, Unit> {
    // Empty content: only skips its group when recomposition allows it.
    override fun invoke(mapboxMap: a_2, composer: Composer, changed: Int) {
        // Mask 0x11 keeps bits 4 and 0; skipping needs bit 4 set, bit 0 clear.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
