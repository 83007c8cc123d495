/*
 * Adapts ResultHolder.barberScreen to a two-argument function so the call can be stored and run
 * later with a Composer. The constructor captures the screen state, the user, the item list,
 * eleven callbacks and two flag words. invoke casts its first argument to Composer, ignores the
 * second, derives fresh flags from changedFlags and forwards everything in one call, returning
 * Unit. Nothing is reassigned after construction, so repeated invokes pass the same captured
 * values.
 */
package app.booking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.booking.barber.ResultHolder;
import com.lanrevex.app.data.model.User;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BarberScreenLambda implements Function2<Object, Object, Object> {

    public final CustomerUiState host;
    public final User user;
    public final List items;
    public final Function0<Object> onAdd;
    public final Function1<Object, Object> onEdit;
    public final Function0<Object> onDelete;
    public final Function1<Object, Object> onRemove;
    public final Function0<Object> onBook;
    public final Function0<Object> onOpen;
    public final Function1<Object, Object> onSort;
    public final Function0<Object> onRefresh;
    public final Function1<Object, Object> onFilter;
    public final Function3<Object, Object, Object, Object> onSubmit;
    public final Function1<Object, Object> onSelect;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The parameter order differs from the field order. barberScreen receives the callbacks in
     * this constructor order (onEdit, onRemove, onAdd, onSort, onDelete, onBook, onOpen,
     * onRefresh, onFilter, onSelect, onSubmit), so any reordering here must be matched at the call
     * in invoke.
     */
    public BarberScreenLambda(CustomerUiState host, User user, List items, Function1<Object, Object> onEdit,
            Function1<Object, Object> onRemove, Function0<Object> onAdd, Function1<Object, Object> onSort,
            Function0<Object> onDelete, Function0<Object> onBook, Function0<Object> onOpen, Function0<Object> onRefresh,
            Function1<Object, Object> onFilter, Function1<Object, Object> onSelect,
            Function3<Object, Object, Object, Object> onSubmit, int changedFlags, int defaultFlags) {
        this.host = host;
        this.user = user;
        this.items = items;
        this.onEdit = onEdit;
        this.onRemove = onRemove;
        this.onAdd = onAdd;
        this.onSort = onSort;
        this.onDelete = onDelete;
        this.onBook = onBook;
        this.onOpen = onOpen;
        this.onRefresh = onRefresh;
        this.onFilter = onFilter;
        this.onSelect = onSelect;
        this.onSubmit = onSubmit;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // changedFlags has its lowest bit set and goes through updateChangedFlags. defaultFlags is
        // passed on as it is.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Example: changedFlags 4 reaches updateChangedFlags as 5, while 5 stays 5, so a bit that
        // is already set is left unchanged.
        ResultHolder.barberScreen(host, user, items, onEdit, onRemove, onAdd, onSort, onDelete, onBook, onOpen,
                onRefresh, onFilter, onSelect, onSubmit, composer, flags, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
