// Part of the back-end stand-in (stubs/backend): OCR and the chat stream.
package backend

class Assistant(private val server: BackendServer) {
    fun install() {
    }
}
