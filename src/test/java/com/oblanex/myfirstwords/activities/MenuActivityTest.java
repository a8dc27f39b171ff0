/*
 * Robolectric tests of the launcher menu. They cover the logo shake, the two-column grid of 17
 * categories, the looping lullaby and the loaded background. They check that a cell opens Food on
 * its category and that a giggle replaces the one before. They follow the "more" popup items 0 to
 * 2 (share, developer page, rating dialog), the rating dialog's star threshold and its flags, and
 * the four launch dialogs shown one per start. They also check back presses that alternate the
 * exit prompt and the rating dialog, and the lullaby's lifecycle. Preferences persist across
 * launches within a test, so the order of steps in each test matters.
 */
package com.oblanex.myfirstwords.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblanex.myfirstwords.R;
import com.oblanex.myfirstwords.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;

public class MenuActivityTest extends HostTest {

    /**
     * Compared as exact data strings against the intent that was started.
     */
    private static final String MARKET = "market://details?id=com.oblanex.myfirstwords";
    private static final String DEVELOPER_PAGE =
            "https://play.google.com/store/apps/developer?id=Sample+Kids+Studio";

    @Test
    public void launchShowsTheCategoryGridPlaysTheLullabyShakesTheLogoAndLoadsTheBackground() throws Exception {
        ShadowChoreographer.setPaused(true); // frames follow the clock, so the shake can be watched
        Activity menu = launch();
        View logo = menu.findViewById(R.id.logo);
        float furthest = 0;
        // 150 frames of 16 ms give 2.4 s of clock. Within that, the logo must move more than 10 px
        // and come back to 0.
        for (int frame = 0; frame < 150; frame++) {
            idle(16);
            furthest = Math.max(furthest, Math.abs(logo.getTranslationX()));
        }
        assertTrue(furthest > 10);
        assertEquals(0f, logo.getTranslationX(), 0.01f);

        RecyclerView grid = menu.findViewById(R.id.rvMenu);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(17, grid.getAdapter().getItemCount());
        // Child 1 is adapter position 1 only while the grid is unscrolled, and that cell is Toys.
        View cell = grid.getChildAt(1);
        assertEquals("Toys", ((TextView) cell.findViewById(R.id.tvMenu)).getText().toString());
        ImageView picture = cell.findViewById(R.id.ivMenu);
        // await polls until Glide delivers a drawable, and looksLike compares its centre colour
        // with the toy resource.
        assertTrue(looksLike(await(picture::getDrawable), R.drawable.toy));

        MediaPlayer lullaby = player(R.raw.lullaby);
        assertEquals(State.STARTED, state(lullaby));
        // The lullaby is started and set to loop as soon as the menu is set up.
        assertTrue(lullaby.isLooping());

        View background = menu.findViewById(R.id.menu);
        // The background also arrives from Glide, so it is polled until it matches bg1.
        assertNotNull(await(() -> looksLike(background.getBackground(), R.drawable.bg1) ? background : null));
    }

    @Test
    public void tappingACellOpensFoodOnThatCategoryAndPlaysItsFirstWordLater() throws Exception {
        Activity menu = launch();
        RecyclerView grid = menu.findViewById(R.id.rvMenu);
        // Child 2 of the unscrolled grid is position 2, so the extra is 2 and the category is
        // Animals.
        grid.getChildAt(2).performClick();

        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(Food.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("OPTION", -1));

        Activity food = Robolectric.buildActivity(Food.class, intent).setup().get();
        assertEquals("Animals", ((TextView) food.findViewById(R.id.get_name)).getText().toString());
        assertEquals("Dog", ((TextView) food.findViewById(R.id.sName)).getText().toString());
        ImageView picture = food.findViewById(R.id.action_image);
        assertTrue(looksLike(await(picture::getDrawable), R.drawable.dog));
        // Right after setup no Dog player exists yet. After 100 ms of idling it has started.
        assertNull(player(R.raw.dog));
        idle(100);
        assertEquals(State.STARTED, state(player(R.raw.dog)));

        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the grid scrolls and idles before position 6 is tapped.
        grid.scrollToPosition(6);
        idle(100);
        grid.findViewHolderForAdapterPosition(6).itemView.performClick();
        food = Robolectric.buildActivity(Food.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        idle(100);
        assertEquals("Pants", ((TextView) food.findViewById(R.id.sName)).getText().toString());
        assertEquals(State.STARTED, state(player(R.raw.pants)));
    }

    @Test
    public void tappingTheBabyGigglesAndReleasesThePreviousGiggle() throws Exception {
        Activity menu = launch();
        View baby = menu.findViewById(R.id.baby);
        baby.performClick();
        MediaPlayer first = player(R.raw.baby_giggles);
        baby.performClick();
        MediaPlayer second = player(R.raw.baby_giggles);

        // The second tap releases the first giggle, so exactly one giggle player is still alive.
        assertEquals(State.END, state(first));
        assertEquals(State.STARTED, state(second));
        int alive = 0;
        for (MediaPlayer player : players) {
            if (shadowOf(player).getSourceResId() == R.raw.baby_giggles && state(player) != State.END) {
                alive++;
            }
        }
        assertEquals(1, alive);
    }

    @Test
    public void moreMenuSharesOpensTheDeveloperPageAndRates() throws Exception {
        Activity menu = launch();

        // Item 0 starts a chooser that wraps a text/plain ACTION_SEND.
        choose(menu, 0);
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());

        choose(menu, 1);
        // Item 1 views the developer page.
        assertEquals(DEVELOPER_PAGE, shadowOf(menu).getNextStartedActivity().getDataString());

        // Item 2 shows the rating dialog.
        choose(menu, 2);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.rating_bar));
    }

    @Test
    public void ratingDialogOpensTheMarketOnFourStarsAndStopsAskingBelowFour() throws Exception {
        Activity menu = launch();

        choose(menu, 2);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The rating dialog is a platform android.app.AlertDialog, unlike the appcompat exit
        // prompt.
        assertEquals("More Apps", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Four stars open the market page, dismiss the dialog and set NewCheck, while
        // doNotShowRatingsAlert stays false.
        rate(4);
        assertEquals(MARKET, shadowOf(menu).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
        assertTrue(prefs().getBoolean(Constants.NewCheck, false));
        assertFalse(prefs().getBoolean(Constants.doNotShowRatingsAlert, false));

        choose(menu, 2);
        // Three stars start nothing and set doNotShowRatingsAlert.
        rate(3);
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertTrue(prefs().getBoolean(Constants.doNotShowRatingsAlert, false));

        // Once doNotShowRatingsAlert is set, item 2 shows no dialog at all, so the shown-dialog
        // count stays the same.
        int shown = ShadowDialog.getShownDialogs().size();
        choose(menu, 2);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void launchDialogsShowOnePerStartInOrderAndClearTheirFlags() throws Exception {
        // Seeded as an earlier run would leave them: all four launch flags plus the new-app
        // message and package.
        prefs().edit()
                .putBoolean(Constants.NewAppAlertMessage, true)
                .putBoolean(Constants.NewVersoinForThisApp, true)
                .putBoolean(Constants.FeedBack, true)
                .putBoolean(Constants.RatingAlert, true)
                .putString(Constants.NewAppMessage, "Try our new app")
                .putString(Constants.NewVersionUrl, "com.example.newapp")
                .commit();

        // The first start shows the new-app dialog with the stored message and clears its flag
        // while showing it. Its button opens the market for the stored package.
        Activity menu = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Try our new app", ((TextView) dialog.findViewById(R.id.tvAppMsg)).getText().toString());
        assertFalse(prefs().getBoolean(Constants.NewAppAlertMessage, true));
        dialog.findViewById(R.id.tvRateNow).performClick();
        assertEquals("market://details?id=com.example.newapp", shadowOf(menu).getNextStartedActivity().getDataString());

        // The second start shows the new-version dialog and clears that flag.
        launch();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvMsg));
        assertFalse(prefs().getBoolean(Constants.NewVersoinForThisApp, true));

        // The third start shows the feedback dialog, whose button starts a chooser that wraps a
        // mailto intent.
        menu = launch();
        dialog = ShadowDialog.getLatestDialog();
        assertFalse(prefs().getBoolean(Constants.FeedBack, true));
        dialog.findViewById(R.id.tvRateNow).performClick();
        Intent email = shadowOf(menu).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:feedback@mail.example", email.getDataString());

        // The fourth start shows the rating dialog and clears RatingAlert.
        launch();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.rating_bar));
        assertFalse(prefs().getBoolean(Constants.RatingAlert, true));

        // No flags are left, so a fifth start shows no dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        launch();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void ratingAlertAsksNoMoreOnceNewCheckIsSet() throws Exception {
        // With NewCheck set, the launch rating dialog is skipped and RatingAlert stays set because
        // nothing consumed it.
        prefs().edit().putBoolean(Constants.RatingAlert, true).putBoolean(Constants.NewCheck, true).commit();
        launch();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertTrue(prefs().getBoolean(Constants.RatingAlert, false));
    }

    @Test
    public void backShowsTheExitPromptThenTheRatingDialogThenTheExitPromptOnceAnInstall() throws Exception {
        // The first back press shows the appcompat exit prompt. Its negative button only closes
        // it.
        Activity menu = launch();
        menu.onBackPressed();
        androidx.appcompat.app.AlertDialog prompt = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dismissal is posted to the main looper, so the looper is run before the check.
        idle(0);
        assertFalse(prompt.isShowing());
        assertFalse(menu.isFinishing());

        menu = launch(); // the next start goes on where the last one stopped
        menu.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // One star in the back-press rating dialog leaves both rating flags false.
        rate(1);
        assertFalse(prefs().getBoolean(Constants.doNotShowRatingsAlert, false));
        assertFalse(prefs().getBoolean(Constants.NewCheck, false));

        // The next back press brings the exit prompt again. Its positive button finishes the menu.
        menu.onBackPressed();
        prompt = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void lullabyPausesAndRestartsWithTheMenuAndIsReleasedWithTheGiggleWhenItCloses() throws Exception {
        // A controller is kept so pause, resume and destroy can be driven one at a time.
        ActivityController<? extends Activity> menu = launcher().setup();
        MediaPlayer lullaby = player(R.raw.lullaby);
        // Pausing the menu pauses the lullaby, and resuming starts it again.
        menu.pause();
        assertEquals(State.PAUSED, state(lullaby));
        menu.resume();
        assertEquals(State.STARTED, state(lullaby));
        menu.get().findViewById(R.id.baby).performClick();
        // Destroying the menu releases both the lullaby and the current giggle.
        menu.pause().stop().destroy();
        assertEquals(State.END, state(lullaby));
        assertEquals(State.END, state(player(R.raw.baby_giggles)));
    }

    /** Taps "more" and the popup's item at the position. */
    private static void choose(Activity menu, int position) {
        // "more" opens a popup window whose content is a ListView. The item click is made on it
        // with no view, using the position as both position and id.
        menu.findViewById(R.id.more).performClick();
        ListView items = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView();
        items.performItemClick(null, position, position);
    }

    /** Rates in the rating dialog that is showing. */
    private static void rate(float stars) {
        ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.rating_bar)).setRating(stars);
    }
}
