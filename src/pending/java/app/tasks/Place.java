/*
 * Parcelable description of a place: id, name, subtitle, description, map point, pricing, style
 * and type, plus raw lists of attachments, options and steps.
 */
package app.tasks;

import app.places.PlaceStyle;
import app.places.PlaceType;

import android.os.Parcelable;

import com.mapbox.geojson.Point;

import java.util.List;

import app.pricing.Pricing;

public interface Place extends Parcelable {
    List getAttachments();

    List getOptions();

    List getSteps();

    String getSubtitle();

    String getDescription();

    String getId();

    Point getLocation();

    String getName();

    Pricing getPricing();

    PlaceStyle getStyle();

    PlaceType getType();
}
