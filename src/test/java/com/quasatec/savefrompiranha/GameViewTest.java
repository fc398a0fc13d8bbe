/*
 * Drives the real game screen under Robolectric with native graphics. Each test builds StartGame,
 * takes its GameView, sets its fields directly, then calls frame() to draw one frame into an
 * off-screen bitmap and touch() to send touch events. Assertions read GameView's fields, sampled
 * pixel colours, sounds checked through the Robolectric shadow of view.sp, and the next activity
 * the game starts. Counts such as 49 and 51 assume that every freshly built game starts at 50 taps
 * and a score of zero, static fields included.
 */
package com.quasatec.savefrompiranha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameViewTest {

    // Placeholder colours of res/drawable, as drawn.
    static final int RED_PLAYER = 0xFFB71C1C, RED_FISH = 0xFFE53935, CANNON = 0xFF455A64, BOMB = 0xFF212121;
    static final int SWITCH_UP = 0xFF00897B, SWITCH_DOWN = 0xFF004D40, BONUS = 0xFFFFD600;
    static final int BLUE_BG = 0xFF4FC3F7, DARK_BG = 0xFF78909C;

    StartGame game;
    GameView view;
    Bitmap screen;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(StartGame.class).setup().get();
        view = (GameView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        // Frames are drawn into this 320 by 470 bitmap, so every pixel probe below must lie inside
        // it.
        screen = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
    }

    void frame() {
        view.draw(new Canvas(screen));
    }

    void touch(int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Only nextInt(int) is overridden, so every bounded draw returns value whatever the bound:
     * fixedRandom(50) answers 50 even to nextInt(10), while other Random methods behave normally.
     */
    static Random fixedRandom(int value) {
        return new Random() {
            @Override
            public int nextInt(int bound) {
                return value;
            }
        };
    }

    void assertGameEndsWith(Intent intent, Class<?> screenClass, int score) {
        assertNotNull("a screen opens", intent);
        assertEquals(screenClass.getName(), intent.getComponent().getClassName());
        // A default of -1 makes a missing score extra fail instead of passing as zero.
        assertEquals(score, intent.getIntExtra("score", -1));
        assertTrue(game.isFinishing());
    }

    /** Draws frames until the game opens another screen. */
    Intent playUntilAScreenOpens(int frames) {
        for (int i = 0; i < frames; i++) {
            frame();
            // getNextStartedActivity removes the intent it returns, so a later call sees only
            // screens opened after it.
            Intent intent = shadowOf(game).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void playDrawsEachPartAndPostsTheNextFrame() {
        view.fishY = 200;
        view.seaHorseX = 250;
        frame();

        // Each frame moves the fish down by velocity, so from 200 it ends at 200 + velocity.
        assertEquals(200 + view.velocity, view.fishY);
        assertEquals(RED_FISH, screen.getPixel(160, 209));
        assertEquals(0xFFFF8A65, screen.getPixel(265, 255));
        assertEquals(RED_PLAYER, screen.getPixel(160, 465));
        assertEquals(CANNON, screen.getPixel(50, 450));
        boolean text = false;
        for (int x = 200; x < 320; x++) {
            for (int y = 0; y < 40; y++) {
                text |= Color.red(screen.getPixel(x, y)) < 60;
            }
        }
        assertTrue("Point and Tap text", text);

        // The frame just drawn leaves the view clean; advancing the main looper by UPDATE_MILLIS
        // runs the posted update, which marks it dirty again.
        assertFalse(view.isDirty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameView.UPDATE_MILLIS));
        assertTrue("next frame posted", view.isDirty());
    }

    @Test
    public void switchZoneCostsATapAndCyclesColourWhileOtherTouchesChangeNothing() {
        // (300, 450) is the colour switch zone: one press takes taps from 50 to 49 and moves
        // playerCount from 0 to 1.
        touch(MotionEvent.ACTION_DOWN, 300, 450);
        assertEquals(49, GameView.tapCount);
        assertEquals(1, view.playerCount);
        assertTrue(shadowOf(view.sp).wasResourcePlayed(R.raw.playerchanger));
        // The first frame after a press shows the pressed switch colour and sets bubbleFlow, and
        // the next frame returns to the raised colour.
        frame();
        assertEquals(SWITCH_DOWN, screen.getPixel(200, 455));
        assertTrue(view.bubbleFlow);
        frame();
        assertEquals(SWITCH_UP, screen.getPixel(200, 455));

        // playerCount goes to 2 and then wraps to 0, with each press costing a tap: 50 - 3 = 47.
        touch(MotionEvent.ACTION_DOWN, 300, 450);
        assertEquals(2, view.playerCount);
        touch(MotionEvent.ACTION_DOWN, 300, 450);
        assertEquals(0, view.playerCount);
        assertEquals(47, GameView.tapCount);

        // Only ACTION_DOWN in the switch or cannon zone counts; a bottom-centre press, a top-right
        // press and ACTION_UP in both zones change no count and fire nothing.
        touch(MotionEvent.ACTION_DOWN, 160, 450);
        touch(MotionEvent.ACTION_DOWN, 300, 10);
        touch(MotionEvent.ACTION_UP, 300, 450);
        touch(MotionEvent.ACTION_UP, 20, 450);
        assertEquals(47, GameView.tapCount);
        assertEquals(0, view.playerCount);
        assertEquals(0, view.fireballVelocity);
    }

    @Test
    public void fireballMeetingAFallingBombExplodesItAndResetsTheOctopus() {
        // The octopus is forced present with its bomb already falling from y 200, so the fireball
        // fired next can meet it.
        GameView.octopusPresent = 50;
        GameView.decideOct = true;
        view.bombVelocity = view.bombVelocityAdder;
        view.bombY = 200;

        // (20, 450) is the cannon zone, and a press there gives the fireball its full velocity.
        touch(MotionEvent.ACTION_DOWN, 20, 450);
        assertEquals(view.fireballVelocityAdder, view.fireballVelocity);
        assertTrue(shadowOf(view.sp).wasResourcePlayed(R.raw.shoot));

        int frames = 0;
        // The 200-frame cap ends the loop if the two never meet, and the assertion after it then
        // fails.
        while (!view.bombHit && frames++ < 200) {
            frame();
        }
        assertTrue(view.bombHit);
        assertTrue("met mid-screen", view.explosionY > 200);
        // A hit puts the octopus back above the top at minus a tenth of dHeight and stops the
        // fireball.
        assertEquals(-(int) GameView.dHeight / 10, view.octopusY);
        assertFalse(GameView.decideOct);
        assertEquals(0, view.fireballVelocity);
        assertTrue(shadowOf(view.sp).wasResourcePlayed(R.raw.bomb));

        // bombHit stays true on the hit frame and the 17 frames after it, so the explosion lasts
        // 18 frames in all.
        for (int i = 1; i < 18; i++) {
            assertTrue(view.bombHit);
            frame();
        }
        assertFalse("explosion over after 18 frames", view.bombHit);
    }

    @Test
    public void catchingTheSameColourScoresAndARepeatColourGivesATap() {
        // With random fixed at 0 and the fish at the bottom, fish colour 0 meets player colour 0
        // this frame: the score goes 0 to 1, bgCount to 1, taps 50 to 51, and the fish respawns a
        // quarter of dHeight above the top.
        view.random = fixedRandom(0);
        view.fishY = (int) GameView.dHeight;
        frame();
        assertEquals(1, GameView.scoreCount);
        assertEquals(1, view.bgCount);
        assertEquals(51, GameView.tapCount);
        assertEquals(-(int) GameView.dHeight / 4, view.fishY);

        // With random 1 the next fish colour becomes 2, so the score rises but taps stay at 51.
        view.random = fixedRandom(1);
        view.fishY = (int) GameView.dHeight;
        frame();
        assertEquals(2, GameView.scoreCount);
        assertEquals(2, view.fishCount);
        assertEquals(51, GameView.tapCount);
    }

    @Test
    public void speedRisesEveryTenCatchesAndTheBackgroundFollowsTheCount() {
        view.random = fixedRandom(0);
        int velocity = view.velocity;
        // Velocity holds through catch 9 and rises by velocityIncreaser at catch 10; the
        // background, read on the following frame, stays blue through catch 10 and turns dark at
        // 11.
        for (int catches = 1; catches <= 11; catches++) {
            view.fishY = (int) GameView.dHeight;
            frame();
            assertEquals(catches, GameView.scoreCount);
            assertEquals(catches < 10 ? velocity : velocity + view.velocityIncreaser, view.velocity);
            frame();
            assertEquals(catches <= 10 ? BLUE_BG : DARK_BG, screen.getPixel(5, 150));
        }
    }

    @Test
    public void seahorseEnteringGivesTwoTapsOncePerPassWithBonusText() {
        // Just past the right edge, one frame adds two taps (50 to 52); the next frame adds none
        // and shows the bonus text.
        view.seaHorseX = (int) GameView.dWidth + 1;
        frame();
        assertEquals(52, GameView.tapCount);
        frame();
        assertEquals(52, GameView.tapCount);
        assertEquals(BONUS, screen.getPixel(210, 60));

        // Mid-screen the seahorse adds nothing more, and the bonus text is gone.
        view.seaHorseX = 100;
        frame();
        assertEquals(52, GameView.tapCount);
        assertEquals(BLUE_BG, screen.getPixel(210, 60));
    }

    @Test
    public void octopusBombReachingTheCannonOpensBoom() {
        // A fixed value of 50 makes the octopus appear on the first frame with its bomb already
        // falling.
        view.random = fixedRandom(50);
        frame();
        assertTrue("octopus appears", GameView.decideOct);
        assertTrue(view.bombVelocity > 0);

        boolean bombSeen = false;
        for (int i = 0; i < 300 && !bombSeen; i++) {
            frame();
            // The bomb is sampled one velocity step above bombY, 8 pixels into the sprite, and
            // only once it is below y 200.
            bombSeen = view.bombY > 200 && screen.getPixel(view.bombX + 8, view.bombY - view.bombVelocity + 8) == BOMB;
        }
        assertTrue("bomb drawn while falling", bombSeen);
        assertTrue(shadowOf(view.sp).wasResourcePlayed(R.raw.throwbombeffect));

        // A bomb reaching the cannon opens Boom with a score extra of scoreCount times 10.
        assertGameEndsWith(playUntilAScreenOpens(300), Boom.class, GameView.scoreCount * 10);
    }

    @Test
    public void fishMeetingAnotherColourOpensTheGameOverOfThatPair() {
        // Each row holds fishCount, playerCount and the expected screen; every unequal pair of the
        // three colours appears in both orders, and both orders map to the same screen.
        Object[][] pairs = {
                {0, 1, GameOver.class}, {0, 2, GameOverRedGreen.class},
                {1, 0, GameOver.class}, {1, 2, GameOverYellowGreen.class},
                {2, 0, GameOverRedGreen.class}, {2, 1, GameOverYellowGreen.class}};
        for (Object[] pair : pairs) {
            // Each pair gets a fresh game, and a score of 3 becomes an extra of 30 after one frame
            // with the fish at the bottom.
            startGame();
            GameView.scoreCount = 3;
            view.fishCount = (int) pair[0];
            view.playerCount = (int) pair[1];
            view.fishY = (int) GameView.dHeight;
            assertGameEndsWith(playUntilAScreenOpens(1), (Class<?>) pair[2], 30);
            assertTrue(shadowOf(view.sp).wasResourcePlayed(R.raw.gameoverringtone));
        }
    }

    @Test
    public void spendingTheLastTapOpensOutOfTap() {
        // Spending the single remaining tap opens OutOfTap on the next frame, with 2 times 10 =
        // 20.
        GameView.tapCount = 1;
        GameView.scoreCount = 2;
        touch(MotionEvent.ACTION_DOWN, 300, 450);
        assertGameEndsWith(playUntilAScreenOpens(1), OutOfTap.class, 20);
        // No further screen starts during the next three frames.
        assertNull("only one out-of-tap screen", playUntilAScreenOpens(3));
    }
}
