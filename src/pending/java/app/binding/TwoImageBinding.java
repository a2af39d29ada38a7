/*
 * View binding for a layout of two ImageViews. inflate merges the layout into a required parent
 * and binds against that parent, so getRoot() returns the parent. bind finds the first image, then
 * the second, and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Ids;
import app.res.Layouts;

public final class TwoImageBinding implements ViewBinding {
    private final View rootView;
    public final ImageView firstImage;
    public final ImageView secondImage;

    private TwoImageBinding(View rootView2, ImageView firstImage2, ImageView secondImage2) {
        this.rootView = rootView2;
        this.firstImage = firstImage2;
        this.secondImage = secondImage2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static TwoImageBinding bind(View rootView2) {
        // id always holds the view currently being looked up, so the error names the missing one
        int id = Ids.first_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView2, id);
        if (imageView != null) {
            id = Ids.second_image;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
            if (imageView2 != null) {
                // Unlike the FrameLayout-rooted bindings, the root is kept as a plain View and
                // never cast.
                return new TwoImageBinding(rootView2, imageView, imageView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    public static TwoImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(Layouts.two_image_view, parent);
            return bind(parent);
        }
        // A null parent is rejected first, because the layout is attached into it and then bound
        // through it.
        throw new NullPointerException("parent");
    }
}
