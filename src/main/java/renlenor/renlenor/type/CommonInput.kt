/*
 * Carries a user's credentials; password and OTP fields stay Absent, and so unsent, unless
 * explicitly set.
 */
package renlenor.renlenor.type

import com.apollographql.apollo3.api.Optional

data class CommonInput(
  val userId: UserId,
  val appType: AppType,
  val password: Optional<String?> = Optional.Absent,
  val otp: Optional<String?> = Optional.Absent,
  val otpType: Optional<OTPType?> = Optional.Absent,
)
