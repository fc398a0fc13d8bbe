/*
 * Checks the screens around the game through Robolectric: the launcher opens the menu, each menu
 * and help button starts its screen, and the five result screens show the score they are given,
 * keep one shared best score, and lead back to a game or the menu. Tests press buttons by their
 * visible words through click() and then check the next started intent with assertStarted(). That
 * check must follow each click, because Robolectric hands out each started intent only once.
 */
package com.quasatec.savefrompiranha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * These are the five screens a game can end on, and the best-score test pairs them by index
     * with its scores.
     */
    static final List<Class<? extends Activity>> RESULT_SCREENS = Arrays.asList(
            Boom.class, GameOver.class, GameOverRedGreen.class, GameOverYellowGreen.class, OutOfTap.class);

    /** Clicks the layout's button that shows this word, as a user would. */
    static void click(Activity activity, String word) {
        // Only direct children of the layout inside the content frame are searched, so a button
        // nested deeper leads to the error below.
        ViewGroup root = activity.findViewById(android.R.id.content);
        ViewGroup layout = (ViewGroup) root.getChildAt(0);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof Button && word.contentEquals(((Button) child).getText())) {
                assertTrue(child.performClick());
                return;
            }
        }
        throw new AssertionError("no button " + word);
    }

    static void assertStarted(Activity from, Class<?> expected) {
        // This takes and removes the oldest unread started intent; if nothing was started, the
        // getComponent call throws a NullPointerException instead of an assertion failure.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
    }

    static <T extends Activity> T result(Class<T> screen, int score) {
        // The score travels as the "score" int extra, which is how the game passes it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("score", score);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherOpensMenuWhoseButtonsStartGameHelpAndAbout() throws Exception {
        Activity menu = LaunchApp.launch();
        assertTrue(menu instanceof MainActivity);

        click(menu, "Play");
        assertStarted(menu, StartGame.class);
        click(menu, "Help");
        assertStarted(menu, HelpImage.class);
        click(menu, "About");
        assertStarted(menu, About.class);
    }

    @Test
    public void resultScreensShowScoreAndShareOneBestSavedOnlyWhenHigher() {
        // Scores of 30, 20, 30, 50 and 40 go to five different screens. The best stays 30 through
        // a lower and an equal score, rises to 50, and stays 50 after 40, so all screens share
        // scoreSP in MyPref and keep the best unless it is beaten.
        int[] scores = {30, 20, 30, 50, 40};
        int[] bests = {30, 30, 30, 50, 50};
        for (int i = 0; i < scores.length; i++) {
            Activity screen = result(RESULT_SCREENS.get(i), scores[i]);
            assertEquals("Score: " + scores[i], text(screen, R.id.tvScore));
            assertEquals("Best Score: " + bests[i], text(screen, R.id.tvPersonalBest));
            assertEquals(bests[i], screen.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("scoreSP", -1));
        }
    }

    @Test
    public void resultScreenWithExtrasButNoScoreShowsZero() {
        // Extras exist but lack score, so the screen falls back to 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameOver.class).putExtra("other", 7);
        Activity screen = Robolectric.buildActivity(GameOver.class, intent).setup().get();
        assertEquals("Score: 0", text(screen, R.id.tvScore));
    }

    @Test
    public void resultScreenRestartStartsGameAndBackOpensMenu() {
        for (Class<? extends Activity> screenClass : RESULT_SCREENS) {
            // Restart starts the game and finishes the result screen, and a new instance is built
            // for the back key check.
            Activity screen = result(screenClass, 10);
            click(screen, "Restart");
            assertStarted(screen, StartGame.class);
            assertTrue(screen.isFinishing());

            screen = result(screenClass, 10);
            // Back is sent as a down and an up key event, after which the screen starts the menu
            // and finishes.
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertStarted(screen, MainActivity.class);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void helpNextOpensTextPageWhoseCloseOpensMenu() {
        // Each help page is built on its own instead of being reached through the previous click.
        Activity image = Robolectric.buildActivity(HelpImage.class).setup().get();
        click(image, "Next");
        assertStarted(image, HelpText.class);

        Activity text = Robolectric.buildActivity(HelpText.class).setup().get();
        click(text, "Close");
        assertStarted(text, MainActivity.class);
    }

    @Test
    public void aboutCloseOpensMenu() {
        Activity about = Robolectric.buildActivity(About.class).setup().get();
        click(about, "Close");
        assertStarted(about, MainActivity.class);
    }
}
