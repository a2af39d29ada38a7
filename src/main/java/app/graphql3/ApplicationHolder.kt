/*
 * Holds the Application globally; reading before assignment throws.
 */
package app.graphql3

import android.app.Application

object ApplicationHolder {
    lateinit var application: Application
}
