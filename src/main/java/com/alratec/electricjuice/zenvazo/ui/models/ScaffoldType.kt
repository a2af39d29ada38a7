package com.alratec.electricjuice.zenvazo.ui.models

/** The kind of screen scaffold a screen asks for; the operators page asks for the default one. */
enum class ScaffoldType {
    Default,
}
