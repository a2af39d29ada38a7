package alerts

import app.charging6.LocationAlert

/** The alerts the pricing section shows under the prices. */
data class PricingAlerts(val alerts: List<LocationAlert>)
