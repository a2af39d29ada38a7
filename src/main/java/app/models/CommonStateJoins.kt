package app.models

import navigation.AnimationType

/** The info texts of the card order screen: a title, the text under it and the button's text. */
fun CommonSuccessViewState(title: String, detailedText: String, buttonText: String) =
    CommonSuccessViewState(title = title, subtitle = detailedText, primaryButtonText = buttonText)

/** A success view with its button given as plain text, as the card order preview builds it. */
fun CommonSuccessViewState(animationType: AnimationType, title: String, subtitle: String, primaryButton: String) =
    CommonSuccessViewState(animationType = animationType, title = title, subtitle = subtitle, primaryButtonText = primaryButton)

/** The states as objects, under the instance name some view models read them by. */
val CommonViewState.Empty.instance: CommonViewState get() = this
val CommonViewState.Loading.instance: CommonViewState get() = this
