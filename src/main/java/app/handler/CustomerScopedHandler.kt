package app.handler

/**
 * Base of the socket message handlers that keep one customer's cached data up to date.
 */
abstract class CustomerScopedHandler(val customerId: Int)
