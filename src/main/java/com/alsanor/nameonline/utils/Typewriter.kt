/*
 * animateText stores the text and posts characterAdder on a main-looper handler. characterAdder
 * re-posts itself after each delay, showing one more character each time, until the whole text is
 * visible.
 */
package com.alsanor.nameonline.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A TextView that types its text out one character at a time. */
class Typewriter(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var fullText: CharSequence = ""
    private var index = 0
    private var delay = 50L
    private val handler = Handler(Looper.getMainLooper())
    private val characterAdder: Runnable = object : Runnable {
        override fun run() {
            // Shows the first index characters, then advances. For "Hi" it shows "", then "H",
            // then "Hi", then stops because index 3 exceeds the length 2.
            text = fullText.subSequence(0, index++)
            if (index <= fullText.length) handler.postDelayed(this, delay)
        }
    }

    fun animateText(text: CharSequence) {
        fullText = text
        index = 0
        setText("")
        // Clears any pending run first, so a second call never leaves two chains typing at once.
        handler.removeCallbacks(characterAdder)
        handler.postDelayed(characterAdder, delay)
    }

    fun setCharacterDelay(millis: Long) {
        // Applies to the next post. A run already scheduled keeps its old delay.
        delay = millis
    }
}
