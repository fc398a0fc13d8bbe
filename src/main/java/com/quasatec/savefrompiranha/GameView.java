/*
 * Runs a colour-matching game inside one custom View, where onDraw both advances and draws every
 * object and then posts a runnable that invalidates the view again after UPDATE_MILLIS, so each
 * frame schedules the next. A fish of one of three colours falls toward the player, whose colour
 * is cycled by tapping the right half of the bottom area; a matching colour scores, a mismatch
 * opens a game-over screen. Each colour change costs a tap, and seahorse passes and same-colour
 * repeats give taps back; running out opens OutOfTap. At random an octopus drops a bomb that must
 * be shot with a fireball from a left-half tap, or Boom opens. onTouchEvent only changes fields
 * that the next onDraw reads.
 */
package com.quasatec.savefrompiranha;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

/**
 * Every piece of game state is a field, and onDraw reads all the bitmaps, sizes and speeds that
 * the constructor sets, so the constructor must have finished before the first frame.
 */
public class GameView extends View {

    //project required part start//---------------------------------------------------------------
    Bitmap[] explosion = new Bitmap[18];
    Bitmap[] seaHorse = new Bitmap[4];
    /**
     * Only slots 0 and 1 are loaded and onDraw caps darkbgFrame at 1, so slots 2 and 3 stay null
     * and are never read.
     */
    Bitmap[] darkBg = new Bitmap[4];
    /**
     * Slots 0 to 2 are loaded and yellowbgFrame is capped at 2, so slot 3 is never read.
     */
    Bitmap[] yellowBg = new Bitmap[4];
    /**
     * Slots 0 and 1 are loaded and redbgFrame is capped at 1.
     */
    Bitmap[] redBg = new Bitmap[4];
    /**
     * Current player colour, an index into player[] that is kept in 0..2 by the modulo in
     * onTouchEvent; onDraw compares it with fishCount to decide between a match and a game over.
     */
    int playerCount = 0;

    Bitmap[] player = new Bitmap[3]; //0=red, 1=yellow, 2=green

    Bitmap[] fish = new Bitmap[3];  //0=red, 1=yellow, 2=green

    Bitmap[] octopus = new Bitmap[6];

    /**
     * Sound ids returned by sp.load in the constructor. Several play calls check them against 0
     * before playing.
     */
    int playerchange = 0;
    int fire = 0;
    int bombEffect = 0;
    int throwBomb = 0;
    int mismatch = 0;
    int scoreadder = 0;

    /**
     * Each counter advances every frame its stage is shown and stops at the last loaded image.
     * Nothing resets them, so a stage shows its first image for one frame only the first time it
     * is reached.
     */
    int darkbgFrame = 0;
    int yellowbgFrame = 0;
    int redbgFrame = 0;

    /**
     * Field initializers run after super(context), so getResources() already has a context here;
     * the text sizes below are read once from the decoded bitmap.
     */
    Bitmap bonusText = BitmapFactory.decodeResource(getResources(), R.drawable.bonus);
    /**
     * Set true once the seahorse reaches the left half. The bonus text is drawn while this is
     * false and seaHorseTap is true, which is while the seahorse crosses the right half.
     */
    boolean bonusMSG = false;
    int bonusFrame = 0;
    int bonusTextWidth = bonusText.getWidth();
    int bonusTextHeight = bonusText.getHeight();

    Bitmap learningFast = BitmapFactory.decodeResource(getResources(), R.drawable.learningfast);
    /**
     * Same pattern as bonusMSG, but only evaluated while bgCount is in 11..30.
     */
    boolean learningFastMSG = false;
    int learningFastFrame = 0;
    int learningFastTextWidth = learningFast.getWidth();
    int learningFastTextHeight = learningFast.getHeight();

    Bitmap gettingBetter = BitmapFactory.decodeResource(getResources(), R.drawable.gettingbetter);
    /**
     * Same pattern, evaluated while bgCount is in 31..60.
     */
    boolean gettingBetterMSG = false;
    int gettingBetterFrame = 0;
    int gettingBetterTextWidth = gettingBetter.getWidth();
    int gettingBetterTextHeight = gettingBetter.getHeight();

    Bitmap impressive = BitmapFactory.decodeResource(getResources(), R.drawable.impressive);
    /**
     * Same pattern, evaluated while bgCount is in 61..99.
     */
    boolean impressiveMSG = false;
    int impressiveFrame = 0;
    int impressiveTextWidth = impressive.getWidth();
    int impressiveTextHeight = impressive.getHeight();

    Bitmap proMan = BitmapFactory.decodeResource(getResources(), R.drawable.proman);
    /**
     * Same pattern, evaluated while bgCount is in 100..110.
     */
    boolean proManMSG = false;
    int proManFrame = 0;
    int proManTextWidth = proMan.getWidth();
    int proManTextHeight = proMan.getHeight();

    int seaHorseWidth, seaHorseHeight;

    /**
     * explosionWidth, taken from the first frame, is used both to centre the explosion
     * horizontally and to lift it above the hit point.
     */
    int explosionX = 0, explosionY = 0, explosionWidth, explosionFrame;

    /**
     * True for the 18 frames of the explosion animation after a fireball hits a bomb.
     */
    boolean bombHit;

    Bitmap background;

    /**
     * Scales the text size with the screen width; see the constructor for a worked value.
     */
    float ratio;
    float Text_Size;

    Rect rect;
    int fishX, fishY;
    /**
     * velocity is the fish fall in pixels per frame. The adders are per-frame speeds chosen by
     * screen height band, and velocityIncreaser is added to velocity after every 10 points.
     */
    int velocity, bombVelocityAdder, fireballVelocityAdder, octopusVelocityDownAdder, bubbleVelocityAdder, velocityIncreaser;
    int fishCount, fishHeightRed, fishHeightYellow, fishHeightGreen;
    /**
     * Static, so the values are shared by every GameView instance; the constructor resets all
     * three. lastSpeedUpScore is the score at which velocity last grew.
     */
    static int scoreCount, lastSpeedUpScore, tapCount;
    Paint scorePaint, tapCountPaint;
    /**
     * Screen size in pixels, static and set by each constructor from the display.
     */
    static float dWidth, dHeight;
    /**
     * Static and replaced by each constructor. runnable only invalidates the view, and onDraw
     * posts it again each frame.
     */
    static Handler handler;
    static Runnable runnable;
    /**
     * Delay in milliseconds between the end of one frame and the invalidate for the next, so the
     * real frame time is this plus the drawing time.
     */
    static final long UPDATE_MILLIS = 30;
    /**
     * Drives the octopus roll, the colour of the next fish and the seahorse respawn position and
     * speed.
     */
    Random random;
    //project required part end//------------------------------------------------------------------

    Context context;

    //switch
    Bitmap switchUp;
    Bitmap switchDown;
    /**
     * Set by a right-half tap and cleared by onDraw after the pressed switch has been drawn once.
     */
    boolean switchPress;

    //octopus
    int octopusVelocityDown, octopusVelocityStatic, octopusHeight, octopusWidth, octopusX, octopusY, tempOctopusX, cannonXsetter, octopusFrame;
    /**
     * Random roll in 0..99; the octopus and its bomb are active only while it equals 50.
     */
    static int octopusPresent;
    /**
     * oct turns true once the throw frames have played and the octopus swims left. decideOct stops
     * re-rolling while an octopus is active.
     */
    static boolean oct, goredgreen, goyellowgreen, goyellowred, decideOct;

    //fireball
    Bitmap fireball, bomb, cannon;
    /**
     * bombVelocity is 0 unless an octopus is active. bombX is recomputed each frame from
     * tempOctopusX, so the bomb always falls in the same column.
     */
    int bombWidth, bombHeight, bombVelocity, bombX, halfBombX, bombY, cannonX;
    /**
     * The fireball is drawn at bombX; fireballX only takes part in the range check of the hit
     * test.
     */
    int fireballWidth, fireballHeight, fireballVelocity, fireballX, fireballY;

    //bubble
    Bitmap bubbles;
    int bubbleX, bubbleY, bubbleVelocity;
    /**
     * Set by a right-half tap and cleared once the bubbles rise above the top.
     */
    boolean bubbleFlow;

    //seahorse
    int seaHorseX, seaHorseY, seaHorseFrame;
    int seaHorseCount;
    /**
     * True from the frame the seahorse enters the screen until it respawns, so each pass grants
     * its taps only once.
     */
    boolean seaHorseTap;
    int seaHorseVelocity;

    //bogof
    int bonus;

    //background count
    int bgCount;

    //music
    SoundPool sp;
    boolean fireMusic;
    boolean bombMusic;
    boolean throwMusic;
    boolean mismatchMusic;
    boolean scoreadderMusic;

    /**
     * The context must be an Activity, because it is cast to Activity here and in onDraw to read
     * the display and call finish(); any other Context throws ClassCastException.
     */
    public GameView(Context context) {
        super(context);

        seaHorse[0] = BitmapFactory.decodeResource(getResources(), R.drawable.seahorse0);
        seaHorse[1] = BitmapFactory.decodeResource(getResources(), R.drawable.seahorse1);
        seaHorse[2] = BitmapFactory.decodeResource(getResources(), R.drawable.seahorse2);
        seaHorse[3] = BitmapFactory.decodeResource(getResources(), R.drawable.seahorse3);

        // Frame 2's size stands for every frame in the off-screen tests.
        seaHorseWidth = seaHorse[2].getWidth();
        seaHorseHeight = seaHorse[2].getHeight();

        //explosion
        explosion[0] = BitmapFactory.decodeResource(getResources(), R.drawable.explosion2);
        explosion[1] = BitmapFactory.decodeResource(getResources(), R.drawable.explosion3);
        explosion[2] = BitmapFactory.decodeResource(getResources(), R.drawable.explosion4);
        explosion[3] = BitmapFactory.decodeResource(getResources(), R.drawable.explosion5);
        explosion[4] = BitmapFactory.decodeResource(getResources(), R.drawable.explosion6);
        explosion[5] = BitmapFactory.decodeResource(getResources(), R.drawable.explosion7);
        explosion[6] = BitmapFactory.decodeResource(getResources(), R.drawable.explosion8);
        explosion[7] = BitmapFactory.decodeResource(getResources(), R.drawable.explosion9);
        explosion[8] = BitmapFactory.decodeResource(getResources(), R.drawable.explosion10);
        explosion[9] = BitmapFactory.decodeResource(getResources(), R.drawable.explosion11);
        explosion[10] = BitmapFactory.decodeResource(getResources(), R.drawable.explosion12);
        explosion[11] = BitmapFactory.decodeResource(getResources(), R.drawable.explosion13);
        explosion[12] = BitmapFactory.decodeResource(getResources(), R.drawable.explosion14);
        explosion[13] = BitmapFactory.decodeResource(getResources(), R.drawable.explosion15);
        explosion[14] = BitmapFactory.decodeResource(getResources(), R.drawable.explosion16);
        explosion[15] = BitmapFactory.decodeResource(getResources(), R.drawable.explosion17);
        explosion[16] = BitmapFactory.decodeResource(getResources(), R.drawable.explosion18);
        explosion[17] = BitmapFactory.decodeResource(getResources(), R.drawable.explosion19);

        explosionWidth = explosion[0].getWidth();

        explosionFrame = 0;

        bombHit = false;

        // The plain background is used for stages 0..10 and 100..110.
        background = BitmapFactory.decodeResource(getResources(), R.drawable.gbgblue);
        darkBg[0] = BitmapFactory.decodeResource(getResources(), R.drawable.gbgdark1);
        darkBg[1] = BitmapFactory.decodeResource(getResources(), R.drawable.gbgdark2);

        yellowBg[0] = BitmapFactory.decodeResource(getResources(), R.drawable.gbggyellow1);
        yellowBg[1] = BitmapFactory.decodeResource(getResources(), R.drawable.gbggyellow2);
        yellowBg[2] = BitmapFactory.decodeResource(getResources(), R.drawable.gbggyellow3);

        redBg[0] = BitmapFactory.decodeResource(getResources(), R.drawable.gbgred1);
        redBg[1] = BitmapFactory.decodeResource(getResources(), R.drawable.gbgred2);

        //fishes
        fish[0] = BitmapFactory.decodeResource(getResources(), R.drawable.fishred);
        fish[1] = BitmapFactory.decodeResource(getResources(), R.drawable.fishyellow);
        fish[2] = BitmapFactory.decodeResource(getResources(), R.drawable.fishgreen);

        //players
        player[0] = BitmapFactory.decodeResource(getResources(), R.drawable.playerred);
        player[1] = BitmapFactory.decodeResource(getResources(), R.drawable.playeryellow);
        player[2] = BitmapFactory.decodeResource(getResources(), R.drawable.playergreen);

        //device screen size
        Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        dWidth = point.x;
        dHeight = point.y;

        //for text format in all screen size
        ratio = 1000 * dWidth / 921600;
        Text_Size = 50 * ratio;

        //project required part start//-----------------------------------------------------------
        rect = new Rect(0, 0, (int) dWidth, (int) dHeight);
        //boggof
        fishX = (int) dWidth / 2;
        fishY = -(int) dHeight / 4;

        //--------------------------------------according to screen size boggof,bomb,fire,octopus,topbubble start----//
        if (dHeight >= 0 && dHeight <= 600) {
            velocity = 4;

            bombVelocityAdder = 2;
            fireballVelocityAdder = 2;
            octopusVelocityDownAdder = 2;
            bubbleVelocityAdder = 3;
            velocityIncreaser = 2;
        } else if (dHeight >= 601 && dHeight <= 900) {
            velocity = 5;

            bombVelocityAdder = 8;
            fireballVelocityAdder = 9;
            octopusVelocityDownAdder = 5;
            bubbleVelocityAdder = 5;
            velocityIncreaser = 2;
        } else if (dHeight >= 901 && dHeight <= 1300) {
            velocity = 13;

            bombVelocityAdder = 10;
            fireballVelocityAdder = 15;
            octopusVelocityDownAdder = 10;
            bubbleVelocityAdder = 10;
            velocityIncreaser = 3;
        } else if (dHeight > 1300 && dHeight <= 2000) {
            velocity = 20;

            bombVelocityAdder = 15;
            fireballVelocityAdder = 20;
            octopusVelocityDownAdder = 15;
            bubbleVelocityAdder = 15;
            velocityIncreaser = 5;
        } else if (dHeight > 2000) {
            velocity = 30;

            bombVelocityAdder = 15;
            fireballVelocityAdder = 20;
            octopusVelocityDownAdder = 15;
            bubbleVelocityAdder = 15;
            velocityIncreaser = 5;
        }
        //--------------------------------------according to screen size boggof,bomb,fire,octopus,topbubble end----//

        fishCount = 0;

        fishHeightRed = fish[0].getHeight();
        fishHeightYellow = fish[1].getHeight();
        fishHeightGreen = fish[2].getHeight();

        //random
        this.context = context;
        random = new Random();

        //handler run
        handler = new Handler();

        // Only invalidates; the resulting onDraw posts this runnable again, which forms the game
        // loop.
        runnable = new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        };

        //score
        scorePaint = new Paint();
        scorePaint.setColor(Color.BLACK);
        scorePaint.setTextSize(Text_Size);
        scorePaint.setTextAlign(Paint.Align.RIGHT);

        scoreCount = 0;
        lastSpeedUpScore = 0;  //for velocity increase control
        //project required part end//--------------------------------------------------------------

        //switch
        switchUp = BitmapFactory.decodeResource(getResources(), R.drawable.swicthup);
        switchDown = BitmapFactory.decodeResource(getResources(), R.drawable.switchdown);

        switchPress = false;

        //tap counter
        tapCountPaint = new Paint();
        tapCountPaint.setColor(Color.BLACK);
        tapCountPaint.setTextSize(Text_Size);
        tapCountPaint.setTextAlign(Paint.Align.RIGHT);
        // Starting tap budget, spent one per colour change.
        tapCount = 50;

        //octopus
        octopus[0] = BitmapFactory.decodeResource(getResources(), R.drawable.octopus1);
        octopus[1] = BitmapFactory.decodeResource(getResources(), R.drawable.octopus2);
        octopus[2] = BitmapFactory.decodeResource(getResources(), R.drawable.octopus3);
        octopus[3] = BitmapFactory.decodeResource(getResources(), R.drawable.octopus4);
        octopus[4] = BitmapFactory.decodeResource(getResources(), R.drawable.octopus5);
        octopus[5] = BitmapFactory.decodeResource(getResources(), R.drawable.octopus6);

        octopusVelocityDown = 0;
        octopusVelocityStatic = 0;

        octopusHeight = octopus[0].getHeight();
        octopusWidth = octopus[0].getWidth();

        // For example, dWidth 1080 and a 180-pixel-wide octopus give 270 - 180 + 45 - 10 = 125.
        octopusX = (int) (dWidth / 4) - octopusWidth + (octopusWidth / 4) - (octopusWidth / 18);
        octopusY = -(int) (dHeight) / 10;

        // Fixed copies of the start X that set the bomb column and the cannon position while
        // octopusX moves.
        tempOctopusX = octopusX;
        cannonXsetter=tempOctopusX;

        octopusFrame = 0;

        oct = false;
        octopusPresent = 0;

        //fireball
        fireball = BitmapFactory.decodeResource(getResources(), R.drawable.fireball);

        //bomb
        bomb = BitmapFactory.decodeResource(getResources(), R.drawable.bomb);

        //cannon
        cannon = BitmapFactory.decodeResource(getResources(), R.drawable.cannon);

        bombWidth = bomb.getWidth();
        bombHeight = bomb.getHeight();
        bombVelocity = 0;   //initially the bomb will be at rest
        bombX = tempOctopusX + tempOctopusX / 2 + bomb.getWidth() - fireballWidth / 2;
        halfBombX = bombX / 2;
        // The bomb rests just above the top edge; for example, dHeight 1920 gives bombY -101.
        bombY = -(int) (dHeight / 19);
        decideOct = false;

        // Computed once, so the cannon stays in place for the whole game.
        cannonX = cannonXsetter + cannonXsetter / 2 + bomb.getWidth() - fireballWidth / 2 - cannon.getWidth() / 2;

        fireballWidth = fireball.getWidth();
        fireballHeight = fireball.getHeight();
        fireballVelocity = 0;   //initially the fireball will be at rest
        fireballX = (cannon.getWidth() / 2 - fireballWidth / 2) + (fireballWidth / 4);
        // A fireball that is not flying is parked 100 pixels below the bottom, where it is drawn
        // but not seen.
        fireballY = (int) dHeight + 100;    //initially it will be hidden on the bottom

        //bubble
        bubbles = BitmapFactory.decodeResource(getResources(), R.drawable.bubbles);

        // Places the bubbles near the switch image.
        bubbleX = (int) dWidth / 2 + switchUp.getWidth() / 2 + bubbles.getWidth() / 2 - (bubbles.getWidth() / 22) * 4;
        bubbleY = (int) dHeight + 100;
        bubbleVelocity = bubbleVelocityAdder;
        bubbleFlow = false;

        //seahorse
        seaHorseX = (int) dWidth + 100;
        seaHorseY = (int) dHeight / 2;
        seaHorseFrame = 0;
        seaHorseCount = 0;
        seaHorseTap = false;

        //seaHorse velocity
        if (dWidth >= 0 && dWidth <= 600) {
            seaHorseVelocity = 2;
        } else if (dWidth >= 601 && dWidth <= 900) {
            seaHorseVelocity = 3;
        } else if (dWidth >= 901 && dWidth <= 1300) {
            seaHorseVelocity = 5;
        } else if (dWidth > 1300 && dWidth <= 2000) {
            seaHorseVelocity = 6;
        } else if (dWidth > 2000) {
            seaHorseVelocity = 6;
        }

        //bogof
        bonus = 0;

        //background
        bgCount = 0;

        //music
        sp = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        playerchange = sp.load(context, R.raw.playerchanger, 1);
        fire = sp.load(context, R.raw.shoot, 1);
        bombEffect = sp.load(context, R.raw.bomb, 1);
        throwBomb = sp.load(context, R.raw.throwbombeffect, 1);
        mismatch = sp.load(context, R.raw.gameoverringtone, 1);
        scoreadder = sp.load(context, R.raw.scoremusic, 1);

        // All flags start armed so the first occurrence of each event plays its sound.
        fireMusic = true;
        bombMusic = true;
        throwMusic = true;
        mismatchMusic = true;
        scoreadderMusic = true;

        //gameover bolean
        goredgreen=false;
        goyellowgreen=false;
        goyellowred=false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // bgCount (points scored, wrapping past 110) picks the background stage. Each stage also
        // shows its praise text while a seahorse is on the right half of the screen.
        if (bgCount <= 10) {
            //project required part start//--------------------------------------------------------
            canvas.drawBitmap(background, null, rect, null);
        } else if (bgCount > 10 && bgCount <= 30) {
            // The index is checked before drawing because it is capped only after the increment.
            if (darkbgFrame < 2) {
                canvas.drawBitmap(darkBg[darkbgFrame], null, rect, null);
            }

            darkbgFrame++;

            if (darkbgFrame > 1) {
                darkbgFrame = 1;
            }

            // For example, with dWidth 1080 the flag turns true once seaHorseX is 540 or less, and
            // the text stays hidden until the seahorse has left and respawned.
            if (seaHorseX <= (int) (dWidth) / 2) {
                learningFastMSG = true;
            }

            if (seaHorseX < -seaHorseWidth) {
                learningFastMSG = false;
            }

            if ((learningFastMSG == false) && (seaHorseTap == true)) {
                canvas.drawBitmap(learningFast, (int) dWidth - learningFastTextWidth, learningFastTextHeight, null);
            }
        } else if (bgCount > 30 && bgCount <= 60) {

            if (yellowbgFrame < 3) {
                canvas.drawBitmap(yellowBg[yellowbgFrame], null, rect, null);
            }

            yellowbgFrame++;

            if (yellowbgFrame > 2) {
                yellowbgFrame = 2;
            }

            if (seaHorseX <= (int) (dWidth) / 2) {
                gettingBetterMSG = true;
            }

            if (seaHorseX < -seaHorseWidth) {
                gettingBetterMSG = false;
            }

            if ((gettingBetterMSG == false) && (seaHorseTap == true)) {
                canvas.drawBitmap(gettingBetter, (int) dWidth - gettingBetterTextWidth, gettingBetterTextHeight, null);
            }
        } else if (bgCount > 60 && bgCount < 100) {
            if (redbgFrame < 2) {
                canvas.drawBitmap(redBg[redbgFrame], null, rect, null);
            }

            redbgFrame++;

            if (redbgFrame > 1) {
                redbgFrame = 1;
            }

            if (seaHorseX <= (int) (dWidth) / 2) {
                impressiveMSG = true;
            }

            if (seaHorseX < -seaHorseWidth) {
                impressiveMSG = false;
            }

            if ((impressiveMSG == false) && (seaHorseTap == true)) {
                canvas.drawBitmap(impressive, (int) dWidth - impressiveTextWidth, impressiveTextHeight, null);
            }
        } else if (bgCount >= 100 && bgCount <= 110) {
            canvas.drawBitmap(background, null, rect, null);

            if (seaHorseX <= (int) (dWidth) / 2) {
                proManMSG = true;
            }

            if (seaHorseX < -seaHorseWidth) {
                proManMSG = false;
            }

            if ((proManMSG == false) && (seaHorseTap == true)) {
                canvas.drawBitmap(proMan, (int) dWidth - proManTextWidth, proManTextHeight, null);
            }
        }

        //--------------------------------------sea horse start------------------------------------//
        canvas.drawBitmap(seaHorse[seaHorseFrame], seaHorseX, seaHorseY, null);
        seaHorseFrame++;
        seaHorseX = seaHorseX - seaHorseVelocity;

        if (seaHorseFrame > 3) {
            seaHorseFrame = 0;
        }

        if (seaHorseX < -seaHorseWidth) {
            // The respawn lands 100 to 2599 pixels past the right edge, which gives a random delay
            // before the next pass, and the speed becomes 5 to 14 pixels per frame. Every message
            // flag is cleared for the new pass.
            seaHorseX = (int) dWidth + 100 + random.nextInt(2500);
            seaHorseVelocity = 5;
            seaHorseVelocity = seaHorseVelocity + random.nextInt(10);
            seaHorseTap = false;
            bonusMSG = false;
            learningFastMSG = gettingBetterMSG = impressiveMSG = proManMSG = false;
        }

        // Entering the screen gives 2 taps once per pass, without any touch.
        if ((seaHorseX <= dWidth) && (seaHorseTap == false)) {
            seaHorseTap = true;
            tapCount = tapCount + 2;
        }

        if ((seaHorseX <= (int) (dWidth) / 2)) {
            bonusMSG = true;
        }

        if ((bonusMSG == false) && (seaHorseTap == true)) {
            canvas.drawBitmap(bonusText, (int) dWidth - bonusTextWidth, bonusTextHeight * 2, null);
        }
        //--------------------------------------sea horsed end--------------------------------------//

        //--------------------------------------octopus bomb start---------------------------------//
        if (!decideOct) {
            // With a 1 in 100 chance per frame, an octopus appears on average after about 100
            // frames. A failed roll also zeroes both speeds, so nothing moves until an octopus
            // appears.
            octopusPresent=random.nextInt(100);

            if(octopusPresent==50){
                octopusVelocityDown = octopusVelocityDownAdder;
                bombVelocity = bombVelocityAdder;
                decideOct = true;
            }else{
                decideOct = false;
                bombVelocity = 0;
                octopusVelocityDown=0;
            }
        }

        if(octopusPresent==50) {
            // The octopus descends from above the top until its Y reaches half its height; for
            // example, a 200-pixel octopus settles at Y 100 or just past it.
            if (octopusY < octopusHeight / 2) {
                canvas.drawBitmap(octopus[0], octopusX, octopusY, null);
                octopusY = octopusY + octopusVelocityDown;
            } else {
                octopusY = octopusY + octopusVelocityStatic;
                // bombY has been falling since the roll, but the bomb is drawn only once it is at
                // or below the octopus top and the octopus has settled.
                if (bombY >= octopusY)
                    canvas.drawBitmap(bomb, bombX, bombY, null);

                canvas.drawBitmap(octopus[octopusFrame], octopusX, octopusY, null);
                // Frames 0 to 4 play once; the index then stays at 4 and oct turns true.
                octopusFrame++;

                if (octopusFrame > 4) {
                    octopusFrame = 4;
                    oct = true;
                }

                // The throw sound plays once per octopus; the hit test rearms throwMusic.
                if (throwMusic == true & throwBomb != 0) {
                    sp.play(throwBomb, 1, 1, 0, 0, 1);
                    throwMusic = false;
                }
            }//end of bigger octopusY


            // After the throw, frame 5 swims left 5 pixels per frame until it is one width past
            // the left edge.
            if (oct == true && octopusX >= -octopus[5].getWidth()) {
                octopusX = octopusX - 5;
                canvas.drawBitmap(octopus[5], octopusX, octopusY, null);
            }

            if (octopusX < -(octopus[5].getWidth() * 2)) {
                octopusFrame = 0;
                oct = false;
            }//end of smaller octopusY
        }//end of octopus show
        //--------------------------------------octopus bomb end-----------------------------------//
        bombY = bombY + bombVelocity;

        // Recomputed every frame, so setting bombX to 0 in the hit test lasts only until the next
        // frame.
        bombX = tempOctopusX + tempOctopusX / 2 + bomb.getWidth() - fireballWidth / 2;

        //--------------------------------------top bubble start ---------------------------------//
        if (bubbleFlow == true) {
            canvas.drawBitmap(bubbles, bubbleX, bubbleY, null);
            // Bubbles rise after each right-half tap and return below the screen once a quarter
            // height above the top.
            bubbleY = bubbleY - bubbleVelocity;

            if (bubbleY < -(int) dHeight / 4) {
                bubbleFlow = false;
                bubbleY = (int) dHeight + 100;
            }
        }//end of bubble flow
        //--------------------------------------top bubble end   ---------------------------------//

        //switch turn
        if (switchPress == false) {
            // The pressed image shows for exactly one frame per right-half tap because switchPress
            // is cleared just after it is drawn.
            canvas.drawBitmap(switchUp, dWidth / 2 + switchUp.getWidth() / 4 - 5, dHeight - switchUp.getHeight() / 2 - switchUp.getHeight() / 5, null);
        }else{
            canvas.drawBitmap(switchDown, dWidth / 2 + switchDown.getWidth() / 4 - 5, dHeight - switchUp.getHeight() / 2 - switchUp.getHeight() / 5, null);
            switchPress = false;
        }

        //firebal animation------------------------------------------firebal animation start--------//
        canvas.drawBitmap(fireball, bombX, fireballY, null);

        //out of tap start-------------------------------------------out of tap start--------------//
        if (tapCount == 0) {
            if (mismatchMusic == true) {
                mismatchMusic = false;
                sp.play(mismatch, 1, 1, 0, 0, 1);
            }

            Intent intent = new Intent(context, OutOfTap.class);
            intent.putExtra("score", scoreCount * 10);
            context.startActivity(intent);
            ((Activity) context).finish();
            // Below zero (shown as 0), so the frames drawn while the screen closes open no other.
            tapCount = -1;
        }
        //out of tap end   -------------------------------------------out of tap end-----------------//

        if (tapCount >= 0) {
            fireballY = fireballY - fireballVelocity;
            if (fireballY <= -dHeight / 4) {
                fireballY = (int) dHeight + 100;
                fireballVelocity = 0;
                fireMusic = true;
            }
        }

        // A bomb that reaches the top of the cannon ends the game. bombY is moved back above the
        // screen first, so the same bomb does not start Boom again on the next frame.
        if (bombY >= dHeight - cannon.getHeight()) {
            bombY = -(int) dHeight / 4;
            if (mismatchMusic == true) {
                mismatchMusic = false;
                sp.play(mismatch, 1, 1, 0, 0, 1);
            }

            Intent intent = new Intent(context, Boom.class);
            intent.putExtra("score", scoreCount * 10);
            context.startActivity(intent);
            ((Activity) context).finish();

        }

        if (fireballX >= 0 && fireballX <= (int) dWidth) {
            // A hit is any frame with an octopus where the rising fireball is at or above the
            // bomb's Y. There is no X test because both share bombX. The whole octopus and bomb
            // cycle resets here.
            if (fireballY <= bombY && octopusPresent == 50) {
                //--------------------------------------explosion start------------------------------------//
                bombHit = true;
                explosionY = bombY;
                explosionX = bombX;
                //--------------------------------------explosion end--------------------------------------//
                bombX = 0;
                bombY = -(int) (dHeight / 19);
                bombVelocity = bombVelocityAdder;
                octopusX = (int) (dWidth / 4) - octopusWidth + (octopusWidth / 4) - (octopusWidth / 18);
                octopusY = -(int) (dHeight) / 10;
                octopusFrame = 0;
                oct = false;
                octopusPresent = 0;
                decideOct = false;

                // The fireball is parked below again, and the fire and throw sounds are rearmed
                // for the next octopus.
                fireballY = (int) dHeight + 100;
                fireballVelocity = 0;
                fireMusic = true;
                throwMusic = true;
            }
        }

        // The explosion sound is rearmed whenever no explosion is playing.
        if (bombHit == false) {
            bombMusic = true;
        }

        //explosion animation
        if (bombHit == true) {
            // Each of the 18 frames is drawn centred on the hit X and one explosion width above
            // the hit Y, then bombHit clears.
            if (explosionFrame < 18) {
                canvas.drawBitmap(explosion[explosionFrame], explosionX - explosionWidth / 2, explosionY - explosionWidth, null);
            }
            explosionFrame++;
            if (explosionFrame > 17) {
                explosionFrame = 0;
                bombHit = false;
                explosionX = 0;
                explosionY = 0;
            }

            // Plays once per explosion because bombMusic stays false until bombHit clears.
            if (bombMusic == true & bombEffect != 0) {
                sp.play(bombEffect, 1, 1, 0, 0, 1);
                bombMusic = false;
            }
        }

        //draw cannon------------------------------------------------------draw cannon starts--------//
        canvas.drawBitmap(cannon, cannonX, dHeight - cannon.getHeight() + cannon.getHeight() / 40, null);

        //fromatation of bonus---------------------------------------fromatation of bonus start-----//
        if (fishCount == 2) {

            // Remembers the colour before a catch rolls a new one, for the repeat-colour check.
            bonus = fishCount;

            canvas.drawBitmap(fish[2], fishX - (fish[2].getWidth() / 2), fishY, null);
            fishY += velocity;

            // A green fish on a red player opens GameOverRedGreen and a green fish on a yellow
            // player opens GameOverYellowGreen. The fish is reset first so that it cannot land
            // again before the screen closes.
            if (playerCount == 0 && (fishY >= dHeight - player[playerCount].getHeight() - fish[2].getHeight() / 2)) {
                goredgreen=true;
                fishX = (int) dWidth / 2;
                fishY = -(int) dHeight / 4;

                if (mismatchMusic == true) {
                    mismatchMusic = false;
                    sp.play(mismatch, 1, 1, 0, 0, 1);
                }

                Intent intent = new Intent(context, GameOverRedGreen.class);
                intent.putExtra("score", scoreCount * 10);
                context.startActivity(intent);
                ((Activity) context).finish();
            } else if (playerCount == 1 && (fishY >= dHeight - player[playerCount].getHeight() - fish[2].getHeight() / 2)) {
                goyellowgreen=true;
                fishX = (int) dWidth / 2;
                fishY = -(int) dHeight / 4;

                if (mismatchMusic == true) {
                    mismatchMusic = false;
                    sp.play(mismatch, 1, 1, 0, 0, 1);
                }

                Intent intent = new Intent(context, GameOverYellowGreen.class);
                intent.putExtra("score", scoreCount * 10);
                context.startActivity(intent);
                ((Activity) context).finish();
            } else if (playerCount == 2 && (fishY >= dHeight - player[playerCount].getHeight() - fish[2].getHeight() / 2)) {

                if (scoreadderMusic == true) {
                    scoreadderMusic = false;
                    sp.play(scoreadder, 1, 1, 0, 0, 1);
                }

                fishX = (int) dWidth / 2;
                fishY = -(int) dHeight / 4;
                // Sums 0 to 18 taken modulo 3 give red in 34 of the 100 pairs and yellow and green
                // in 33 each.
                fishCount = (random.nextInt(10) + random.nextInt(10)) % 3;
                scoreadderMusic = true;

                // Rolling the same colour as the fish just caught gives one extra tap.
                if (fishCount - bonus == 0) {
                    tapCount++;
                }

                scoreCount++;

                //background count
                bgCount++;
                // Wrapping past 110 restarts the background stages at the plain blue one.
                if (bgCount > 110) {
                    bgCount = 0;
                }

                //frequent velocity increaser by score
                if (scoreCount < 101 && (scoreCount - lastSpeedUpScore) == 10) {
                    lastSpeedUpScore = scoreCount;
                    velocity = velocity + velocityIncreaser;
                } else if (scoreCount >= 101) {
                    velocityIncreaser = 0;
                }

            }
        } else if (fishCount == 1) {

            bonus = fishCount;

            canvas.drawBitmap(fish[1], fishX - (fish[1].getWidth() / 2), fishY, null);
            fishY += velocity;

            if (playerCount == 0 && (fishY >= dHeight - player[playerCount].getHeight() - fish[2].getHeight() / 2)) {
                fishX = (int) dWidth / 2;
                fishY = -(int) dHeight / 4;

                if (mismatchMusic == true) {
                    mismatchMusic = false;
                    sp.play(mismatch, 1, 1, 0, 0, 1);
                }

                Intent intent = new Intent(context, GameOver.class);
                intent.putExtra("score", scoreCount * 10);
                context.startActivity(intent);
                ((Activity) context).finish();

            } else if (playerCount == 2 && (fishY >= dHeight - player[playerCount].getHeight() - fish[2].getHeight() / 2)) {
                fishX = (int) dWidth / 2;
                fishY = -(int) dHeight / 4;

                if (mismatchMusic == true) {
                    mismatchMusic = false;
                    sp.play(mismatch, 1, 1, 0, 0, 1);
                }

                Intent intent = new Intent(context, GameOverYellowGreen.class);
                intent.putExtra("score", scoreCount * 10);
                context.startActivity(intent);
                ((Activity) context).finish();
            } else if (playerCount == 1 && (fishY >= dHeight - player[playerCount].getHeight() - fish[2].getHeight() / 2)) {

                if (scoreadderMusic == true) {
                    scoreadderMusic = false;
                    sp.play(scoreadder, 1, 1, 0, 0, 1);
                }

                fishX = (int) dWidth / 2;
                fishY = -(int) dHeight / 4;
                fishCount = (random.nextInt(10) + random.nextInt(10)) % 3;
                scoreadderMusic = true;

                if (fishCount - bonus == 0) {
                    tapCount++;
                }

                scoreCount++;

                //background count
                bgCount++;
                if (bgCount > 110) {
                    bgCount = 0;
                }

                //frequent velocity increaser by score
                if (scoreCount < 101 && (scoreCount - lastSpeedUpScore) == 10) {
                    lastSpeedUpScore = scoreCount;
                    velocity = velocity + velocityIncreaser;
                } else if (scoreCount >= 101) {
                    velocityIncreaser = 0;
                }
            }
        } else if (fishCount == 0) {

            bonus = fishCount;

            canvas.drawBitmap(fish[0], fishX - (fish[0].getWidth() / 2), fishY, null);
            fishY += velocity;

            if (playerCount == 1 && (fishY >= dHeight - player[playerCount].getHeight() - fish[2].getHeight() / 2)) {
                fishX = (int) dWidth / 2;
                fishY = -(int) dHeight / 4;

                if (mismatchMusic == true) {
                    mismatchMusic = false;
                    sp.play(mismatch, 1, 1, 0, 0, 1);
                }

                Intent intent = new Intent(context, GameOver.class);
                intent.putExtra("score", scoreCount * 10);
                context.startActivity(intent);
                ((Activity) context).finish();

            } else if (playerCount == 2 && (fishY >= dHeight - player[playerCount].getHeight() - fish[2].getHeight() / 2)) {
                fishX = (int) dWidth / 2;
                fishY = -(int) dHeight / 4;

                if (mismatchMusic == true) {
                    mismatchMusic = false;
                    sp.play(mismatch, 1, 1, 0, 0, 1);
                }

                Intent intent = new Intent(context, GameOverRedGreen.class);
                intent.putExtra("score", scoreCount * 10);
                context.startActivity(intent);
                ((Activity) context).finish();
            } else if (playerCount == 0 && (fishY >= dHeight - player[playerCount].getHeight() - fish[2].getHeight() / 2)) {

                if (scoreadderMusic == true) {
                    scoreadderMusic = false;
                    sp.play(scoreadder, 1, 1, 0, 0, 1);
                }

                fishX = (int) dWidth / 2;
                fishY = -(int) dHeight / 4;
                fishCount = (random.nextInt(10) + random.nextInt(10)) % 3;
                scoreadderMusic = true;

                if (fishCount - bonus == 0) {
                    tapCount++;
                }
                scoreCount++;

                //background count
                bgCount++;
                if (bgCount > 110) {
                    bgCount = 0;
                }

                //frequent velocity increaser by score
                if (scoreCount < 101 && (scoreCount - lastSpeedUpScore) == 10) {
                    lastSpeedUpScore = scoreCount;
                    velocity = velocity + velocityIncreaser;
                } else if (scoreCount >= 101) {
                    velocityIncreaser = 0;
                }
            }

        }
        //fromatation of bonus------------------------------------fromatation of bonus end--------//

        //draw character--------------------------------------------draw character start----------//
        canvas.drawBitmap(player[playerCount], dWidth / 2 - player[playerCount].getWidth() / 2, dHeight - player[playerCount].getHeight(), null);
        //------------------------------------------draw character end----------------------------//

        //score count-----------------------------------------------score count start--------------//
        canvas.drawText("Point: "+scoreCount * 10, dWidth-35, Text_Size, scorePaint);
        //score count-----------------------------------------------score count end----------------//

        //tap count-------------------------------------------------tap count start---------------//
        if (tapCount >= 0) {
            canvas.drawText("Tap:  " + tapCount, dWidth - 36, Text_Size * 2, tapCountPaint);
        }else if (tapCount < 0){
            canvas.drawText("Tap: 0", dWidth - 36, Text_Size * 2, tapCountPaint);
        }
        //tap count-------------------------------------------------tap count end-----------------//

        handler.postDelayed(runnable, UPDATE_MILLIS);
        //project required part end//--------------------------------------------------------------

    }//---------------------------------------------ondraw end------------------------------------//

    @Override
    public boolean onTouchEvent(MotionEvent evt) {
        float x = evt.getX();
        float y = evt.getY();

        if(evt.getAction()==MotionEvent.ACTION_DOWN){

            if((x>dWidth / 2 + player[playerCount].getWidth()/4 && x<=dWidth) && (y>=dHeight-player[playerCount].getHeight()*5 && y<=dHeight)){
                switchPress = true;
                bubbleFlow = true;

                // Each colour change costs a tap; onDraw handles a budget that reaches 0.
                tapCount--;
                // Cycles the colour red, yellow, green and back to red.
                playerCount++;
                playerCount = playerCount % 3;

                if(playerchange != 0){
                    sp.play(playerchange, 1, 1, 0, 0, 1);
                }
            }

            if((x>=0 && x<dWidth / 2 - player[playerCount].getWidth()/4)&& (y>=dHeight-player[playerCount].getHeight()*5 && y<=dHeight)){

                // Firing costs no tap. This only sets the upward speed, and onDraw moves the
                // fireball and parks it again.
                fireballVelocity = fireballVelocityAdder;

                // The fire sound plays once per flight; onDraw rearms fireMusic when the fireball
                // leaves the top or hits a bomb.
                if (fire != 0 & fireMusic == true) {
                    sp.play(fire, 1, 1, 0, 0, 1);
                    fireMusic = false;
                }
            }
        }
        return true;
    }
}
