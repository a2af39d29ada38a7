/*
 * View binding for a LinearLayout holding a ThreeDS2TextView and a RadioGroup. bind finds the text
 * view first, then the group, and fails on the first one missing. inflateAndAttach inflates the
 * layout detached and adds it to parent only when attachToRoot is true.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Ids;
import app.res.Layouts;

import com.stripe.android.stripe3ds2.views.ThreeDS2TextView;

public final class RadioTextBinding implements ViewBinding {
    public final RadioGroup radioGroup;
    private final LinearLayout rootView;
    public final ThreeDS2TextView textView;

    private RadioTextBinding(LinearLayout rootView2, ThreeDS2TextView textView2, RadioGroup radioGroup2) {
        this.rootView = rootView2;
        this.textView = textView2;
        this.radioGroup = radioGroup2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static RadioTextBinding bind(View rootView2) {
        // id always holds the view currently being looked up, so the error names the missing one
        int id = Ids.text_view;
        ThreeDS2TextView threeDS2TextView = (ThreeDS2TextView) ViewBindings.findChildViewById(rootView2, id);
        if (threeDS2TextView != null) {
            // The RadioGroup is looked up under the content id, not a radio-specific one.
            id = Ids.content;
            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView2, id);
            if (radioGroup != null) {
                return new RadioTextBinding((LinearLayout) rootView2, threeDS2TextView, radioGroup);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    public static RadioTextBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflating with attach false lets parent supply layout parameters without adding the view
        // twice. A null parent works only when attachToRoot is false.
        View root = inflater.inflate(Layouts.radio_text_layout, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
}
