package app.util

import gq.K_2
import gq.f0_2

/**
 * Result comes from f0_2.b() alone; no member of the receiver is read.
 */
fun f0_2.toModel(): K_2 = f0_2.b()
