/*
 * View binding whose root is itself a TextInputLayout containing one TextInputEditText. bind casts
 * the root, finds the edit text by id, and throws with that id's name when it is missing.
 * inflateAndAttach inflates detached and optionally adds the result to parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Ids;
import app.res.Layouts;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TextInputBinding implements ViewBinding {
    public final TextInputEditText inputEditText;
    public final TextInputLayout inputLayout;
    private final TextInputLayout rootView;

    private TextInputBinding(TextInputLayout rootView2, TextInputLayout inputLayout2, TextInputEditText inputEditText2) {
        this.rootView = rootView2;
        this.inputLayout = inputLayout2;
        this.inputEditText = inputEditText2;
    }

    @Override
    public TextInputLayout getRoot() {
        return this.rootView;
    }

    public static TextInputBinding bind(View rootView2) {
        // The root also serves as inputLayout, so inputLayout and getRoot() return the same view.
        // The cast runs first, so a root of another type throws ClassCastException before any
        // lookup.
        TextInputLayout textInputLayout = (TextInputLayout) rootView2;
        int id = Ids.input_edit_text;
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView2, id);
        if (textInputEditText != null) {
            return new TextInputBinding((TextInputLayout) rootView2, textInputLayout, textInputEditText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    public static TextInputBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflated detached; addView runs only when attachToRoot is true, which then needs a
        // non-null parent.
        View root = inflater.inflate(Layouts.text_input_layout, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
}
