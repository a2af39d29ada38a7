/*
 * View binding for the challenge form layout, holding typed references to the form's ten child
 * views and its root. bind looks up each child by id in a fixed order and either builds the
 * binding or throws, naming the first id that was not found. inflate adds the layout into a
 * required parent and then binds against that parent. Callers reach views through the public final
 * fields and the root through getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Ids;
import app.res.Layouts;

import com.stripe.android.stripe3ds2.views.ThreeDS2Button;
import com.stripe.android.stripe3ds2.views.ThreeDS2HeaderTextView;
import com.stripe.android.stripe3ds2.views.ThreeDS2TextView;

public final class ChallengeFormBinding implements ViewBinding {
    public final FrameLayout container;
    public final ThreeDS2TextView footerText;
    public final ThreeDS2HeaderTextView headerText;
    public final RadioButton firstOption;
    public final RadioButton secondOption;
    public final ThreeDS2Button cancelButton;
    public final RadioGroup optionGroup;
    public final ThreeDS2Button submitButton;
    public final ThreeDS2TextView subtitleText;
    public final ThreeDS2TextView titleText;
    /**
     * The view passed to bind. When the binding comes from inflate, this is the parent the layout
     * was merged into, not a view from the layout.
     */
    private final View rootView;

    /**
     * Private, so a binding only comes from bind, which has already checked that every child view
     * is present.
     */
    private ChallengeFormBinding(View rootView2, FrameLayout container2, ThreeDS2HeaderTextView headerText2, ThreeDS2TextView titleText2, ThreeDS2TextView subtitleText2, ThreeDS2Button submitButton2, ThreeDS2Button cancelButton2, RadioButton firstOption2, RadioGroup optionGroup2, RadioButton secondOption2, ThreeDS2TextView footerText2) {
        this.rootView = rootView2;
        this.container = container2;
        this.headerText = headerText2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        this.submitButton = submitButton2;
        this.cancelButton = cancelButton2;
        this.firstOption = firstOption2;
        this.optionGroup = optionGroup2;
        this.secondOption = secondOption2;
        this.footerText = footerText2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Looks up each child on rootView2 in this order: container, header, title, subtitle, submit,
     * cancel, first option, option group, second option, footer. Each found view guards the next
     * lookup, so the constructor is only reached when all ten are found. Each cast is applied to
     * the lookup result, so a view of the wrong type under a known id throws ClassCastException
     * rather than the NullPointerException below.
     */
    public static ChallengeFormBinding bind(View rootView2) {
        // id always holds the view currently being looked up, so the error names the missing one
        int id = Ids.container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView2, id);
        if (frameLayout != null) {
            id = Ids.header_text;
            ThreeDS2HeaderTextView threeDS2HeaderTextView = (ThreeDS2HeaderTextView) ViewBindings.findChildViewById(rootView2, id);
            if (threeDS2HeaderTextView != null) {
                id = Ids.title_text;
                ThreeDS2TextView threeDS2TextView = (ThreeDS2TextView) ViewBindings.findChildViewById(rootView2, id);
                if (threeDS2TextView != null) {
                    id = Ids.subtitle_text;
                    ThreeDS2TextView threeDS2TextView2 = (ThreeDS2TextView) ViewBindings.findChildViewById(rootView2, id);
                    if (threeDS2TextView2 != null) {
                        id = Ids.submit_button;
                        ThreeDS2Button threeDS2Button = (ThreeDS2Button) ViewBindings.findChildViewById(rootView2, id);
                        if (threeDS2Button != null) {
                            id = Ids.cancel_button;
                            ThreeDS2Button threeDS2Button2 = (ThreeDS2Button) ViewBindings.findChildViewById(rootView2, id);
                            if (threeDS2Button2 != null) {
                                id = Ids.first_option;
                                RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView2, id);
                                if (radioButton != null) {
                                    id = Ids.option_group;
                                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView2, id);
                                    if (radioGroup != null) {
                                        id = Ids.second_option;
                                        RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(rootView2, id);
                                        if (radioButton2 != null) {
                                            id = Ids.footer_text;
                                            ThreeDS2TextView threeDS2TextView3 = (ThreeDS2TextView) ViewBindings.findChildViewById(rootView2, id);
                                            if (threeDS2TextView3 != null) {
                                                return new ChallengeFormBinding(rootView2, frameLayout, threeDS2HeaderTextView, threeDS2TextView, threeDS2TextView2, threeDS2Button, threeDS2Button2, radioButton, radioGroup, radioButton2, threeDS2TextView3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first missing view. Example: if container and header are found but
        // title_text is not, the message gives the resource name of title_text.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    /**
     * The two-argument inflate attaches the layout to parent, so bind runs on parent itself and
     * getRoot() returns parent.
     */
    public static ChallengeFormBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(Layouts.challenge_form_layout, parent);
            return bind(parent);
        }
        // A null parent is rejected before inflating, since there would be nothing to attach the
        // layout to or bind against.
        throw new NullPointerException("parent");
    }
}
