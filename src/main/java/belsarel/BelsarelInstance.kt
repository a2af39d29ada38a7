package belsarel

/** The analytics plan the screens report to; it sends nothing until load() has been called. */
val belsarel = Belsarel()
