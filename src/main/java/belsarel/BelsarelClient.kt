package belsarel

/** The analytics plan, as the car's charger info names it. */
val belsarelClient: Belsarel get() = belsarel
