/*
 * Holds one shared Compose lambda, banner, built once at class load from a ComposableLambdaHolder
 * with argument 16 and tracked set to false.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;

public final class BannerComposables {
    public static final BannerComposables INSTANCE = new BannerComposables();
    public static final ComposableLambda banner = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1824465253, false, new ComposableLambdaHolder(16));
}
