package app.monetization

/**
 * A loaded ad handed to a screen, which renders it into its ad layout.
 */
abstract class AdHolder
