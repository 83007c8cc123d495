/*
 * Defers BookingScreens.profileContent until a Composer is available. The constructor captures the
 * user, the screen state, seven callbacks and the caller's flags, and invoke forwards them
 * unchanged apart from the flags. The second invoke argument is ignored and Unit is returned, so
 * the callback results never reach the caller.
 */
package app.booking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.booking.screens.BookingScreens;
import com.lanrevex.app.data.model.User;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ProfileContentLambda implements Function2<Object, Object, Object> {

    public final CustomerUiState host;
    public final User user;
    public final Function4<Object, Object, Object, Object, Object> onSelect;
    public final Function0<Object> onEdit;
    public final Function1<Object, Object> onPhoneChange;
    public final Function0<Object> onCancel;
    public final Function0<Object> onSave;
    public final Function0<Object> onLogout;
    public final Function1<Object, Object> onNameChange;
    public final int changedFlags;

    /**
     * The constructor order (user before host, onEdit before onSelect) differs from the field
     * order but matches the argument order of profileContent, so the two must change together.
     */
    public ProfileContentLambda(User user, CustomerUiState host, Function0<Object> onEdit,
            Function4<Object, Object, Object, Object, Object> onSelect, Function0<Object> onCancel,
            Function1<Object, Object> onPhoneChange, Function1<Object, Object> onNameChange, Function0<Object> onSave,
            Function0<Object> onLogout, int changedFlags) {
        this.user = user;
        this.host = host;
        this.onEdit = onEdit;
        this.onSelect = onSelect;
        this.onCancel = onCancel;
        this.onPhoneChange = onPhoneChange;
        this.onNameChange = onNameChange;
        this.onSave = onSave;
        this.onLogout = onLogout;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // The lowest bit is always set on changedFlags before it goes through updateChangedFlags.
        // Whatever the caller passed, that bit reaches profileContent on.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Example: changedFlags 6 reaches updateChangedFlags as 7. onSelect is the only
        // four-argument callback passed on.
        BookingScreens.profileContent(user, host, onEdit, onSelect, onCancel, onPhoneChange, onNameChange, onSave,
                onLogout, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
