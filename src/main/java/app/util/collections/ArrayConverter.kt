/*
 * Copies a collection's elements into an array, relying on what the iterator yields rather than
 * the reported size, so the result holds exactly the elements iterated even if the count differs.
 * Both overloads grow the array by about half when elements outlast it, and trim or null-terminate
 * it when they end early.
 */
package app.util.collections

object ArrayConverter {
    private val EMPTY_ARRAY = arrayOfNulls<Any>(0)

    /**
     * Returns a new array of the iterated length, or the one shared empty array when nothing is
     * iterated.
     */
    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) return EMPTY_ARRAY
        val iterator = collection.iterator()
        if (!iterator.hasNext())
            return EMPTY_ARRAY

        var array = arrayOfNulls<Any>(size)
        var index = 0
        while (true) {
            array[index++] = iterator.next()
            if (index >= array.size) {
                if (!iterator.hasNext()) {
                    return array
                } else {
                    // Grows by about 1.5x, e.g. index 4 gives 13 ushr 1 = 6; if index*3+1 wraps
                    // past 32 bits the result lands at or below index, so the array jumps straight
                    // to 2147483645 slots.
                    val newLength = index * 3 + 1 ushr 1
                    array = if (newLength <= index) {
                        if (index < 2147483645)
                            array.copyOf(2147483645)
                        else
                            throw OutOfMemoryError()
                    } else array.copyOf(newLength)
                }
            } else if (!iterator.hasNext()) return array.copyOf(index)
        }
    }

    /**
     * Uses the caller's array when it is long enough, otherwise a new one of the same component
     * type.
     */
    @JvmStatic
    fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
        if (array == null) throw NullPointerException()
        var output: Array<Any?> = array
        val size = collection.size
        if (size == 0) {
            if (output.size > 0) {
                output[0] = null
            }
        } else {
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                if (output.size > 0) {
                    output[0] = null
                }
            } else {
                var result = output
                if (size > output.size) {
                    result =
                        java.lang.reflect.Array.newInstance(output.javaClass.componentType, size) as Array<Any?>
                }

                var index = 0;
                while (true) {
                    result[index++] = iterator.next();
                    if (index >= result.size) {
                        if (!iterator.hasNext()) {
                            output = result;
                            break;
                        }

                        val newSize = index * 3 + 1 ushr 1;
                        if (newSize <= index) {
                            if (index < 2147483645) {
                                result = java.util.Arrays.copyOf(result, 2147483645);
                            } else {
                                throw OutOfMemoryError();
                            }
                        } else {
                            result = java.util.Arrays.copyOf(result, newSize);
                        }
                    } else if (!iterator.hasNext()) {
                        // A new array is trimmed; the caller's array keeps its length with null
                        // after the last element, e.g. 3 elements in a length-5 array set index 3
                        // to null.
                        if (result !== output) {
                            output = java.util.Arrays.copyOf(result, index);
                        } else {
                            result[index] = null;
                            output = result;
                        }
                        break
                    }
                }
            }
        }

        return output;
    }
}
