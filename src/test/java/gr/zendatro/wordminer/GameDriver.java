package gr.zendatro.wordminer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import gr.zendatro.framework.impl.AndroidGame;
import gr.zendatro.wordminer.ui.VideoViewPlayer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The host's part, as a person with a phone: starts the launcher activity, touches and drags in
 * frame-buffer pixels, presses back, lets time pass, and takes what the screen shows. Activities
 * the game starts are opened the way the system would (the video player), or noted when they lie
 * outside the app (browser, leaderboards), with the game stopped until back is pressed.
 */
public class GameDriver {
    public ActivityController<WordMinerGame> controller;
    public WordMinerGame game;
    public ActivityController<VideoViewPlayer> video;
    /** An intent that left the app (browser, leaderboards), until back returns to the game. */
    public Intent outside;

    /** Free storage is a setting of the host; the media files play for a second each. */
    public static void setUpHost(long freeMegabytes) {
        int blocks = (int) (freeMegabytes * 1048576 / ShadowStatFs.BLOCK_SIZE);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), blocks, blocks, blocks);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), blocks, blocks, blocks);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("Uncaught in " + thread.getName() + ":");
            e.printStackTrace();
        });
    }

    public GameDriver start() {
        // The window is shown before the game loop starts, so the first frames can be seen.
        controller = Robolectric.buildActivity(WordMinerGame.class).create().start().postCreate(null).visible().resume();
        game = controller.get();
        return this;
    }

    public Activity front() {
        return video != null ? video.get() : game;
    }

    /** What the player sees: the game's screen class, the video player, or the outside app. */
    public String where() {
        if (video != null) return "VideoViewPlayer";
        if (outside != null) {
            StringBuilder where = new StringBuilder("outside the game: " + outside);
            Bundle extras = outside.getExtras();
            if (extras != null) {
                for (String key : new TreeSet<String>(extras.keySet())) where.append(' ').append(key).append('=').append(extras.get(key));
            }
            return where.toString();
        }
        if (game.isFinishing()) return "the app has closed";
        Object screen = game.getCurrentScreen();
        if (screen instanceof WordMinerGameScreen) {
            return "WordMinerGameScreen (" + ((WordMinerGameScreen) screen).world.currentState + ")";
        }
        return screen.getClass().getSimpleName();
    }

    /** The analytics lines the game has written to the Android log so far. */
    public static List<String> analytics() {
        List<String> lines = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv3")) lines.add(item.msg);
        return lines;
    }

    public void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        run(60);
        touch(MotionEvent.ACTION_UP, x, y);
        run(400);
    }

    /** Presses at the first point, moves through the others in small steps, and lifts. */
    public void drag(int... points) {
        touch(MotionEvent.ACTION_DOWN, points[0], points[1]);
        run(60);
        for (int i = 2; i + 1 < points.length; i += 2) {
            int fromX = points[i - 2], fromY = points[i - 1];
            int steps = Math.max(1, Math.max(Math.abs(points[i] - fromX), Math.abs(points[i + 1] - fromY)) / 25);
            for (int s = 1; s <= steps; s++) {
                touch(MotionEvent.ACTION_MOVE, fromX + (points[i] - fromX) * s / steps,
                        fromY + (points[i + 1] - fromY) * s / steps);
                run(20);
            }
        }
        touch(MotionEvent.ACTION_UP, points[points.length - 2], points[points.length - 1]);
        run(400);
    }

    public void back() {
        if (outside != null) {
            outside = null;
            controller.restart().resume();
        } else {
            long now = SystemClock.uptimeMillis();
            front().dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
            front().dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
            if (video != null && video.get().isFinishing()) {
                video.pause().stop().destroy();
                video = null;
                controller.restart().resume();
            }
        }
        run(400);
    }

    /** Lets the game loop run for this long, serving the main thread and started activities. */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(game).getNextStartedActivity();
            if (started != null) open(started);
            sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /** Runs until the game shows this screen; false if it does not within the time. */
    public boolean waitFor(Class<?> screen, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            if (screen.isInstance(game.getCurrentScreen())) return true;
            run(50);
        }
        return false;
    }

    /** Closes the app and starts it again; the files it saved stay. */
    public void restart() {
        if (video != null) {
            video.pause().stop().destroy();
            video = null;
        }
        outside = null;
        if (!game.isDestroyed()) {
            game.finish();
            controller.pause().stop().destroy();
        }
        start();
    }

    public void savePng(File file) throws IOException {
        Bitmap bitmap = screenshot(front());
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** One pixel of the game's frame buffer, as the screen shows it. */
    public int pixel(int x, int y) {
        Bitmap bitmap = screenshot(game);
        return bitmap.getPixel(x * bitmap.getWidth() / AndroidGame.FRAME_BUFFER_WIDTH,
                y * bitmap.getHeight() / AndroidGame.FRAME_BUFFER_HEIGHT);
    }

    /** What the activity's window shows, as the host draws it. */
    private static Bitmap screenshot(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    public void stop() {
        if (video != null) video.pause().stop().destroy();
        if (!game.isDestroyed()) {
            game.finish();
            controller.pause().stop().destroy();
        }
    }

    private void open(Intent intent) {
        if (intent.getComponent() != null
                && intent.getComponent().getClassName().equals(VideoViewPlayer.class.getName())) {
            controller.pause().stop();
            video = Robolectric.buildActivity(VideoViewPlayer.class, intent).setup();
        } else {
            controller.pause().stop();
            outside = intent;
        }
    }

    private void touch(int action, int x, int y) {
        View root = game.getWindow().getDecorView();
        float viewX = (float) x * root.getWidth() / AndroidGame.FRAME_BUFFER_WIDTH;
        float viewY = (float) y * root.getHeight() / AndroidGame.FRAME_BUFFER_HEIGHT;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, viewX, viewY, 0);
        game.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
