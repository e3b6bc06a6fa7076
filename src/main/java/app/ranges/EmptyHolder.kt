/*
 * Open base class holding nothing; the Int constructor argument is ignored.
 */
package app.ranges

open class EmptyHolder {

    constructor()

    constructor(i: Int)
}
