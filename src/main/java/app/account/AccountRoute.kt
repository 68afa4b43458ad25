package app.account

/** The favourite-artists feature's entry, as the graph hands it to the home activity. */
class AccountRoute
