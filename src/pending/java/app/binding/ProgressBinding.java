/*
 * View binding for a FrameLayout that wraps one CircularProgressIndicator. inflate builds the
 * layout from its resource and optionally adds it to a parent. bind checks the indicator exists
 * and throws with its resource name when it does not.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Ids;
import app.res.Layouts;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ProgressBinding implements ViewBinding {
    public final CircularProgressIndicator progressIndicator;
    private final FrameLayout rootView;

    private ProgressBinding(FrameLayout rootView2, CircularProgressIndicator progressIndicator2) {
        this.rootView = rootView2;
        this.progressIndicator = progressIndicator2;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ProgressBinding bind(View rootView2) {
        int id = Ids.progress_indicator;
        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView2, id);
        if (circularProgressIndicator != null) {
            // The root is cast to FrameLayout only after the indicator is found, so a different
            // root type fails here with ClassCastException.
            return new ProgressBinding((FrameLayout) rootView2, circularProgressIndicator);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    public static ProgressBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ProgressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflated detached. attachToParent then decides whether addView places the view,
        // which needs a non-null viewGroup.
        View rootView2 = layoutInflater.inflate(Layouts.progress_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(rootView2);
        }
        return bind(rootView2);
    }
}
