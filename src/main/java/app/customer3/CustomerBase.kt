/*
 * Abstract base that stores a customer identifier which only subclasses and same-package code can
 * read.
 */
package app.customer3

abstract class CustomerBase(protected val customerId: Int)
