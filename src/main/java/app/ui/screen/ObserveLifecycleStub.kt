package app.ui.screen

import androidx.compose.runtime.Composable
import app.models.ActionCallback
import app.screen.ObserveLifecycle

/** Ties this receiver to the screen's lifecycle (ObserveLifecycle, called on the receiver). */
@Composable
fun ActionCallback.ObserveLifecycleStub() = ObserveLifecycle(this)
