/*
 * Reads of value go to count() and writes go to setState on the loader.
 */
package app.charging

class IntegerStore(
    private val localDataSource: CountLoader
) {

    var value: Int?
        get() = localDataSource.count()
        set(state) = localDataSource.setState(state)
}
