/*
 * Describes the client device, its OS build and any web package as nullable strings, each wrapped
 * in Apollo's Optional.
 */
package renlenor.renlenor.type

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Optional.Absent, so a bare DeviceInfo() leaves all of them out, while
 * Optional.Present(null) sends an explicit null instead, which the server can treat differently
 * from an omitted field.
 */
data class DeviceInfo(
  val brand: Optional<String?> = Optional.Absent,
  val device: Optional<String?> = Optional.Absent,
  val display: Optional<String?> = Optional.Absent,
  val fingerprint: Optional<String?> = Optional.Absent,
  val id: Optional<String?> = Optional.Absent,
  val manufacturer: Optional<String?> = Optional.Absent,
  val model: Optional<String?> = Optional.Absent,
  val sku: Optional<String?> = Optional.Absent,
  val product: Optional<String?> = Optional.Absent,
  val user: Optional<String?> = Optional.Absent,
  val os: Optional<String?> = Optional.Absent,
  val codename: Optional<String?> = Optional.Absent,
  val release: Optional<String?> = Optional.Absent,
  val serialNumber: Optional<String?> = Optional.Absent,
  val notificationChannels: Optional<String?> = Optional.Absent,
  val name: Optional<String?> = Optional.Absent,
  val webPackage: Optional<String?> = Optional.Absent,
  val webVersion: Optional<String?> = Optional.Absent,
  val webVersionCode: Optional<String?> = Optional.Absent,
)
