package ircodes

/**
 * One IR key code: the carrier frequency in hertz and the on/off durations in microseconds,
 * starting with "on", as ConsumerIrManager.transmit takes them.
 */
class IrCode(val frequency: Int, val pattern: IntArray)
