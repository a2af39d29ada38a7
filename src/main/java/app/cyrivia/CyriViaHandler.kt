/*
 * Keeps a CyriViaRepository as a private constructor property and declares no members.
 */
package app.cyrivia

import app.route.sharing.CyriViaRepository

class CyriViaHandler(
    private val cyriViaRepository: CyriViaRepository
) {


}
