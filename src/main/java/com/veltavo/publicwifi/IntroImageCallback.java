/*
 * Dialog callback that rebinds IntroActivity's intro layout and then sets its two intro images to
 * the locale-specific resources that LanguageStrings picks.
 */
package com.veltavo.publicwifi;

import com.veltavo.publicwifi.dialog.DialogCallback;
import com.veltavo.publicwifi.manager.LanguageStrings;

class IntroImageCallback implements DialogCallback
{
    final IntroActivity introActivity;
    
    IntroImageCallback(final IntroActivity introActivity) {
        this.introActivity = introActivity;
    }
    
    @Override
    public void onResult(final Object result) {
        // This runs before the image views are read, so they are set on the freshly bound layout.
        this.introActivity.bindIntroLayout();
        this.introActivity.introImage01.setImageResource(LanguageStrings.getLocalizedImageId(LanguageStrings.introImageIds));
        this.introActivity.introImage02.setImageResource(LanguageStrings.getLocalizedImageId(LanguageStrings.intro03ImageIds));
    }
}
