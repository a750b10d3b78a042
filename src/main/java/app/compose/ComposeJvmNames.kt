/*
 * Exposes Compose functions and theme getters to Java callers under fixed JVM method names, each
 * wrapper forwarding its arguments unchanged to the function it names. The file-level JvmName
 * gathers all of them as static methods of one class, ComposeJvmNames. The composable wrappers
 * must run inside a composition. The two button wrappers adapt a content function that takes a
 * Composer and an int into the Kotlin content slot. The color getters read one value from a
 * ColorScheme passed in explicitly, instead of a receiver.
 */
@file:JvmName("ComposeJvmNames")

package app.compose

import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Shape

/*
 * The mangled Compose JVM names the decompiled Java calls (Text-Nvy7gAk, Icon-ww6aTOc,
 * ColorScheme.getPrimary-0d7_KjU, ...), which Java cannot name, under names it can. Same
 * parameters and defaults as the material3 functions, so the calls' $default masks keep their meaning.
 */

@Composable
@JvmName("Text_Nvy7gAk")
fun textBridge(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, autoSize: TextAutoSize? = null,
    fontSize: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null, fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null, letterSpacing: TextUnit = TextUnit.Unspecified, textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null, lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: TextStyle = LocalTextStyle.current,
) = Text(
    text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
)

/**
 * The tint default reads LocalContentColor.current at the call site, during composition. An icon
 * with no tint therefore follows the content color of its enclosing surface or button.
 */
@Composable
@JvmName("Icon_ww6aTOc")
fun iconBridge(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    Icon(imageVector, contentDescription, modifier, tint)

/**
 * Color is a value class over a packed long, so the Java caller receives that long rather than a
 * Color object.
 */
@JvmName("getPrimary_0d7_KjU")
fun primaryOf(scheme: ColorScheme): Color = scheme.primary

/**
 * Reads the scheme's onSurfaceVariant role; the result is only as current as the scheme the caller
 * passes.
 */
@JvmName("getOnSurfaceVariant_0d7_KjU")
fun onSurfaceVariantOf(scheme: ColorScheme): Color = scheme.onSurfaceVariant

// ComposableLambda2.java, ComposableLambdaHolder.java, ScreenContentLambda3.java
@JvmName("size_3ABfNKs")
fun sizeOf(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

/**
 * Dp is a value class over Float, so Java passes and receives a plain float; for example,
 * dpOf(24f) yields 24.dp.
 */
@JvmName("Dp")
fun dpOf(value: Float): Dp = Dp(value)

/**
 * The horizontal value pads the start and end, and the vertical value pads the top and bottom. For
 * example, (16, 8) gives 16 dp on each side and 8 dp above and below. The argument order must
 * match the call.
 */
@JvmName("padding_VpY3zN4")
fun paddingOf(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier = modifier.padding(horizontal, vertical)

/**
 * Returns the fixed Color.White constant, not a scheme role, so it stays white in every theme.
 */
@JvmName("getWhite_0d7_KjU")
fun white(): Color = Color.White

/**
 * Reads the scheme's onSecondaryContainer role, which pairs with content drawn on a secondary
 * container.
 */
@JvmName("getOnSecondaryContainer_0d7_KjU")
fun onSecondaryContainerOf(scheme: ColorScheme): Color = scheme.onSecondaryContainer

// DialogButtonLambda.java: IconButton/TextButton with the decompiled parameter lists (the first is hidden
// in material3 now); the content is the compiled lambda, called as CommonTopBar calls a holder's.
@Composable
@JvmName("IconButton")
fun iconButtonBridge(
    onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(), interactionSource: MutableInteractionSource? = null,
    shape: Shape = IconButtonDefaults.standardShape, content: (Composer, Int) -> Any?,
) = IconButton(onClick, modifier, enabled, colors, interactionSource, shape) { content(currentComposer, 0) }

/**
 * The content function receives the button's RowScope as its first argument, plus currentComposer
 * and 0 as its change flags. This is the same calling shape the IconButton wrapper above uses,
 * without the scope.
 */
@Composable
@JvmName("TextButton")
fun textButtonBridge(
    onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = ButtonDefaults.textShape,
    colors: ButtonColors = ButtonDefaults.textButtonColors(), elevation: ButtonElevation? = null, border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding, interactionSource: MutableInteractionSource? = null,
    content: (RowScope, Composer, Int) -> Any?,
) = TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource) { content(this, currentComposer, 0) }
