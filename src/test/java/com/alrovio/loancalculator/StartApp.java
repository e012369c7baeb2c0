package com.alrovio.loancalculator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/** The app's start in its host: launches the launcher activity and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Animation frames follow the clock, as on a device (else one idle plays the whole tutorial)
        ShadowChoreographer.setPaused(true);
        Context context = RuntimeEnvironment.getApplication();
        // The launcher is read from the manifest rather than named, so this follows whichever
        // activity is declared as launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity home = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Title: " + home.getTitle());
        // The mortgage label's parent is a tile and the tile's parent holds every tile, so all
        // tiles are listed from there.
        ViewGroup tiles = (ViewGroup) home.findViewById(R.id.label_mortgage).getParent().getParent();
        for (int i = 0; i < tiles.getChildCount(); i++) {
            // Each tile must have its label TextView as its second child, or the cast below
            // throws.
            View label = ((ViewGroup) tiles.getChildAt(i)).getChildAt(1);
            System.out.println("Tile: " + ((TextView) label).getText());
        }
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < drawer.size(); i++) {
            System.out.println("Drawer: " + drawer.getItem(i).getTitle());
        }
        System.out.println("Tutorial: " + promptText(home));
    }

    /** The primary text of the tap-target prompt on the screen, or null when none shows. */
    static String promptText(Activity activity) {
        // The prompt is added directly to the window's decor view, so only that level is searched.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof MaterialTapTargetPrompt.PromptView) {
                return ((MaterialTapTargetPrompt.PromptView) decor.getChildAt(i)).getPromptOptions().getPrimaryText().toString();
            }
        }
        return null;
    }
}
