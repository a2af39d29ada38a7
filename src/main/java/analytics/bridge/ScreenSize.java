/*
 * Supplies the screen size in pixels as a ProviderSource. Width and height come from the system
 * display metrics.
 */
package analytics.bridge;

import android.content.res.Resources;

import app.analytics2.ProviderSource;
import app.analytics2.Size;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ScreenSize implements ProviderSource {
    /**
     * The size is computed on the first getValue call. Later calls return that same Size, even if
     * the display metrics change afterwards.
     */
    private final Lazy<Size> sizeLazy = LazyKt.lazy(() -> createSize());

    private static final Size createSize() {
        int h = Resources.getSystem().getDisplayMetrics().heightPixels;
        int w = Resources.getSystem().getDisplayMetrics().widthPixels;
        return new Size(w, h);
    }

    private final Size getCachedSize() {
        return sizeLazy.getValue();
    }

    @Override // app.analytics2.ProviderSource
    public Size getProvider() {
        return getCachedSize();
    }
}
