package com.lorvirio.alarmmobile.android.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.databinding.DashboardFooterBinding

fun DashboardFooterBinding.pushToBottom(recyclerView: RecyclerView) {
    // Hide dashboard footer image until the footer has been resized.
    dashboardFooterImage.visibility = View.INVISIBLE

    // Posted so heights are measured first. For example, recycler 1000, footer bottom 800, height
    // 200 gives a minimum height of 400.
    root.post {
        val difference = recyclerView.height - root.bottom
        if (difference > 0) {
            root.minimumHeight = root.height + difference
        }

        // Show the dashboard footer image again.
        dashboardFooterImage.visibility = View.VISIBLE
    }
}
