// Part of the back-end stand-in (stubs/backend): the file center, object store and model files.
package backend

class FileCenter(private val server: BackendServer) {
    fun install() {
    }
}
