/*
 * Defers AppTypography.contactDetails until a Composer is given. The constructor captures a name,
 * phone and email plus the caller's flags, and invoke forwards them, ignoring its second argument.
 */
package app.booking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.booking.common.AppTypography;
import kotlin.jvm.functions.Function2;

public final class ContactDetailsLambda implements Function2<Object, Object, Object> {

    public final String name;
    public final String phone;
    public final String email;
    public final int changedFlags;

    /**
     * changedFlags comes first in this constructor but last in the call to contactDetails, so
     * callers must pass it in this position. Example: a value of 0 reaches updateChangedFlags as
     * 1.
     */
    public ContactDetailsLambda(int changedFlags, String name, String phone, String email) {
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // The lowest bit is always set on changedFlags before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        AppTypography.contactDetails(name, phone, email, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
