/*
 * Groups signal strength, network type and carrier name, each Optional.Absent unless a caller sets
 * it.
 */
package renlenor.renlenor.type

import com.apollographql.apollo3.api.Optional

data class NetworkInfo(
  val signalStrength: Optional<String?> = Optional.Absent,
  val networkType: Optional<String?> = Optional.Absent,
  val carrierName: Optional<String?> = Optional.Absent,
)
