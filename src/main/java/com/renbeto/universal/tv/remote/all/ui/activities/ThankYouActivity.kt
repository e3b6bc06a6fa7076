/*
 * Shows a thank-you screen drawn edge to edge and closes it on its own after a short pause. The
 * root view takes the system bar sizes as padding, and a delayed post on the main thread finishes
 * the activity.
 */
package com.renbeto.universal.tv.remote.all.ui.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.renbeto.universal.tv.remote.all.R

class ThankYouActivity : androidx.appcompat.app.AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enable edge-to-edge display
        enableEdgeToEdge()

        setContentView(R.layout.activity_thank_you)
        // Handle system insets
        val rootView = findViewById<View>(R.id.main_lyt)
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Padding is reset from the current insets on each dispatch, so it follows bar changes
            // instead of adding up.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // The screen closes itself 2000 ms after onCreate, with no user action needed.
        Handler(Looper.getMainLooper()).postDelayed(
            { finish() },
            2000,
        )
    }
}
