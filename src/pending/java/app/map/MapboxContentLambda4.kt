package app.map

import androidx.compose.runtime.Composer
import ia.b_2

internal object MapboxContentLambda4 : Function3<b_2, Composer, Int, Unit> {
    // Empty content: only skips its group when recomposition allows it.
    override fun invoke(mapboxMap: b_2, composer: Composer, changed: Int) {
        // Mask 0x11 keeps bits 4 and 0; skipping needs bit 4 set, bit 0 clear.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
