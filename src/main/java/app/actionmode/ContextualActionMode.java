package app.actionmode;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.e_2;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.c_2;

import java.lang.ref.WeakReference;

public class ContextualActionMode extends ActionModeBase implements e_2.a_2
{
    public ActionBarContextView contextView;
    public ActionModeBase.Callback callback;
    public Context context;
    public e_2 menu;
    public WeakReference<View> customViewRef;
    public boolean finished;

    /**
     * Creates a new instance of ContextualActionMode.
     *
     * @param context the association Context
     * @param view    the ActionBarContextView associated with this ActionMode
     * @param callback the ActionMode callbacks
     * @param titleOptional not used
     */
    public ContextualActionMode(Context context, ActionBarContextView view, ActionModeBase.Callback callback, boolean titleOptional) {
        super();
        this.context = context;
        this.contextView = view;
        this.callback = callback;
        this.menu = new e_2(view.getContext());
        // menu.e = this makes this mode receive the menu's events through a() and b().
        this.menu.l = 1;
        this.menu.e = this;
    }

    @Override
    public void finish() {
        // onDestroyActionMode runs at most once. finished is never reset, so a finished mode stays
        // finished.
        if (!finished) {
            finished = true;
            callback.onDestroyActionMode(this);
        }
    }

    @Override
    public View getCustomView() {
        // Only a weak reference is kept, so this can return null once the view has been collected,
        // even after setCustomView.
        return customViewRef != null ? customViewRef.get() : null;
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is built on each call, from the context view's context rather than the
        // constructor's.
        return new SupportMenuInflater(contextView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override
    public void invalidate() {
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public boolean a(e_2 menu, MenuItem item) {
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public void b(e_2 menu) {
        // On a menu change the callback prepares the menu again before the bar view is refreshed.
        invalidate();
        c_2 actionBarView = contextView.k;
        if (actionBarView != null)
            actionBarView.q();
    }

    @Override
    public void setCustomView(View view) {
        contextView.setCustomView(view);
        customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(CharSequence title) {
        contextView.setTitle(title);
    }

    @Override
    public boolean isTitleOptional() {
        // This reads the view's flag, not the titleOptional field set in setTitleOptional.
        return contextView.z;
    }

    @Override
    public void setSubtitle(int subtitleId) {
        // String ids resolve through the constructor's context, not the context view's.
        String subtitle = context.getString(subtitleId);
        contextView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(int titleId) {
        String title = context.getString(titleId);
        contextView.setTitle(title);
    }

    @Override
    public void setTitleOptional(boolean titleOptional) {
        this.titleOptional = titleOptional;
        contextView.setTitleOptional(titleOptional);
    }
}
