package app.tour

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import app.R
import java.util.Locale

// Content of the tour's back button: underlined, upper-case label
val backButtonLambda: @Composable RowScope.() -> Unit
    get() = {
        Text(
            text = stringResource(id = R.string.tour_get_started_back).uppercase(Locale.ROOT),
            color = colorResource(id = R.color.tour_back_to_login),
            textDecoration = TextDecoration.Underline
        )
    }
