/*
 * Holds a companion value built by passing GenerateKrakenOAuthURI to T_2.a_2, then calling a.
 */
package app.graphql2

import i6.T_2

abstract class GenerateKrakenOAuthUriSchema {
    companion object {
        val type = T_2.a_2("GenerateKrakenOAuthURI").a()
    }
}
