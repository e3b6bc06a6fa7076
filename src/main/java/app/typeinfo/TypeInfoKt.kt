/*
 * Builds a TypeInfo; arguments are reordered so the class comes first.
 */
package app.typeinfo

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

fun createTypeInfo(
    reifiedType: Type,
    kClass: KClass<*>,
    kotlinType: KType?
): TypeInfo {
    return TypeInfo(kClass, reifiedType, kotlinType)
}
