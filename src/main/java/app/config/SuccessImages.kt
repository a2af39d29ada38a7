/*
 * Gives each success picture its drawable. The when has no else branch, so a new SuccessImage
 * entry fails to compile until it is mapped here.
 */
package app.config

import app.R
import app.models.CommonSuccessViewState.SuccessImage

/**
 * The drawable each success picture shows.
 */
val SuccessImage.labelResId: Int
    get() = when (this) {
        // Each entry has its own drawable, so no two pictures share one.
        SuccessImage.ADD_EV -> R.drawable.success_image_add_ev
        SuccessImage.ADD_PHOTO -> R.drawable.success_image_add_photo
        SuccessImage.MINEVO_INFO -> R.drawable.success_image_minevo_info
        SuccessImage.MINEVO_ORDER -> R.drawable.success_image_minevo_order
        SuccessImage.REPORT_AN_ISSUE -> R.drawable.success_image_report_an_issue
        SuccessImage.SIGN_UP -> R.drawable.success_image_sign_up
        SuccessImage.RESET_PASSWORD -> R.drawable.success_image_reset_password
    }
