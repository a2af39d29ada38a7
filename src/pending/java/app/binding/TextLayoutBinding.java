/*
 * View binding for a LinearLayout with a ThreeDS2TextView and a nested LinearLayout under the
 * content id. bind resolves them in that order and throws on the first one missing.
 * inflateAndAttach inflates detached and adds the view to parent only when attachToRoot is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Ids;
import app.res.Layouts;

import com.stripe.android.stripe3ds2.views.ThreeDS2TextView;

public final class TextLayoutBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    private final LinearLayout rootView;
    public final ThreeDS2TextView textView;

    private TextLayoutBinding(LinearLayout rootView2, ThreeDS2TextView textView2, LinearLayout contentLayout2) {
        this.rootView = rootView2;
        this.textView = textView2;
        this.contentLayout = contentLayout2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static TextLayoutBinding bind(View rootView2) {
        // id always holds the view currently being looked up, so the error names the missing one
        int id = Ids.text_view;
        ThreeDS2TextView threeDS2TextView = (ThreeDS2TextView) ViewBindings.findChildViewById(rootView2, id);
        if (threeDS2TextView != null) {
            // Here the content id must resolve to a LinearLayout. RadioTextBinding casts the same
            // id to RadioGroup, so each binding only works on its own layout.
            id = Ids.content;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
            if (linearLayout != null) {
                return new TextLayoutBinding((LinearLayout) rootView2, threeDS2TextView, linearLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    public static TextLayoutBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Detached inflation with an optional addView; attachToRoot true requires a non-null
        // parent.
        View root = inflater.inflate(Layouts.text_layout, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
}
