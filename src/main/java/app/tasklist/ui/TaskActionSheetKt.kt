/*
 * Shows a single task as a vertical, horizontally centered stack: its remote image on top, then
 * its description as centered text. The caller's modifier applies only to the outer column, while
 * the image and text each build their own fresh modifiers, so sizing passed in never reaches the
 * children.
 */
package app.tasklist.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.commonui.theme.AppTheme

import com.lorvirio.alarmmobile.model.tasklist.businessobject.TaskItem

import imageloader.RemoteImage

@Composable
fun TaskActionSheet(taskItem: TaskItem, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is capped at 300dp in each direction but may shrink to zero, with 12dp of
        // padding above and below.
        RemoteImage(
            url = taskItem.imageUrl,
            contentDescription = "Image",
            modifier = Modifier
                .padding(vertical = 12.dp)
                .widthIn(min = 0.dp, max = 300.dp)
                .heightIn(min = 0.dp, max = 300.dp),
        )
        Text(
            text = taskItem.description,
            style = AppTheme.textStyle(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            textAlign = TextAlign.Center,
        )
    }
}
