package app.holder

/**
 * Base of a normal friend's status; ScheduledGoodbye is the one that carries an end date.
 */
abstract class AudioEncoder
