/*
 * Maps each VideoPlaybackState to an accessibility string resource ID, with one mapping per
 * presentation: the plain camera name, the mvf grid card, the mvf single card, and the swipe card
 * status. Each function is a when expression over all six states with no else branch, so adding a
 * state to the enum stops compilation until every mapping handles it. The results are integer
 * resource IDs, and the caller resolves them to text.
 */
package app.camera.view

import app.resources2.StringResources
import app.ui.doorbell.VideoPlaybackState

/**
 * Picks the ID for the camera name and status outside the card layouts; for example PLAYING yields
 * accessibility_video_camera_name_and_status_playing.
 */
internal fun VideoPlaybackState.cameraNameResId(): Int =
    when (this) {
        VideoPlaybackState.LOADING ->
            StringResources.accessibility_video_camera_name_and_status_loading
        VideoPlaybackState.PLAYING ->
            StringResources.accessibility_video_camera_name_and_status_playing
        VideoPlaybackState.TIMED_OUT ->
            StringResources.accessibility_video_camera_name_and_status_timed_out
        VideoPlaybackState.OFFLINE ->
            StringResources.accessibility_video_camera_name_and_status_offline
        // NOT_DEFINED has no resource named after it and uses the not_started variant; all four
        // functions pair them this way.
        VideoPlaybackState.NOT_DEFINED ->
            StringResources.accessibility_video_camera_name_and_status_not_started
        VideoPlaybackState.PRIVACY_MODE ->
            StringResources.accessibility_video_camera_name_and_status_privacy_mode
    }

/**
 * Same six-way mapping, taken from the mvf_grid card resources.
 */
internal fun VideoPlaybackState.gridCameraNameResId(): Int =
    when (this) {
        VideoPlaybackState.LOADING ->
            StringResources.accessibility_video_card_mvf_grid_camera_name_and_status_loading
        VideoPlaybackState.PLAYING ->
            StringResources.accessibility_video_card_mvf_grid_camera_name_and_status_playing
        VideoPlaybackState.TIMED_OUT ->
            StringResources.accessibility_video_card_mvf_grid_camera_name_and_status_timed_out
        VideoPlaybackState.OFFLINE ->
            StringResources.accessibility_video_card_mvf_grid_camera_name_and_status_offline
        VideoPlaybackState.NOT_DEFINED ->
            StringResources.accessibility_video_card_mvf_grid_camera_name_and_status_not_started
        VideoPlaybackState.PRIVACY_MODE ->
            StringResources.accessibility_video_card_mvf_grid_camera_name_and_status_privacy_mode
    }

/**
 * Same six-way mapping, taken from the mvf_single card resources.
 */
internal fun VideoPlaybackState.singleCameraNameResId(): Int =
    when (this) {
        VideoPlaybackState.LOADING ->
            StringResources.accessibility_video_card_mvf_single_camera_name_and_status_loading
        VideoPlaybackState.PLAYING ->
            StringResources.accessibility_video_card_mvf_single_camera_name_and_status_playing
        VideoPlaybackState.TIMED_OUT ->
            StringResources.accessibility_video_card_mvf_single_camera_name_and_status_timed_out
        VideoPlaybackState.OFFLINE ->
            StringResources.accessibility_video_card_mvf_single_camera_name_and_status_offline
        VideoPlaybackState.NOT_DEFINED ->
            StringResources.accessibility_video_card_mvf_single_camera_name_and_status_not_started
        VideoPlaybackState.PRIVACY_MODE ->
            StringResources.accessibility_video_card_mvf_single_camera_name_and_status_privacy_mode
    }

/**
 * These resource names carry only the status, without the name_and_status part the other three
 * use; for example OFFLINE yields accessibility_video_card_swipe_camera_offline_status.
 */
internal fun VideoPlaybackState.swipeStatusResId(): Int =
    when (this) {
        VideoPlaybackState.LOADING ->
            StringResources.accessibility_video_card_swipe_camera_loading_status
        VideoPlaybackState.PLAYING ->
            StringResources.accessibility_video_card_swipe_camera_playing_status
        VideoPlaybackState.TIMED_OUT ->
            StringResources.accessibility_video_card_swipe_camera_timed_out_status
        VideoPlaybackState.OFFLINE ->
            StringResources.accessibility_video_card_swipe_camera_offline_status
        VideoPlaybackState.NOT_DEFINED ->
            StringResources.accessibility_video_card_swipe_camera_not_started_status
        VideoPlaybackState.PRIVACY_MODE ->
            StringResources.accessibility_video_card_swipe_camera_privacy_mode_status
    }
