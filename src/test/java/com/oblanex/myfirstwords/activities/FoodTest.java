/*
 * Robolectric tests of Food opened from the menu's first cell, the Food category, whose words run
 * Apple, Strawberry and on to Yogurt. They cover buttons and swipes that wrap at both ends, replay
 * through a new player, the bouncing picture, the back press that shows the interstitial once per
 * run through BaseClass.FirstTime, stopping and releasing sound, the default category, and
 * enabling speech. The HostTest players list, oldest first, and the screen controller set by
 * openFood are the state shared between tests and helpers.
 */
package com.oblanex.myfirstwords.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblanex.myfirstwords.R;
import com.oblanex.myfirstwords.baseclass.BaseClass;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

public class FoodTest extends HostTest {

    @Test
    public void nextAndPreviousWrapAroundBothEndsAndPlayReplaysTheWord() throws Exception {
        Food food = openFood();
        // Previous from the first word wraps to the last, Yogurt.
        click(food, R.id.prevBtn);
        assertWord(food, "Yogurt", R.raw.yogurt);
        ImageView picture = food.findViewById(R.id.action_image);
        assertNotNull(await(() -> looksLike(picture.getDrawable(), R.drawable.yogurt) ? picture : null));
        // Moving on releases the old word's player, so the first Apple player reaches END.
        assertEquals(State.END, state(player(R.raw.apple)));

        click(food, R.id.nextBtn);
        assertWord(food, "Apple", R.raw.apple);
        // From Apple, next gives the second word, Strawberry.
        click(food, R.id.nextBtn);
        assertWord(food, "Strawberry", R.raw.strawberries);

        // The count before play shows that play adds exactly one player.
        int before = players.size();
        click(food, R.id.playBtn);
        // before - 1 is the Strawberry player that was newest before play: play releases it and
        // starts a new one with the same sound.
        assertEquals(State.END, state(players.get(before - 1)));
        assertWord(food, "Strawberry", R.raw.strawberries);
        assertEquals(before + 1, players.size());
    }

    @Test
    public void swipeRightToLeftStepsForwardLeftToRightStepsBackAndVerticalDoesNothing() throws Exception {
        Food food = openFood();
        // dx is -20 and dy is 300, a mostly vertical move, so the word stays Apple.
        swipe(food, 100, 100, 80, 400);
        assertWord(food, "Apple", R.raw.apple);
        // dx is +300 and dy is 20, left to right, so the word steps back and wraps from Apple to
        // Yogurt.
        swipe(food, 100, 100, 400, 120);
        assertWord(food, "Yogurt", R.raw.yogurt);
        // Right to left steps forward and wraps from Yogurt to Apple.
        swipe(food, 400, 100, 100, 120);
        assertWord(food, "Apple", R.raw.apple);
        // A second right-to-left swipe goes from Apple to Strawberry.
        swipe(food, 400, 100, 100, 80);
        assertWord(food, "Strawberry", R.raw.strawberries);
    }

    @Test
    public void tappingThePictureOnlyBouncesIt() throws Exception {
        Food food = openFood();
        int before = players.size();
        ImageView picture = food.findViewById(R.id.action_image);
        picture.performClick();
        // Only an animation is set: the word stays and no player is made.
        assertNotNull(picture.getAnimation());
        assertWord(food, "Apple", R.raw.apple);
        assertEquals(before, players.size());
    }

    @Test
    public void firstBackOfTheRunShowsTheAdAndLaterBacksJustLeave() throws Exception {
        // FirstTime lives on the Application, so every Food in the same run sees one flag.
        BaseClass app = (BaseClass) app();
        assertTrue(app.FirstTime);
        Food food = openFood();
        // The interstitial's show opens and closes it at once, so Food has finished by the time
        // onBackPressed returns.
        food.onBackPressed();
        assertTrue(food.isFinishing());
        assertFalse(app.FirstTime);

        // A second Food in the same run finds FirstTime already false and simply finishes.
        food = openFood();
        food.onBackPressed();
        assertTrue(food.isFinishing());
        assertFalse(app.FirstTime);
    }

    @Test
    public void homeStopsTheWordAndLeavingReleasesIt() throws Exception {
        ((BaseClass) app()).FirstTime = false;
        // FirstTime was cleared first, so this Food behaves as if the ad had already been shown.
        Food food = openFood();
        click(food, R.id.home);
        // Home stops the player but keeps it (STOPPED). Only destroying the activity releases it
        // (END).
        assertEquals(State.STOPPED, state(player(R.raw.apple)));
        assertTrue(food.isFinishing());
        screen.pause().stop().destroy();
        assertEquals(State.END, state(player(R.raw.apple)));
    }

    @Test
    public void extrasWithoutOptionOpenTheFoodCategory() {
        // Extras without "OPTION" select category 0, so the screen shows Food and its first word.
        Intent intent = new Intent(app(), Food.class).putExtra("from", "elsewhere");
        Activity food = Robolectric.buildActivity(Food.class, intent).setup().get();
        assertEquals("Food", ((TextView) food.findViewById(R.id.get_name)).getText().toString());
        assertEquals("Apple", ((TextView) food.findViewById(R.id.sName)).getText().toString());
    }

    @Test
    public void speakUpEnablesSpeechOnlyWhenUsEnglishIsAvailable() throws Exception {
        Food food = openFood();
        // tts_enabled is static and outlives activities, so it is reset before each check.
        Food.tts_enabled = false;
        food.speakUp();
        engineStarts(TextToSpeech.SUCCESS);
        // The engine started with SUCCESS, but US English is not yet available, so speech stays
        // off.
        assertFalse(Food.tts_enabled);

        // With US English available, an ERROR start still leaves speech off, and only a SUCCESS
        // start turns it on.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        food.speakUp();
        engineStarts(TextToSpeech.ERROR);
        assertFalse(Food.tts_enabled);
        engineStarts(TextToSpeech.SUCCESS);
        assertTrue(Food.tts_enabled);
    }

    /**
     * Set by openFood, so the lifecycle can be driven from the test.
     */
    private ActivityController<Food> screen;

    /** Opens the Food category from its cell on the menu and lets its first word play. */
    private Food openFood() throws Exception {
        // The launcher is the menu, and adapter position 0 is the Food category.
        Activity menu = launch();
        RecyclerView grid = menu.findViewById(R.id.rvMenu);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The Intent sent by the menu's cell carries "OPTION" = 0.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        screen = Robolectric.buildActivity(Food.class, intent).setup();
        // The first word's sound starts only after a delay, so 100 ms of main-looper time are run
        // before the word is checked.
        idle(100);
        return screen.get();
    }

    /** The speech engine, a part of the host, reports how it started. */
    private static void engineStarts(int status) {
        // Food.tts is static, so this reaches the engine made by the latest speakUp.
        shadowOf(Food.tts).getOnInitListener().onInit(status);
    }

    private static void click(Activity food, int id) {
        food.findViewById(id).performClick();
    }

    private static void swipe(Activity food, float fromX, float fromY, float toX, float toY) {
        // Both events share one down time, and the up event comes 200 ms after it.
        long now = SystemClock.uptimeMillis();
        // The events go straight to the activity's onTouchEvent, not to a view.
        food.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        food.onTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** The word shown is the name, and the newest player plays its sound. */
    private void assertWord(Activity food, String name, int sound) {
        assertEquals(name, ((TextView) food.findViewById(R.id.sName)).getText().toString());
        // The last entry of players is the newest player.
        assertEquals(sound, shadowOf(players.get(players.size() - 1)).getSourceResId());
        assertEquals(State.STARTED, state(players.get(players.size() - 1)));
    }
}
