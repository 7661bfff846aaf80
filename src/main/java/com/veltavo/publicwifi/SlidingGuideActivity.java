/*
 * Base activity that hosts a sliding menu through SlidingActivityHelper plus a full-screen guide
 * overlay that sits above the fragment container. onCreate creates the helper before
 * setContentView, because the overridden setContentView passes every content view to the helper as
 * well, and then looks up the top-bar and guide views. findViewById falls back to the helper, so
 * ids inside the behind view also resolve. The top bar's two button slots are switched by mode
 * numbers, and setGuideVisible swaps the guide and the fragments while locking or freeing the
 * screen orientation.
 */
package com.veltavo.publicwifi;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavo.publicwifi.manager.LanguageStrings;
import com.jeremyfeinstein.slidingmenu.lib.SlidingActivityHelper;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingGuideActivity extends HostActivity {
    /**
     * Assigned in onCreate before setContentView; findViewById and the setContentView overrides
     * dereference it, so using them earlier would throw NullPointerException.
     */
    private SlidingActivityHelper slidingHelper;

    /**
     * Top-bar views, filled in by initTopLayout; the keyboard listeners read menuButton for its
     * window token.
     */
    ImageView menuButton;
    ImageView backButton;
    ImageView listButton;
    TextView rightButton;
    TextView titleView;
    View layoutTop;
    /**
     * GuideConfirmClickListener reads its checked state and stores it through AppSettings.
     */
    CheckBox agreeCheckBox;
    /**
     * Its visibility alone is the guide's shown state: hideGuideIfShown treats only VISIBLE as
     * shown.
     */
    View guideLayout;
    View fragmentContainer;
    /**
     * Replaced on every show, null included; hiding leaves it set, but it is only invoked when the
     * guide is being closed from a shown state.
     */
    GuideDismissListener dismissCallback;

    public SlidingGuideActivity() {
        this.dismissCallback = null;
    }

    /**
     * Must run after setContentView, since the views come from the inflated layout; it ends in
     * mode 1 for both slots, showing the menu and list buttons.
     */
    private void initTopLayout() {
        this.layoutTop = this.findViewById(R.id.layoutTop);
        this.titleView = (TextView) this.findViewById(R.id.txtTitle);
        this.menuButton = (ImageView) this.findViewById(R.id.btnMenu);
        this.backButton = (ImageView) this.findViewById(R.id.btnBack);
        this.listButton = (ImageView) this.findViewById(R.id.btnList);
        this.rightButton = (TextView) this.findViewById(R.id.btnRight);
        this.setTopButtonMode(1);
        this.setListButtonMode(1);
    }

    private void initGuideLayout() {
        this.fragmentContainer = this.findViewById(R.id.frg_container);
        this.guideLayout = this.findViewById(R.id.layoutGuide);
        // Setting a click listener, even a null one, makes the view clickable, so taps on the
        // overlay are consumed and do not reach the fragments underneath.
        this.guideLayout.setOnClickListener(null);
        this.agreeCheckBox = (CheckBox) this.guideLayout.findViewById(R.id.check);
        final Button confirmButton = (Button) this.guideLayout.findViewById(R.id.btnOk);
        // The guide starts GONE; later hides use INVISIBLE, and neither counts as shown.
        this.guideLayout.setVisibility(View.GONE);
        confirmButton.setOnClickListener(new GuideConfirmClickListener(this));
        // bindGuideContent reads agreeCheckBox and guideLayout, so it must come after their
        // lookups.
        this.bindGuideContent();
    }

    /**
     * Mode 1 shows the menu button wired to KeyboardDismissClickListener, mode 2 shows the back
     * button wired to KeyboardBackClickListener, and any other value hides both. The unused button
     * is INVISIBLE, keeping its layout space, and a new listener is created on each call.
     */
    public void setTopButtonMode(final int mode) {
        if (mode == 1) {
            this.menuButton.setBackgroundResource(R.drawable.main_gnb_btn);
            this.menuButton.setContentDescription(LanguageStrings.getLocalizedString(LanguageStrings.hiddenMenuButtonLabels));
            this.menuButton.setOnClickListener(new KeyboardDismissClickListener(this));
            this.menuButton.setVisibility(View.VISIBLE);
            this.backButton.setVisibility(View.INVISIBLE);
        }
        else if (mode == 2) {
            this.backButton.setBackgroundResource(R.drawable.back_btn);
            this.backButton.setContentDescription(LanguageStrings.getLocalizedString(LanguageStrings.backButtonLabels));
            this.backButton.setOnClickListener(new KeyboardBackClickListener(this));
            this.menuButton.setVisibility(View.INVISIBLE);
            this.backButton.setVisibility(View.VISIBLE);
        }
        else {
            this.menuButton.setVisibility(View.INVISIBLE);
            this.backButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The text is cleared so only the background image shows, while the content description keeps
     * the title available to accessibility services; setTitleText undoes this.
     */
    public void setTitleIcon(final int resourceId, final String contentDescription) {
        this.titleView.setText("");
        this.titleView.setBackgroundResource(resourceId);
        this.titleView.setContentDescription(contentDescription);
    }

    public void attachSlidingView(final View view, final ViewGroup.LayoutParams layoutParams) {
        this.slidingHelper.setBehindContentView(view, layoutParams);
    }

    /**
     * The right text button shares a slot with the list button, so this hides the list button;
     * setListButtonMode(1) swaps them back.
     */
    public void setRightButton(final String text, final View.OnClickListener onClickListener) {
        this.listButton.setVisibility(View.INVISIBLE);
        this.rightButton.setVisibility(View.VISIBLE);
        this.rightButton.setText(text);
        this.rightButton.setOnClickListener(onClickListener);
    }

    /**
     * Showing stores dismissCallback and locks portrait; the hide branch ignores its callback
     * argument, which is why callers pass null there.
     */
    public void setGuideVisible(final boolean show, final GuideDismissListener dismissCallback) {
        if (show) {
            // the guide is shown in portrait only
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            this.dismissCallback = dismissCallback;
            this.guideLayout.setVisibility(View.VISIBLE);
            this.fragmentContainer.setVisibility(View.INVISIBLE);
        }
        else {
            this.guideLayout.setVisibility(View.INVISIBLE);
            this.fragmentContainer.setVisibility(View.VISIBLE);
            // Lifts the portrait lock and returns orientation to the system default.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /**
     * Mode 1 shows the list button and hides the right text button; any other value hides both, so
     * setRightButton has to be called afterwards to show the right button.
     */
    public void setListButtonMode(final int mode) {
        if (mode == 1) {
            this.listButton.setBackgroundResource(R.drawable.main_list_btn);
            this.listButton.setContentDescription(LanguageStrings.getLocalizedString(LanguageStrings.listButtonLabels));
            this.listButton.setOnClickListener(new ListButtonClickListener(this));
            this.listButton.setVisibility(View.VISIBLE);
            this.rightButton.setVisibility(View.INVISIBLE);
        }
        else {
            this.listButton.setVisibility(View.INVISIBLE);
            this.rightButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Background resource 0 removes any icon left by setTitleIcon, and the same text doubles as
     * the content description.
     */
    public void setTitleText(final String text) {
        this.titleView.setText(text);
        this.titleView.setBackgroundResource(0);
        this.titleView.setContentDescription(text);
    }

    /**
     * The layout is inflated with no parent, so its root layout parameters are dropped and
     * setBehindContentView applies MATCH_PARENT in both directions.
     */
    public void setBehindLayout(final int id) {
        this.setBehindContentView(this.getLayoutInflater().inflate(id, null));
    }

    /**
     * The activity's own content is searched first and the helper only when that gives null, so an
     * id present in both resolves to the content view.
     */
    @Override
    public View findViewById(final int id) {
        final View view = super.findViewById(id);
        return (view != null) ? view : this.slidingHelper.findViewById(id);
    }

    /**
     * Returns whether the guide was VISIBLE and has now been closed; from GONE or INVISIBLE it
     * returns false and runs no callback. The dismiss callback runs before the views are switched
     * back.
     */
    public boolean hideGuideIfShown() {
        final boolean guideShown = this.guideLayout.getVisibility() == View.VISIBLE;
        if (guideShown) {
            if (this.dismissCallback != null) {
                this.dismissCallback.onDismiss();
            }
            this.setGuideVisible(false, null);
        }
        return guideShown;
    }

    /**
     * Fills every localized label, image and content description of the guide, so it can be called
     * again, as MainActivityReadyCallback does, to refresh the overlay in place. Each guide image
     * and its text image share one description, and all eight are made focusable so accessibility
     * focus can reach them.
     */
    public void bindGuideContent() {
        this.guideLayout.setContentDescription(LanguageStrings.getLocalizedString(LanguageStrings.uiGuideLabels));
        this.agreeCheckBox.setText(LanguageStrings.getLocalizedString(LanguageStrings.doNotShowAgainLabels));
        // The confirm button is looked up again here rather than kept in a field.
        final Button confirmButton = (Button) this.guideLayout.findViewById(R.id.btnOk);
        confirmButton.setText(LanguageStrings.getLocalizedString(LanguageStrings.closeLabels));
        ((ImageView) this.guideLayout.findViewById(R.id.img_txt_01)).setBackgroundResource(LanguageStrings.getLocalizedImageId(LanguageStrings.guideText01ImageIds));
        ((ImageView) this.guideLayout.findViewById(R.id.img_txt_02)).setBackgroundResource(LanguageStrings.getLocalizedImageId(LanguageStrings.guideText02ImageIds));
        ((ImageView) this.guideLayout.findViewById(R.id.img_txt_03)).setBackgroundResource(LanguageStrings.getLocalizedImageId(LanguageStrings.guideText03ImageIds));
        ((ImageView) this.guideLayout.findViewById(R.id.img_guide_04)).setBackgroundResource(LanguageStrings.getLocalizedImageId(LanguageStrings.guide04ImageIds));
        ((ImageView) this.guideLayout.findViewById(R.id.img_txt_04)).setBackgroundResource(LanguageStrings.getLocalizedImageId(LanguageStrings.guideText04ImageIds));
        ((ImageView) this.guideLayout.findViewById(R.id.img_guide_01)).setContentDescription(LanguageStrings.getLocalizedString(LanguageStrings.hiddenMenuTips));
        ((ImageView) this.guideLayout.findViewById(R.id.img_txt_01)).setContentDescription(LanguageStrings.getLocalizedString(LanguageStrings.hiddenMenuTips));
        ((ImageView) this.guideLayout.findViewById(R.id.img_guide_02)).setContentDescription(LanguageStrings.getLocalizedString(LanguageStrings.listViewTips));
        ((ImageView) this.guideLayout.findViewById(R.id.img_txt_02)).setContentDescription(LanguageStrings.getLocalizedString(LanguageStrings.listViewTips));
        ((ImageView) this.guideLayout.findViewById(R.id.img_guide_03)).setContentDescription(LanguageStrings.getLocalizedString(LanguageStrings.mapViewTips));
        ((ImageView) this.guideLayout.findViewById(R.id.img_txt_03)).setContentDescription(LanguageStrings.getLocalizedString(LanguageStrings.mapViewTips));
        ((ImageView) this.guideLayout.findViewById(R.id.img_guide_04)).setContentDescription(LanguageStrings.getLocalizedString(LanguageStrings.detailedInfoTips));
        ((ImageView) this.guideLayout.findViewById(R.id.img_txt_04)).setContentDescription(LanguageStrings.getLocalizedString(LanguageStrings.detailedInfoTips));
        ((ImageView) this.guideLayout.findViewById(R.id.img_guide_01)).setFocusable(true);
        ((ImageView) this.guideLayout.findViewById(R.id.img_txt_01)).setFocusable(true);
        ((ImageView) this.guideLayout.findViewById(R.id.img_guide_02)).setFocusable(true);
        ((ImageView) this.guideLayout.findViewById(R.id.img_txt_02)).setFocusable(true);
        ((ImageView) this.guideLayout.findViewById(R.id.img_guide_03)).setFocusable(true);
        ((ImageView) this.guideLayout.findViewById(R.id.img_txt_03)).setFocusable(true);
        ((ImageView) this.guideLayout.findViewById(R.id.img_guide_04)).setFocusable(true);
        ((ImageView) this.guideLayout.findViewById(R.id.img_txt_04)).setFocusable(true);
    }

    /**
     * Returns the helper's SlidingMenu so callers can configure it directly.
     */
    public SlidingMenu getSlidingMenu() {
        return this.slidingHelper.getSlidingMenu();
    }

    /**
     * Calls the helper's showContent, which slides any open menu away and shows the content view.
     */
    public void showMenu() {
        this.slidingHelper.showContent();
    }

    /**
     * The helper's toggle opens the primary menu when content is showing and returns to the
     * content otherwise.
     */
    public void toggleMenu() {
        this.slidingHelper.toggle();
    }

    /**
     * Opens the helper's secondary menu, the one that ListButtonClickListener triggers.
     */
    public void showList() {
        this.slidingHelper.showSecondaryMenu();
    }

    /**
     * Order matters: super.onCreate first, then the helper and its onCreate, then setContentView
     * (which needs the helper), and only then the view lookups.
     */
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        (this.slidingHelper = new SlidingActivityHelper(this)).onCreate(bundle);
        this.setContentView(R.layout.activity_main);
        this.initTopLayout();
        this.initGuideLayout();
    }

    /**
     * The helper sees the key first, so a back press while a menu is open can be consumed by
     * closing the menu.
     */
    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent keyEvent) {
        final boolean handled = this.slidingHelper.onKeyUp(keyCode, keyEvent);
        // super.onKeyUp runs only when slidingHelper.onKeyUp returns false.
        return !handled ? super.onKeyUp(keyCode, keyEvent) : handled;
    }

    /**
     * The helper's onPostCreate expects both the content view and the behind view to be set by
     * now, so subclasses must supply the behind view during onCreate through setBehindContentView
     * or setBehindLayout.
     */
    @Override
    public void onPostCreate(final Bundle bundle) {
        super.onPostCreate(bundle);
        this.slidingHelper.onPostCreate(bundle);
    }

    /**
     * The helper writes the menu's open state into the bundle, which it reads back when the
     * activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        this.slidingHelper.onSaveInstanceState(bundle);
    }

    /**
     * Behind views always fill the parent in both directions.
     */
    public void setBehindContentView(final View view) {
        this.attachSlidingView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Inflated with no parent and passed to the View overload, so the helper also receives it.
     */
    @Override
    public void setContentView(final int layoutResId) {
        this.setContentView(this.getLayoutInflater().inflate(layoutResId, null));
    }

    @Override
    public void setContentView(final View view) {
        this.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The activity and the helper get the same view and parameters; the helper keeps its reference
     * for use in onPostCreate.
     */
    @Override
    public void setContentView(final View view, final ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.slidingHelper.setContentView(view, layoutParams);
    }
}
