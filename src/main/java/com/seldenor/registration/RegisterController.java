/*
 * Holds the registration form's values and visibility switches as Text and Flag objects, which
 * binding adapters attach to views. A page may set a value or call a visibility setter at any
 * time. If the view is already attached, it changes at once; otherwise the value waits and is
 * applied when the binding attaches the view. Edits the member makes in an attached EditText flow
 * back into Text.value, so pages read typed values from the same objects they set.
 */
package com.seldenor.registration;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/**
 * The registration pages' form model, bound to their layouts (variable "content"): each Mem*
 * text is a field's text, kept in step with its view both ways (regText); each flag shows or
 * hides a part of the form (regVisible, regHidden); the caste and subcaste hints follow the religion
 * (regHint).
 */
public class RegisterController {

    /** A text of the form and the view that shows it. */
    public static class Text {
        /**
         * Starts empty, and setValue turns null into the empty string.
         */
        public String value = "";
        private TextView view;
        private boolean asHint;

        /**
         * A hint Text changes only the view's hint. Otherwise the text is set only when it
         * differs, which keeps an EditText's cursor and avoids firing its watchers for the same
         * text.
         */
        public void setValue(String newValue) {
            value = newValue == null ? "" : newValue;
            if (view != null && asHint) {
                view.setHint(value);
            } else if (view != null && !view.getText().toString().equals(value)) {
                view.setText(value);
            }
        }

        /**
         * Binding the same view again returns early, so repeated binding does not stack another
         * watcher on it. A new view receives the current value.
         */
        void attach(TextView textView) {
            if (view == textView) {
                return;
            }
            view = textView;
            textView.setText(value);
            // Only an EditText gets a watcher that copies each edit into value; a plain TextView
            // only shows the value.
            if (textView instanceof EditText) {
                textView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        value = s.toString();
                    }
                });
            }
        }
    }

    /** Whether a part of the form is shown; the layout's own visibility holds until it is set. */
    public static class Flag {
        /**
         * Boxed so that null can mean not yet set; while it is null, apply leaves the visibility
         * the layout gave the view.
         */
        private Boolean shown;
        private View view;
        /**
         * True for regHidden views, which invert the flag.
         */
        private boolean hides;

        void set(boolean show) {
            shown = show;
            apply();
        }

        /**
         * Attaching applies any value set before the view existed, so a page may call a setter
         * before the binding runs.
         */
        void attach(View v, boolean hidesView) {
            view = v;
            hides = hidesView;
            apply();
        }

        /**
         * The view is visible when shown differs from hides: a regVisible view shows while shown
         * is true, and a regHidden view shows while it is false. The other state is GONE, so the
         * view takes no layout space.
         */
        private void apply() {
            if (view != null && shown != null) {
                view.setVisibility(shown != hides ? View.VISIBLE : View.GONE);
            }
        }
    }

    // Page two: caste, subcaste, gothra, dosham, location.
    public final Text MemCaste = new Text();
    public final Text MemCasteTxt = new Text();
    public final Text MemSubCaste = new Text();
    public final Text MemSubcasteTxt = new Text();
    public final Text MemGothram = new Text();
    public final Text MemGothramTxt = new Text();
    public final Text MemDosham = new Text();
    public final Text MemCountry = new Text();
    public final Text MemCitizen = new Text();
    public final Text MemState = new Text();
    public final Text MemStateTxt = new Text();
    public final Text MemCity = new Text();
    public final Text MemCityTxt = new Text();
    public final Text casteHint = new Text();
    public final Text subcasteHint = new Text();
    // Page three: physical, career and about me.
    public final Text MemHeight = new Text();
    public final Text MemEducation = new Text();
    public final Text MemEducationTxt = new Text();
    public final Text MemEmployedin = new Text();
    public final Text MemOccupation = new Text();
    public final Text MemCurrency = new Text();
    public final Text MemIncome = new Text();
    public final Text MemIncomeRI = new Text();
    public final Text MemWorth = new Text();
    public final Text MemAncestrial = new Text();
    public final Text MemAncestrialTxt = new Text();
    public final Text MemDescription = new Text();
    public final Text aboutmelabel = new Text();
    public final Text currencyConvert = new Text();

    public final Flag castefreetxt = new Flag();
    public final Flag subcast = new Flag();
    public final Flag subcastfreetxt = new Flag();
    public final Flag gothra = new Flag();
    public final Flag gothratxt = new Flag();
    public final Flag dosam = new Flag();
    public final Flag doshamdet = new Flag();
    public final Flag children = new Flag();
    public final Flag childrenliving = new Flag();
    public final Flag citizen = new Flag();
    public final Flag resistat = new Flag();
    public final Flag statesel = new Flag();
    public final Flag statetxt = new Flag();
    public final Flag citysel = new Flag();
    public final Flag citytxt = new Flag();
    public final Flag ances = new Flag();
    public final Flag ancestxt = new Flag();
    public final Flag eduothers = new Flag();
    public final Flag unemployed = new Flag();

    /**
     * Both hints go through setValue, so a null hint becomes empty and a bound hint view updates
     * at once.
     */
    public void setcastesubcasteHint(String casteHintText, String subcasteHintText) {
        casteHint.setValue(casteHintText);
        subcasteHint.setValue(subcasteHintText);
    }

    /**
     * Each setter stores its flag and applies it only if the flag's view is attached.
     */
    public void castefreetxtvisibility(boolean show) { castefreetxt.set(show); }
    public void subcastvisibility(boolean show) { subcast.set(show); }
    public void subcastfreetxtvisibility(boolean show) { subcastfreetxt.set(show); }
    public void setGothravis(boolean show) { gothra.set(show); }
    public void setGothratxtvis(boolean show) { gothratxt.set(show); }
    public void setdosam(boolean show) { dosam.set(show); }
    public void seDoshamdetvis(boolean show) { doshamdet.set(show); }
    public void setChildrenvis(boolean show) { children.set(show); }
    public void setChildrenlivingvis(boolean show) { childrenliving.set(show); }
    public void setCitizenvis(boolean show) { citizen.set(show); }
    public void setResistatvis(boolean show) { resistat.set(show); }
    public void setStateselvis(boolean show) { statesel.set(show); }
    public void setStatetxtvis(boolean show) { statetxt.set(show); }
    public void setCityselvis(boolean show) { citysel.set(show); }
    public void setCitytxtvis(boolean show) { citytxt.set(show); }
    public void setAncesVis(boolean show) { ances.set(show); }
    public void setAncestxtVis(boolean show) { ancestxt.set(show); }
    public void setEduOthersVis(boolean show) { eduothers.set(show); }
    public void setUnemployedvis(boolean show) { unemployed.set(show); }
    public void setcurrencyConvert(String text) { currencyConvert.setValue(text); }

    /**
     * The binding calls this each time it binds regText; attach ignores a repeat call with the
     * same view.
     */
    @BindingAdapter("regText")
    public static void bindText(TextView view, Text text) {
        text.attach(view);
    }

    @BindingAdapter("regVisible")
    public static void bindVisible(View view, Flag flag) {
        flag.attach(view, false);
    }

    /** The view is hidden while the flag is set (the income part while the member is not working). */
    @BindingAdapter("regHidden")
    public static void bindHidden(View view, Flag flag) {
        flag.attach(view, true);
    }

    @BindingAdapter("regHint")
    public static void bindHint(TextView view, Text hint) {
        // The Text is marked as a hint, so later setValue calls change the hint and never the
        // text. Unlike attach, this adds no watcher.
        hint.view = view;
        hint.asHint = true;
        view.setHint(hint.value);
    }
}
