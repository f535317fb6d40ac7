/*
 * Reports app type, OS version, device id and installed-app info as strings, all omitted unless
 * set.
 */
package renlenor.renlenor.type

import com.apollographql.apollo3.api.Optional

data class DeviceInput(
  val appType: Optional<String?> = Optional.Absent,
  val osVersion: Optional<String?> = Optional.Absent,
  val deviceId: Optional<String?> = Optional.Absent,
  val appsInfo: Optional<String?> = Optional.Absent,
)
