// Stand-in for iFlytek MSC's SpeechSynthesizer: reports the text as spoken, ten characters per 500 ms on the main looper (no audio: a speech engine is a host).
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {
    private static final int CHARS_PER_TICK = 10;
    private static final long TICK = 500L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable begin = this::begin;
    private final Runnable step = this::step;
    private SynthesizerListener listener;
    private String text;
    private int spoken;
    private boolean speaking;
    private boolean paused;

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener initListener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (initListener != null) {
            synthesizer.handler.post(() -> initListener.onInit(0));
        }
        return synthesizer;
    }

    /** There is no engine to configure: voice, speed and audio settings change nothing here. */
    public boolean setParameter(String name, String value) {
        return true;
    }

    /**
     * No audio is synthesized or played in this stub, unlike iFlytek MSC, which speaks the text;
     * progress here comes from a timer at ten characters per 500 ms.
     */
    public int startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        this.text = text == null ? "" : text;
        this.listener = listener;
        spoken = 0;
        speaking = true;
        handler.post(begin);
        return 0;
    }

    private void begin() {
        listener.onSpeakBegin();
        listener.onBufferProgress(100, 0, text.length(), null);
        handler.postDelayed(step, TICK);
    }

    private void step() {
        spoken = Math.min(spoken + CHARS_PER_TICK, text.length());
        int percent = text.isEmpty() ? 100 : spoken * 100 / text.length();
        listener.onSpeakProgress(percent, Math.max(0, spoken - CHARS_PER_TICK), spoken);
        if (spoken < text.length()) {
            handler.postDelayed(step, TICK);
        } else {
            speaking = false;
            listener.onCompleted(null);
        }
    }

    public void pauseSpeaking() {
        if (speaking && !paused) {
            paused = true;
            handler.removeCallbacks(step);
            listener.onSpeakPaused();
        }
    }

    public void resumeSpeaking() {
        if (speaking && paused) {
            paused = false;
            listener.onSpeakResumed();
            handler.postDelayed(step, TICK);
        }
    }

    public void stopSpeaking() {
        handler.removeCallbacks(begin);
        handler.removeCallbacks(step);
        speaking = false;
        paused = false;
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }
}
