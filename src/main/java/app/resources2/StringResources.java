package app.resources2;

import com.alratec.electricjuice.R;

/**
 * The pricing explainer's texts by name; each is a string resource whose text is its own name.
 */
public final class StringResources {

    private StringResources() {
    }

    private android.content.Context context;

    /** An instance reads texts by translation key, as the car's charger info does. */
    public StringResources(android.content.Context context) {
        this.context = context;
    }

    public String getString(app.strings.TranslationKey key) {
        return context.getString(app.codes.CodeMapperKt.toCode(key));
    }

    public static final int pricingExplainerBlogLink = R.string.pricingExplainerBlogLink;
    public static final int pricingExplainerDescription = R.string.pricingExplainerDescription;
    public static final int pricingExplainerPoint1Body = R.string.pricingExplainerPoint1Body;
    public static final int pricingExplainerPoint1Title = R.string.pricingExplainerPoint1Title;
    public static final int pricingExplainerPoint2Body = R.string.pricingExplainerPoint2Body;
    public static final int pricingExplainerPoint2Title = R.string.pricingExplainerPoint2Title;
    public static final int pricingExplainerPoint3Body = R.string.pricingExplainerPoint3Body;
    public static final int pricingExplainerPoint3Title = R.string.pricingExplainerPoint3Title;
    public static final int pricingExplainerPoint4Body = R.string.pricingExplainerPoint4Body;
    public static final int pricingExplainerPoint4Title = R.string.pricingExplainerPoint4Title;
    public static final int pricingExplainerTitle = R.string.pricingExplainerTitle;
}
