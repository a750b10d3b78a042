package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material3.Icon
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin
import ru.prrsi.montazhnik.R
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

// Letters shown on the ring instead of digits when letter mode is on.
internal val letters = listOf('A', 'P', 'K', 'C', 'B', 'M', 'E', 'T', 'O', 'H')

@Composable
internal fun RingKey(
    letter: String,
    onClick: () -> Unit,
    modifier: Modifier,
    highlighted: Boolean,
) {
    // Clipping comes before background and clickable, so the tint and the press ripple stay inside
    // the circle.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(Color(0xFF2196F3).copy(alpha = 0.18f))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // Highlighting only changes the text colour. The key's background is the same either way.
        Text(
            text = letter,
            style = MaterialTheme.typography.headlineMedium,
            fontWeight = FontWeight.Bold,
            color = if (highlighted) Color(0xFF69F0AE) else Color(0xFFB3E5FC),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
internal fun RotaryPinDial(
    onDigit: (Int) -> Unit,
    modifier: Modifier,
) {
    // Starts false, so the dial shows digits first. Remembered, so the choice survives
    // recomposition.
    var showLetters by remember { mutableStateOf(false) }
    // Both lists hold ten keys, so switching modes keeps ten ring positions. letters[i] takes the
    // place of digit i.
    val ringKeys = if (showLetters) letters else ('0'..'9').toList()
    val density = LocalDensity.current

    // An aspect ratio of 1 after fillMaxWidth makes the dial a square as wide as its parent.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f)
    ) {
        // Ten keys 36° apart on a ring of 0.37 of the width, key 0 straight below the centre, each
        // 0.22 of the width wide; a tapped key gives its index, in either mode. The centre button
        // switches digits and letters.
        val size = with(density) { maxWidth.toPx() }
        val gap = with(density) { (size * 0.22f).toDp() }
        for (index in 0 until 10) {
            val radians = Math.toRadians(index * 36.0 + 90.0)
            RingKey(
                ringKeys[index].toString(),
                { onDigit(index) },
                Modifier.align(Alignment.Center)
                    .offset(with(density) { (cos(radians) * size * 0.37f).toFloat().toDp() }, with(density) { (sin(radians) * size * 0.37f).toFloat().toDp() })
                    .size(gap),
                showLetters,
            )
        }
        Box(
            Modifier.align(Alignment.Center).size(gap).clip(CircleShape).background(Color(0xFF37474F))
                .clickable { showLetters = !showLetters },
            contentAlignment = Alignment.Center,
        ) {
            Icon(Icons.Filled.SwapHoriz, stringResource(R.string.lock_toggle_mode), Modifier.size(24.dp), tint = Color.White)
        }
    }
}
