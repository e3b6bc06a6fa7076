package plugins

/**
 * A plug-in that the local media server finds through ServiceLoader: the mime types it handles,
 * the index files it serves for a folder, and the handler itself.
 */
interface ServerPluginInfo {
    fun getMimeTypes(): Array<String?>

    fun getIndexFiles(): Array<String>?

    fun getPlugin(): ServerPlugin?
}
