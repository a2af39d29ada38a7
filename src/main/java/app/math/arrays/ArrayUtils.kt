package app.math.arrays

fun FloatArray.gatherByIndices(indexesToKeep: IntArray): FloatArray {
    // Indices may repeat or come in any order; an out-of-range index throws.
    return FloatArray(indexesToKeep.size) { index -> this[indexesToKeep[index]] }
}

/** Clamps [value] into the range from [min] to [max]; [min] wins if the bounds are swapped. **/
fun clamp(value: Float, min: Float, max: Float) = Math.max(min, Math.min(max, value))

/**
 * Matching indices come back in ascending order.
 */
fun FloatArray.indicesWhere(predicate: (Float) -> Boolean) = indices.filter { predicate(this[it]) }.toIntArray()

/**
 * Return a new two dimensional float array where the input values, read row by row, are regrouped into rows of [chunkSize] items.
 */
fun Array<FloatArray>.rechunk(chunkSize: Int): Array<FloatArray> {
  val numRows = size
  // Every row is assumed to be as long as the first one.
  val numCols = if (numRows == 0) 0 else this[0].size
  val totalElements = numRows * numCols //flatten size

  // Ceiling division: a 2x3 input with chunkSize 4 gives 2 result rows.
  val numResultRows = totalElements / chunkSize + if (totalElements % chunkSize == 0) 0 else 1

  val result = Array(numResultRows) { FloatArray(chunkSize) }
  var inputRow = 0
  var inputCol = 0

  for (resultRow in 0 until numResultRows) {
    for (resultCol in 0 until chunkSize) {
      if (inputRow == numRows) break
      val value = this[inputRow][inputCol]
      inputCol++
      if(inputCol == numCols) {
        inputRow++
        inputCol = 0
      }
      result[resultRow][resultCol] = value
    }
  }

  return result
}

fun Array<FloatArray>.transpose(): Array<FloatArray> {
    // An empty input is returned as the same instance, not a copy.
    if(isEmpty()) return this
    val numRows = size
    val numCols = this[0].size

    // Create a new array with dimensions swapped
    val result = Array(numCols) { FloatArray(numRows) }

    // Fill in the transposed data
    for (i in 0 until numCols) {
        for (j in 0 until numRows) {
            result[i][j] = this[j][i]
        }
    }

    return result
}

/**
 * Overwrites the receiver itself; no new array is made.
 */
fun FloatArray.mapInPlace(operation: (Float) -> Float) {
    forEachIndexed { index, value ->
        this[index] = operation(value)
    }
}
