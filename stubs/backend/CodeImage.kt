// Part of the back-end stand-in (stubs/backend): draws a captcha text into a PNG image with a small
// built-in pixel font (digits, "+", "="), so that a person can read the code on screen.
package backend

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.Deflater

object CodeImage {
    private val GLYPHS = mapOf(
        '0' to "111101101101111", '1' to "010110010010111", '2' to "111001111100111", '3' to "111001111001111",
        '4' to "101101111001001", '5' to "111100111001111", '6' to "111100111101111", '7' to "111001001001001",
        '8' to "111101111101111", '9' to "111101111001111", '+' to "000010111010000", '=' to "000111000111000"
    )
    private const val SCALE = 5

    fun png(text: String): ByteArray {
        val w = (text.length * 4 + 1) * SCALE
        val h = 7 * SCALE
        val raw = ByteArrayOutputStream()
        for (y in 0 until h) {
            raw.write(0)
            for (x in 0 until w) {
                val cell = x / SCALE - 1
                val glyph = GLYPHS[text.getOrNull(cell / 4)]
                val gx = cell % 4
                val gy = y / SCALE - 1
                val ink = glyph != null && cell >= 0 && gx < 3 && gy in 0..4 && glyph[gy * 3 + gx] == '1'
                val v = if (ink) 0x20 else 0xF0
                raw.write(v); raw.write(v); raw.write(if (ink) 0x80 else 0xF0)
            }
        }
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        chunk(out, "IHDR", ByteArrayOutputStream().also {
            DataOutputStream(it).apply { writeInt(w); writeInt(h); write(byteArrayOf(8, 2, 0, 0, 0)) }
        }.toByteArray())
        val deflater = Deflater()
        deflater.setInput(raw.toByteArray()); deflater.finish()
        val compressed = ByteArrayOutputStream()
        val buf = ByteArray(4096)
        while (!deflater.finished()) compressed.write(buf, 0, deflater.deflate(buf))
        chunk(out, "IDAT", compressed.toByteArray())
        chunk(out, "IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        val d = DataOutputStream(out)
        d.writeInt(data.size)
        val body = type.toByteArray() + data
        d.write(body)
        d.writeInt(CRC32().apply { update(body) }.value.toInt())
    }
}
