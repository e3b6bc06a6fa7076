/*
 * Single-method callback contract that receives a LanguageActivityNew instance.
 */
package app.ui.callbacks;

import com.renbeto.universal.tv.remote.all.ui.activities.LanguageActivityNew;

public interface LanguageActivityListener {
    void onLanguageActivity(LanguageActivityNew languageActivityNew);
}
