package app.charging6;

// Charger status
// 1. Available
// 2. Occupied
// 3. Out of order
// 4. Unknown
public enum ChargerStatus {
  AVAILABLE,
  OCCUPIED,
  OUT_OF_ORDER,
  UNKNOWN,
}
