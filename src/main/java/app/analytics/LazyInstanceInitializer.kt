package app.analytics

/** Builds EventUtils.lazyInstance on its first read; nothing reads it, so it is a plain object. */
class LazyInstanceInitializer : () -> Any {
    override fun invoke(): Any = Any()
}
