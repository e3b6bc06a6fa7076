/*
 * Chooses kotlinx.serialization serializers either from a runtime value or from declared type
 * information. serializersForValue switches on the value's runtime type and recurses through
 * serializersForCollection for lists, sets and map keys and values. All non-null elements must
 * share one serial name. serializerForTypeInfo prefers the full generic type, then a contextual
 * serializer, then the class serializer, and keeps the declared nullability.
 */
package app.plugins

import app.typeinfo.TypeInfo
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.modules.SerializersModule

/**
 * Creates serializers for collections taking into account all their values.
 */
internal fun serializersForCollection(collection: Collection<Any?>, module: SerializersModule): KSerializer<*> {
    // Nulls are dropped here and added back below through nullable.
    val allSerializers = collection.filterNotNull().map { serializersForValue(it, module) }
    val selectedSerializersWithNonUniqueNames = allSerializers.distinctBy { it.descriptor.serialName }
    // Examples: an empty or all-null list gives the String serializer, listOf(1, 2) gives the Int
    // serializer, and listOf(1, "a") throws.
    val elementSerializer = when (selectedSerializersWithNonUniqueNames.size) {
        0 -> String.serializer()
        1 -> selectedSerializersWithNonUniqueNames.single()
        else -> {
            error(
                "Serializing collections of different element types is not yet supported. " +
                        "Selected serializers: ${selectedSerializersWithNonUniqueNames.map { it.descriptor.serialName }}"
            )
        }
    }

    // A serializer that is already nullable is returned as it is, so it is never wrapped twice.
    if (elementSerializer.descriptor.isNullable) {
        return elementSerializer
    }
    @Suppress("UNCHECKED_CAST")
    elementSerializer as KSerializer<Any>
    // listOf(1, null) becomes the Int serializer made nullable.
    if (collection.any { it == null }) {
        return elementSerializer.nullable
    }
    return elementSerializer
}

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal fun serializersForValue(value: Any?, module: SerializersModule): KSerializer<Any> {
    // In the fallback branch, a contextual serializer registered in the module wins over the
    // class's own serializer.
    return when (value) {
        null -> String.serializer().nullable as KSerializer<Any>
        is List<*> -> ListSerializer(serializersForCollection(value, module)) as KSerializer<Any>
        is Array<*> -> value.firstOrNull()?.let { serializersForValue(it, module) } ?: ListSerializer(String.serializer()) as KSerializer<Any>
        is Set<*> -> SetSerializer(serializersForCollection(value, module)) as KSerializer<Any>
        is Map<*, *> -> MapSerializer(serializersForCollection(value.keys, module), serializersForCollection(value.values, module)) as KSerializer<Any>
        else -> (module.getContextual(value::class) ?: value::class.serializer()) as KSerializer<Any>
    }
}

@ExperimentalSerializationApi
@InternalSerializationApi
@Suppress("UNCHECKED_CAST")
internal fun SerializersModule.serializerForTypeInfo(typeInfo: TypeInfo): KSerializer<*> {
    val type = typeInfo.kotlinType
    // Types with type arguments, such as List<User>, are resolved from the full KType first.
    // serializerOrNull returns null when it cannot resolve them, and the code then falls back to
    // the class.
    if (type != null && type.arguments.isNotEmpty()) {
        serializerOrNull(type)?.let { return it }
    }

    val klass = typeInfo.type
    val contextual = getContextual(klass)

    // A lookup by class loses nullability, so a type marked nullable gets its serializer wrapped
    // in nullable again.
    return if (contextual != null) {
        contextual.let { if (type != null && type.isMarkedNullable) (it as KSerializer<Any>).nullable else it }
    } else {
        klass.serializer().let { if (type != null && type.isMarkedNullable) (it as KSerializer<Any>).nullable else it }
    }
}
