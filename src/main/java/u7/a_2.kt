/*
 * Empty generic class, and b_2 passes its instances to the lookup on its field a.
 */
package u7

class a_2<T>
