/*
 * Exception subclass that carries only a message string, with no cause.
 */
package com.renbeto.universal.tv.remote.all.monetization.utils

class AdPlacementException(message: String) : Exception(message)
