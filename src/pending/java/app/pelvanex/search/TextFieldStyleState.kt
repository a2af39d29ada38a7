/*
 * Exposes the current values of four holders in converted form: size via p() as a Long, state as
 * an Int and both opacities as Float, reread on each access.
 */
package app.pelvanex.search

import O0.m_2
import w0.A1_2

class TextFieldStyleState(
    private val size: A1_2<m_2>,
    private val currentState: A1_2<Number>,
    private val textFieldOpacity: A1_2<Number>,
    private val disabledBackgroundOpacity: A1_2<Number>,
) {


    val getSize: Long get() = size.value.p()



    val getCurrentState: Int get() = currentState.value.toInt()



    val getTextFieldOpacity: Float get() = textFieldOpacity.value.toFloat()



    val getDisabledBackgroundOpacity: Float get() = disabledBackgroundOpacity.value.toFloat()
}
