package app.booking.ui;

import app.booking.barber.ResultHolder;
import com.lanrevex.app.data.model.User;
import java.util.List;

/**
 * Keeps everything needed to call ResultHolder.barberScreen again with the same host, user, items
 * and thirteen callbacks.
 */
public final class BarberScreenLambda implements g4.f_2 {

    public final CustomerUiState host;
    public final User user;
    public final List items;
    public final g4.a_2 onAdd;
    public final g4.d_2 onEdit;
    public final g4.a_2 onDelete;
    public final g4.d_2 onRemove;
    public final g4.a_2 onBook;
    public final g4.a_2 onOpen;
    public final g4.d_2 onSort;
    public final g4.a_2 onRefresh;
    public final g4.d_2 onFilter;
    public final g4.g_2 onSubmit;
    public final g4.d_2 onSelect;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The parameter order differs from the field declaration order but matches the barberScreen
     * call. Match arguments by name when editing, because several share the same type.
     */
    public BarberScreenLambda(CustomerUiState host, User user, List items, g4.d_2 onEdit, g4.d_2 onRemove,
            g4.a_2 onAdd, g4.d_2 onSort, g4.a_2 onDelete, g4.a_2 onBook, g4.a_2 onOpen, g4.a_2 onRefresh,
            g4.d_2 onFilter, g4.d_2 onSelect, g4.g_2 onSubmit, int changedFlags, int defaultFlags) {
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
        K.p_2 composer = (K.p_2) o1;
        // changedFlags has its lowest bit set and goes through K.d_2.S. defaultFlags is passed on
        // as it is.
        int flags = K.d_2.S(changedFlags | 1);
        int defaults = defaultFlags;
        ResultHolder.barberScreen(host, user, items, onEdit, onRemove, onAdd, onSort, onDelete, onBook, onOpen,
                onRefresh, onFilter, onSelect, onSubmit, composer, flags, defaults);
        return T3.o_2.a;
    }
}
