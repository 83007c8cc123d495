package app.booking.ui;

import app.booking.screens.BookingScreens;
import com.lanrevex.app.data.model.User;

/**
 * Keeps the arguments for one BookingScreens.profileContent call, so each invoke passes the same
 * user, host and callbacks again.
 */
public final class ProfileContentLambda implements g4.f_2 {

    public final CustomerUiState host;
    public final User user;
    public final g4.h_2 onSelect;
    public final g4.a_2 onEdit;
    public final g4.d_2 onPhoneChange;
    public final g4.a_2 onCancel;
    public final g4.a_2 onSave;
    public final g4.a_2 onLogout;
    public final g4.d_2 onNameChange;
    public final int changedFlags;

    public ProfileContentLambda(User user, CustomerUiState host, g4.a_2 onEdit, g4.h_2 onSelect, g4.a_2 onCancel,
            g4.d_2 onPhoneChange, g4.d_2 onNameChange, g4.a_2 onSave, g4.a_2 onLogout, int changedFlags) {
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
        K.p_2 composer = (K.p_2) o1;
        // The lowest bit is always set on changedFlags before it goes through K.d_2.S. Whatever
        // the caller passed, that bit reaches profileContent on.
        int flags = K.d_2.S(changedFlags | 1);
        BookingScreens.profileContent(user, host, onEdit, onSelect, onCancel, onPhoneChange, onNameChange, onSave,
                onLogout, composer, flags);
        return T3.o_2.a;
    }
}
