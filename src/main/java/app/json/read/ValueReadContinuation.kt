package app.json.read

import app.json.JsonValue
import app.json.tree.ValueSource

/**
 * Reads the element that starts at the next token of [reader].
 */
internal suspend fun ValueSource.readValueContinuation(value: Any?): JsonValue {
    val token = reader.peek()
    return when (token) {
        1.toByte() -> boolean(true)
        0.toByte() -> boolean(false)
        8.toByte() -> nullValue()
        // Only token 6 passes [value] on; the other tokens build fixed values.
        6.toByte() -> read(value)
        else -> reader.fail("Can't begin reading element, unexpected token")
    }
}
