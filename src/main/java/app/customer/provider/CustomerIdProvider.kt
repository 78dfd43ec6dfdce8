package app.customer.provider

/**
 * Gives the id of the customer (system) that requests are made for.
 */
interface CustomerIdProvider {
    val customerId: Int
}
