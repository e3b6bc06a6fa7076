package app.reflect

import java.lang.Boolean as JavaBoolean
import java.lang.Byte as JavaByte
import java.lang.Character as JavaCharacter
import java.lang.Double as JavaDouble
import java.lang.Float as JavaFloat
import java.lang.Integer as JavaInteger
import java.lang.Long as JavaLong
import java.lang.Short as JavaShort
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

/**
 * Returns a Java Class instance corresponding to the given Kotlin class instance.
 */
@Suppress("UNCHECKED_CAST")
inline val <T : Any> KClass<T>.java: Class<T>
    get() = (this as ClassBasedDeclarationContainer).jClass as Class<T>

/**
 * Returns the Java class, with the wrapper class in place of a primitive type.
 */
@Suppress("UNCHECKED_CAST")
inline val <T : Any> KClass<T>.javaObjectType: Class<T>
    get() {
        val clazz = java
        return if (!clazz.isPrimitive) clazz
        else when (clazz.name) {
            "boolean" -> JavaBoolean::class.java
            "char" -> JavaCharacter::class.java
            "byte" -> JavaByte::class.java
            "short" -> JavaShort::class.java
            "int" -> JavaInteger::class.java
            "float" -> JavaFloat::class.java
            "long" -> JavaLong::class.java
            "double" -> JavaDouble::class.java
            "void" -> Void::class.java
            else -> clazz
        } as Class<T>
    }

/**
 * Returns the Kotlin class for the given Java class.
 */
@Suppress("UNCHECKED_CAST")
inline val <T : Any> Class<T>.kotlin: KClass<T>
    get() = Reflection.getOrCreateKotlinClass(this) as KClass<T>
