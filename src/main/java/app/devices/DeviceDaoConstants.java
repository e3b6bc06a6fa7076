/*
 * Holds one shared integer constant, DEFAULT_VALUE, fixed at zero.
 */
package app.devices;

public final  class DeviceDaoConstants {
    public static final int DEFAULT_VALUE = 0;
}
