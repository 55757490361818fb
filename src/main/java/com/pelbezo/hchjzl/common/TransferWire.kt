package com.pelbezo.hchjzl.common

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * The wire format between the sending and the receiving phone, over one socket:
 *
 * - header: int n, then n times: type (UTF), item count (int), bytes to move (long)
 * - items: type (UTF), file name (UTF, "" for none), the item as JSON (int length, UTF-8 bytes),
 *   then the file's bytes as chunks (int length > 0, bytes), closed by an int 0
 * - the end: the type "end"; the receiver then answers "ok" (UTF) once it has saved everything.
 *
 * Types are the send list's names: 联系人, 应用, 图片, 视频, 音乐, 短信, 通话记录.
 */
object TransferWire {
    const val END = "end"
    const val ACK = "ok"
    private const val CHUNK = 64 * 1024

    class Section(val type: String, val count: Int, val bytes: Long)

    class Item(val type: String, val fileName: String, val json: String)

    fun writeHeader(out: DataOutputStream, sections: List<Section>) {
        out.writeInt(sections.size)
        for (s in sections) {
            out.writeUTF(s.type)
            out.writeInt(s.count)
            out.writeLong(s.bytes)
        }
        out.flush()
    }

    fun readHeader(input: DataInputStream): List<Section> =
        List(input.readInt()) { Section(input.readUTF(), input.readInt(), input.readLong()) }

    /** Writes one item and its file, if any; [onBytes] hears each piece written. */
    fun writeItem(out: DataOutputStream, item: Item, file: InputStream?, onBytes: (Int) -> Unit) {
        out.writeUTF(item.type)
        out.writeUTF(item.fileName)
        val json = item.json.toByteArray(Charsets.UTF_8)
        out.writeInt(json.size)
        out.write(json)
        onBytes(json.size)
        if (file != null) {
            file.use {
                val buffer = ByteArray(CHUNK)
                while (true) {
                    val n = it.read(buffer)
                    if (n < 0) break
                    if (n == 0) continue
                    out.writeInt(n)
                    out.write(buffer, 0, n)
                    onBytes(n)
                }
            }
        }
        out.writeInt(0)
        out.flush()
    }

    fun writeEnd(out: DataOutputStream) {
        out.writeUTF(END)
        out.flush()
    }

    /** Reads the next item's head, or null at the end; its file follows through [readFile]. */
    fun readItem(input: DataInputStream, onBytes: (Int) -> Unit): Item? {
        val type = input.readUTF()
        if (type == END) return null
        val fileName = input.readUTF()
        val json = ByteArray(input.readInt())
        input.readFully(json)
        onBytes(json.size)
        return Item(type, fileName, String(json, Charsets.UTF_8))
    }

    /** Reads the current item's file chunks into [sink] (dropped when null), closing it however the read ends. */
    fun readFile(input: DataInputStream, sink: OutputStream?, onBytes: (Int) -> Unit) {
        val buffer = ByteArray(CHUNK)
        try {
            while (true) {
                var left = input.readInt()
                if (left == 0) break
                while (left > 0) {
                    val n = input.read(buffer, 0, minOf(left, buffer.size))
                    if (n < 0) throw java.io.EOFException()
                    sink?.write(buffer, 0, n)
                    left -= n
                    onBytes(n)
                }
            }
        } finally {
            sink?.close()
        }
    }
}
