/*
 * Holds app-wide static audio state: a looping background MediaPlayer and a SoundPool of short
 * effects keyed by small integers. init must run before playSound, because soundIdMap and
 * soundPool are null until then.
 */
package com.peldevik.photoproduction.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.peldevik.photoproduction.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class SoundPlayer {

    private static boolean musicEnabled = true;
    private static boolean soundEnabled = true;
    private static Context context;
    private static MediaPlayer mediaPlayer;
    private static SoundPool soundPool;
    private static Map<Integer, Integer> soundIdMap;

    private static final int[] bgmResources = {R.raw.takepictrue};

    public static void init(Context ctx) {
        context = ctx;
        initMediaPlayer();
        loadSounds();
    }

    private static void loadSounds() {
        // Up to 10 streams at once on the music stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        // Key 1 maps to the id that SoundPool.load returns. That id is what play needs, not the
        // raw resource id.
        soundIdMap = new HashMap<>();
        // 加载声音资源
        soundIdMap.put(1, soundPool.load(context, R.raw.takepictrue, 1));
    }

    private static void initMediaPlayer() {
        // bgmResources holds one entry, so the random index is always 0.
        int randomIndex = new Random().nextInt(bgmResources.length);
        mediaPlayer = MediaPlayer.create(context, bgmResources[randomIndex]);
        // The player is created and set to loop here but is not started.
        mediaPlayer.setLooping(true);
    }

    /**
     * For a known key, the sound plays at full left and right volume with priority 1, no repeat
     * and normal rate. Unknown keys do nothing. SoundPool loads asynchronously, so a play made
     * before loading finishes can be silent.
     */
    public static void playSound(int soundType) {
        if (soundEnabled) {
            Integer soundId = soundIdMap.get(soundType);
            if (soundId != null) {
                soundPool.play(soundId, 1, 1, 1, 0, 1);
            }
        }
    }
}
