/*
 * A CreationExtras that starts with the entries of another instance, by default the empty one, and
 * can then take more. get casts the stored value to the key's type. putExtra adds a value or
 * overwrites one, and null is allowed.
 */
package app.viewmodel

import app.viewmodel.CreationExtras.Key

/**
 * [CreationExtras] implementation whose values can be added or changed.
 */
public class MutableCreationExtras(
    initialExtras: CreationExtras = CreationExtras.Empty,
) : CreationExtras() {
    init {
        map.putAll(initialExtras.map)
    }

    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

    public fun <T> putExtra(key: Key<T>, extra: T?) {
        map[key] = extra
    }
}
