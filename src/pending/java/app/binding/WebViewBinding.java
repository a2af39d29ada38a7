/*
 * View binding for a layout holding one ThreeDS2WebView. inflate adds the layout into a required
 * parent and binds on that parent, so getRoot() returns the parent. bind throws naming the web
 * view id when it is not found under the given root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Ids;
import app.res.Layouts;

import com.stripe.android.stripe3ds2.views.ThreeDS2WebView;

public final class WebViewBinding implements ViewBinding {
    private final View rootView;
    public final ThreeDS2WebView webView;

    private WebViewBinding(View rootView2, ThreeDS2WebView webView2) {
        this.rootView = rootView2;
        this.webView = webView2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static WebViewBinding bind(View rootView2) {
        int id = Ids.web_view;
        ThreeDS2WebView threeDS2WebView = (ThreeDS2WebView) ViewBindings.findChildViewById(rootView2, id);
        if (threeDS2WebView != null) {
            // The root is stored as a plain View with no cast, so any container type is accepted.
            return new WebViewBinding(rootView2, threeDS2WebView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(Layouts.web_view_layout, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }
}
