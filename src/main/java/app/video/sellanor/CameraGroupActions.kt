/*
 * Joins the view-callback contract and CameraGroupListener into one controller type.
 */
package app.video.sellanor

import app.controller.ViewCallbacks
import video.livecameragroups.CameraGroupListener

interface CameraGroupActions : ViewCallbacks, CameraGroupListener
