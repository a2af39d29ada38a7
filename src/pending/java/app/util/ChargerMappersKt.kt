package app.util

import gq.K_2
import gq.f0_2

/**
 * Result comes from the receiver's b().
 */
fun f0_2.toModel(): K_2 = b()
