package imagine.ai.art.photo.image.generator.widget

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Close icon shown on the lock screen widget screen
internal val closeIconContent: @Composable () -> Unit = {
    Icon(
        Icons.Filled.Close,
        contentDescription = null,
        modifier = Modifier.size(28.dp),
        tint = Color.White,
    )
}
