// Replacement for com.mapzen.speakerbox, which no registry here serves: see README.
// It hands the text on to Android's own TextToSpeech.
package com.mapzen.speakerbox;

import android.app.Application;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;

/**
 * Speaks text unless muted. Text played before the engine is ready is spoken once it is.
 */
public class Speakerbox implements TextToSpeech.OnInitListener {
    private final TextToSpeech textToSpeech;
    private final ArrayList<String> waiting = new ArrayList<>();
    private boolean ready;
    private boolean muted;

    public Speakerbox(Application application) {
        textToSpeech = new TextToSpeech(application, this);
    }

    @Override
    public void onInit(int status) {
        ready = status == TextToSpeech.SUCCESS;
        if (ready) {
            for (String text : waiting) {
                speak(text);
            }
        }
        waiting.clear();
    }

    public void play(String text) {
        if (muted) {
            return;
        }
        if (ready) {
            speak(text);
        } else {
            waiting.add(text);
        }
    }

    private void speak(String text) {
        textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
    }

    /**
     * Stops what is being spoken and keeps later text silent until unmute.
     */
    public void mute() {
        muted = true;
        stop();
    }

    public void unmute() {
        muted = false;
    }

    public void stop() {
        waiting.clear();
        textToSpeech.stop();
    }
}
