package app.model

fun MapStyle2.styleUrl(): String {
  return "mapbox://styles/" + styleId
}
