package com.renbeto.universal.tv.remote.all.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.renbeto.universal.tv.remote.all.R

/**
 * The TV apps screen that the Samsung remote opens from its apps button, for a result it does not
 * read.
 */
class AppsListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apps_list)
    }
}
