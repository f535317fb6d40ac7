/*
 * Bundles a login request with app build, device details, push settings, network info and optional
 * credentials.
 */
package renlenor.renlenor.type

import com.apollographql.apollo3.api.Optional

data class LoginInput(
  val appType: Int = 134,
  val appVersionCode: Optional<Int?>,
  val appVersion: Optional<Double?>,
  val device: Optional<DeviceInfo?>,
  val deviceToken: Optional<String?>,
  val source: Optional<LoginSource?>,
  val sourceType: Optional<Int?>,
  val sessionFlag: Optional<Boolean?>,
  val pushNotificationSetting: Optional<Int?>,
  val authType: Optional<Int?>,
  val deeplinkdata: Optional<String?>,
  val notificationChannel: Optional<List<NotificationChannel2?>?>,
  val networkInfo: Optional<NetworkInfo?>,
  val installedOn: Optional<Any?>,
  val loginCount: Optional<Int?>,
  val userType: UserIdType,
  val credential: Optional<CommonInput?> = Optional.Absent,
)
