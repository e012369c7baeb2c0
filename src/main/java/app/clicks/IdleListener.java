package app.clicks;

import com.alrovio.loancalculator.MainActivity;

/**
 * Callback that ignores what it is given; the single shared INSTANCE is enough because it keeps no
 * state.
 */
public final class IdleListener implements k2.b_2 {
    public static final IdleListener INSTANCE = new IdleListener();

    @Override
    public final void a(k2.a_2 callback) {
        int requestCode = MainActivity.REQUEST_NONE;
    }
}
