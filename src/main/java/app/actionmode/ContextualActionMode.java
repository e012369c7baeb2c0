/*
 * Implements an appcompat ActionMode that keeps no title, subtitle or custom view of its own but
 * forwards them to an ActionBarContextView, and routes menu events to an ActionMode.Callback. The
 * constructor builds a MenuBuilder and registers this mode as its callback, so item selections
 * become onActionItemClicked and menu mode changes re-run onPrepareActionMode before the overflow
 * is shown. finish notifies onDestroyActionMode once at most, guarded by the finished flag.
 */
package app.actionmode;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class ContextualActionMode extends ActionMode implements MenuBuilder.Callback
{
    public ActionBarContextView contextView;
    public ActionMode.Callback callback;
    public Context context;
    public MenuBuilder menu;
    public WeakReference<View> customViewRef;
    /**
     * Starts false and is set only by finish, which is what makes repeated finish calls reach the
     * callback just once.
     */
    public boolean finished;

    /**
     * Creates a new instance of ContextualActionMode.
     *
     * @param context the association Context
     * @param view    the ActionBarContextView associated with this ActionMode
     * @param callback the ActionMode callbacks
     * @param titleOptional not used
     */
    public ContextualActionMode(Context context, ActionBarContextView view, ActionMode.Callback callback, boolean titleOptional) {
        super();
        this.context = context;
        this.contextView = view;
        this.callback = callback;
        // The menu uses the context view's Context, while string resource ids below are resolved
        // through the separate context field.
        this.menu = new MenuBuilder(view.getContext());
        // setCallback(this) makes this mode receive the menu's events.
        this.menu.setDefaultShowAsAction(1);
        this.menu.setCallback(this);
    }

    @Override
    public void finish() {
        if (!finished) {
            finished = true;
            callback.onDestroyActionMode(this);
        }
    }

    @Override
    public View getCustomView() {
        // Only a weak reference is kept, so this returns null when no view was set, when null was
        // set, or once the view has been collected.
        return customViewRef != null ? customViewRef.get() : null;
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is built on every call and nothing is cached.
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
        // Re-runs the callback's prepare step on the same menu instance so it can update items in
        // place.
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // The menu is refreshed first so the overflow opens with the prepared items.
        invalidate();
        contextView.showOverflowMenu();
    }

    @Override
    public void setCustomView(View view) {
        contextView.setCustomView(view);
        // Setting null clears the reference so getCustomView also returns null.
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
        return contextView.isTitleOptional();
    }

    @Override
    public void setSubtitle(int subtitleId) {
        // Resolves the id to text first because the context view is given a CharSequence.
        String subtitle = context.getString(subtitleId);
        contextView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(int titleId) {
        String title = context.getString(titleId);
        contextView.setTitle(title);
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        // Both the base hint and the view are updated, since isTitleOptional reads the view rather
        // than the base class.
        super.setTitleOptionalHint(titleOptional);
        contextView.setTitleOptional(titleOptional);
    }
}
