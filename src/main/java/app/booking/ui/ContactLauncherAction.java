/*
 * Opens a contact URI through MapLauncher.launch with the captured Context, giving a no-argument
 * action.
 */
package app.booking.ui;

import android.content.Context;
import app.booking.util.MapLauncher;
import kotlin.jvm.functions.Function0;

public final class ContactLauncherAction implements Function0<Object> {

    public final int kind;
    public final Context context;

    public ContactLauncherAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // kind 0 launches the tel: URI, and any other value launches the mailto: URI.
        if (kind != 0) {
            MapLauncher.launch(context, "mailto:support@shop.example");
        } else {
            MapLauncher.launch(context, "tel:+15550100000");
        }
        return kotlin.Unit.INSTANCE;
    }
}
