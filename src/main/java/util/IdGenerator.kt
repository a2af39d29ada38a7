/*
 * Each newId call returns a fresh random UUID, and instance is one shared generator.
 */
package util

import java.util.UUID

/**
 * Makes random ids.
 */
class IdGenerator {

    fun newId(): UUID = UUID.randomUUID()

    companion object {
        val instance = IdGenerator()
    }
}
