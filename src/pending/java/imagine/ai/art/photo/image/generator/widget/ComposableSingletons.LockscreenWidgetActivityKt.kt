package imagine.ai.art.photo.image.generator.widget

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import j0.j_2
import o0.q_2
import q.q0_2

// Close icon shown on the lock screen widget screen
internal val closeIconContent: @Composable () -> Unit = {
    Icon(
        Icons.Filled.Close,
        contentDescription = null,
        modifier = q0_2.c(j_2.b, 28f),
        tint = q_2.c,
    )
}
