/*
 * View binding for a FrameLayout root that hosts one FragmentContainerView. inflate creates the
 * layout and optionally adds it to a parent, then bind looks up the container by id and throws
 * naming that id if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Ids;
import app.res.Layouts;

public final class FragmentContainerBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FragmentContainerView fragmentContainer;

    private FragmentContainerBinding(FrameLayout rootView2, FragmentContainerView fragmentContainer2) {
        this.rootView = rootView2;
        this.fragmentContainer = fragmentContainer2;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentContainerBinding bind(View rootView2) {
        int id = Ids.fragment_container;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView2, id);
        if (fragmentContainerView != null) {
            return new FragmentContainerBinding((FrameLayout) rootView2, fragmentContainerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    public static FragmentContainerBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with no parent and attachToParent false, so the view is inflated detached and
        // the caller must place it.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attach false, so a given parent only supplies layout parameters; addView
        // below attaches the view when asked. A null viewGroup with attachToParent true throws
        // NullPointerException at addView.
        View rootView2 = layoutInflater.inflate(Layouts.fragment_container_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(rootView2);
        }
        return bind(rootView2);
    }
}
