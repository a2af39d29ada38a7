package app.model

fun MapStyle.styleUrl(): String {
  return "mapbox://styles/" + styleId
}
