package app.model2

/**
 * What happens to a purchase ticket at its end: it renews as it is, it ends, or it renews as
 * another ticket (SubscriptionChange).
 */
sealed class SubscriptionStatus

/** Auto-renewal with no change of ticket. */
data object AutoRenewal : SubscriptionStatus()

/** No auto-renewal: the ticket ends at endAt. */
data object NoRenewal : SubscriptionStatus()
