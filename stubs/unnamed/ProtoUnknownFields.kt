// Stand-ins for the protobuf-lite parts CompositeTag's unknown-field schema uses: a message's
// unknown-field set, the wire-format reader over a byte array, ByteString and the parse error.
package unnamed

import java.io.IOException

/** A generated message: the fields its schema did not know are kept here. */
open class GeneratedMessage {
    @JvmField
    var unknownFields: UnknownFieldStore = UnknownFieldStore.EMPTY
}

/** UnknownFieldSetLite: the tags and values in the order they were read. EMPTY is shared and frozen. */
class UnknownFieldStore(
    private var count: Int,
    private var tags: IntArray,
    private var objects: Array<Any?>,
    @JvmField var mutable: Boolean
) {
    fun storeField(tag: Int, value: Any?) {
        if (!mutable) throw UnsupportedOperationException()
        if (count == tags.size) {
            val size = maxOf(8, count * 2)
            tags = tags.copyOf(size)
            objects = objects.copyOf(size)
        }
        tags[count] = tag
        objects[count] = value
        count++
    }

    companion object {
        @JvmField
        val EMPTY = UnknownFieldStore(0, IntArray(0), arrayOfNulls(0), false)
    }
}

/** ByteString. */
class ByteChunk(@JvmField val bytes: ByteArray)

/** CodedInputStream over a byte array: varints and little-endian fixed-width values. */
class CodedReader(private val buffer: ByteArray) {
    private var position = 0

    /** The next tag, or 0 at the end of the input. */
    fun readTag(): Int = if (position == buffer.size) 0 else readVarint64().toInt()

    fun readVarint64(): Long {
        var result = 0L
        var shift = 0
        while (shift < 64) {
            val b = readByte()
            result = result or ((b and 0x7F).toLong() shl shift)
            if (b and 0x80 == 0) return result
            shift += 7
        }
        throw InvalidMessageException("Malformed varint.")
    }

    fun readFixed32(): Int {
        var value = 0
        for (i in 0 until 4) value = value or (readByte() shl (8 * i))
        return value
    }

    fun readFixed64(): Long {
        var value = 0L
        for (i in 0 until 8) value = value or (readByte().toLong() shl (8 * i))
        return value
    }

    fun readBytes(): ByteChunk {
        val size = readVarint64()
        if (size < 0 || size > buffer.size - position) throw InvalidMessageException("Truncated message.")
        val bytes = buffer.copyOfRange(position, position + size.toInt())
        position += size.toInt()
        return ByteChunk(bytes)
    }

    private fun readByte(): Int {
        if (position == buffer.size) throw InvalidMessageException("Truncated message.")
        return buffer[position++].toInt() and 0xFF
    }
}

/** The schema's field reader: the current tag and the reads checked against its wire type. */
class FieldReader(@JvmField val input: CodedReader) {
    @JvmField
    var tag = 0

    /** Reads the next tag and returns its field number, or Int.MAX_VALUE at the end of the input. */
    fun nextField(): Int {
        tag = input.readTag()
        return if (tag == 0) Int.MAX_VALUE else tag ushr 3
    }

    fun requireWireType(wireType: Int) {
        if (tag and 7 != wireType) throw InvalidMessageException.invalidWireType()
    }

    fun readBytes(): ByteChunk {
        requireWireType(2)
        return input.readBytes()
    }
}

/** InvalidProtocolBufferException. */
class InvalidMessageException(message: String) : IOException(message) {
    companion object {
        @JvmStatic
        fun invalidWireType() = InvalidMessageException("Protocol message tag had invalid wire type.")
    }
}
