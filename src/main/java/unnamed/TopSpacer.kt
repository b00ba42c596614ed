/*
 * A fixed 20 dp vertical gap with no width, so it adds only height inside a column.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The space above the lock-screen reminder's close button. */
@Composable
fun TopSpacer() {
    Spacer(Modifier.height(20.dp))
}
