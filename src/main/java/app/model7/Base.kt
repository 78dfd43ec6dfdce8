/*
 * Empty marker interface that many of the model's interfaces extend.
 */
package app.model7

interface Base
