package com.oblanex.myfirstwords.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Runs the app as its host does: the launcher activity from the manifest, BaseClass as the
 * Application. The media decoder is the host's part, so every sound is given as playable.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class HostTest {

    /** Every MediaPlayer the app creates, oldest first. */
    final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void hostMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The stored flags, as an earlier run of the app leaves them. */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    /** The manifest's launcher activity, built from the launcher intent. */
    static ActivityController<? extends Activity> launcher() throws ClassNotFoundException {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent);
    }

    /** Starts the app as a user does, from its launcher. */
    static Activity launch() throws ClassNotFoundException {
        return launcher().setup().get();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The newest player made for the sound, or null. */
    MediaPlayer player(int rawId) {
        for (int i = players.size() - 1; i >= 0; i--) {
            if (shadowOf(players.get(i)).getSourceResId() == rawId) {
                return players.get(i);
            }
        }
        return null;
    }

    /** Waits for what Glide delivers on its own threads. */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null) {
                return result;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /**
     * Whether the picture shown is the placeholder of that drawable: the colour at their centres,
     * which tells the placeholders apart, matches but for rounding in scaling.
     */
    static boolean looksLike(Drawable shown, int drawableId) {
        if (!(shown instanceof BitmapDrawable)) {
            return false;
        }
        int actual = centre(((BitmapDrawable) shown).getBitmap());
        int expected = centre(BitmapFactory.decodeResource(app().getResources(), drawableId));
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((actual >> shift & 0xff) - (expected >> shift & 0xff)) > 3) {
                return false;
            }
        }
        return true;
    }

    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static ShadowMediaPlayer.State state(MediaPlayer player) {
        return shadowOf(player).getState();
    }
}
