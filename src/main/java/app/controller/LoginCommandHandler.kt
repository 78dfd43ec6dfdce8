/*
 * Names the ViewCallbacks subtype DefaultCommandHandlerFactory produces; adds no members.
 */
package app.controller

interface LoginCommandHandler : ViewCallbacks
