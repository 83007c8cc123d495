/*
 * Defers IconCache.serviceItem until a Composer is given. The constructor captures a title,
 * subtitle, selection state and two flag words, and invoke forwards them in that order, ignores
 * its second argument and returns Unit.
 */
package app.booking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.booking.widgets.IconCache;
import kotlin.jvm.functions.Function2;

public final class ServiceItemLambda implements Function2<Object, Object, Object> {

    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final int changedFlags;
    public final int defaultFlags;

    public ServiceItemLambda(String title, String subtitle, boolean selected, int changedFlags, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // changedFlags has its lowest bit set and goes through updateChangedFlags. defaultFlags is
        // passed to serviceItem untouched.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Example: changedFlags 2 and defaultFlags 4 produce a call with updateChangedFlags(3)
        // followed by 4.
        IconCache.serviceItem(title, subtitle, selected, composer, flags, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
