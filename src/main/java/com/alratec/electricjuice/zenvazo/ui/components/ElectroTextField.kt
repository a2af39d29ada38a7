package com.alratec.electricjuice.zenvazo.ui.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A text field with a plain-text placeholder, as the operator search calls it. */
@Composable
fun ElectroTextField(
    value: String,
    placeholder: String,
    modifier: Modifier,
    keyboardOptions: KeyboardOptions,
    colors: TextFieldColors,
    onValueChange: (String) -> Unit,
    supportingText: (@Composable () -> Unit)?,
    maxLines: Int,
) = TextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    placeholder = { Text(placeholder) },
    supportingText = supportingText,
    keyboardOptions = keyboardOptions,
    singleLine = maxLines == 1,
    maxLines = maxLines,
    colors = colors,
)
